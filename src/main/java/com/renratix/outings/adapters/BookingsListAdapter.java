/*
 * Shows bookings in a RecyclerView. Each row gets a styled time, a date in the highlight color,
 * member names, the game description, the slot length and a delete button. The constructor parses
 * the highlight color once from settings. onCreateViewHolder inflates a row and binds its views.
 * onBindViewHolder fills them from the BookingResponseObject at that position and gives the delete
 * button the shared listener, with the position as its tag.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private Context mContext;

    private ArrayList<BookingResponseObject> mData;
    private int color;
    private View.OnClickListener deleteOnClickListener;

    public BookingsListAdapter(Activity activity, ArrayList<BookingResponseObject> data, View.OnClickListener deleteClickListener) {
        mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = data;
        deleteOnClickListener = deleteClickListener;
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string, which
        // makes construction fail.
        color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(mContext).inflate(R.layout.booking_list_cell, parent, false);
        return new ViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BookingResponseObject bookingResponseObject = mData.get(position);
        holder.slotTime.setText(getFormattedText(bookingResponseObject.getFormattedTime()), TextView.BufferType.SPANNABLE);
        holder.slotDate.setText(bookingResponseObject.getFormattedDate());
        holder.slotDate.setTextColor(color);
        String members = bookingResponseObject.getBookingMemberNames();
        holder.slotMembers.setText(members);

        holder.gameDesc.setText(bookingResponseObject.getGameDescription());
        holder.gameTime.setText(bookingResponseObject.getTimeSlotMins());

        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag is reset on every bind, so a recycled button stays tied to the position it now
        // shows.
        holder.deleteButton.setTag(Integer.valueOf(position));
    }

    /**
     * Styles text the same way as the time slot list: characters 0 to 4 get the highlight color at
     * 1.5 times size, and characters 6 to 7 are gray. For "09:15 PM" that styles "09:15" and "PM".
     * Text shorter than 8 characters makes setSpan throw IndexOutOfBoundsException.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString s1 = new SpannableString(text);
        s1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);// set color
        s1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0); // set size
        s1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return s1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The id equals the position, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.slotDate)
        TextView slotDate;
        @BindView(R.id.slotTime)
        TextView slotTime;
        @BindView(R.id.slotMembers)
        TextView slotMembers;
        @BindView(R.id.gameDesc)
        TextView gameDesc;
        @BindView(R.id.gameTime)
        TextView gameTime;
        @BindView(R.id.deleteButton)
        AppCompatButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists a member's bookings in a RecyclerView. Each row shows the start date and time, any
 * additional people, the player name with an optional bold length prefix, and a delete button.
 * Settings holding the server time zone are read once in the constructor. onCreateViewHolder
 * inflates a row and binds its views, and onBindViewHolder fills them from the booking at that
 * position. Every delete button shares the one listener passed in and carries its row position in
 * its tag.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.text.Html;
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
import com.renratix.outings.objects.BookingsByMemberResponse;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Date;

public class BookingsByMembersAdapter extends RecyclerView.Adapter<BookingsByMembersAdapter.ViewHolder> {
    private Context mContext;

    private ArrayList<BookingsByMemberResponse> mData;
    private View.OnClickListener deleteOnClickListener;
    private SettingObject settingObject;
    /**
     * When true, rows put the booking length in minutes before the player name.
     */
    private boolean mAllowBookingLength;

    public BookingsByMembersAdapter(Context context, ArrayList<BookingsByMemberResponse> data, View.OnClickListener deleteClickListener, boolean allowBookingLength) {
        mContext = context;
        mData = data;
        deleteOnClickListener = deleteClickListener;
        settingObject = Utils.getSettings(context);
        mAllowBookingLength = allowBookingLength;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cellView = LayoutInflater.from(mContext).inflate(R.layout.court_members_list_row, parent, false);
        return new ViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookingsByMemberResponse bookingObject = mData.get(position);
        // getStartDate is in seconds and is scaled to milliseconds for Date, so 1,700,000,000
        // becomes 1,700,000,000,000. The next line instead passes the raw seconds value, with the
        // server time zone, to getGMTFormattedTime.
        holder.dateTextView.setText(DateHelper.getOutingDateFormat(new Date(bookingObject.getStartDate().longValue() * 1000L)));
        holder.timeTextView.setText(Utils.getGMTFormattedTime(settingObject.getGMTServerTimeZone(), bookingObject.getStartDate()));
        if (bookingObject.getAdditionalPeople() > 0) {
            holder.additionalPeople.setVisibility(View.VISIBLE);
            holder.additionalPeople.setText("Additional People: " + bookingObject.getAdditionalPeople());
        } else {
            // Hiding the label explicitly matters because holders are recycled: a row that once
            // showed extra people would otherwise keep the label. A count of zero or below hides
            // it.
            holder.additionalPeople.setVisibility(View.GONE);
        }
        if (mAllowBookingLength) {
            // The player name is escaped so it is shown as plain text inside the markup
            String bookingDetails = "<b>" + bookingObject.getLength() + " min.</b> " + Html.escapeHtml(String.valueOf(bookingObject.getPlayerName()));
            holder.timeNameTv.setText(Html.fromHtml(bookingDetails));
        } else {
            // Without the length option, the name is set as plain text and is not parsed as
            // markup.
            holder.timeNameTv.setText(bookingObject.getPlayerName());
        }
        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag is reset on every bind, so a recycled button carries the position it now shows.
        holder.deleteButton.setTag(Integer.valueOf(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.date_tv)
        TextView dateTextView;
        @BindView(R.id.time)
        TextView timeTextView;
        @BindView(R.id.time_name_tv)
        TextView timeNameTv;
        @BindView(R.id.additionalPeople)
        TextView additionalPeople;
        @BindView(R.id.deleteButton)
        AppCompatButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows bookable time slots as list rows and reports a tapped slot to a BookingSlotClickCallBack.
 * The constructor parses the highlight color once from settings, and rows reuse it for the
 * enlarged time prefix and the availability label. getView recycles rows through the ViewHolder in
 * each row's tag and fills the three text views from the BookingTimeSlotObject at that position.
 * It then attaches a click listener that hands that same object to the callback.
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
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.BookingSlotClickCallBack;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class BookingTimeSlotAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    private BookingSlotClickCallBack mListener;

    private ArrayList<BookingTimeSlotObject> mData;
    private int color;

    public BookingTimeSlotAdapter(Activity activity, ArrayList<BookingTimeSlotObject> data, BookingSlotClickCallBack listener) {
        mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = data;
        mListener = listener;
        // Color.parseColor throws IllegalArgumentException when the configured string is not a
        // recognized color, so a bad setting makes construction fail.
        color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        final BookingTimeSlotObject timeSlotObject = mData.get(position);
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.booking_slot_cell_view, parent, false);
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        holder.timeSlot.setText(getFormattedText(timeSlotObject.getFormattedTime()), TextView.BufferType.SPANNABLE);
        // The minutes value is concatenated as it is, so a value of 30 gives "30 Slot Available".
        String slotAvailable = timeSlotObject.getTimeSlotMins() + " Slot Available";
        holder.timeSlotAvailable.setText(slotAvailable);
        holder.notes.setText(timeSlotObject.getBookingTypeAvailableText());
        holder.timeSlotAvailable.setTextColor(color);
        // Each bind installs a new listener that replaces the old one, so a recycled row reports
        // the slot it now shows rather than the one it showed before.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.itemClicked(mData.get(position));
            }
        });
        return rowView;
    }

    /**
     * Colors characters 0 to 4 with the highlight color and draws them 1.5 times larger, then
     * grays characters 6 to 7. For "10:30 AM" that styles "10:30" and "AM". Text shorter than 8
     * characters makes setSpan throw IndexOutOfBoundsException.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString s1 = new SpannableString(text);
        s1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);// set color
        s1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0); // set size
        s1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return s1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public static class ViewHolder {
        @BindView(R.id.timeSlot)
        TextView timeSlot;
        @BindView(R.id.timeSlotAvailable)
        TextView timeSlotAvailable;
        @BindView(R.id.notes)
        TextView notes;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows bookable time slots in a list adapter, one cell per slot. Each slot picks one of two cell
 * layouts by whether it is fully booked. getView reuses a recycled cell's holder from its tag, or
 * inflates a new cell and tags it with a new holder. The cell then shows the spanned time, member
 * names or "Available" with an optional green dot, a label color bar and notes. Tapping a cell
 * passes that slot to the callback given to the constructor.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class TimeSlotAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<TeeTimeSlotsObject> mData;
    private TimeSlotItemClickCallBack mListener;
    private int color;
    private SettingObject settingObject;

    public TimeSlotAdapter(Activity context, ArrayList<TeeTimeSlotsObject> data, TimeSlotItemClickCallBack listener) {
        mInflater = LayoutInflater.from(context);
        mContext = context.getApplicationContext();
        this.mData = data;
        this.mListener = listener;
        String colorcode = Utils.getSettings(context).getColors().getAColor1();
        color = Color.parseColor(colorcode);
        settingObject = Utils.getSettings(mContext);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, 0 for fully booked and 1 otherwise, so the list recycles cells only
        // among cells of the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        TeeTimeSlotsObject slot = mData.get(position);
        // A slot that is booked but not full still returns 1 and gets the second layout.
        if (!slot.isFullyBooked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final TeeTimeSlotsObject item = mData.get(position);
        int type = getItemViewType(position);

        ViewHolder viewHolder;
        // The list hands back a convertView only from a cell of the same type, so its tag holds a
        // holder made for the matching layout.
        if (view == null) {
            if (type == 0) {
                view = mInflater.inflate(R.layout.time_slot_booking_cell_view_1, parent, false);
            } else {
                view = mInflater.inflate(R.layout.time_slot_booking_cell_view_2, parent, false);
            }
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TimeSlotAdapter.ViewHolder) view.getTag();
        }
        viewHolder.timeSlot.setText(getFormattedText(item.getFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);

        Log.i("SLOT", "index: " + position + " time: " + viewHolder.timeSlot.getText().toString());
            // Unbooked slots show "Available" and booked ones show member names.
            String name = item.isBooked() ? item.getBookingMemberNames() : "Available";
            SpannableStringBuilder sb = new SpannableStringBuilder();

            // getLookingForGame returns a Boolean that can be null, so it is checked for null
            // before unboxing, and null counts as not looking.
            if (item.getLookingForGame() != null && item.getLookingForGame()) {
                // Green dot marks a slot that is looking for a game
                SpannableString greenCircle = new SpannableString("● ");
                // The span covers both characters of "● ", the dot and the space.
                greenCircle.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(greenCircle);
            }

            sb.append(name);
            Log.i("SLOT", "isBook " + item.isBooked() + " " + name + " membersize : " + item.getBookingMembers().size());
            viewHolder.timeSlotAvailable.setText(sb);
            // The accent color is set first and replaced with black below for booked slots, so a
            // recycled cell never keeps the previous slot's text color.
            viewHolder.timeSlotAvailable.setTextColor(color);

        if (item.getLabelColor() != null) {
            // parseColor throws on an unreadable label color string, and the exception would
            // propagate out of getView.
            viewHolder.colorLineView.setBackgroundColor(Color.parseColor(item.getLabelColor()));
        } else {
            // Transparent is set explicitly so a recycled cell drops the previous slot's label
            // color.
            viewHolder.colorLineView.setBackgroundColor(Color.TRANSPARENT);
        }
        if (item.isBooked()) {
            viewHolder.timeSlotAvailable.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // Null notes give empty text, and both the notes and their label are hidden with
        // INVISIBLE, which keeps their space, unlike GONE. An empty non-null note still shows the
        // label.
        viewHolder.notes.setText((item.getSlotNotes() != null ? "" + item.getSlotNotes() : ""));
        Log.i("SLOT", "notes " + item.getSlotNotes());
        viewHolder.notes.setVisibility(item.getSlotNotes() != null ? View.VISIBLE : View.INVISIBLE);
        viewHolder.notesLable.setVisibility(item.getSlotNotes() != null ? View.VISIBLE : View.INVISIBLE);
        // A new listener replaces the old one on every bind. It reads mData at click time, so the
        // list must still hold that position when the cell is tapped.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.itemClicked(mData.get(position));
            }
        });
        return view;

    }

    /**
     * Characters 0–5 get the accent color and 1.5× size and 6–8 get gray, so the text needs at
     * least 8 characters or setSpan throws.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString ss1 = new SpannableString(text);
        ss1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        ss1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return ss1;
    }

    /**
     * Bolds the first firstName.length() characters of name, so name must be at least as long as
     * firstName.
     */
    private SpannableString doFirstNameBold(String firstName, String name) {
        SpannableString ss2 = new SpannableString(name);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, firstName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss2;
    }

    /**
     * A plain holder kept in the cell's tag. ButterKnife.bind fills its fields from the cell's
     * ids.
     */
    public static class ViewHolder {

        @BindView(R.id.timeSlot)
        TextView timeSlot;
        @BindView(R.id.timeSlotAvailable)
        TextView timeSlotAvailable;
        @BindView(R.id.notes)
        TextView notes;
        @BindView(R.id.notesLable)
        TextView notesLable;
        @BindView(R.id.colorLabelView)
        TextView colorLineView;


        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


}

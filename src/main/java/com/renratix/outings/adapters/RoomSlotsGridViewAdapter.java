/*
 * Shows the bookable time slots of one room in a grid and opens the booking screen for the slot
 * the user taps. The constructor reads the accent colour and the settings. onBindViewHolder
 * formats each slot's time with the settings time zone and styles it through getFormattedText. The
 * holder's click handler sends the room and the tapped slot to ReservationActivity. The context
 * must be a SelectReservationActivity, because clicks cast it to start the activity for a result.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.ReservationActivity;
import com.renratix.outings.activities.SelectReservationActivity;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomSlotsGridViewAdapter extends RecyclerView.Adapter<RoomSlotsGridViewAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ReservationScheduleObject> mData;
    private RoomObject selectedRoom;
    private SettingObject settingObject;

    private int color;

    public RoomSlotsGridViewAdapter(Context context, ArrayList<ReservationScheduleObject> dataSource, RoomObject room) {
        mContext = context;
        mData = dataSource;
        selectedRoom = room;
        SettingObject settings = Utils.getSettings(context);
        // Color.parseColor throws on a colour string it cannot parse, so a bad setting stops the
        // adapter from being built.
        color = Color.parseColor(settings.getColors().getAColor1());
        settingObject = Utils.getSettings(mContext);
    }

    @Override
    public RoomSlotsGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.time_slot_cell_view, viewGroup, false);

        RoomSlotsGridViewAdapter.ViewHolder vh = new RoomSlotsGridViewAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RoomSlotsGridViewAdapter.ViewHolder viewHolder, final int i) {
        ReservationScheduleObject resSchedule = mData.get(i);

        String formattedTime = resSchedule.getGMTFormattedTime(settingObject.getGMTServerTimeZone());

        viewHolder.timeSlot.setText(getFormattedText(formattedTime), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Styles fixed character ranges, so the time string needs at least 8 characters or setSpan
     * throws IndexOutOfBoundsException. For a string like "09:30 AM", characters 0–4 ("09:30")
     * take the accent colour at 1.5 times the size, the space at 5 stays plain, and characters 6–7
     * ("AM") turn gray.
     */
    private SpannableString getFormattedText(String time) {
        SpannableString spannablePrice = new SpannableString(time);
        spannablePrice.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        spannablePrice.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);

        spannablePrice.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);

        return spannablePrice;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.timeSlot)
        TextView timeSlot;

        public ViewHolder(View convertView) {
            super(convertView);

            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        // handles onClick event for the grid cell for each room
        // user clicks the cell corresponding to the time she wants her selected room to be booked
        @Override
        public void onClick(View view) {
            // The layout position indexes mData, the same list this cell was bound from.
            int position = getLayoutPosition();

            Intent intent = new Intent((SelectReservationActivity)mContext, ReservationActivity.class);
            intent.putExtra("extra_room_object", selectedRoom);
            // The cast picks the Serializable overload of putExtra, so the schedule object must
            // implement Serializable at runtime or this line throws ClassCastException.
            intent.putExtra("extra_room_time_slot_object", (Serializable) mData.get(position));

            ((SelectReservationActivity)mContext).startActivityForResult(intent, SelectReservationActivity.ACTIVITY_SELECT_ROOM_ID);
        }
    }

}

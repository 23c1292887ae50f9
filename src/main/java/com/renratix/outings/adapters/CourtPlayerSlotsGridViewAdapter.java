/*
 * Shows one chosen player's court time slots as cells, each with the slot time in the server's
 * time zone and styled spans. Tapping a cell opens the court booking screen with the player and
 * that slot, and the result returns to the hosting slot-selection activity. The highlight color
 * comes from the app settings and is parsed once when the adapter is built.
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
import com.renratix.outings.activities.CourtBookingActivity;
import com.renratix.outings.activities.SelectCourtSlotsActivity;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class CourtPlayerSlotsGridViewAdapter extends RecyclerView.Adapter<CourtPlayerSlotsGridViewAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<CourtPlayerSlotObject> mData;
    private int color;
    private CourtPlayerObject selectedPlayer;
    private SettingObject settingObject;

    public CourtPlayerSlotsGridViewAdapter(Context context, ArrayList<CourtPlayerSlotObject> data,CourtPlayerObject cp) {
        this.mContext = context;
        this.mData = data;
        this.selectedPlayer = cp;
        SettingObject settingObject = Utils.getSettings(mContext);
        // Color.parseColor throws IllegalArgumentException on an unparseable settings value, so a
        // bad color fails at construction rather than on each cell.
        color = Color.parseColor(settingObject.getColors().getAColor1());
        this.settingObject = Utils.getSettings(mContext);
    }

    @Override
    public CourtPlayerSlotsGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.time_slot_cell_view, parent, false);
        return new CourtPlayerSlotsGridViewAdapter.ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(CourtPlayerSlotsGridViewAdapter.ViewHolder holder, int position) {
        CourtPlayerSlotObject courtPlayerSlotObject = mData.get(position);
        // Stores the text as a Spannable so the styling from getFormattedText is kept.
        holder.timeSlot.setText(getFormattedText(courtPlayerSlotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.timeSlot) TextView timeSlot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getLayoutPosition();
            // mContext must be a SelectCourtSlotsActivity, since it is cast both here and to start
            // the booking screen; any other context throws ClassCastException.
            Intent courtBookingIntent = new Intent((SelectCourtSlotsActivity)mContext, CourtBookingActivity.class);
            courtBookingIntent.putExtra("extra_court_player_object", selectedPlayer);
            // The cast to Serializable selects the Serializable overload of putExtra for the slot.
            courtBookingIntent.putExtra("extra_court_player_time_slot_object", (Serializable) mData.get(pos));
            ((SelectCourtSlotsActivity)mContext).startActivityForResult(courtBookingIntent, SelectCourtSlotsActivity.ACTIVITY_SELECT_COURTBOOKING_ID);
        }
    }

    /**
     * Expects at least 8 characters. Characters 0 to 4 get the settings color at 1.5 times normal
     * size, character 5 stays plain, and characters 6 and 7 turn gray; setSpan throws if a span
     * end passes the text length.
     */
    private SpannableString getFormattedText(String time) {
        SpannableString sb = new SpannableString(time);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(color); // set color
        sb.setSpan(fcs1, 0, 5,0);
        RelativeSizeSpan bss1 = new RelativeSizeSpan(1.5f); // enlarge the first 5 characters
        sb.setSpan(bss1, 0, 5, 0);

        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.GRAY); // set color
        sb.setSpan(fcs2, 6, 8,0);

        return sb;
    }
}

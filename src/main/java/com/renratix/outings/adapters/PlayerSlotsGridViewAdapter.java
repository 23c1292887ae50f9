/*
 * Shows the lesson slots of one selected pro as a grid of time cells, and opens the booking screen
 * for the tapped slot. Each cell's text is the slot time converted with the server time zone from
 * the app settings. The time part is styled with the settings' accent color at a larger size. A
 * tap starts BookLessonActivity for a result through the hosting SelectProLessonsActivity, passing
 * the pro and the slot as extras.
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
import com.renratix.outings.activities.BookLessonActivity;
import com.renratix.outings.activities.SelectProLessonsActivity;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerSlotsGridViewAdapter extends RecyclerView.Adapter<PlayerSlotsGridViewAdapter.ViewHolder> {
    private ProPlayersObject selectedPlayer;
    private ArrayList<PlayersSlotObject> mData;
    private SettingObject settingObject;
    private int color;
    private Context mContext;

    public PlayerSlotsGridViewAdapter(Context context, ArrayList<PlayersSlotObject> data, ProPlayersObject selectedPlayer) {
        this.mContext = context;
        this.mData = data;
        this.selectedPlayer = selectedPlayer;
        // The accent color string from the settings is parsed once here; Color.parseColor throws
        // IllegalArgumentException if the string is not a valid color.
        color = Color.parseColor(Utils.getSettings(context).getColors().getAColor1());

        //Getting app settings object
        settingObject = Utils.getSettings(mContext);
    }

    @Override
    public PlayerSlotsGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.time_slot_cell_view, parent, false);
        PlayerSlotsGridViewAdapter.ViewHolder vh = new PlayerSlotsGridViewAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PlayerSlotsGridViewAdapter.ViewHolder holder, int position) {
        holder.timeSlot.setText(getFormattedText(mData.get(position).getGMTFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Styles characters 0 to 5 in the accent color at 1.5 times the size, and characters 6 to 8 in
     * gray; for "09:30 AM" that means "09:30" and "AM". The text must have at least 8 characters,
     * or setSpan throws.
     */
    private SpannableString getFormattedText(String time) {

        SpannableString ss = new SpannableString(time);
        ss.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        ss.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);

        return ss;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.timeSlot) TextView timeSlot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int position = getLayoutPosition();
            // mContext must be a SelectProLessonsActivity, because both the Intent and the
            // startActivityForResult call cast it; any other context throws ClassCastException.
            Intent intent = new Intent(((SelectProLessonsActivity) mContext), BookLessonActivity.class);
            intent.putExtra("extra_pro_player_object", selectedPlayer);
            // The slot is cast to Serializable for the extra, and the result comes back to the
            // activity under ACTIVITY_SELECT_ROOM_ID.
            intent.putExtra("extra_pro_player_time_slot_object", (Serializable) mData.get(position));

            ((SelectProLessonsActivity) mContext).startActivityForResult(intent, SelectProLessonsActivity.ACTIVITY_SELECT_ROOM_ID);
        }
    }
}

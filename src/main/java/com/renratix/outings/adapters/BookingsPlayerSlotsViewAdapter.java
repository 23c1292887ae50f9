/*
 * Shows bookable time slots in a RecyclerView and sends a tapped slot toward booking. Each row
 * shows the slot time, formatted for the server's GMT zone and styled by getFormattedText.
 * Depending on the booking settings, a row also shows the member names, a players icon that opens
 * the private player list, or neither. Tapping a row opens the extra-questions screen when the
 * selected resource has extra fields. Otherwise it opens the reserve screen, but only if the slot
 * allows booking. The context is cast to SelectBookingSlotsActivity wherever a screen is started,
 * so it must be that activity.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.BookingReserveActivity;
import com.renratix.outings.activities.ExtraInfoQuestionsActivity;
import com.renratix.outings.activities.PrivatePlayerListActivity;
import com.renratix.outings.activities.SelectBookingSlotsActivity;
import com.renratix.outings.objects.BookableResourceObject;
import com.renratix.outings.objects.BookingSlotObject;
import com.renratix.outings.objects.BookingsSettingsResponseObj;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class BookingsPlayerSlotsViewAdapter extends RecyclerView.Adapter<BookingsPlayerSlotsViewAdapter.ViewHolder> {

    private ArrayList<BookingSlotObject> mData;
    private Context mContext;
    private BookingsSettingsResponseObj bookingsSettingsResponseObj;
    private BookableResourceObject selectedResouces;
    private int color;
    private SettingObject settingObject;
    private int permissionId;

    public BookingsPlayerSlotsViewAdapter(Context context, ArrayList<BookingSlotObject> data, BookableResourceObject resources, BookingsSettingsResponseObj bookingsSettingsResponseObj, int permissionId) {
        this.mContext = context;
        this.mData = data;
        this.selectedResouces = resources;
        this.permissionId = permissionId;
        this.bookingsSettingsResponseObj = bookingsSettingsResponseObj;
        // The accent color is parsed once here and reused for every row; Color.parseColor throws
        // IllegalArgumentException if the configured string is not a recognized color.
        color = Color.parseColor(Utils.getSettings(context).getColors().getAColor1());
        settingObject = Utils.getSettings(mContext);
    }


    @Override
    public BookingsPlayerSlotsViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.booking_time_slot_cell_view, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BookingsPlayerSlotsViewAdapter.ViewHolder holder, int position) {
        // The formatted time must be at least 8 characters long, because getFormattedText puts
        // spans on indices up to 8.
        SpannableString bookingTime = getFormattedText(Utils.getGMTFormattedTime(settingObject.getGMTServerTimeZone(), mData.get(position).getDate()));
        holder.timeSlot.setText(bookingTime, TextView.BufferType.SPANNABLE);
        // With players privacy off, isListing picks between the icon that opens the full player
        // list and member names rendered inline. With privacy on, this step only hides the icon.
        if (!bookingsSettingsResponseObj.isPlayersPrivacy()) {
            if(bookingsSettingsResponseObj.isListing()){
                holder.slotMembers.setVisibility(View.GONE);
                holder.privatePlayersIv.setVisibility(View.VISIBLE);
                holder.privatePlayersIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener captures the position at bind time, while the row click
                        // reads getLayoutPosition when the tap happens.
                        Intent intent = new Intent((SelectBookingSlotsActivity) mContext, PrivatePlayerListActivity.class);
                        intent.putExtra("extra_court_player_object", selectedResouces);
                        intent.putExtra("extra_booking_time_slot_object", mData.get(position));
                        intent.putExtra("permission_id", permissionId);
                        ((SelectBookingSlotsActivity) mContext).startActivity(intent);
                    }
                });
            }else {
                String memberNames = mData.get(position).getBookingMemberNames();
                holder.slotMembers.setVisibility(View.VISIBLE);
                holder.privatePlayersIv.setVisibility(View.GONE);
                // Member names are parsed as HTML, so tags inside them show as formatting rather
                // than as text.
                holder.slotMembers.setText(Html.fromHtml(memberNames));
            }
        }else{
            holder.privatePlayersIv.setVisibility(View.GONE);
        }
        holder.slotAvailable.setTextColor(color);
        // isAllowBooking picks the row background and decides whether the available label shows.
        // Both branches set both values so that a recycled holder does not keep the previous
        // slot's state.
        if (mData.get(position).isAllowBooking()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gray_rectangle));
            holder.slotAvailable.setVisibility(View.VISIBLE);

        } else {
            holder.slotAvailable.setVisibility(View.GONE);
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gray_cornered_rectangle));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Only slots that allow booking reach BookingReserveActivity; the others only get a short
     * toast. An empty extra_info_string is passed on this path, where the extra-questions screen
     * is skipped. The result comes back to SelectBookingSlotsActivity under
     * ACTIVITY_SELECT_BOOKING_ID.
     */
    private void goToBookingScreen(int position) {
        if (mData.get(position).isAllowBooking()) {
            Intent intent = new Intent((SelectBookingSlotsActivity) mContext, BookingReserveActivity.class);
            intent.putExtra("extra_court_player_object", selectedResouces);
            intent.putExtra("extra_booking_setting_object", bookingsSettingsResponseObj);
            intent.putExtra("extra_booking_time_slot_object", mData.get(position));
            intent.putExtra("permission_id", permissionId);
            intent.putExtra("extra_info_string", "");
            ((SelectBookingSlotsActivity) mContext).startActivityForResult(intent, SelectBookingSlotsActivity.ACTIVITY_SELECT_BOOKING_ID);
        } else {
            Toast.makeText(mContext, "Slot not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's data, resource,
     * settings and context directly. The whole row is the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.timeSlot)
        TextView timeSlot;
        @BindView(R.id.privatePlayersIv)
        ImageView privatePlayersIv;
        @BindView(R.id.itemView)
        RelativeLayout itemView;
        @BindView(R.id.slotMembers)
        TextView slotMembers;
        @BindView(R.id.SlotAvailable)
        TextView slotAvailable;

        public ViewHolder(View rowview) {
            super(rowview);
            ButterKnife.bind(this, rowview);
            rowview.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Reading the position at tap time keeps it in step with the list as currently laid
            // out.
            int pos = getLayoutPosition();
            if (selectedResouces != null) {
                // The extra-questions screen opens whenever the resource has at least one extra
                // field, without checking isAllowBooking. That check happens only in
                // goToBookingScreen.
                if (selectedResouces.getExtraFields() != null && selectedResouces.getExtraFields().size() > 0) {
                    Intent intent = new Intent((SelectBookingSlotsActivity) mContext, ExtraInfoQuestionsActivity.class);
                    intent.putExtra("extra_court_player_object", selectedResouces);
                    intent.putExtra("extra_booking_setting_object", bookingsSettingsResponseObj);
                    intent.putExtra("extra_booking_time_slot_object", mData.get(pos));
                    intent.putExtra("permission_id", permissionId);
                    ((SelectBookingSlotsActivity) mContext).startActivityForResult(intent, SelectBookingSlotsActivity.ACTIVITY_SELECT_BOOKING_ID);
                } else {
                    goToBookingScreen(pos);
                }
            } else {
                goToBookingScreen(pos);
            }
        }
    }

    /**
     * Styles fixed character ranges with flags 0. Indices 0 to 4 get the accent color at 1.5 times
     * the size. Index 5 stays plain. Indices 6 and 7 turn gray. For a 10-character string, indices
     * 8 and 9 stay plain. A string shorter than 8 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private SpannableString getFormattedText(String formattedText) {
        SpannableString str = new SpannableString(formattedText);
        str.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        str.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        str.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return str;
    }

}

/*
 * Shows reservations as swipeable rows, each with a date, a time, a head count with an optional
 * room name, and a delete button. onCreateViewHolder inflates item_reservation, and the holder's
 * constructor binds its views through ButterKnife. onBindViewHolder then fills them from the
 * reservation at the bound position. One delete listener serves every row and tells the rows apart
 * by the position stored in the button's tag.
 */
package com.renratix.outings.adapters;

import android.content.Context;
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
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.util.List;

public class ReservationsRecyclerAdapter extends RecyclerView.Adapter<ReservationsRecyclerAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;

        @BindView(R.id.timeTextView)
        TextView timeTextView;

        @BindView(R.id.deleteButton)
        AppCompatButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);

            // Until this bind runs, the view fields are null, so it must come before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
        }
    }

    private Context mContext;
    private List<ReservationObject> mData;
    private SettingObject settingObject;
    private View.OnClickListener deleteOnClickListener;

    public ReservationsRecyclerAdapter(Context context, List<ReservationObject> dataSource, View.OnClickListener onDeleteClick) {
        mContext = context;
        mData = dataSource;
        deleteOnClickListener = onDeleteClick;
        // Settings are read only once, so their time zone value applies to every row and a later
        // change shows only in a new adapter.
        settingObject = Utils.getSettings(context);
    }

    @Override
    public ReservationsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        View view = mInflater.inflate(R.layout.item_reservation, viewGroup, false);

        ReservationsRecyclerAdapter.ViewHolder vh = new ReservationsRecyclerAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ReservationsRecyclerAdapter.ViewHolder viewHolder, int i) {
        ReservationObject reservation = mData.get(i);

        viewHolder.dateTextView.setText(Utils.getPrettyMonthDateFromSeconds(reservation.getReservationSchedule().getScheduleDateTime()));
        viewHolder.timeTextView.setText(reservation.getReservationSchedule().getGMTFormattedTime(settingObject.getGMTServerTimeZone()));

        if (reservation.getRoom() != null) {
            String roomName = reservation.getRoom().getName();
            // For example, 4 people in a room named Terrace gives "4 people, at Terrace", while a
            // reservation with no room shows only the count.
            viewHolder.descriptionTextView.setText(String.format("%d people, at %s", reservation.getPeople(), roomName));
        } else {
            viewHolder.descriptionTextView.setText(String.format("%d people %s", reservation.getPeople(), ""));
        }

        viewHolder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag holds the index at bind time, which the shared delete listener reads to find the
        // reservation. It matches the list only if rows are rebound after the list changes.
        viewHolder.deleteButton.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}

/*
 * getView reuses row views, keeping a ViewHolder in each row's tag, and rebinds all four fields on
 * every call. One shared button listener serves every row. It finds its event through the position
 * stored in the button's tag. It then chooses between the sign-up screen and the call dialog, and
 * afterwards always passes the tap on to the caller's listener.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.EventSignUpActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

/**
 * List adapter for the club events popup (EventDialog): title, details, time and the event's
 * reservation button. An event open for sign-up is handed to EventSignUpActivity through the
 * application object; any other event offers the call-club dialog. The caller's listener is told
 * of every button tap.
 */
public class EventsListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Must not be null, because every button tap calls it after the chosen action.
     */
    private View.OnClickListener mListener;
    private Activity mActivity;
    /**
     * Kept by reference, not copied. If the caller changes this list, it must call
     * notifyDataSetChanged for the rows to follow.
     */
    private ArrayList<EventObject> mData;

    public EventsListAdapter(Activity context, ArrayList<EventObject> data, View.OnClickListener listener) {
        mActivity = context;
        mInflater = LayoutInflater.from(context);
        this.mListener = listener;
        mData = data;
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EventObject eventObject = mData.get(position);
        ViewHolder viewHolder;
        // A new row is inflated only when there is none to reuse. A reused row gives back the
        // holder stored in its tag, so its views are not looked up again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.event_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleTextView.setText(eventObject.getTitle());
        viewHolder.eventDescription.setText(eventObject.getDescription());
        viewHolder.eventTimeTv.setText(eventObject.getEventDateFormatted());
        viewHolder.loginOrSubscribe.setText(eventObject.getReservationTitle());
        // Set on every bind, together with the text and tag, so a reused button never shows what
        // an earlier row gave it.
        viewHolder.loginOrSubscribe.setTitleTextColor(Color.WHITE);
        // The shared listener reads this position back. It is rewritten on each bind so that a
        // reused button points at its current row.
        viewHolder.loginOrSubscribe.setTag(position);
        viewHolder.loginOrSubscribe.setOnClickListener(itemOnClickListener);

        return convertView;
    }

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            EventObject item = mData.get(position);
            // For example, an event that allows sign-up and is not yet subscribed goes to sign-up.
            // An event already subscribed, or one that allows no sign-up, opens the call dialog
            // with the club phone from the settings.
            if (item.isSubscriptionAllowed() && !item.isSubscribed()) {
                ((GoClub) mActivity.getApplicationContext()).setEventSignUpObject(item);
                mActivity.startActivity(new Intent(mActivity, EventSignUpActivity.class));
            } else {
                AlertHelper.showReservationCallDialog(mActivity, Utils.getSettings(mActivity).getPhone());
            }
            // Runs after whichever branch was taken and receives the tapped button as its view.
            mListener.onClick(view);
        }
    };

    /**
     * Its fields are assigned by the view binding, so they cannot be private.
     */
    public static class ViewHolder {
        @BindView(R.id.title)
        public TextView titleTextView;

        @BindView(R.id.event_desc_tv)
        public TextView eventDescription;

        @BindView(R.id.event_time)
        public TextView eventTimeTv;

        @BindView(R.id.login_or_subscribe)
        public GoClubRoundButton loginOrSubscribe;

        public ViewHolder(View view) {
            // Throws if any of the four ids is missing from the row or has the wrong type.
            ButterKnife.bind(this, view);
        }
    }
}

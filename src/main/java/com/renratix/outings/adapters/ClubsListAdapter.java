/*
 * Backs a ListView of clubs. Each row loads the club logo with Picasso and shows the club name.
 * Tapping a row switches the app to that club: it first stores the club's URL as the base URL,
 * then clears the ServerCom instance. Finally it restarts the app at SplashActivity in a new task.
 * Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.objects.ClubObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ClubsListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * The constructor copies the given list into this one, so later changes to the caller's list
     * are not shown. A null list makes addAll throw NullPointerException.
     */
    private ArrayList<ClubObject> mData = new ArrayList<ClubObject>();
    private View.OnClickListener mListener;


    View.OnClickListener itemOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();
            mListener.onClick(v);
        }
    };


    public ClubsListAdapter(Activity activity, ArrayList<ClubObject> list) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mData.addAll(list);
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
        // The position doubles as the item id, so ids shift when clubs are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ClubObject data = mData.get(position);
        ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_club, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        // fit() waits until the ImageView has been measured and scales the logo to its size.
        // centerCrop() then fills the view and crops any overflow.
        Picasso.with(mActivity).load(data.getColor_logo()).fit().centerCrop().into(holder.iconImageView);
        holder.titleTextView.setText(data.getName());
        holder.mainClubsFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base URL is changed before the ServerCom instance is cleared and before the
                // splash screen starts, so whatever runs next sees the new club's URL.
                Utils.setBaseUrl(mActivity, mData.get(position).getClubURl());
                ServerCom.setInstanceAsNull();
                Intent intent = new Intent(mActivity, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the current back stack, so
                // SplashActivity becomes the only activity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
            }
        });


        return convertView;
    }


    /**
     * Static, so a holder keeps no reference to the adapter. It holds only the views found by
     * ButterKnife in the row.
     */
    public static class ViewHolder {

        @BindView(R.id.mainOutingsFrameLayout)
        public FrameLayout mainClubsFrameLayout;

        @BindView(R.id.titleTextView)
        public TextView titleTextView;

        @BindView(R.id.iconImageView)
        public ImageView iconImageView;

        @BindView(R.id.address_text)
        public TextView address;

        public ViewHolder(View rowview) {
            ButterKnife.bind(this, rowview);
        }

    }
}

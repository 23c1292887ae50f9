/*
 * Backs a ListView of partner club regions. Each row shows the region's name and description.
 * Tapping the name opens PartnersClubListActivity with that region's id. Rows are recycled through
 * a ViewHolder stored in the view's tag. The last row hides its separator line.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.PartnersClubListActivity;
import com.renratix.outings.objects.PartnerClubRegionObject;

import java.util.ArrayList;

public class ClubRegionsListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private ArrayList<PartnerClubRegionObject> mData;
    private Activity mActivity;
    private View.OnClickListener mListener;


    public ClubRegionsListAdapter(Activity activity, ArrayList<PartnerClubRegionObject> list, View.OnClickListener listener) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mListener = listener;
        this.mData = list;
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
        // The row position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PartnerClubRegionObject data = mData.get(position);
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. The holder is stored as the
        // tag so that later calls can skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.region_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(data.getName());;
        // A fresh listener is set on every bind, replacing the one left on a recycled row. It
        // reads mData at click time using the position from this bind.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PartnersClubListActivity.class);
                // extra_club_list carries only the region id returned by getId, not a list.
                intent.putExtra("extra_club_list", mData.get(position).getId());
                mActivity.startActivity(intent);
            }
        });
        holder.descriptionTextView.setText(data.getDescription());
        // assigning last postion with no separator line.
        if (position == mData.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
          return  convertView;
    }


    /**
     * View holder class for item view.
     */
    public static class ViewHolder {

        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.descriptionTextView)
        public TextView descriptionTextView;

        @BindView(R.id.bottom_line)
        public View bottomLine;


        public ViewHolder(View rowview) {
            ButterKnife.bind(this, rowview);
        }

    }

}

/*
 * Shows one name row per ListObject and reuses row views through a ViewHolder kept in each row's
 * tag. Tapping a row starts ListingModuleListDetailActivity and passes the tapped ListObject as a
 * Serializable extra under "extra_list". The separator under a row is hidden for the final item
 * only.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.ListingModuleListDetailActivity;
import com.renratix.outings.objects.ListObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingsListAdapter extends BaseAdapter {

    private Activity mActivity;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private ArrayList<ListObject> mData;

    public ListingsListAdapter(Activity activity,
                               ArrayList<ListObject> data,
                               View.OnClickListener listener) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mListener = listener;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id stays tied to an item only while the list is not
        // reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final ListObject listObject = mData.get(position);

        // Inflates only when no recycled view is offered; otherwise the holder stored in the tag
        // is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listing_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.listName.setText(listObject.getName());


        // Re-attached on every bind so a recycled row opens the item at its current position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mActivity, ListingModuleListDetailActivity.class);
                // The item is looked up by the captured position when the tap happens, so that
                // position must still be in range then. The cast throws if the element is not
                // Serializable.
                i.putExtra("extra_list", (Serializable) mData.get(position));
                mActivity.startActivity(i);
            }
        });


        // For a one-item list, position 0 is also the last one, so no separator shows.
        if (position == (mData.size() - 1)) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * ButterKnife.bind fills these public fields through
     * ListingsListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {

        @BindView(R.id.listName)
        public TextView listName;


        @BindView(R.id.event_item_view)
        public RelativeLayout layout;

        @BindView(R.id.bottom_line)
        public View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

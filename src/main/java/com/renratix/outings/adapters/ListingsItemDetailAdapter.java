/*
 * Fills a list with rows for ListDetailObject items, each showing a title, a subtitle and an image
 * loaded through Picasso. Rows are reused through a ViewHolder kept in each row's tag. Tapping a
 * row opens the item's URL through Utils.gotoURL when the URL is not empty. Otherwise it starts
 * ListingDetailActivity with the item passed as a Serializable extra. The list passed in is held
 * by reference, so later changes to it show once the adapter is notified.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.ListingDetailActivity;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingsItemDetailAdapter extends BaseAdapter {

    /**
     * Serves both as Picasso's context and as the context that starts activities on tap.
     */
    private Activity mActivity;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private ArrayList<ListDetailObject> mData;

    public ListingsItemDetailAdapter(Activity activity,
                                     ArrayList<ListDetailObject> data,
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
        // Row ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final ListDetailObject listDetailObject = mData.get(position);

        // A row is inflated and bound only when the list offers no recycled view; a recycled view
        // already carries its ViewHolder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listing_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTextView.setText(listDetailObject.getTitle());
        holder.subTitle.setText(listDetailObject.getSubTitle());
        // fit() scales the image to the ImageView's measured size, and centerInside() keeps the
        // whole image visible. Loading into a reused ImageView replaces any earlier request made
        // for it.
        Picasso.with(mActivity).load(listDetailObject.getImage()).fit().centerInside().into(holder.listImageView);


        // A new listener is attached on every bind so it captures this row's item and position,
        // not those of the row the view was recycled from.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getUrl() must not return null here; an empty string selects the in-app detail
                // screen instead of a URL.
                if (!listDetailObject.getUrl().equals("")) {
                    if (listDetailObject.getUrl().startsWith("http://")
                            || listDetailObject.getUrl().startsWith("https://")) {
                        Utils.gotoURL(mActivity, listDetailObject.getUrl());
                    } else {
                        Utils.gotoURL(mActivity, listDetailObject.getUrl());
                    }

                } else {
                    Intent i = new Intent(mActivity, ListingDetailActivity.class);
                    // The item is re-read from mData by the captured position at tap time. The
                    // cast throws ClassCastException if the element is not Serializable.
                    i.putExtra("extra_list_detail", (Serializable) mData.get(position));
                    mActivity.startActivity(i);
                }

            }
        });


        // Example: with 4 items, position 3 hides the separator. INVISIBLE keeps the line's space,
        // so the last row keeps the same height as the others.
        if (position == (mData.size() - 1)) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Holds one row's views; ButterKnife.bind fills these public fields through
     * ListingsItemDetailAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {

        @BindView(R.id.mainLayout)
        public LinearLayout layout;
        @BindView(R.id.titleTextView)
        public TextView titleTextView;

        @BindView(R.id.subTitle)
        public TextView subTitle;


        @BindView(R.id.listImageView)
        public ImageView listImageView;

        @BindView(R.id.bottomLine)
        public View bottomLine;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

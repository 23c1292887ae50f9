/*
 * Rows are reused when possible, and each bind resets the title, the value and the photo view. A
 * reused row therefore shows nothing from its earlier field. A photo is loaded through Picasso
 * only when the field has a non-empty photo address.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.ListingExtraInfosObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The extra fields of a listing item: each field's title over its value, and its photo when it
 * has one.
 */
public class ListModuleDetailAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<ListingExtraInfosObject> mData;

    public ListModuleDetailAdapter(Activity activity, ArrayList<ListingExtraInfosObject> data) {
        mActivity = activity;
        // A null list is treated as empty, so the adapter shows no rows instead of failing in
        // getCount.
        mData = data != null ? data : new ArrayList<ListingExtraInfosObject>();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.listing_extra_info_item, parent, false);
        ListingExtraInfosObject field = mData.get(position);
        ((TextView) row.findViewById(R.id.titleTextView)).setText(field.getTitle());
        ((TextView) row.findViewById(R.id.valueTextView)).setText(field.getExtraFieldValue());
        ImageView photo = (ImageView) row.findViewById(R.id.photoImageView);
        // A null or empty address hides the photo with GONE, so it takes no space. A row with a
        // photo sets VISIBLE again, because a reused row may have been hidden.
        if (field.getPhoto() != null && !field.getPhoto().isEmpty()) {
            photo.setVisibility(View.VISIBLE);
            Picasso.with(mActivity).load(field.getPhoto()).into(photo);
        } else {
            photo.setVisibility(View.GONE);
        }
        return row;
    }
}

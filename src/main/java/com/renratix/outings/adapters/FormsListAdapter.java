/*
 * getView reuses rows when it can, sets the title, and replaces the click listener on every call.
 * The default listener captures its row's position and starts the form screen for a result. A
 * listener given by the caller receives only the tapped row view.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renratix.outings.activities.FormDetailActivity;
import com.renratix.outings.objects.FormObject;

import java.util.ArrayList;

/**
 * The club's forms, one title a row. A tap opens the form (request 1, so that a sent form closes
 * the list with RESULT_OK), unless a listener is given, which then takes the tap.
 */
public class FormsListAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<FormObject> mData;
    private final View.OnClickListener mListener;

    public FormsListAdapter(Activity activity, ArrayList<FormObject> data, View.OnClickListener listener) {
        mActivity = activity;
        mData = data;
        mListener = listener;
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
        // The platform layout's text1 view holds the title, both in new rows and in reused ones.
        View row = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(mData.get(position).getTitle());
        // Replaced on every bind, so a reused row never keeps the position of an earlier row. A
        // caller's listener gets no position and must work out the row from the view.
        row.setOnClickListener(mListener != null ? mListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FormDetailActivity.class);
                // putExtra only takes the form if FormObject is Serializable or Parcelable.
                intent.putExtra("extra_form", mData.get(position));
                mActivity.startActivityForResult(intent, 1);
            }
        });
        return row;
    }
}

/*
 * Lists outings by name, one tappable row each, straight from the caller's list. Rows are recycled
 * through a ViewHolder kept in the view tag. Tapping a name starts OutingsActivity for a result
 * and passes the outing's id. The last row hides its separator view and every other row shows it.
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
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.objects.OutingsResponseObject;

import java.util.ArrayList;

public class OutingsAllListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    /**
     * The caller's list, used by reference; getCount and the click handler both read it live.
     */
    private ArrayList<OutingsResponseObject> mData;
    private Activity mActivity;

    public OutingsAllListAdapter(Activity context, ArrayList<OutingsResponseObject> data, View.OnClickListener listener) {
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
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OutingsResponseObject outingResponseObject = mData.get(position);

        ViewHolder viewHolder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.outings_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.formName.setText(outingResponseObject.getName());
        // A new listener is attached on each bind and captures this call's position, so a recycled
        // row always opens the outing it now shows.
        viewHolder.formName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, OutingsActivity.class);
                // Only the id goes into the extra, not the whole object, and request code 3 marks
                // this result for the activity.
                intent.putExtra("extra_outing_list", mData.get(position).getId());
                mActivity.startActivityForResult(intent, 3);
            }
        });


        //displaying the last part of the cell without the ListView bottom line
        if (position == mData.size() - 1){
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set in both branches because a recycled row keeps whatever state its
            // earlier position gave it.
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.form_name)
        public TextView formName ;

        @BindView(R.id.bottom_line)
        public View bottomLine ;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

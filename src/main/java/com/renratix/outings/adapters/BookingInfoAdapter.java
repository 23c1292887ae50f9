/*
 * Feeds a list widget rows that pair a title from keys with the text at the same index in values.
 * getView reuses a recycled row when one is passed in and reaches its views through the ViewHolder
 * kept in the row's tag. With no recycled row, it inflates a new one and binds a new holder.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;

import java.util.ArrayList;

public class BookingInfoAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private Activity mActivity;
    /**
     * keys and values are parallel lists, but getCount looks only at keys, so values needs at
     * least as many entries or getView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> keys;
    private ArrayList<String> values;

    public BookingInfoAdapter(Activity activity, ArrayList<String> keys, ArrayList<String> values) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.keys = keys;
        this.values = values;
    }

    public int getCount() {
        return keys.size();
    }

    /**
     * Returns the key alone, not its paired value.
     */
    public Object getItem(int position) {
        return keys.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        String key = keys.get(position);
        String value = values.get(position);
        if (rowView == null) {
            rowView = mInflater.inflate(R.layout.booking_info_cell_view, parent, false);
            holder = new ViewHolder(rowView);
            // Keeping the holder in the tag lets the else branch skip the view lookups when this
            // row comes back recycled.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        holder.titleTextView.setText(key);
        holder.valueTextView.setText(value);
        return rowView;
    }

    public class ViewHolder {
        @BindView(R.id.titleTextView)
        public TextView titleTextView;
        @BindView(R.id.valueTextView)
        public TextView valueTextView;
        @BindView(R.id.bottomLine)
        public View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds Shopify collections into a list view, one row per collection showing its title. getView
 * reuses rows, keeping each row's holder under a keyed tag and its current position under the
 * plain tag. One shared click listener reads that position back, looks up the collection and
 * passes only its id to the caller's listener.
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
import com.renratix.outings.interfaces.CategoryClickListenerInterface;
import com.shopify.buy.model.Collection;

import java.util.ArrayList;
import java.util.List;

public class ProshopCategoriesListAdapter extends BaseAdapter {

    private Activity mActivity;
    private final LayoutInflater mInflater;

    private ArrayList<Collection> mData;
    private CategoryClickListenerInterface mListener;

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position;
            // Current position value is stored as Tag
            position = (Integer) view.getTag();
            // The lookup uses the current list at the tagged position, so the list must still hold
            // that index when the tap arrives.
            Collection categoryItem = mData.get(position);
            ProshopCategoriesListAdapter.this.mListener.categorySelected(categoryItem.getCollectionId());
        }
    };

    public ProshopCategoriesListAdapter(Activity activity, List<Collection> data, CategoryClickListenerInterface listener) {

        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        this.mListener = listener;
        // The cast requires the caller to pass an ArrayList; any other List type fails here with a
        // ClassCastException.
        this.mData = (ArrayList<Collection>) data;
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

        ProshopCategoriesListAdapter.ViewHolder holder = null;

        Collection item = mData.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.category_item, parent, false);
            holder = new ProshopCategoriesListAdapter.ViewHolder(convertView);
            // The holder is kept under a keyed tag; the plain tag holds the position
            convertView.setTag(R.id.title, holder);
        }
        else {
            holder = (ProshopCategoriesListAdapter.ViewHolder)convertView.getTag(R.id.title);
        }
        // Set on every call, for new and reused rows alike, so a recycled row reports the position
        // it shows now, not the one it was built for.
        convertView.setTag(position);


        holder.titleTextView.setText(item.getTitle());

        convertView.setOnClickListener(itemOnClickListener);
        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.title) public TextView titleTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}

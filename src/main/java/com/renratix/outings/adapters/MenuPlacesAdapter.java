/*
 * Displays FoodMenuListResponse entries as rows showing a name and a description. It inflates
 * food_list_item only when no recycled row is offered, and otherwise reuses the ViewHolder stored
 * in the row's tag. getItem is typed to FoodMenuListResponse, so callers get the entry without a
 * cast. The list is held by reference, not copied.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.FoodMenuListResponse;

import java.util.ArrayList;

public class MenuPlacesAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Taken from the Activity's application context, so holding it does not keep the Activity
     * alive.
     */
    private Context mContext;
    private ArrayList<FoodMenuListResponse> mData;

    public MenuPlacesAdapter(Activity activity,
                             ArrayList<FoodMenuListResponse> data
    ) {
        this.mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FoodMenuListResponse getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they identify a slot, not a particular menu entry.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final FoodMenuListResponse foodMenuListResponse = mData.get(position);

        // A recycled row already carries its holder in the tag, so inflation and binding happen
        // once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.food_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.foodMenuName.setText(foodMenuListResponse.getName());
        holder.foodMenuDesc.setText(foodMenuListResponse.getDescription());

        return convertView;
    }


    /**
     * Being static, the holder keeps no reference to the adapter. ButterKnife.bind fills its
     * package-private fields through MenuPlacesAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.food_menu_layout)
        RelativeLayout foodMenuLayout;
        @BindView(R.id.food_menu_name)
        TextView foodMenuName;
        @BindView(R.id.food_menu_desc)
        TextView foodMenuDesc;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

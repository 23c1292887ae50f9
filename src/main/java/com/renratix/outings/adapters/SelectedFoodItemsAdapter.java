/*
 * Backs a list of chosen food items, one row each, showing the item name, a round badge with its
 * count and a delete button. getView builds each row through a ButterKnife holder kept in the view
 * tag. The last row uses a bottom layout and every other row uses a top layout, and
 * getItemViewType mirrors that split so recycled views keep the right layout. A delete tap hands
 * that row's item to the listener, and the list is held by reference rather than copied.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.DeleteRowInterface;
import com.renratix.outings.objects.SelectedFoodItemObject;

import java.util.ArrayList;

public class SelectedFoodItemsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private ArrayList<SelectedFoodItemObject> mData;
    private DeleteRowInterface mListener;
    private Context mContext;

    public SelectedFoodItemsAdapter(Activity c, ArrayList<SelectedFoodItemObject> data, DeleteRowInterface listener) {
        mInflater     = LayoutInflater.from(c);
        mContext      = c.getApplicationContext();
        mData         = data;
        mListener     = listener;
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the final row and type 0 every other row. For example, with three items
        // positions 0 and 1 are type 0 and position 2 is type 1, which matches the layout choice
        // in getView.
        return position == (mData.size()-1) ? 1 : 0;
    }

    public static class ViewHolder {

        @BindView(R.id.food_menu_name)
        TextView foodMenuName;

        @BindView(R.id.count)
        ImageView foodCount;

        @BindView(R.id.delete_row)
        ImageView deleteRow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        SelectedFoodItemObject obj = mData.get(position);
        // A recycled convertView already carries a holder for the matching layout type, so only
        // fresh views are inflated and bound.
        if (convertView == null) {
            if (position == (mData.size()-1)) {
                convertView = mInflater.inflate(R.layout.selected_food_item_bottom, parent, false);
            } else {
                convertView = mInflater.inflate(R.layout.selected_food_item_top, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.foodMenuName.setText(obj.getItemObject().getName());

        // The count is drawn as text on a light gray circle, so a count of 3 renders the string
        // "3".
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(50)
                .endConfig()
                .buildRound(obj.getCount()+"", Color.LTGRAY);
        holder.foodCount.setImageDrawable(drawable);

        // The click listener is replaced on every bind, so a tap reports the item at the position
        // this view currently shows.
        holder.deleteRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mListener.rowDeleted(mData.get(position));
            }
        });
        return convertView;
    }
}

/*
 * Feeds a RecyclerView of today's special rows. Each row shows the item's menu type in a colour
 * from the settings, its title and a thumbnail with rounded corners. ButterKnife fills the
 * holder's views through ItemViewHolder_ViewBinding when a holder is created, and onBindViewHolder
 * fills them from mData by position.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.TodaysSpecialFoodItemObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class FoodItemsTodayRecyclerAdapter extends RecyclerView.Adapter<FoodItemsTodayRecyclerAdapter.ItemViewHolder> {

    Activity context;
    /**
     * The caller's list is used as given, so changes to it reach the screen only once the adapter
     * is notified.
     */
    ArrayList<TodaysSpecialFoodItemObject> mData;

    public FoodItemsTodayRecyclerAdapter(Activity context, ArrayList<TodaysSpecialFoodItemObject> data) {
        this.context = context;
        this.mData = data;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        @BindView(R.id.food_menu_name)
        TextView menuTextView;
        @BindView(R.id.food_name)
        TextView foodNameTextView;
        @BindView(R.id.food_thumbnail)
        ImageView foodThumbnail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The binding must run before the fields are read. It assigns them through the
            // ItemViewHolder_ViewBinding class and throws if an id is missing from the inflated
            // row.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            getLayoutPosition();

        }
    }


    @Override
    public FoodItemsTodayRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View resultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_todays_special_new, parent, false);
        FoodItemsTodayRecyclerAdapter.ItemViewHolder viewHolder = new FoodItemsTodayRecyclerAdapter.ItemViewHolder(resultView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FoodItemsTodayRecyclerAdapter.ItemViewHolder myViewHolder, int position) {

        TodaysSpecialFoodItemObject currentItem = mData.get(position);

        myViewHolder.menuTextView.setText(currentItem.getMenuType());
        // The colour string is read from the stored settings on every bind, and Color.parseColor
        // throws IllegalArgumentException on one it cannot parse.
        myViewHolder.menuTextView.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
        myViewHolder.foodNameTextView.setText(currentItem.getTitle());
        // The thumbnail is always the bundled food_dummy drawable, not an image from the item.
        // RoundedCornersTransformation rounds all four corners with radius 22 and margin 0.
        Picasso.with(context).load(R.drawable.food_dummy).transform(new RoundedCornersTransformation(22, 0, RoundedCornersTransformation.CornerType.ALL)).into(myViewHolder.foodThumbnail);

        myViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the caller's list size.
        return mData.size();
    }
}

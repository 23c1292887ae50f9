/*
 * Each bind sets the title. It then either loads the image through Picasso, scaled to fit the tile
 * and center-cropped, or cancels any load and clears the tile. It also attaches a click that reads
 * the item's PDF address at tap time. Picasso uses the context passed in, while rows are inflated
 * with the parent's context.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TodayOtherMenuObject;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The menus grid of the Today screen (lunch, dinner and other menus). Each tile shows the menu's
 * image and title; a tap opens the menu's PDF, and does nothing when it has none.
 */
public class TodayFoodListAdapter extends RecyclerView.Adapter<TodayFoodListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<TodayOtherMenuObject> mData;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public TodayFoodListAdapter(Context context, ArrayList<TodayOtherMenuObject> data) {
        this.context = context;
        this.mData = data;
    }

    /**
     * Finds the image and title views once per tile, and reused tiles keep them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView menuImage;
        TextView menuTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            menuImage = itemView.findViewById(R.id.today_menu_image);
            menuTitle = itemView.findViewById(R.id.today_menu_title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_food_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TodayOtherMenuObject item = mData.get(position);
        holder.menuTitle.setText(item.getTitle());
        // Both null and "" count as having no image.
        if (item.getImage() != null && !item.getImage().equals("")) {
            try {
                // fit() holds the request until the image view has been measured, and then resizes
                // the image to the view's bounds.
                Picasso.with(context).load(item.getImage()).fit().centerCrop().into(holder.menuImage);
            } catch (Exception e) { }
        } else {
            // Cancels any load still running for an item this tile showed before, so that load
            // cannot fill the tile after it is cleared.
            Picasso.with(context).cancelRequest(holder.menuImage);
            holder.menuImage.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or "" address is treated the same way, as no PDF.
                if (item.getPdf() != null && !item.getPdf().equals("")) {
                    Utils.gotoURL(context, item.getPdf());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

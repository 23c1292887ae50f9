/*
 * Lays out shop products as RecyclerView cells showing title, price, image and vendor. Every
 * position reports the single ITEM view type, so onCreateViewHolder always inflates a shop item
 * cell and onBindViewHolder always fills it from the product at that position. The product list
 * belongs to the caller and is kept by reference.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ShopItemViewHolder;
import com.renratix.outings.support.Utils;
import com.shopify.buy.model.Product;

import java.util.List;

public class ProShopGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product>             items;
    private Context                   context;
    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    private final int ITEM  = 0;

    public ProShopGridViewAdapter(Context mContext, List<Product> mItems) {
        this.context = mContext;
        this.items = mItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null for any view type other than ITEM; getItemViewType here returns only ITEM.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case ITEM: {
                v = inflater.inflate(R.layout.shop_item_cell_view, parent, false);
                viewHolder = new ShopItemViewHolder(v);
            }
            break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM:
                ShopItemViewHolder viewHolder = (ShopItemViewHolder) holder;
                configureShopItemViewHolder(viewHolder, position);
                break;
        }
    }

    private void configureShopItemViewHolder(ShopItemViewHolder holder, int position) {
        Product item = items.get(position);
        if (item != null) {
            holder.getTitleTV().setText(item.getTitle());
            // The price comes from the first variant, is parsed as a double and shown with two
            // decimals, e.g. "19.5" becomes "$ 19.50"; a product with no variants throws at
            // get(0).
            holder.getPriceTV().setText("$ " + String.format("%.2f", Double.valueOf(item.getVariants().get(0).getPrice())));
            // Settings are fetched again on every bind, and the colour string must be in a form
            // Color.parseColor accepts, such as "#RRGGBB", or this throws.
            holder.getPriceTV().setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
            holder.setImagePath(context, item.getFirstImageUrl());
            holder.getVendorName().setText(item.getVendor());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give ITEM, so the last-position check does not change the result.
        return (position == items.size() - 1) ? ITEM : ITEM;
    }
}

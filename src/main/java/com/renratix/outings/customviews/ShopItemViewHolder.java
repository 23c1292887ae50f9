/*
 * A RecyclerView holder for a shop item row. The constructor looks up the title, price, image and
 * vendor views once from the row view. The getters then give the adapter those views without
 * repeated lookups. setImagePath loads an image path into the image view through Picasso and shows
 * a placeholder drawable while it loads. The setters replace the cached view references.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.squareup.picasso.Picasso;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {

    public TextView getTitleTV() {
        return titleTV;
    }

    public void setTitleTV(TextView titleTV) {
        this.titleTV = titleTV;
    }

    public TextView getPriceTV() {
        return priceTV;
    }

    public void setPriceTV(TextView priceTV) {
        this.priceTV = priceTV;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getVendorName() {
        return vendorName;
    }

    public void setVendorName(TextView vendorName) {
        this.vendorName = vendorName;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Picasso loads asynchronously, so this returns at once. The folder placeholder fills the
     * image view until the loaded image replaces it.
     */
    public void setImagePath(Context context, String imagePath) {
        Picasso.with(context)
                .load(imagePath)
                .placeholder(context.getResources().getDrawable(R.drawable.folder_placeholder))
                .into(imageView);
    }

    private TextView titleTV;

    private TextView priceTV;

    private ImageView imageView;

    private TextView vendorName;

    /**
     * Each id must exist in the row layout passed in; otherwise the matching field is null.
     */
    public ShopItemViewHolder(View view){
        super(view);

        this.titleTV = (TextView) view.findViewById(R.id.name);
        this.priceTV = (TextView) view.findViewById(R.id.price_tv);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.vendorName = (TextView) view.findViewById(R.id.vendor_name);
    }
}

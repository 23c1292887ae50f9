/*
 * Shows partner club photos as rows of rounded-corner images loaded with Picasso, and passes taps
 * back to the caller. The list is supplied through setData, which replaces it and redraws all
 * rows. The caller's OnImageClickListener, when not null, receives the tapped view and its
 * position.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnImageClickListener;
import com.renratix.outings.objects.PartnerImages;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class PartnerClubsImagesAdapter extends RecyclerView.Adapter<PartnerClubsImagesAdapter.ViewHolder> {
    private Context context;
    private final OnImageClickListener imageClickListener;
    private List<PartnerImages> imagesList;

    private LayoutInflater inflater;

    public PartnerClubsImagesAdapter(Context context, OnImageClickListener imageClickListener) {
        this.context = context;
        this.imageClickListener = imageClickListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PartnerClubsImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_club_image_row, parent, false);
        return new PartnerClubsImagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PartnerImages obj = imagesList.get(position);
        // Used only when reading the photo URL throws; the exception is swallowed so the row still
        // binds.
        String url = "http://";

        try {
            url = obj.getPhoto();
        } catch (Exception ex) {

        }

        // Corners are rounded with a radius of 20 pixels and no margin, and fit() scales the image
        // to the size of the ImageView.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(20, 0);

        Picasso.with(context)
                .load(url)
                .transform(transformation)
                .fit()
                .into(holder.image);

        // The listener captures the position given at bind time, so it reports that index until
        // the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null)
                    imageClickListener.onClick(v, position);
            }
        });
    }

    public void setData(List<PartnerImages> imagesList) {
        this.imagesList = imagesList;
        notifyDataSetChanged();
    }

    /**
     * Reads imagesList directly, so setData has to be called before the list is first laid out.
     */
    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}

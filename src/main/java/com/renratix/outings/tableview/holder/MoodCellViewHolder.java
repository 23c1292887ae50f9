/*
 * Table cell holder for an image cell: the constructor looks up the container and image views
 * once, and setData puts a drawable into the image view.
 */
package com.renratix.outings.tableview.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

public class MoodCellViewHolder extends AbstractViewHolder {
    public final LinearLayout cell_container;
    public final ImageView cell_image;

    public MoodCellViewHolder(View itemView) {
        super(itemView);
        cell_container = (LinearLayout) itemView.findViewById(R.id.cell_container);
        cell_image = (ImageView) itemView.findViewById(R.id.cell_image);
    }

    /**
     * Ignores moodValue, so every bound cell shows the same happy icon.
     */
    public void setData(Object moodValue) {
        Drawable img = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_happy);
        cell_image.setImageDrawable(img);

    }



}

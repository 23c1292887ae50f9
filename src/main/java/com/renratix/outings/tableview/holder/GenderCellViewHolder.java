/*
 * Table cell holder that reuses the image cell layout of MoodCellViewHolder, but its setData
 * ignores the value and shows the male icon.
 */
package com.renratix.outings.tableview.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renratix.outings.R;

public class GenderCellViewHolder extends MoodCellViewHolder {
    public GenderCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object moodValue) {
        Drawable img = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_male);
        cell_image.setImageDrawable(img);

    }



}

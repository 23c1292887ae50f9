/*
 * Holder for a hole number cell that shows a ScoreCardCellObject title, either directly from a
 * cell or from a column header's data in the accent colour.
 */
package com.renratix.outings.tableview.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.tableview.model.ColumnHeader;

public class ViewHolder_HoleNumber extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public TextView title;
    String accentColor;

    public ViewHolder_HoleNumber(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Casts to ScoreCardCellObject, so other objects throw, and it leaves the text colour
     * unchanged.
     */
    public void setData(Object o) {
        ScoreCardCellObject cell = (ScoreCardCellObject) o;
        title.setText(cell.getTitle());
    }

    /**
     * cell must be a ColumnHeader whose getData returns a ScoreCardCellObject, or a cast throws.
     * The accent colour must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * after the title is already set.
     */
    public void setColumnHeaderData(Object cell, String accentColor) {
        this.accentColor = accentColor;
        ColumnHeader columnHeader = (ColumnHeader) cell;
        ScoreCardCellObject header = (ScoreCardCellObject) columnHeader.getData();
        title.setText(header.getTitle());
        title.setTextColor(Color.parseColor(accentColor));

    }
}

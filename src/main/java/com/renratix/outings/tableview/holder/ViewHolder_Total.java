/*
 * Table cell holder for a total cell. Butter Knife binds the title view. setData casts the cell to
 * ScoreCardCellObject, shows its title, and paints the background with the color
 * ViewUtils.getGoClubBgColor returns for index 0.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.support.ViewUtils;

public class ViewHolder_Total extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public TextView title;

    public ViewHolder_Total(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(Context mContext, Object cellObject){
        // A cell object of any other type throws ClassCastException here.
        ScoreCardCellObject scoreCardCellObject = (ScoreCardCellObject) cellObject;
        title.setText(scoreCardCellObject.getTitle());

        int bgColor = ViewUtils.getGoClubBgColor(mContext, 0);
        title.setBackgroundColor(bgColor);
    }
}

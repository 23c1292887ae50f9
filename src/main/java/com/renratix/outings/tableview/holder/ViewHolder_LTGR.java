/*
 * Table holder that shows the title of a ScoreCardCellObject in one text view bound by ButterKnife
 * in the constructor.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardCellObject;

public class ViewHolder_LTGR extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public TextView title;


    public ViewHolder_LTGR(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The cast throws for objects of any other type, and only the title text is changed.
     */
    public void setData(Object o) {
        ScoreCardCellObject cell = (ScoreCardCellObject) o;
        title.setText(cell.getTitle());
    }
}

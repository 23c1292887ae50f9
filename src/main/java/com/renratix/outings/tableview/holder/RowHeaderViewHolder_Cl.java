/*
 * Row header holder whose single title field is filled by ButterKnife.bind in the constructor,
 * which finds the view carrying the annotated id.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

public class RowHeaderViewHolder_Cl extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public TextView title;

    public RowHeaderViewHolder_Cl(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Row header holder with a title, a subtitle and two nested layouts, all bound by ButterKnife when
 * the holder is built. Callers set the text through the public fields and call updateUI to let
 * both layouts take their content's width.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

public class RowHeaderViewHolder_LTGR extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public TextView title;
    @BindView(R.id.subTitleTv)
    public TextView subTitle;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.subMainLayout)
    public RelativeLayout subMainLayout;
    public RowHeaderViewHolder_LTGR(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    /**
     * Both layouts get wrap-content width and each requests a new layout; the outer one is resized
     * before the inner one. The context is not read, and the bound fields must be non-null.
     */
    public void updateUI(Context context){
        mainLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mainLayout.requestLayout();
        subMainLayout.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        subMainLayout.requestLayout();
    }
}

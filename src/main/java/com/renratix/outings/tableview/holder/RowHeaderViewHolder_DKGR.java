/*
 * Row header holder with an auto-fitting title and the layout around it, both bound by ButterKnife
 * in the constructor; updateUI then resizes that layout.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

import me.grantland.widget.AutofitTextView;

public class RowHeaderViewHolder_DKGR extends AbstractViewHolder {
    @BindView(R.id.titleTv)
    public AutofitTextView title;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;

    public RowHeaderViewHolder_DKGR(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    /**
     * Sets the layout width to wrap content and requests a new layout so the header is measured
     * from its content. The context argument is not read, and the fields must already be bound.
     */
    public void updateUI(Context context){
        mainLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        mainLayout.requestLayout();
    }
}

/*
 * Binding that ButterKnife pairs with RowHeaderViewHolder_LTGR: the constructor finds the two text
 * views and two layouts in the source and assigns them to the holder, and unbind nulls all four.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class RowHeaderViewHolder_LTGR_ViewBinding implements Unbinder {
    private RowHeaderViewHolder_LTGR target;

    public RowHeaderViewHolder_LTGR_ViewBinding(RowHeaderViewHolder_LTGR target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type. A layout using this
        // holder must therefore contain every one of these ids with matching view types.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitle'", TextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.subMainLayout = Utils.findRequiredViewAsType(source, R.id.subMainLayout, "field 'subMainLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RowHeaderViewHolder_LTGR target = this.target;
        // Detaching target before clearing the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.mainLayout = null;
        target.subMainLayout = null;
    }
}

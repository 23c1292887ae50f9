/*
 * Binding that ButterKnife pairs with RowHeaderViewHolder_DKGR: the constructor looks up both
 * views in the source and stores them in the holder's public fields, and unbind nulls them.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

import me.grantland.widget.AutofitTextView;

public class RowHeaderViewHolder_DKGR_ViewBinding implements Unbinder {
    private RowHeaderViewHolder_DKGR target;

    public RowHeaderViewHolder_DKGR_ViewBinding(RowHeaderViewHolder_DKGR target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is of another type; the quoted field name goes
        // into that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", AutofitTextView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RowHeaderViewHolder_DKGR target = this.target;
        // Clears target first, so a repeated unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mainLayout = null;
    }
}

/*
 * Binding that ButterKnife pairs with ViewHolder_Generic: the constructor assigns the title,
 * strokes row and main layout from the source view, and unbind nulls all three.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ViewHolder_Generic_ViewBinding implements Unbinder {
    private ViewHolder_Generic target;

    public ViewHolder_Generic_ViewBinding(ViewHolder_Generic target, View source) {
        this.target = target;

        // Throws if any id is missing or has another view class, so the cell layout must provide
        // all three views with these types.
        target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
        target.strokesLayout = Utils.findRequiredViewAsType(source, R.id.strokesLayout, "field 'strokesLayout'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ViewHolder_Generic target = this.target;
        // Clearing target first means a second unbind call throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.strokesLayout = null;
        target.mainLayout = null;
    }
}

/*
 * Binding that ButterKnife pairs with ViewHolder_HoleNumber: the constructor puts the source's
 * title view into the holder, and unbind clears it.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ViewHolder_HoleNumber_ViewBinding implements Unbinder {
    private ViewHolder_HoleNumber target;

    public ViewHolder_HoleNumber_ViewBinding(ViewHolder_HoleNumber target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolder_HoleNumber target = this.target;
        // Once unbind has run, target is null and a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}

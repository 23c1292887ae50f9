/*
 * Binds QuickBooksActivity's toolbar, the three text views and the table view by looking up each
 * required view id in a source view, which defaults to the window's decor view. unbind sets all
 * those fields back to null and refuses a second call.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class QuickBooksActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind.
     */
    private QuickBooksActivity target;

    public QuickBooksActivity_ViewBinding(QuickBooksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuickBooksActivity_ViewBinding(QuickBooksActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or its view has a
        // different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
    }

    @Override
    public void unbind() {
        QuickBooksActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.name = null;
        target.balance = null;
        target.address = null;
        target.mTableView = null;
    }
}

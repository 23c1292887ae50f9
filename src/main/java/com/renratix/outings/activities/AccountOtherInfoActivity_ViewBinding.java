/*
 * Connects the activity's three annotated view fields to views found by id, and clears them again
 * when unbound.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class AccountOtherInfoActivity_ViewBinding implements Unbinder {
    private AccountOtherInfoActivity target;

    public AccountOtherInfoActivity_ViewBinding(AccountOtherInfoActivity target) {
        // Looks the views up in the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountOtherInfoActivity_ViewBinding(AccountOtherInfoActivity target, View source) {
        this.target = target;
        // Each lookup is for a required view, so it fails if the id is missing or has another
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.customFieldsLayout, "field 'customFieldsLayout'", LinearLayout.class);
        target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.containerLinearLayout, "field 'containerLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountOtherInfoActivity target = this.target;
        // Only one unbind is allowed. The target reference is dropped first, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.customFieldsLayout = null;
        target.containerLinearLayout = null;
    }
}

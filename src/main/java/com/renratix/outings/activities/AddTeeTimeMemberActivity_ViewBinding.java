/*
 * Connects AddTeeTimeMemberActivity's toolbar, label and autocomplete field to their layout views
 * and clears those fields again on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class AddTeeTimeMemberActivity_ViewBinding implements Unbinder {
    private AddTeeTimeMemberActivity target;

    public AddTeeTimeMemberActivity_ViewBinding(AddTeeTimeMemberActivity target) {
        // The content view must already be set, since every lookup starts from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddTeeTimeMemberActivity_ViewBinding(AddTeeTimeMemberActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
        // The layout id is username while the field is userName. The quoted name labels the error
        // if the lookup or cast fails.
        target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        AddTeeTimeMemberActivity target = this.target;
        // Throws on a second unbind, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.labelTextView = null;
        target.userName = null;
    }
}

/*
 * Connects AddNewPlayerActivity's six annotated view fields to views from its layout and clears
 * them again on unbind. Both directions touch the same fields, so adding a bound field means
 * changing both.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;

public class AddNewPlayerActivity_ViewBinding implements Unbinder {
    private AddNewPlayerActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set.
     */
    public AddNewPlayerActivity_ViewBinding(AddNewPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNewPlayerActivity_ViewBinding(AddNewPlayerActivity target, View source) {
        this.target = target;

        // Each lookup finds a view by id and casts it. The quoted field name labels the error when
        // a view is absent or of the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.localNumberLabelEditText = Utils.findRequiredViewAsType(source, R.id.localNumberLabelEditText, "field 'localNumberLabelEditText'", LabelEditText.class);
        target.teeColorSpinner = Utils.findRequiredViewAsType(source, R.id.teeColorSpinner, "field 'teeColorSpinner'", LabelSpinner.class);
        target.nameLabelEditText = Utils.findRequiredViewAsType(source, R.id.nameLabelEditText, "field 'nameLabelEditText'", LabelEditText.class);
        target.hdcpLabelEditText = Utils.findRequiredViewAsType(source, R.id.hdcpLabelEditText, "field 'hdcpLabelEditText'", LabelEditText.class);
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", LabelSpinner.class);
    }

    @Override
    public void unbind() {
        AddNewPlayerActivity target = this.target;
        // A second unbind throws, because the first one clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.localNumberLabelEditText = null;
        target.teeColorSpinner = null;
        target.nameLabelEditText = null;
        target.hdcpLabelEditText = null;
        target.genderSpinner = null;
    }
}

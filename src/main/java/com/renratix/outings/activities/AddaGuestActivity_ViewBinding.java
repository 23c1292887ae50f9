/*
 * Connects AddaGuestActivity's four view fields to views looked up by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time instead of leaving a null field.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class AddaGuestActivity_ViewBinding implements Unbinder {
  private AddaGuestActivity target;

  public AddaGuestActivity_ViewBinding(AddaGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddaGuestActivity_ViewBinding(AddaGuestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", LabelEditTextV2.class);
    target.guestClassLabel = Utils.findRequiredViewAsType(source, R.id.guestClass, "field 'guestClassLabel'", LabelTextViewV2.class);
    target.guestClassSpinner = Utils.findRequiredViewAsType(source, R.id.guestClassSpinner, "field 'guestClassSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddaGuestActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameLabelTextView = null;
    target.guestClassLabel = null;
    target.guestClassSpinner = null;
  }
}

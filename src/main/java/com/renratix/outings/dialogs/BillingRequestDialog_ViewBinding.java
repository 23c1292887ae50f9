/*
 * Links BillingRequestDialog's toolbar and its two date text fields to views found by id, either
 * in the dialog window's decor view or under a given root view. unbind clears them again.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type, so the layout
 * must contain all three.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BillingRequestDialog_ViewBinding implements Unbinder {
  private BillingRequestDialog target;

  @UiThread
  public BillingRequestDialog_ViewBinding(BillingRequestDialog target) {
    // Searching the decor view only works after the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingRequestDialog_ViewBinding(BillingRequestDialog target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDateTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingRequestDialog target = this.target;
    // unbind may run only once. The target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.startDateTv = null;
    target.endDateTv = null;
  }
}

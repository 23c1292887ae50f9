/*
 * Connects FormDetailActivity's toolbar and container fields to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. findRequiredViewAsType receives a field description to use in its error when a
 * view is missing or of the wrong type. After unbind, target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class FormDetailActivity_ViewBinding implements Unbinder {
  private FormDetailActivity target;

  public FormDetailActivity_ViewBinding(FormDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormDetailActivity_ViewBinding(FormDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.containerLinearLayout, "field 'containerLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FormDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.containerLinearLayout = null;
  }
}

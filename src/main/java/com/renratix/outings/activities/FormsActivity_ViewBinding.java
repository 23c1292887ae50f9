/*
 * Connects FormsActivity's toolbar and forms list fields to views found by id under a root view,
 * and clears both again on unbind. The one-argument constructor uses the window's decor view as
 * the root. Once unbound, target is null, so calling unbind again throws IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class FormsActivity_ViewBinding implements Unbinder {
  private FormsActivity target;

  public FormsActivity_ViewBinding(FormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormsActivity_ViewBinding(FormsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.formsList = Utils.findRequiredViewAsType(source, R.id.formsList, "field 'formsList'", ListView.class);
  }

  @Override
  public void unbind() {
    FormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.formsList = null;
  }
}

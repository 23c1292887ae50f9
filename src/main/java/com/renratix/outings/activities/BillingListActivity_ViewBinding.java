/*
 * Fills BillingListActivity's toolbar and list fields from a root view and clears them on unbind;
 * ButterKnife.bind(this) in that activity relies on it. The one-argument constructor uses the
 * window's decor view as root.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BillingListActivity_ViewBinding implements Unbinder {
  private BillingListActivity target;

  @UiThread
  public BillingListActivity_ViewBinding(BillingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingListActivity_ViewBinding(BillingListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The ListView field is looked up under the layout id recyclerView. findRequiredViewAsType
    // throws if that view is missing or is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
  }
}

/*
 * Copies the toolbar and the player list view into a PrivatePlayerListActivity, using the same
 * required-lookup and clear-on-unbind steps as the other binding classes.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PrivatePlayerListActivity_ViewBinding implements Unbinder {
  private PrivatePlayerListActivity target;

  public PrivatePlayerListActivity_ViewBinding(PrivatePlayerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivatePlayerListActivity_ViewBinding(PrivatePlayerListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.playersRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'playersRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivatePlayerListActivity target = this.target;
    // A repeated unbind() throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.playersRecycler = null;
  }
}

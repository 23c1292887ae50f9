/*
 * Connects TeeTimesListActivity's toolbar, recycler view, empty-state layout, create button and
 * description text to views found by id under a root view, and nulls the same five fields in
 * unbind. If any id is missing from the layout, the lookup fails, so the activity's layout must
 * contain all five.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TeeTimesListActivity_ViewBinding implements Unbinder {
  private TeeTimesListActivity target;

  @UiThread
  public TeeTimesListActivity_ViewBinding(TeeTimesListActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the full activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeeTimesListActivity_ViewBinding(TeeTimesListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teeTimesListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'teeTimesListView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TeeTimesListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teeTimesListView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;
  }
}

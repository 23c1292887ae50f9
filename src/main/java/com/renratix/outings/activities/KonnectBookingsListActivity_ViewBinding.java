/*
 * Connects the bookings list screen's toolbar, list, empty-state layout, button and description
 * text to the activity's fields and clears them in unbind. A view that cannot be found by id, or
 * that has the wrong type, makes construction fail with the quoted field name in the message.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class KonnectBookingsListActivity_ViewBinding implements Unbinder {
  private KonnectBookingsListActivity target;

  public KonnectBookingsListActivity_ViewBinding(KonnectBookingsListActivity target) {
    // The window's decor view is the root searched for every view id.
    this(target, target.getWindow().getDecorView());
  }

  public KonnectBookingsListActivity_ViewBinding(KonnectBookingsListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bookingsListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'bookingsListView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    KonnectBookingsListActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bookingsListView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;
  }
}

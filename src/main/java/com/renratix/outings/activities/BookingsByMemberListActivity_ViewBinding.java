/*
 * Connects the five views of a BookingsByMemberListActivity layout to its fields, then clears them
 * on unbind; each lookup is required, so a missing id or wrong view type makes construction throw.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingsByMemberListActivity_ViewBinding implements Unbinder {
  private BookingsByMemberListActivity target;

  @UiThread
  public BookingsByMemberListActivity_ViewBinding(BookingsByMemberListActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingsByMemberListActivity_ViewBinding(BookingsByMemberListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courtBookingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'courtBookingsRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingsByMemberListActivity target = this.target;
    // The target reference guards against repeated unbinding: it is cleared first, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object stays reachable.
    target.toolbar = null;
    target.courtBookingsRecyclerView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;
  }
}

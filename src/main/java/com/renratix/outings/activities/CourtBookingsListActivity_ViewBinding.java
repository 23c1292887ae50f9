/*
 * Fills CourtBookingsListActivity's five BindView fields by finding each view by id in a root view
 * and casting it to the field's type, and clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root.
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

public class CourtBookingsListActivity_ViewBinding implements Unbinder {
  private CourtBookingsListActivity target;

  public CourtBookingsListActivity_ViewBinding(CourtBookingsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourtBookingsListActivity_ViewBinding(CourtBookingsListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the layout, so binding fails at once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courtBookingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'courtBookingsRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
    target.noItemsDesc = Utils.findRequiredViewAsType(source, R.id.no_items_description, "field 'noItemsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CourtBookingsListActivity target = this.target;
    // unbind works only once per binding; a second call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.courtBookingsRecyclerView = null;
    target.emptyView = null;
    target.createNew = null;
    target.noItemsDesc = null;
  }
}

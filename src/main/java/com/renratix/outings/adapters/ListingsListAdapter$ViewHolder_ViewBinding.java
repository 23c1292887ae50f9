/*
 * Fills a ListingsListAdapter.ViewHolder with the row container, the name text and the bottom
 * separator of one listing row, and clears them on unbind. Any missing or mistyped id throws
 * during construction. A second unbind throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ListingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListingsListAdapter.ViewHolder target;

  public ListingsListAdapter$ViewHolder_ViewBinding(ListingsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field named layout is bound to the view with id event_item_view, which must be a
    // RelativeLayout.
    target.layout = Utils.findRequiredViewAsType(source, R.id.event_item_view, "field 'layout'", RelativeLayout.class);
    target.listName = Utils.findRequiredViewAsType(source, R.id.listName, "field 'listName'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    ListingsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks this binding as spent.
    this.target = null;

    target.layout = null;
    target.listName = null;
    target.bottomLine = null;
  }
}

/*
 * Finds the sticky header's parent layout and text view in a source view and assigns them to a
 * HeaderViewHolder; unbind clears them again. A missing id or a view of the wrong class makes the
 * lookup throw an IllegalStateException naming the field.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.HeaderViewHolder target;

  public TodaysRecyclerHeadersAdapter$HeaderViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerParentView = Utils.findRequiredViewAsType(source, R.id.header_parent_view, "field 'headerParentView'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.HeaderViewHolder target = this.target;
    // unbind may be called only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerParentView = null;
    target.headerText = null;
  }
}

/*
 * Looks up the two text views of a tee row inside the given row view and stores them on the
 * holder, then clears them on unbind, so the holder's fields are set only between construction and
 * unbind.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TeeListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TeeListRecyclerAdapter.ItemViewHolder target;

  public TeeListRecyclerAdapter$ItemViewHolder_ViewBinding(
      TeeListRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.teeBoxTitle = Utils.findRequiredViewAsType(source, R.id.teeBox_title, "field 'teeBoxTitle'", TextView.class);
    target.teeBoxExtra = Utils.findRequiredViewAsType(source, R.id.teeBox_extra, "field 'teeBoxExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    TeeListRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teeBoxTitle = null;
    target.teeBoxExtra = null;
  }
}

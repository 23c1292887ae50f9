/*
 * A generated view binding. On construction it assigns the holder's circularImage from the item
 * view; on unbind it clears that field and drops its own reference to the holder.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

/**
 * Fills circularImage from R.id.image_view. findRequiredViewAsType throws if the view is absent
 * or of another type.
 */
public class AllBidsRecycleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AllBidsRecycleAdapter.ItemViewHolder target;

  public AllBidsRecycleAdapter$ItemViewHolder_ViewBinding(AllBidsRecycleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.circularImage = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'circularImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllBidsRecycleAdapter.ItemViewHolder target = this.target;
    // Target is nulled right after this check, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularImage = null;
  }
}

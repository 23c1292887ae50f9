/*
 * Binds the round holder's checkableButton field to the round_checkablebutton view and sets it
 * back to null on unbind. Unbinding twice throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.support.CheckableButton;

public class RoundsRecycleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoundsRecycleAdapter.ItemViewHolder target;

  public RoundsRecycleAdapter$ItemViewHolder_ViewBinding(RoundsRecycleAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated view lacks this id or if that view is not a CheckableButton.
    target.checkableButton = Utils.findRequiredViewAsType(source, R.id.round_checkablebutton, "field 'checkableButton'", CheckableButton.class);
  }

  @Override
  public void unbind() {
    RoundsRecycleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkableButton = null;
  }
}

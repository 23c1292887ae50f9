/*
 * Connects a PlayerSlotsGridViewAdapter.ViewHolder to the time slot text view of one grid cell,
 * and clears it again on unbind. Binding fails if the cell layout has no TextView with the
 * timeSlot id. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PlayerSlotsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerSlotsGridViewAdapter.ViewHolder target;

  public PlayerSlotsGridViewAdapter$ViewHolder_ViewBinding(PlayerSlotsGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerSlotsGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlot = null;
  }
}

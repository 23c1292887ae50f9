/*
 * Connects a time-slot cell holder's timeSlot field to its TextView by id and clears it on unbind,
 * which throws if called a second time.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class RoomSlotsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomSlotsGridViewAdapter.ViewHolder target;

  public RoomSlotsGridViewAdapter$ViewHolder_ViewBinding(RoomSlotsGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout has no view with this id or if that view is not a TextView.
    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomSlotsGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlot = null;
  }
}

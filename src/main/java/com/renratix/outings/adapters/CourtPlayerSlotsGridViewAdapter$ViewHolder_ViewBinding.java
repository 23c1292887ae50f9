/*
 * Links a time-slot cell holder to its single text view. The constructor finds the view by ID and
 * stores it, and unbind clears it, failing if called twice.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class CourtPlayerSlotsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourtPlayerSlotsGridViewAdapter.ViewHolder target;

  public CourtPlayerSlotsGridViewAdapter$ViewHolder_ViewBinding(
      CourtPlayerSlotsGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    CourtPlayerSlotsGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a repeated unbind hit the throw above.
    this.target = null;

    target.timeSlot = null;
  }
}

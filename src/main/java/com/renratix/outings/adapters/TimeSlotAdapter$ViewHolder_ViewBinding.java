/*
 * Resolves the five views of a time-slot cell by id inside the cell view and stores them on the
 * holder, then nulls them on unbind. The view with id colorLabelView goes into colorLineView and
 * must be a TextView, since the lookup checks the type and throws otherwise.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.ViewHolder target;

  public TimeSlotAdapter$ViewHolder_ViewBinding(TimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
    target.timeSlotAvailable = Utils.findRequiredViewAsType(source, R.id.timeSlotAvailable, "field 'timeSlotAvailable'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.notesLable = Utils.findRequiredViewAsType(source, R.id.notesLable, "field 'notesLable'", TextView.class);
    target.colorLineView = Utils.findRequiredViewAsType(source, R.id.colorLabelView, "field 'colorLineView'", TextView.class);

  }

  @Override
  public void unbind() {
    TimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of nulling the fields
    // twice.
    this.target = null;

    target.timeSlot = null;
    target.timeSlotAvailable = null;
    target.notes = null;
    target.notesLable = null;
    target.colorLineView = null;
  }
}

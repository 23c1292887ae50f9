/*
 * Wires the time, availability and notes text views of a time slot row into a
 * BookingTimeSlotAdapter.ViewHolder and clears them on unbind. ButterKnife.bind in the holder's
 * constructor builds it.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingTimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingTimeSlotAdapter.ViewHolder target;

  public BookingTimeSlotAdapter$ViewHolder_ViewBinding(BookingTimeSlotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from the row or the view is not a
    // TextView.
    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
    target.timeSlotAvailable = Utils.findRequiredViewAsType(source, R.id.timeSlotAvailable, "field 'timeSlotAvailable'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingTimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.timeSlot = null;
    target.timeSlotAvailable = null;
    target.notes = null;
  }
}

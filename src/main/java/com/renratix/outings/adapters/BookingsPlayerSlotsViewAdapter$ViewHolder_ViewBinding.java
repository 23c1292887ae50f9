/*
 * Binds the five views of one booking time-slot row to the fields of
 * BookingsPlayerSlotsViewAdapter.ViewHolder and later releases them. The constructor looks up each
 * view by id inside the row's source view and casts it to the field's type. unbind clears the same
 * fields, and it can run only once per binding.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingsPlayerSlotsViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingsPlayerSlotsViewAdapter.ViewHolder target;

  public BookingsPlayerSlotsViewAdapter$ViewHolder_ViewBinding(
      BookingsPlayerSlotsViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.timeSlot = Utils.findRequiredViewAsType(source, R.id.timeSlot, "field 'timeSlot'", TextView.class);
    target.privatePlayersIv = Utils.findRequiredViewAsType(source, R.id.privatePlayersIv, "field 'privatePlayersIv'", ImageView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", RelativeLayout.class);
    target.slotMembers = Utils.findRequiredViewAsType(source, R.id.slotMembers, "field 'slotMembers'", TextView.class);
    // The layout id is R.id.SlotAvailable with a capital S while the field is slotAvailable; the
    // @BindView in the adapter uses the same id.
    target.slotAvailable = Utils.findRequiredViewAsType(source, R.id.SlotAvailable, "field 'slotAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingsPlayerSlotsViewAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSlot = null;
    target.privatePlayersIv = null;
    target.itemView = null;
    target.slotMembers = null;
    target.slotAvailable = null;
  }
}

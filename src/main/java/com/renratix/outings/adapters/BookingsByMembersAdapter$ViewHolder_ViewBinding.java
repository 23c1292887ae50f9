/*
 * Wires the swipe layout, date, time, name, additional-people and delete views of a member booking
 * row into a BookingsByMembersAdapter.ViewHolder and clears all six on unbind. ButterKnife.bind in
 * the holder's constructor builds it.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class BookingsByMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingsByMembersAdapter.ViewHolder target;

  public BookingsByMembersAdapter$ViewHolder_ViewBinding(BookingsByMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // Field names differ from layout ids here: dateTextView reads date_tv, timeTextView reads time
    // and timeNameTv reads time_name_tv. A change to a layout id must be mirrored in these
    // lookups.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.timeNameTv = Utils.findRequiredViewAsType(source, R.id.time_name_tv, "field 'timeNameTv'", TextView.class);
    target.additionalPeople = Utils.findRequiredViewAsType(source, R.id.additionalPeople, "field 'additionalPeople'", TextView.class);
    // Throws, naming the field, if the row has no deleteButton or that view is not an
    // AppCompatButton.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    BookingsByMembersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of silently doing nothing.
    this.target = null;

    target.swipeLayout = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.timeNameTv = null;
    target.additionalPeople = null;
    target.deleteButton = null;
  }
}

/*
 * Connects a booking row holder to its views. The constructor finds the swipe layout, three text
 * views and the delete button by ID in the row and stores them on the holder, and unbind drops
 * those references.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class CourtMemberBookingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourtMemberBookingsAdapter.ViewHolder target;

  public CourtMemberBookingsAdapter$ViewHolder_ViewBinding(CourtMemberBookingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the ID is missing from the row or its
    // view is of another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView.class);
    target.timeNameTv = Utils.findRequiredViewAsType(source, R.id.time_name_tv, "field 'timeNameTv'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CourtMemberBookingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here makes any later unbind call fail at the check above.
    this.target = null;

    target.swipeLayout = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.timeNameTv = null;
    target.deleteButton = null;
  }
}

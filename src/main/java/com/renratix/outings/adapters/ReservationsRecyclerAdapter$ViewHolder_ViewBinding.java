/*
 * Binds a reservation row holder's fields to the views inside the row and clears them again. The
 * constructor looks up the swipe layout, three text views and the delete button by id in the given
 * root view and stores them on the target holder, and unbind may then run at most once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class ReservationsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReservationsRecyclerAdapter.ViewHolder target;

  public ReservationsRecyclerAdapter$ViewHolder_ViewBinding(ReservationsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view has a different type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ReservationsRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here, so the bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.dateTextView = null;
    target.descriptionTextView = null;
    target.timeTextView = null;
    target.deleteButton = null;
  }
}

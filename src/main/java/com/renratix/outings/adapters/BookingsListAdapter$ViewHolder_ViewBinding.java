/*
 * Wires the swipe layout, slot date and time, member names, game description, game time and delete
 * button of a booking list row into a BookingsListAdapter.ViewHolder, and clears all seven on
 * unbind. ButterKnife.bind in the holder's constructor builds it.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class BookingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingsListAdapter.ViewHolder target;

  public BookingsListAdapter$ViewHolder_ViewBinding(BookingsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is absent from the inflated row or
    // the view has another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.slotDate = Utils.findRequiredViewAsType(source, R.id.slotDate, "field 'slotDate'", TextView.class);
    target.slotTime = Utils.findRequiredViewAsType(source, R.id.slotTime, "field 'slotTime'", TextView.class);
    target.slotMembers = Utils.findRequiredViewAsType(source, R.id.slotMembers, "field 'slotMembers'", TextView.class);
    target.gameDesc = Utils.findRequiredViewAsType(source, R.id.gameDesc, "field 'gameDesc'", TextView.class);
    target.gameTime = Utils.findRequiredViewAsType(source, R.id.gameTime, "field 'gameTime'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    BookingsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind twice throws instead of silently doing
    // nothing.
    this.target = null;

    target.swipeLayout = null;
    target.slotDate = null;
    target.slotTime = null;
    target.slotMembers = null;
    target.gameDesc = null;
    target.gameTime = null;
    target.deleteButton = null;
  }
}

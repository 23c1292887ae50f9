/*
 * Looks up the player-name text view in a normal member row and stores it in the holder's
 * playerNames field, throwing during construction if it is absent or not a TextView.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class KonnectSelectedBookingMembersAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private KonnectSelectedBookingMembersAdapter.NormalViewHolder target;

  public KonnectSelectedBookingMembersAdapter$NormalViewHolder_ViewBinding(
      KonnectSelectedBookingMembersAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.playerNames = Utils.findRequiredViewAsType(source, R.id.playerNames, "field 'playerNames'", TextView.class);
  }

  @Override
  public void unbind() {
    KonnectSelectedBookingMembersAdapter.NormalViewHolder target = this.target;
    // Nulling target before clearing makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerNames = null;
  }
}

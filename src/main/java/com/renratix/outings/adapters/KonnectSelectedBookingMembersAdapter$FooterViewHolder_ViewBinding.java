/*
 * Looks up the footer's "add more players" text view by id and stores it in the holder's
 * addMorePlayers field, throwing during construction if the view is absent or not a TextView;
 * unbind clears the field and may run only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class KonnectSelectedBookingMembersAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private KonnectSelectedBookingMembersAdapter.FooterViewHolder target;

  public KonnectSelectedBookingMembersAdapter$FooterViewHolder_ViewBinding(
      KonnectSelectedBookingMembersAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.addMorePlayers = Utils.findRequiredViewAsType(source, R.id.addMorePlayers, "field 'addMorePlayers'", TextView.class);
  }

  @Override
  public void unbind() {
    KonnectSelectedBookingMembersAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMorePlayers = null;
  }
}

/*
 * Binds the two text views of a private-player row to BookingsPrivatePlayersAdapter.ViewHolder and
 * clears them on unbind. A second unbind call throws IllegalStateException because target is
 * already null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class BookingsPrivatePlayersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookingsPrivatePlayersAdapter.ViewHolder target;

  public BookingsPrivatePlayersAdapter$ViewHolder_ViewBinding(
      BookingsPrivatePlayersAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field names differ from their layout ids: memberTv maps to memberNameTv and
    // additionalPlayers maps to additionalPeople.
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberNameTv, "field 'memberTv'", TextView.class);
    target.additionalPlayers = Utils.findRequiredViewAsType(source, R.id.additionalPeople, "field 'additionalPlayers'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingsPrivatePlayersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTv = null;
    target.additionalPlayers = null;
  }
}

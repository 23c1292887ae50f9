/*
 * Binds the three row views of a PlayersListAdapter.ViewHolder by id and releases them again on
 * unbind. The constructor fills the holder's fields from the row view. unbind nulls the target
 * first and then the fields, so any second unbind throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PlayersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersListAdapter.ViewHolder target;

  public PlayersListAdapter$ViewHolder_ViewBinding(PlayersListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here, naming the
    // field in the message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.numberTextView, "field 'numberTextView'", TextView.class);
    target.optionsButton = Utils.findRequiredViewAsType(source, R.id.optionsButton, "field 'optionsButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PlayersListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.numberTextView = null;
    target.optionsButton = null;
  }
}

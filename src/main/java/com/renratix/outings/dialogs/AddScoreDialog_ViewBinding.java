/*
 * Binds AddScoreDialog's seven view fields by id from a source view. Utils.findRequiredViewAsType
 * fails with an error naming the field if an id is missing or the view has the wrong type. unbind
 * sets every field back to null and drops the target, so a second unbind is rejected.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class AddScoreDialog_ViewBinding implements Unbinder {
  private AddScoreDialog target;

  public AddScoreDialog_ViewBinding(AddScoreDialog target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error message when the view can't be bound.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.playersListView = Utils.findRequiredViewAsType(source, R.id.playersListView, "field 'playersListView'", RecyclerView.class);
    target.pairingIdBtn = Utils.findRequiredViewAsType(source, R.id.pairing_id, "field 'pairingIdBtn'", Button.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", GoClubButton.class);
    target.playersCardView = Utils.findRequiredViewAsType(source, R.id.playersCardView, "field 'playersCardView'", CardView.class);
    target.endRoundButton = Utils.findRequiredViewAsType(source, R.id.endRoundButton, "field 'endRoundButton'", Button.class);
  }

  @Override
  public void unbind() {
    AddScoreDialog target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.playersListView = null;
    target.pairingIdBtn = null;
    target.doneButton = null;
    target.playersCardView = null;
    target.endRoundButton = null;
  }
}

/*
 * Connects SyncScoreDialog's match ID field and submit button to the inflated layout and clears
 * them on unbind. Unbinding twice throws IllegalStateException.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class SyncScoreDialog_ViewBinding implements Unbinder {
  private SyncScoreDialog target;

  public SyncScoreDialog_ViewBinding(SyncScoreDialog target, View source) {
    this.target = target;

    // Both lookups require the id to exist in the layout with a view of the given type.
    target.matchIdEditText = Utils.findRequiredViewAsType(source, R.id.matchIdEditText, "field 'matchIdEditText'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", GoClubButton.class);
  }

  @Override
  public void unbind() {
    SyncScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchIdEditText = null;
    target.submitButton = null;
  }
}

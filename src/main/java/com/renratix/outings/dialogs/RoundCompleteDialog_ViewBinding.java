/*
 * Binds the four @BindView fields of RoundCompleteDialog to views found by ID in the given root
 * view, and sets them back to null on unbind. unbind works once: it clears target, so a second
 * call throws.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class RoundCompleteDialog_ViewBinding implements Unbinder {
  private RoundCompleteDialog target;

  public RoundCompleteDialog_ViewBinding(RoundCompleteDialog target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from source or the view is not of the given class;
    // the quoted field name appears in that error.
    target.btnSubmitScore = Utils.findRequiredViewAsType(source, R.id.btn_submit_score, "field 'btnSubmitScore'", Button.class);
    target.btnAttestScore = Utils.findRequiredViewAsType(source, R.id.btn_attest_score, "field 'btnAttestScore'", Button.class);
    target.playersListView = Utils.findRequiredViewAsType(source, R.id.playersListView, "field 'playersListView'", ListView.class);
    target.pairingIdBtn = Utils.findRequiredViewAsType(source, R.id.pairing_id, "field 'pairingIdBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RoundCompleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmitScore = null;
    target.btnAttestScore = null;
    target.playersListView = null;
    target.pairingIdBtn = null;
  }
}

/*
 * Looks up the toolbar, the label fields and the people spinner of a ReservationActivity by id and
 * assigns them to its fields, so the activity can use them after binding. unbind clears the same
 * fields and can run only once per binding.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class ReservationActivity_ViewBinding implements Unbinder {
  private ReservationActivity target;

  /**
   * Uses the window decor view as the lookup root, so the activity's layout must already be set.
   */
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrongly typed view throws during this constructor, and the quoted text names
   * the field.
   */
  public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.roomLabelEditText = Utils.findRequiredViewAsType(source, R.id.roomLabelEditText, "field 'roomLabelEditText'", LabelEditTextV2.class);
    target.dateLabelEditText = Utils.findRequiredViewAsType(source, R.id.dateLabelEditText, "field 'dateLabelEditText'", LabelTextViewV2.class);
    target.timeLabelEditText = Utils.findRequiredViewAsType(source, R.id.timeLabelEditText, "field 'timeLabelEditText'", LabelTextViewV2.class);
    target.peopleLabelTextView = Utils.findRequiredViewAsType(source, R.id.peopleLabelTextView, "field 'peopleLabelTextView'", LabelTextViewV2.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditTextV2.class);
    target.peopleSpinner = Utils.findRequiredViewAsType(source, R.id.peopleSpinner, "field 'peopleSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Once target has been nulled, a repeated call throws instead of clearing twice.
    ReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven fields the constructor assigned, so the activity keeps no view references.
    target.toolbar = null;
    target.roomLabelEditText = null;
    target.dateLabelEditText = null;
    target.timeLabelEditText = null;
    target.peopleLabelTextView = null;
    target.notesLabelEditText = null;
    target.peopleSpinner = null;
  }
}

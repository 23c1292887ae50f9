/*
 * Binds the court booking screen's toolbar, three labelled text views, notes field and length
 * spinner into the activity's fields by id. When no root is passed it searches the window's decor
 * view, so it must run after the content view is set. Each lookup is required and throws, naming
 * the field, if the id is absent or the view class differs. unbind clears the stored activity
 * first, so a second call throws IllegalStateException, and then nulls each bound field.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelTextView;

public class CourtBookingActivity_ViewBinding implements Unbinder {
  private CourtBookingActivity target;

  public CourtBookingActivity_ViewBinding(CourtBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourtBookingActivity_ViewBinding(CourtBookingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Despite its name, the field is bound as a LabelTextView, and the activity's declared field
    // type must match this class for the lookup to succeed.
    target.playerLabelEditText = Utils.findRequiredViewAsType(source, R.id.playerLabelEditText, "field 'playerLabelEditText'", LabelTextView.class);
    target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", LabelTextView.class);
    target.timeLabelTextView = Utils.findRequiredViewAsType(source, R.id.timeLabelTextView, "field 'timeLabelTextView'", LabelTextView.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditText.class);
    target.lengthSpinner = Utils.findRequiredViewAsType(source, R.id.lengthSpinner, "field 'lengthSpinner'", LabelSpinner.class);
  }

  @Override
  public void unbind() {
    CourtBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.playerLabelEditText = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.notesLabelEditText = null;
    target.lengthSpinner = null;
  }
}

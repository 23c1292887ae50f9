/*
 * Copies views from the screen into the fields of a PostScoreActivity and later clears them again.
 * The constructor looks up each view by id under a root view, checks its type, and assigns it to
 * the matching field on the target. unbind() then sets every one of those fields to null.
 * Construct once and unbind once; a second unbind() throws.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class PostScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards marks the bindings as cleared.
   */
  private PostScoreActivity target;

  public PostScoreActivity_ViewBinding(PostScoreActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PostScoreActivity_ViewBinding(PostScoreActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type.
    // The quoted field name only labels that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.firstNameTextView, "field 'firstNameTextView'", LabelTextViewV2.class);
    target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.lastNameTextView, "field 'lastNameTextView'", LabelTextViewV2.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.genderTextView, "field 'genderTextView'", LabelTextViewV2.class);
    target.genderTypeSpinner = Utils.findRequiredViewAsType(source, R.id.genderTypeSpinner, "field 'genderTypeSpinner'", Spinner.class);
    target.ghinEditTextView = Utils.findRequiredViewAsType(source, R.id.ghinEditTextView, "field 'ghinEditTextView'", LabelEditTextV2.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", LabelTextViewV2.class);
    target.numberOfHolesTextView = Utils.findRequiredViewAsType(source, R.id.numberOfHolesTextView, "field 'numberOfHolesTextView'", LabelTextViewV2.class);
    target.holeTypeSpinner = Utils.findRequiredViewAsType(source, R.id.holeTypeSpinner, "field 'holeTypeSpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.stateTextView, "field 'stateTextView'", LabelTextViewV2.class);
    target.courseTextView = Utils.findRequiredViewAsType(source, R.id.courseTextView, "field 'courseTextView'", LabelTextViewV2.class);
    target.teeBoxTextView = Utils.findRequiredViewAsType(source, R.id.teeBoxTextView, "field 'teeBoxTextView'", LabelTextViewV2.class);
    target.scoreTypeTextView = Utils.findRequiredViewAsType(source, R.id.scoreTypeTextView, "field 'scoreTypeTextView'", LabelTextViewV2.class);
    target.scoreTypeSpinner = Utils.findRequiredViewAsType(source, R.id.scoreTypeSpinner, "field 'scoreTypeSpinner'", Spinner.class);
    target.scoreEditTextView = Utils.findRequiredViewAsType(source, R.id.scoreEditTextView, "field 'scoreEditTextView'", LabelEditTextV2.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", GoClubRoundButton.class);
  }

  @Override
  public void unbind() {
    PostScoreActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields that a later binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() call reaches the guard above
    // even if one assignment below fails.
    this.target = null;

    // Nulling each view field drops the activity's references to the views, so nothing is reached
    // through these fields after teardown.
    target.toolbar = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.genderTextView = null;
    target.genderTypeSpinner = null;
    target.ghinEditTextView = null;
    target.dateTextView = null;
    target.numberOfHolesTextView = null;
    target.holeTypeSpinner = null;
    target.stateSpinner = null;
    target.stateTextView = null;
    target.courseTextView = null;
    target.teeBoxTextView = null;
    target.scoreTypeTextView = null;
    target.scoreTypeSpinner = null;
    target.scoreEditTextView = null;
    target.btnSubmit = null;
  }
}

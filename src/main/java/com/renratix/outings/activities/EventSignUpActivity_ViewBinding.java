/*
 * Connects each annotated view field of EventSignUpActivity to its view in the layout and clears
 * those fields again. The one-argument constructor looks the views up in the activity's window
 * decor view. The two-argument constructor does the lookups in the given root and fails if a
 * required view is absent or has the wrong type. unbind nulls every bound field and may run only
 * once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelTextView;

public class EventSignUpActivity_ViewBinding implements Unbinder {
  private EventSignUpActivity target;

  @UiThread
  public EventSignUpActivity_ViewBinding(EventSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSignUpActivity_ViewBinding(EventSignUpActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and type to exist; the quoted field name only labels
    // the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventTitleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitleTextView'", TextView.class);
    target.eventDescTextView = Utils.findRequiredViewAsType(source, R.id.event_desc_tv, "field 'eventDescTextView'", TextView.class);
    target.nameLabelEditText = Utils.findRequiredViewAsType(source, R.id.nameLabelEditText, "field 'nameLabelEditText'", LabelEditText.class);
    target.daLabelEditText = Utils.findRequiredViewAsType(source, R.id.daLabelEditText, "field 'daLabelEditText'", LabelEditText.class);
    target.peopleLabelTextView = Utils.findRequiredViewAsType(source, R.id.peopleLabelTextView, "field 'peopleLabelTextView'", LabelTextView.class);
    target.seatingLabelTextView = Utils.findRequiredViewAsType(source, R.id.seatingLabelTextView, "field 'seatingLabelTextView'", LabelTextView.class);
    target.peopleSpinner = Utils.findRequiredViewAsType(source, R.id.peopleSpinner, "field 'peopleSpinner'", Spinner.class);
    target.seatingSpinner = Utils.findRequiredViewAsType(source, R.id.seatingSpinner, "field 'seatingSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSignUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.eventTitleTextView = null;
    target.eventDescTextView = null;
    target.nameLabelEditText = null;
    target.daLabelEditText = null;
    target.peopleLabelTextView = null;
    target.seatingLabelTextView = null;
    target.peopleSpinner = null;
    target.seatingSpinner = null;
  }
}

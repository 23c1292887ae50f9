/*
 * Binds the views of a BookingReserveActivity layout to its fields and later clears them. The
 * constructor looks up each view by its resource id inside a source view, checks its type and
 * stores it on the target. unbind nulls the same eleven fields and drops the target reference, so
 * it may run only once per binding.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinnerEven;
import com.renratix.outings.customviews.LabelTextView;

public class BookingReserveActivity_ViewBinding implements Unbinder {
  private BookingReserveActivity target;

  @UiThread
  public BookingReserveActivity_ViewBinding(BookingReserveActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingReserveActivity_ViewBinding(BookingReserveActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class, so the layout must contain all eleven views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This field is looked up as a LabelTextView, not a LabelEditText.
    target.playerLabelEditText = Utils.findRequiredViewAsType(source, R.id.playerLabelEditText, "field 'playerLabelEditText'", LabelTextView.class);
    target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", LabelTextView.class);
    target.timeLabelTextView = Utils.findRequiredViewAsType(source, R.id.timeLabelTextView, "field 'timeLabelTextView'", LabelTextView.class);
    // The layout id here is resourceLabelText, which differs from the field name.
    target.resourceLabelTextView = Utils.findRequiredViewAsType(source, R.id.resourceLabelText, "field 'resourceLabelTextView'", LabelTextView.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditText.class);
    target.lengthSpinner = Utils.findRequiredViewAsType(source, R.id.lengthSpinner, "field 'lengthSpinner'", LabelSpinnerEven.class);
    target.additionalPeopleSpinner = Utils.findRequiredViewAsType(source, R.id.additionalPeopleSpinner, "field 'additionalPeopleSpinner'", LabelSpinnerEven.class);
    target.peopleLayout = Utils.findRequiredViewAsType(source, R.id.peopleLayout, "field 'peopleLayout'", LinearLayout.class);
    target.lengthLayout = Utils.findRequiredViewAsType(source, R.id.lengthLayout, "field 'lengthLayout'", LinearLayout.class);
    target.membersNameContainer = Utils.findRequiredViewAsType(source, R.id.membersNamesContainer, "field 'membersNameContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingReserveActivity target = this.target;
    // A second call finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.playerLabelEditText = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.resourceLabelTextView = null;
    target.notesLabelEditText = null;
    target.lengthSpinner = null;
    target.additionalPeopleSpinner = null;
    target.peopleLayout = null;
    target.lengthLayout = null;
    target.membersNameContainer = null;
  }
}

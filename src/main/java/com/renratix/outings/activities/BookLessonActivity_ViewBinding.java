/*
 * Connects the views of the BookLessonActivity layout to its annotated fields, and later
 * disconnects them. The single-argument constructor searches the window's decor view, and the
 * two-argument one searches a given source view. Each view is looked up by id, checked for type
 * and assigned to the activity. unbind nulls those fields and throws if called again.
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

public class BookLessonActivity_ViewBinding implements Unbinder {
  private BookLessonActivity target;

  public BookLessonActivity_ViewBinding(BookLessonActivity target) {
    // Requires the content view to be set already, because the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BookLessonActivity_ViewBinding(BookLessonActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.proLabelEditText = Utils.findRequiredViewAsType(source, R.id.proLabelEditText, "field 'proLabelEditText'", LabelTextView.class);
    target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", LabelTextView.class);
    target.timeLabelTextView = Utils.findRequiredViewAsType(source, R.id.timeLabelTextView, "field 'timeLabelTextView'", LabelTextView.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditText.class);
    target.lengthSpinner = Utils.findRequiredViewAsType(source, R.id.lengthSpinner, "field 'lengthSpinner'", LabelSpinner.class);
  }

  @Override
  public void unbind() {
    BookLessonActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's hold on its views.
    target.toolbar = null;
    target.proLabelEditText = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.notesLabelEditText = null;
    target.lengthSpinner = null;
  }
}

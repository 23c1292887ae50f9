/*
 * Binds the activity's five view fields to views found by id under a root view and clears them
 * again on unbind. Each lookup throws an IllegalStateException naming the field if the id is
 * missing or the view has another type.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ScoreCardActivity_ViewBinding implements Unbinder {
  private ScoreCardActivity target;

  public ScoreCardActivity_ViewBinding(ScoreCardActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content the activity
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreCardActivity_ViewBinding(ScoreCardActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", TextView.class);
    target.formatSpinner = Utils.findRequiredViewAsType(source, R.id.format_spinner, "field 'formatSpinner'", AppCompatSpinner.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.holeTextView = Utils.findRequiredViewAsType(source, R.id.holeTextView, "field 'holeTextView'", TextView.class);
    target.scoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.scoreRecyclerView, "field 'scoreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScoreCardActivity target = this.target;
    // A second unbind call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so later calls hit the check above.
    this.target = null;

    target.backBtn = null;
    target.formatSpinner = null;
    target.mainLayout = null;
    target.holeTextView = null;
    target.scoreRecyclerView = null;
  }
}

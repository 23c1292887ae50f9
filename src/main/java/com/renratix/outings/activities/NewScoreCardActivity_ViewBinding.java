/*
 * Looks up the activity's three views by id and stores them in its fields. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind clears the fields again.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class NewScoreCardActivity_ViewBinding implements Unbinder {
  private NewScoreCardActivity target;

  public NewScoreCardActivity_ViewBinding(NewScoreCardActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewScoreCardActivity_ViewBinding(NewScoreCardActivity target, View source) {
    this.target = target;

    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.spinner_lay, "field 'spinnerLayout'", LinearLayout.class);
    target.formatSpinner = Utils.findRequiredViewAsType(source, R.id.format_spinner, "field 'formatSpinner'", AppCompatSpinner.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
  }

  @Override
  public void unbind() {
    NewScoreCardActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerLayout = null;
    target.formatSpinner = null;
    target.mTableView = null;
  }
}

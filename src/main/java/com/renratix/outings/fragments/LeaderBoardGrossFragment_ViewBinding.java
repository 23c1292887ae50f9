/*
 * Binds LeaderBoardGrossFragment's table and empty-text fields to views found by id, failing if
 * either is missing. unbind() clears both fields and its fragment reference, after which a second
 * call throws.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class LeaderBoardGrossFragment_ViewBinding implements Unbinder {
  private LeaderBoardGrossFragment target;

  public LeaderBoardGrossFragment_ViewBinding(LeaderBoardGrossFragment target, View source) {
    this.target = target;

    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'mTableView'", TableView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardGrossFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() sees null and throws.
    this.target = null;

    target.mTableView = null;
    target.emptyTextView = null;
  }
}

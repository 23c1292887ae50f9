/*
 * Connects AllOutingsFragment's list and empty-text fields to their views in an inflated layout,
 * and clears them again on unbind.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class AllOutingsFragment_ViewBinding implements Unbinder {
  private AllOutingsFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type.
   */
  public AllOutingsFragment_ViewBinding(AllOutingsFragment target, View source) {
    this.target = target;

    target.outingsListView = Utils.findRequiredViewAsType(source, R.id.outingsListView, "field 'outingsListView'", ListView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOutingsFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outingsListView = null;
    target.emptyTextView = null;
  }
}

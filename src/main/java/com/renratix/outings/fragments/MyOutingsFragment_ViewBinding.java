/*
 * Connects a MyOutingsFragment to its inflated layout. The constructor finds the outings list and
 * the empty-state text in the source view and assigns them to the fragment's fields, and unbind
 * sets those fields back to null.
 */
package com.renratix.outings.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MyOutingsFragment_ViewBinding implements Unbinder {
  private MyOutingsFragment target;

  public MyOutingsFragment_ViewBinding(MyOutingsFragment target, View source) {
    this.target = target;

    target.outingsListView = Utils.findRequiredViewAsType(source, R.id.outingsListView, "field 'outingsListView'", ListView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOutingsFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws here and each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outingsListView = null;
    target.emptyTextView = null;
  }
}

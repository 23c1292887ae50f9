/*
 * Assigns AllOutingsListActivity's toolbar, list and empty-text fields from views found by id, and
 * nulls them on unbind. The single-argument constructor uses the activity's decor view as the
 * search root. Required lookups mean a missing id or a mismatched type stops binding at once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class AllOutingsListActivity_ViewBinding implements Unbinder {
  private AllOutingsListActivity target;

  public AllOutingsListActivity_ViewBinding(AllOutingsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOutingsListActivity_ViewBinding(AllOutingsListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.outingsList = Utils.findRequiredViewAsType(source, R.id.outingsList, "field 'outingsList'", ListView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllOutingsListActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.outingsList = null;
    target.emptyTextView = null;
  }
}

/*
 * ButterKnife binding that assigns OutingDialog's single list view and clears it on unbind.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class OutingDialog_ViewBinding implements Unbinder {
  private OutingDialog target;

  @UiThread
  public OutingDialog_ViewBinding(OutingDialog target) {
    // Searches from the dialog's decor view, so it finds the list only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutingDialog_ViewBinding(OutingDialog target, View source) {
    this.target = target;

    target.outingsListView = Utils.findRequiredViewAsType(source, R.id.outingsListView, "field 'outingsListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.outingsListView = null;
  }
}

/*
 * Fills the formName text and the bottomLine view of an OutingsAllListAdapter row into its
 * ViewHolder, and unbind nulls both. bottomLine is fetched with findRequiredView and kept as a
 * plain View, because the adapter only changes its visibility.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class OutingsAllListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutingsAllListAdapter.ViewHolder target;

  public OutingsAllListAdapter$ViewHolder_ViewBinding(OutingsAllListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.formName = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'formName'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    OutingsAllListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formName = null;
    target.bottomLine = null;
  }
}

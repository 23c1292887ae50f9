/*
 * Butter Knife binding that finds the required title text view in the item view and assigns it to
 * the ViewHolder_Total field. unbind nulls that field and throws if called again.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ViewHolder_Total_ViewBinding implements Unbinder {
  private ViewHolder_Total target;

  public ViewHolder_Total_ViewBinding(ViewHolder_Total target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolder_Total target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}

/*
 * Butter Knife binding that finds the required title text view and strokes layout in the item view
 * and assigns them to the holder's fields. unbind clears both fields and may run only once.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ViewHolder_PlayerScore_ViewBinding implements Unbinder {
  private ViewHolder_PlayerScore target;

  public ViewHolder_PlayerScore_ViewBinding(ViewHolder_PlayerScore target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'title'", TextView.class);
    target.strokesLayout = Utils.findRequiredViewAsType(source, R.id.strokesLayout, "field 'strokesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolder_PlayerScore target = this.target;
    // A second unbind finds target already null and throws, because the fields were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.strokesLayout = null;
  }
}

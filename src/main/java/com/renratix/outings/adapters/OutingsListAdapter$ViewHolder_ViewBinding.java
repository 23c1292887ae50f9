/*
 * Fills the six views of an OutingsListAdapter row, namely its container, attend button, image,
 * checkable mark, title and date, into the ViewHolder, and clears them on unbind. Each lookup
 * throws if the id is missing from the row or the view has another type. Clearing target before
 * the fields means a second unbind throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.CheckableImageView;

public class OutingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null check is the only guard against unbinding twice.
   */
  private OutingsListAdapter.ViewHolder target;

  public OutingsListAdapter$ViewHolder_ViewBinding(OutingsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainOutingsFrameLayout = Utils.findRequiredViewAsType(source, R.id.mainOutingsFrameLayout, "field 'mainOutingsFrameLayout'", RelativeLayout.class);
    target.attendBtn = Utils.findRequiredViewAsType(source, R.id.attend_btn, "field 'attendBtn'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    // The mark is cast to CheckableImageView, because the adapter calls setChecked on it.
    target.eventMarkIc = Utils.findRequiredViewAsType(source, R.id.event_mark_ic, "field 'eventMarkIc'", CheckableImageView.class);
    target.outingTitle = Utils.findRequiredViewAsType(source, R.id.outing_title, "field 'outingTitle'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OutingsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainOutingsFrameLayout = null;
    target.attendBtn = null;
    target.iconImageView = null;
    target.eventMarkIc = null;
    target.outingTitle = null;
    target.dateTextView = null;
  }
}

/*
 * Connects each annotated view field of TodayActivity to the view with the matching id, and later
 * clears those fields again. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root. Every lookup is required, so a missing
 * view or one of the wrong type throws, naming the field. unbind sets all fields back to null and
 * may only be called once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubImageView;

import me.grantland.widget.AutofitTextView;

public class TodayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private TodayActivity target;

  public TodayActivity_ViewBinding(TodayActivity target) {
    // The decor view is the window's root, so it contains every view from setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TodayActivity_ViewBinding(TodayActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type against the class given. The quoted field description
    // appears in the exception message if the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AutofitTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.updateLayout, "field 'updateLayout'", LinearLayout.class);
    target.eventTextView = Utils.findRequiredViewAsType(source, R.id.welcomeTitleTextView, "field 'eventTextView'", TextView.class);
    target.timingsTextView = Utils.findRequiredViewAsType(source, R.id.welcomeMessageTextView, "field 'timingsTextView'", TextView.class);
    target.cartsImageView = Utils.findRequiredViewAsType(source, R.id.cartsImageView, "field 'cartsImageView'", GoClubImageView.class);
    target.cartsLabelTextView = Utils.findRequiredViewAsType(source, R.id.cartsLabelTextView, "field 'cartsLabelTextView'", TextView.class);
    target.cartsValueTextView = Utils.findRequiredViewAsType(source, R.id.cartsValueTextView, "field 'cartsValueTextView'", TextView.class);
    target.drivingRangeIconImageView = Utils.findRequiredViewAsType(source, R.id.drivingRangeIconImageView, "field 'drivingRangeIconImageView'", GoClubImageView.class);
    target.drivingRangeLabelTextView = Utils.findRequiredViewAsType(source, R.id.drivingRangeLabelTextView, "field 'drivingRangeLabelTextView'", TextView.class);
    target.drivingRangeValueTextView = Utils.findRequiredViewAsType(source, R.id.drivingRangeValueTextView, "field 'drivingRangeValueTextView'", TextView.class);
    target.drivingRangeClosesAt = Utils.findRequiredViewAsType(source, R.id.drivingRangeClosesAt, "field 'drivingRangeClosesAt'", TextView.class);
    target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
    target.foodRecyclerView = Utils.findRequiredViewAsType(source, R.id.food_recycler_view, "field 'foodRecyclerView'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TodayActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are no longer
    // needed.
    target.toolbar = null;
    target.title = null;
    target.topLayout = null;
    target.statusLayout = null;
    target.updateLayout = null;
    target.eventTextView = null;
    target.timingsTextView = null;
    target.cartsImageView = null;
    target.cartsLabelTextView = null;
    target.cartsValueTextView = null;
    target.drivingRangeIconImageView = null;
    target.drivingRangeLabelTextView = null;
    target.drivingRangeValueTextView = null;
    target.drivingRangeClosesAt = null;
    target.detailsRecyclerView = null;
    target.foodRecyclerView = null;
    target.appbar = null;
  }
}

/*
 * Connects FoodMenuDetailActivity's six annotated view fields to the views in its layout. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given view and assigns each field by id. unbind clears the fields and the stored target, so
 * the activity stops holding the views.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.renratix.outings.R;
import com.renratix.outings.customviews.FontAwareTabLayout;

public class FoodMenuDetailActivity_ViewBinding implements Unbinder {
  private FoodMenuDetailActivity target;

  public FoodMenuDetailActivity_ViewBinding(FoodMenuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodMenuDetailActivity_ViewBinding(FoodMenuDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view found must be a FontAwareTabLayout or a subclass of it, and the same holds for
    // RoundKornerRelativeLayout below, so the layout has to declare these custom views for the
    // lookup to succeed.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", FontAwareTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.proceedOrder = Utils.findRequiredViewAsType(source, R.id.proceed_order, "field 'proceedOrder'", RoundKornerRelativeLayout.class);
    target.itemsTv = Utils.findRequiredViewAsType(source, R.id.items_tv, "field 'itemsTv'", TextView.class);
    target.viewOrderTv = Utils.findRequiredViewAsType(source, R.id.view_order, "field 'viewOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodMenuDetailActivity target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.proceedOrder = null;
    target.itemsTv = null;
    target.viewOrderTv = null;
  }
}

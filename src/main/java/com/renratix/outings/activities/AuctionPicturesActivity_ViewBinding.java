/*
 * Binds AuctionPicturesActivity's toolbar, pager and indicator fields from a root view, using the
 * window's decor view when none is given. unbind clears them and works only once.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.support.CirclePageIndicator;

public class AuctionPicturesActivity_ViewBinding implements Unbinder {
  private AuctionPicturesActivity target;

  public AuctionPicturesActivity_ViewBinding(AuctionPicturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuctionPicturesActivity_ViewBinding(AuctionPicturesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    AuctionPicturesActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mPager = null;
    target.circlePageIndicator = null;
  }
}

/*
 * Fills AuctionsActivity's three view fields from a root view and clears them again; it is the
 * binder that ButterKnife.bind(this) in AuctionsActivity relies on. The one-argument constructor
 * uses the window's decor view as root. unbind nulls the fields and refuses a second call.
 */
package com.renratix.outings.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renratix.outings.R;

public class AuctionsActivity_ViewBinding implements Unbinder {
  private AuctionsActivity target;

  @UiThread
  public AuctionsActivity_ViewBinding(AuctionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionsActivity_ViewBinding(AuctionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is not of the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}

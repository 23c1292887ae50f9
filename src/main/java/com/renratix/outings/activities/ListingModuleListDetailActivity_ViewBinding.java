/*
 * Connects ListingModuleListDetailActivity's toolbar and listingList fields to the views with
 * those ids under a root view, and clears them on unbind. The one-argument constructor searches
 * the decor view, so the content view must be set first. A second unbind throws
 * IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ListingModuleListDetailActivity_ViewBinding implements Unbinder {
  private ListingModuleListDetailActivity target;

  @UiThread
  public ListingModuleListDetailActivity_ViewBinding(ListingModuleListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingModuleListDetailActivity_ViewBinding(ListingModuleListDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listingList = Utils.findRequiredViewAsType(source, R.id.listingList, "field 'listingList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingModuleListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listingList = null;
  }
}

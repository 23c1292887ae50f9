/*
 * Connects ListingModuleListActivity's toolbar and listingList fields to views in its layout and
 * clears them again. The one-argument constructor searches the activity's decor view, so it must
 * run after setContentView. unbind may be called only once, and a second call throws
 * IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ListingModuleListActivity_ViewBinding implements Unbinder {
  private ListingModuleListActivity target;

  @UiThread
  public ListingModuleListActivity_ViewBinding(ListingModuleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingModuleListActivity_ViewBinding(ListingModuleListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listingList = Utils.findRequiredViewAsType(source, R.id.listingList, "field 'listingList'", ListView.class);
  }

  @Override
  public void unbind() {
    ListingModuleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listingList = null;
  }
}

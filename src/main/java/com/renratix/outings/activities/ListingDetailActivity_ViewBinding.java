/*
 * Connects ListingDetailActivity's toolbar, title, subtitle, banner image, details text and detail
 * list to the matching views under a root view. unbind sets all six fields back to null and can
 * run only once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ListingDetailActivity_ViewBinding implements Unbinder {
  private ListingDetailActivity target;

  @UiThread
  public ListingDetailActivity_ViewBinding(ListingDetailActivity target) {
    // The one-argument constructor searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingDetailActivity_ViewBinding(ListingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the root or
    // maps to a view of a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", ImageView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailList'", ListView.class);
  }

  @Override
  public void unbind() {
    ListingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.subTitle = null;
    target.bannerImageView = null;
    target.detailTv = null;
    target.detailList = null;
  }
}

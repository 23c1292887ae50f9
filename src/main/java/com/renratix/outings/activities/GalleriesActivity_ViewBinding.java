/*
 * Finds GalleriesActivity's recycler view, empty-images text and toolbar in a view tree, assigns
 * them to the activity's fields, and nulls those fields again on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class GalleriesActivity_ViewBinding implements Unbinder {
  private GalleriesActivity target;

  public GalleriesActivity_ViewBinding(GalleriesActivity target) {
    // The lookups run against the window's decor view, so setContentView must already have run
    // when this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public GalleriesActivity_ViewBinding(GalleriesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not of the given
    // class; the quoted text only names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyImagesTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_images, "field 'emptyImagesTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GalleriesActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyImagesTv = null;
    target.toolbar = null;
  }
}

/*
 * Binds GalleryActivity's toolbar, recycler view and upload button fields to views found by id,
 * and clears those fields again on unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Searching the whole window's decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.uploadButton = Utils.findRequiredViewAsType(source, R.id.uploadButton, "field 'uploadButton'", Button.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Nulling target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.uploadButton = null;
  }
}

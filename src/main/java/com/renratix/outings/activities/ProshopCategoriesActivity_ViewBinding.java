/*
 * Connects ProshopCategoriesActivity's toolbar and collection ListView fields to views looked up
 * by id under a root view, and clears them on unbind. Each lookup fails at bind time if the id is
 * missing or the view has another type. unbind nulls its target first, so a second call throws.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ProshopCategoriesActivity_ViewBinding implements Unbinder {
  private ProshopCategoriesActivity target;

  public ProshopCategoriesActivity_ViewBinding(ProshopCategoriesActivity target) {
    // Without an explicit root, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProshopCategoriesActivity_ViewBinding(ProshopCategoriesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collectionsListView = Utils.findRequiredViewAsType(source, R.id.collectionsListView, "field 'collectionsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ProshopCategoriesActivity target = this.target;
    // Bindings can be cleared only once; a repeat call ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collectionsListView = null;
  }
}

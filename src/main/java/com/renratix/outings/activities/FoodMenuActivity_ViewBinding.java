/*
 * Connects FoodMenuActivity's annotated view fields to the views in its layout. The constructor
 * looks each view up by id in the source view, which is the window's decor view by default, and
 * assigns it. unbind clears the fields so the activity stops holding the views.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class FoodMenuActivity_ViewBinding implements Unbinder {
  private FoodMenuActivity target;

  public FoodMenuActivity_ViewBinding(FoodMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodMenuActivity_ViewBinding(FoodMenuActivity target, View source) {
    this.target = target;

    // Throws if no view with this id is in the source or if it is not of the expected type, so
    // layout ids must stay in step with the fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.noItemsLayout, "field 'emptyView'", RelativeLayout.class);
    target.createNew = Utils.findRequiredViewAsType(source, R.id.create_new_btn, "field 'createNew'", Button.class);
  }

  @Override
  public void unbind() {
    FoodMenuActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.emptyView = null;
    target.createNew = null;
  }
}

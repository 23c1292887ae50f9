/*
 * Wires a selected-food row holder to its layout. The constructor looks up the name text, the
 * count image and the delete image by id and type, and unbind releases them. Each lookup throws if
 * its view is missing or has another type, and unbind may run only once because a second call
 * throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class SelectedFoodItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedFoodItemsAdapter.ViewHolder target;

  public SelectedFoodItemsAdapter$ViewHolder_ViewBinding(SelectedFoodItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.foodMenuName = Utils.findRequiredViewAsType(source, R.id.food_menu_name, "field 'foodMenuName'", TextView.class);
    target.foodCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'foodCount'", ImageView.class);
    target.deleteRow = Utils.findRequiredViewAsType(source, R.id.delete_row, "field 'deleteRow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedFoodItemsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodMenuName = null;
    target.foodCount = null;
    target.deleteRow = null;
  }
}

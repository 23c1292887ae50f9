/*
 * Connects the four annotated view fields of FoodItemsTodayRecyclerAdapter.ItemViewHolder to views
 * in one row. The constructor looks each id up in the source view and assigns it, and unbind sets
 * the fields back to null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class FoodItemsTodayRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FoodItemsTodayRecyclerAdapter.ItemViewHolder target;

  public FoodItemsTodayRecyclerAdapter$ItemViewHolder_ViewBinding(
      FoodItemsTodayRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type, and the quoted
    // field description appears in the message.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.menuTextView = Utils.findRequiredViewAsType(source, R.id.food_menu_name, "field 'menuTextView'", TextView.class);
    target.foodNameTextView = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'foodNameTextView'", TextView.class);
    target.foodThumbnail = Utils.findRequiredViewAsType(source, R.id.food_thumbnail, "field 'foodThumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoodItemsTodayRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.menuTextView = null;
    target.foodNameTextView = null;
    target.foodThumbnail = null;
  }
}

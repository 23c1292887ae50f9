/*
 * Looks up the food row's parent layout and its title and description text views in a source view
 * and stores them on a FoodsItemViewHolder; unbind nulls the same fields. Each lookup throws an
 * IllegalStateException naming the field if the id is missing or the view has another type.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$FoodsItemViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.FoodsItemViewHolder target;

  public TodaysRecyclerHeadersAdapter$FoodsItemViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.FoodsItemViewHolder target, View source) {
    this.target = target;

    target.foodItemParentView = Utils.findRequiredViewAsType(source, R.id.food_item_parent_lay, "field 'foodItemParentView'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.FoodsItemViewHolder target = this.target;
    // Clearing target first means a second unbind call fails here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodItemParentView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

/*
 * Connects a FoodsItemViewHolder to the views in its row. The constructor looks up the parent
 * layout and both text views by id in source and stores them on the holder, and unbind clears them
 * again. Unbind may run only once for each binding.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$FoodsItemViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.FoodsItemViewHolder target;

  public ItineraryRecyclerHeadersAdapter$FoodsItemViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.FoodsItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.foodItemParentView = Utils.findRequiredViewAsType(source, R.id.food_item_parent_lay, "field 'foodItemParentView'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.FoodsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodItemParentView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

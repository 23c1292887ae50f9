/*
 * Fills a food-item holder's title and description TextViews from its inflated row, and clears
 * them on unbind. Unbind nulls the stored target before the fields, so a second call throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerSimpleAdapter.FoodsItemViewHolder target;

  public ItineraryRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding(
      ItineraryRecyclerSimpleAdapter.FoodsItemViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, the lookup throws and names the field
    // using this quoted string.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerSimpleAdapter.FoodsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

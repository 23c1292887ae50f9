/*
 * Wires a FoodsItemViewHolder to its row for ButterKnife. The constructor finds the title and
 * description TextViews in the inflated row and stores them in the holder's package-private
 * fields, and unbind clears them again.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding implements Unbinder {
  private ItineraryDetailsRecyclerSimpleAdapter.FoodsItemViewHolder target;

  public ItineraryDetailsRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding(
      ItineraryDetailsRecyclerSimpleAdapter.FoodsItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView, and the quoted
    // field name goes into that message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsRecyclerSimpleAdapter.FoodsItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

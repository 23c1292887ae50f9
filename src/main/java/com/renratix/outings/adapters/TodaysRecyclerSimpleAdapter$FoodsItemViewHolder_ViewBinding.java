/*
 * Looks up the title and description TextViews of a food-item row by id and stores them on the
 * holder, then clears them on unbind. ButterKnife.bind in the holder's constructor builds this
 * object, so both fields are set before any bind code runs.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerSimpleAdapter.FoodsItemViewHolder target;

  public TodaysRecyclerSimpleAdapter$FoodsItemViewHolder_ViewBinding(
      TodaysRecyclerSimpleAdapter.FoodsItemViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerSimpleAdapter.FoodsItemViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

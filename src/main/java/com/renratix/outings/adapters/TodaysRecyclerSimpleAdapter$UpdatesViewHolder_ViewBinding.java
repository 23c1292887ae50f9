/*
 * Uses the same two ids as the food-item binding, because the adapter inflates the same row layout
 * for course updates. Only the holder class differs, which lets the two view types fill their text
 * differently. Unbind clears both fields once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerSimpleAdapter.UpdatesViewHolder target;

  public TodaysRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding(
      TodaysRecyclerSimpleAdapter.UpdatesViewHolder target, View source) {
    this.target = target;

    // Lookups search only inside this holder's own row, so the same ids in other rows never clash.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerSimpleAdapter.UpdatesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

/*
 * Binds the itinerary row's time and description text views, found by id in a source view, to an
 * ItineraryViewHolder, and unbind sets both back to null. Lookups throw an IllegalStateException
 * naming the field when the view is absent or not a TextView.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.ItineraryViewHolder target;

  public TodaysRecyclerHeadersAdapter$ItineraryViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.ItineraryViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.descriptionTVi = null;
  }
}

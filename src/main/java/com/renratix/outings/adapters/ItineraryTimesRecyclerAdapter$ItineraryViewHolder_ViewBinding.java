/*
 * Binds an itinerary row's holder to its views: the time text and the expandable description are
 * looked up by id in the row view and assigned to the holder's fields, and construction throws if
 * either is missing or of the wrong type.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ReadMoreTextView;

public class ItineraryTimesRecyclerAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private ItineraryTimesRecyclerAdapter.ItineraryViewHolder target;

  public ItineraryTimesRecyclerAdapter$ItineraryViewHolder_ViewBinding(
      ItineraryTimesRecyclerAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", ReadMoreTextView.class);
  }

  @Override
  public void unbind() {
    ItineraryTimesRecyclerAdapter.ItineraryViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.descriptionTVi = null;
  }
}

/*
 * Connects an itinerary row's layout, timeline and three text views to the holder fields that the
 * adapter restyles on each bind. The constructor resolves all five views at once, so the holder
 * can read the layout's background and padding as soon as ButterKnife.bind returns. Unbind clears
 * target first and then each field, so it can run only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerSimpleAdapter.ItineraryViewHolder target;

  public TodaysRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding(
      TodaysRecyclerSimpleAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, citing the quoted field name, if the id is absent from the inflated row
    // or the view has another type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_parent_lay, "field 'parentLayout'", LinearLayout.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerSimpleAdapter.ItineraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}

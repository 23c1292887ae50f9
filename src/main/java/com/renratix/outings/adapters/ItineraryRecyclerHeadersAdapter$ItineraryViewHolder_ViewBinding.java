/*
 * Fills an ItineraryViewHolder with the five views of a timeline row, found by id in source, and
 * clears them in unbind. The holder's constructor reads these fields right after binding, so every
 * lookup must succeed before it can record the default background and padding.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.ItineraryViewHolder target;

  public ItineraryRecyclerHeadersAdapter$ItineraryViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_parent_lay, "field 'parentLayout'", LinearLayout.class);
    // The timeline is looked up as the library's TimelineView class, so the layout must use that
    // widget at this id or the lookup throws.
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.ItineraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}

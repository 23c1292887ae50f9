/*
 * Fills the five view fields of an ItineraryViewHolder from its inflated row, and nulls them on
 * unbind. The holder's constructor reads timelineView and parentLayout right after binding, to set
 * colors and record the default background and padding, so these lookups must succeed first.
 * Unbind drops the stored target before clearing the fields, so a second call throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerSimpleAdapter.ItineraryViewHolder target;

  public ItineraryRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding(
      ItineraryRecyclerSimpleAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the named type, and names the
    // quoted field.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_parent_lay, "field 'parentLayout'", LinearLayout.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerSimpleAdapter.ItineraryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}

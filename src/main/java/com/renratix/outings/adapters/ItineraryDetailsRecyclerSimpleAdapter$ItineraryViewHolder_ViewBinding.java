/*
 * Connects an ItineraryViewHolder to its timeline row. ButterKnife.bind runs this constructor,
 * which looks up the parent layout, the timeline widget and three text views by id and writes them
 * into the holder, before the holder sets its timeline colors. unbind reverses this and nulls
 * every field.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding implements Unbinder {
  private ItineraryDetailsRecyclerSimpleAdapter.ItineraryViewHolder target;

  public ItineraryDetailsRecyclerSimpleAdapter$ItineraryViewHolder_ViewBinding(
      ItineraryDetailsRecyclerSimpleAdapter.ItineraryViewHolder target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.itinerary_parent_lay, "field 'parentLayout'", LinearLayout.class);
    // Cast to the library's TimelineView, so a layout using another class for this id fails here,
    // when the holder is built.
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
    target.descriptionTVi = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTVi'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsRecyclerSimpleAdapter.ItineraryViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}

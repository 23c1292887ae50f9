/*
 * Binds the title and description TextViews of a course-update row into an UpdatesViewHolder, and
 * clears them on unbind. It uses the same ids as the food-item binding because the adapter
 * inflates both holders from the same row layout.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerSimpleAdapter.UpdatesViewHolder target;

  public ItineraryRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding(
      ItineraryRecyclerSimpleAdapter.UpdatesViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerSimpleAdapter.UpdatesViewHolder target = this.target;
    // A second unbind reaches this check because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

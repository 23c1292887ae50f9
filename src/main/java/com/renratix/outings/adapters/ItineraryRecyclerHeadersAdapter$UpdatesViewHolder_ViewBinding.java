/*
 * Stores the title and description text views of a course update row on its UpdatesViewHolder,
 * found by id in source. Unbind removes them and throws if it is called again.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$UpdatesViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.UpdatesViewHolder target;

  public ItineraryRecyclerHeadersAdapter$UpdatesViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.UpdatesViewHolder target, View source) {
    this.target = target;

    // The food item row uses these same ids, so each binding searches only within its own inflated
    // source view.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.UpdatesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

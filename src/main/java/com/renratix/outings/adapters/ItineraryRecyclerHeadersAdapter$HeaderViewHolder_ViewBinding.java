/*
 * Attaches a HeaderViewHolder to its sticky header layout by storing the parent layout and header
 * text view found in source. Unbind detaches it and clears the stored target first, so a second
 * call throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.HeaderViewHolder target;

  public ItineraryRecyclerHeadersAdapter$HeaderViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerParentView = Utils.findRequiredViewAsType(source, R.id.header_parent_view, "field 'headerParentView'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to the header's views.
    target.headerParentView = null;
    target.headerText = null;
  }
}

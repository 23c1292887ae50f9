/*
 * Finds the header row's text view in the inflated view and stores it in the holder's headerText
 * field. A missing view, or one of another type, makes construction throw. unbind releases that
 * reference once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryTimesRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ItineraryTimesRecyclerAdapter.HeaderViewHolder target;

  public ItineraryTimesRecyclerAdapter$HeaderViewHolder_ViewBinding(
      ItineraryTimesRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryTimesRecyclerAdapter.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}

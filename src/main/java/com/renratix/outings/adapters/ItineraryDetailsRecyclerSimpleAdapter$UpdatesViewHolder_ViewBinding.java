/*
 * Binds an UpdatesViewHolder with the same two ids as the food row binding, because the adapter
 * inflates the same item layout for course updates. unbind nulls both fields and refuses a second
 * call.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding implements Unbinder {
  private ItineraryDetailsRecyclerSimpleAdapter.UpdatesViewHolder target;

  public ItineraryDetailsRecyclerSimpleAdapter$UpdatesViewHolder_ViewBinding(
      ItineraryDetailsRecyclerSimpleAdapter.UpdatesViewHolder target, View source) {
    this.target = target;

    // A missing id throws here with the field name in the message, so a layout change surfaces as
    // soon as the holder is created.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsRecyclerSimpleAdapter.UpdatesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

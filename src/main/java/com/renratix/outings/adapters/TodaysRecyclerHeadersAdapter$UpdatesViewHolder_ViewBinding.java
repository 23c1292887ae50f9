/*
 * Stores the update row's title and description text views, found by id in a source view, on an
 * UpdatesViewHolder and clears them in unbind. A missing id or a view that is not a TextView makes
 * the lookup throw an IllegalStateException naming the field.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$UpdatesViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.UpdatesViewHolder target;

  public TodaysRecyclerHeadersAdapter$UpdatesViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.UpdatesViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.UpdatesViewHolder target = this.target;
    // A second unbind call throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}

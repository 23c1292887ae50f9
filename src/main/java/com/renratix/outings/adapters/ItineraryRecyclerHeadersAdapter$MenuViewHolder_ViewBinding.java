/*
 * Binds the single menu image of a MenuViewHolder, which serves both lunch and dinner rows, and
 * releases it in unbind.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerHeadersAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerHeadersAdapter.MenuViewHolder target;

  public ItineraryRecyclerHeadersAdapter$MenuViewHolder_ViewBinding(
      ItineraryRecyclerHeadersAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerHeadersAdapter.MenuViewHolder target = this.target;
    // This.target is set to null before the view is released, so a binding whose target was
    // already cleared refuses a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
  }
}

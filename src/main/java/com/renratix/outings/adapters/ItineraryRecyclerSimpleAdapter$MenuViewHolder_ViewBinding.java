/*
 * Binds the one menu ImageView of a MenuViewHolder, which lunch and dinner rows both use, and
 * clears it on unbind. A second unbind throws because the target is already null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ItineraryRecyclerSimpleAdapter.MenuViewHolder target;

  public ItineraryRecyclerSimpleAdapter$MenuViewHolder_ViewBinding(
      ItineraryRecyclerSimpleAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no such id or the view is not an ImageView.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryRecyclerSimpleAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
  }
}

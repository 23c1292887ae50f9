/*
 * Binds the single menu image of a MenuViewHolder, which serves both lunch and dinner rows, and
 * clears it on unbind. A second unbind throws because target is already null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ItineraryDetailsRecyclerSimpleAdapter.MenuViewHolder target;

  public ItineraryDetailsRecyclerSimpleAdapter$MenuViewHolder_ViewBinding(
      ItineraryDetailsRecyclerSimpleAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is created if the menu row lacks an ImageView with this id.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItineraryDetailsRecyclerSimpleAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
  }
}

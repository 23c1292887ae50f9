/*
 * Gives a menu holder its single ImageView, which both the lunch and dinner rows load images into
 * and attach click handlers to. Unbind drops that reference, and a repeat call throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerSimpleAdapter.MenuViewHolder target;

  public TodaysRecyclerSimpleAdapter$MenuViewHolder_ViewBinding(
      TodaysRecyclerSimpleAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // Both menu view types inflate the same layout, so menu_image must exist there for either one
    // to bind.
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerSimpleAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
  }
}

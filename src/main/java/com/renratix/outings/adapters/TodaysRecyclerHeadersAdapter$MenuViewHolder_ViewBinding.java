/*
 * Finds the menu image view by id in a source view and stores it on a MenuViewHolder, throwing an
 * IllegalStateException if it is missing or not an ImageView; unbind clears the field and may run
 * only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private TodaysRecyclerHeadersAdapter.MenuViewHolder target;

  public TodaysRecyclerHeadersAdapter$MenuViewHolder_ViewBinding(
      TodaysRecyclerHeadersAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'menuImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TodaysRecyclerHeadersAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImg = null;
  }
}

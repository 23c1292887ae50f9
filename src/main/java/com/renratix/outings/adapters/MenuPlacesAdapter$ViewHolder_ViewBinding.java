/*
 * Binds the three views of one food menu row to a MenuPlacesAdapter.ViewHolder: the enclosing
 * RelativeLayout and the name and description texts. Each lookup throws if its id is missing or
 * its view has another type. unbind nulls the fields and throws if the binding was already
 * cleared.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MenuPlacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuPlacesAdapter.ViewHolder target;

  public MenuPlacesAdapter$ViewHolder_ViewBinding(MenuPlacesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.foodMenuLayout = Utils.findRequiredViewAsType(source, R.id.food_menu_layout, "field 'foodMenuLayout'", RelativeLayout.class);
    target.foodMenuName = Utils.findRequiredViewAsType(source, R.id.food_menu_name, "field 'foodMenuName'", TextView.class);
    target.foodMenuDesc = Utils.findRequiredViewAsType(source, R.id.food_menu_desc, "field 'foodMenuDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuPlacesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first turns any repeated unbind into the exception above.
    this.target = null;

    target.foodMenuLayout = null;
    target.foodMenuName = null;
    target.foodMenuDesc = null;
  }
}

/*
 * Binds a registrant row's holder to its avatar image, first and last name views and divider by
 * id, each required to exist and match its declared type, and unbind clears all four fields. A
 * second unbind throws, because the first one has already set the target to null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class RegistrantsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RegistrantsListAdapter.ItemViewHolder target;

  public RegistrantsListAdapter$ItemViewHolder_ViewBinding(
      RegistrantsListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.circularImage = Utils.findRequiredViewAsType(source, R.id.circular_image_view, "field 'circularImage'", ImageView.class);
    target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.firstNameTextView, "field 'firstNameTextView'", TextView.class);
    target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.lastNameTextView, "field 'lastNameTextView'", TextView.class);
    // The divider is looked up as a TextView, so the layout's divider view has to be one.
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.divider, "field 'dividerView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrantsListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularImage = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.dividerView = null;
  }
}

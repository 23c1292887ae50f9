/*
 * Binds the category row's holder to its title view by id, requiring it to exist and be a
 * TextView; unbind clears that field once and throws on a second call because the stored target is
 * already null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ProshopCategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProshopCategoriesListAdapter.ViewHolder target;

  public ProshopCategoriesListAdapter$ViewHolder_ViewBinding(
      ProshopCategoriesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProshopCategoriesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}

/*
 * Connects a PackagesListAdapter.ViewHolder to the views of one inflated package row, and releases
 * them again. The constructor looks up five views by id in the given source view, checks their
 * types and stores them in the holder's fields. unbind clears those fields and the stored target
 * so the views can be dropped.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PackagesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackagesListAdapter.ViewHolder target;

  public PackagesListAdapter$ViewHolder_ViewBinding(PackagesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PackagesListAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already cleared and fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.title = null;
    target.price = null;
    target.description = null;
    target.checkBox = null;
  }
}

/*
 * Connects a ListingsItemDetailAdapter.ViewHolder's public fields to the views inside one listing
 * row, and later clears them. The constructor finds each id in the source view and throws if a
 * view is missing or has the wrong type. unbind releases the references once and throws if called
 * again.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ListingsItemDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListingsItemDetailAdapter.ViewHolder target;

  public ListingsItemDetailAdapter$ViewHolder_ViewBinding(ListingsItemDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the expected class;
    // the quoted text names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'layout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.listImageView = Utils.findRequiredViewAsType(source, R.id.listImageView, "field 'listImageView'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    ListingsItemDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.layout = null;
    target.titleTextView = null;
    target.subTitle = null;
    target.listImageView = null;
    target.bottomLine = null;
  }
}

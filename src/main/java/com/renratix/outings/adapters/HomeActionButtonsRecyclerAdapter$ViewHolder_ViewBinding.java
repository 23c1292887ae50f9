/*
 * Connects a home button holder to its image button, title text and container layout, found by id
 * in the item view, then clears them on unbind. The constructor must have run before unbind, and
 * unbind works only once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class HomeActionButtonsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeActionButtonsRecyclerAdapter.ViewHolder target;

  public HomeActionButtonsRecyclerAdapter$ViewHolder_ViewBinding(
      HomeActionButtonsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the named class, so a layout whose imageButton id sits on a
    // non-ImageButton fails here.
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.containerLinearLayout = Utils.findRequiredViewAsType(source, R.id.containerLinearLayout, "field 'containerLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActionButtonsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
    target.titleTextView = null;
    target.containerLinearLayout = null;
  }
}

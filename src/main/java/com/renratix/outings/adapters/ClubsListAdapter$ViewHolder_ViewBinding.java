/*
 * Binds a club row's frame, title, logo and address views to ClubsListAdapter.ViewHolder by id,
 * and clears them on unbind. A second unbind call throws IllegalStateException because target is
 * already null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ClubsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClubsListAdapter.ViewHolder target;

  public ClubsListAdapter$ViewHolder_ViewBinding(ClubsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field mainClubsFrameLayout maps to the layout id mainOutingsFrameLayout, and the field
    // address below maps to address_text.
    target.mainClubsFrameLayout = Utils.findRequiredViewAsType(source, R.id.mainOutingsFrameLayout, "field 'mainClubsFrameLayout'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainClubsFrameLayout = null;
    target.titleTextView = null;
    target.iconImageView = null;
    target.address = null;
  }
}

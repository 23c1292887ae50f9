/*
 * Connects a PartnerClubsListAdapter.ViewHolder to the frame, title and address views of one club
 * row, and releases them again. The frame field is looked up under the mainOutingsFrameLayout id,
 * and each lookup fails if the view is missing or has another type. unbind clears the three fields
 * and the target, and a repeated unbind throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PartnerClubsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartnerClubsListAdapter.ViewHolder target;

  public PartnerClubsListAdapter$ViewHolder_ViewBinding(PartnerClubsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainClubsFrameLayout = Utils.findRequiredViewAsType(source, R.id.mainOutingsFrameLayout, "field 'mainClubsFrameLayout'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerClubsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainClubsFrameLayout = null;
    target.titleTextView = null;
    target.address = null;
  }
}

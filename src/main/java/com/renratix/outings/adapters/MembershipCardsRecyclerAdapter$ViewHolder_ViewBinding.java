/*
 * Wires a MembershipCardsRecyclerAdapter.ViewHolder's label and value TextViews to the views with
 * matching ids in one membership card row. It releases them on unbind. Construction throws if
 * either view is missing or is not a TextView, and unbinding twice throws IllegalStateException.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class MembershipCardsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipCardsRecyclerAdapter.ViewHolder target;

  public MembershipCardsRecyclerAdapter$ViewHolder_ViewBinding(MembershipCardsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleLable = Utils.findRequiredViewAsType(source, R.id.titleLable, "field 'titleLable'", TextView.class);
    target.titleValue = Utils.findRequiredViewAsType(source, R.id.titleValue, "field 'titleValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MembershipCardsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.titleLable = null;
    target.titleValue = null;
  }
}

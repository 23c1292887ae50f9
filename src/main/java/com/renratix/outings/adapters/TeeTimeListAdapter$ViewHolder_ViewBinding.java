/*
 * Finds the seven views of a tee-time row by id inside the given row view, checks that each has
 * the expected type, and assigns them to the holder's fields. unbind nulls the same fields again.
 * A missing id or a wrong type makes the ButterKnife lookup throw while the holder is being built,
 * and the message names the field.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class TeeTimeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeeTimeListAdapter.ViewHolder target;

  public TeeTimeListAdapter$ViewHolder_ViewBinding(TeeTimeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.slotDate = Utils.findRequiredViewAsType(source, R.id.slotDate, "field 'slotDate'", TextView.class);
    target.slotTime = Utils.findRequiredViewAsType(source, R.id.slotTime, "field 'slotTime'", TextView.class);
    target.slotMembers = Utils.findRequiredViewAsType(source, R.id.slotMembers, "field 'slotMembers'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", AppCompatButton.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TeeTimeListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are, and a repeated call throws here, so the
    // bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.slotDate = null;
    target.slotTime = null;
    target.slotMembers = null;
    target.notes = null;
    target.deleteButton = null;
    target.editButton = null;
  }
}

/*
 * Connects a slope-index row holder to its layout. The constructor looks up two text views and the
 * left and right semicircle views by id and expected type, and throws if any of them is absent or
 * mistyped. unbind clears those fields and the target, so a second unbind throws.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.support.LeftSemiCircle;
import com.renratix.outings.support.RightSemiCircle;

public class SlopeIndexRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlopeIndexRecyclerAdapter.ViewHolder target;

  public SlopeIndexRecyclerAdapter$ViewHolder_ViewBinding(SlopeIndexRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four lookups must succeed before the holder is usable, since they run when the holder's
    // constructor calls ButterKnife.bind.
    target.slopeIndexTextView = Utils.findRequiredViewAsType(source, R.id.slopeIndexTextView, "field 'slopeIndexTextView'", TextView.class);
    target.leftSemiCircle = Utils.findRequiredViewAsType(source, R.id.leftCircle, "field 'leftSemiCircle'", LeftSemiCircle.class);
    target.rightSemiCircle = Utils.findRequiredViewAsType(source, R.id.rightCircle, "field 'rightSemiCircle'", RightSemiCircle.class);
    target.slopeIndexBottomTextView = Utils.findRequiredViewAsType(source, R.id.slopeIndexBottomTextView, "field 'slopeIndexBottomTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SlopeIndexRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slopeIndexTextView = null;
    target.leftSemiCircle = null;
    target.rightSemiCircle = null;
    target.slopeIndexBottomTextView = null;
  }
}

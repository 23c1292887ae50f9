/*
 * Connects a team score row holder to its layout. The constructor finds the main container, the
 * name and score text views, the increment and decrement buttons and the strokes container by id,
 * and casts each to its expected type. A missing or mistyped view throws at lookup, and unbind
 * nulls all six fields and may only be called once.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class TeamsScoreRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamsScoreRecyclerAdapter.ViewHolder target;

  public TeamsScoreRecyclerAdapter$ViewHolder_ViewBinding(TeamsScoreRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view with id mainLinearLayout is looked up as a RelativeLayout, so the layout must
    // declare it as that type.
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.score_value, "field 'scoreTextView'", TextView.class);
    target.incrementScore = Utils.findRequiredViewAsType(source, R.id.increment_score, "field 'incrementScore'", ImageButton.class);
    target.decrementScore = Utils.findRequiredViewAsType(source, R.id.decrement_score, "field 'decrementScore'", ImageButton.class);
    target.strokesLayout = Utils.findRequiredViewAsType(source, R.id.strokesLayout, "field 'strokesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamsScoreRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.incrementScore = null;
    target.decrementScore = null;
    target.strokesLayout = null;
  }
}

/*
 * Binds the six views of a score row to PlayersScoreRecyclerAdapter.ViewHolder fields and clears
 * them on unbind. The score field comes from the score_value id and the plus and minus buttons
 * from increment_score and decrement_score, so field names and ids differ. mainLinearLayout is
 * looked up as a RelativeLayout, so the view with that id must be one.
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

public class PlayersScoreRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersScoreRecyclerAdapter.ViewHolder target;

  public PlayersScoreRecyclerAdapter$ViewHolder_ViewBinding(PlayersScoreRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.score_value, "field 'scoreTextView'", TextView.class);
    target.incrementScore = Utils.findRequiredViewAsType(source, R.id.increment_score, "field 'incrementScore'", ImageButton.class);
    target.decrementScore = Utils.findRequiredViewAsType(source, R.id.decrement_score, "field 'decrementScore'", ImageButton.class);
    target.strokesLayout = Utils.findRequiredViewAsType(source, R.id.strokesLayout, "field 'strokesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayersScoreRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this check catches any repeated unbind.
    this.target = null;

    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.incrementScore = null;
    target.decrementScore = null;
    target.strokesLayout = null;
  }
}

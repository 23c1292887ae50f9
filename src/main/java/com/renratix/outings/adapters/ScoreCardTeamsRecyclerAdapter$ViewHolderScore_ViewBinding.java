/*
 * Binds a ViewHolderScore to its inflated hole row by storing the hole label and the score
 * container, found by id, on the holder, and unbind clears them. Each lookup throws if the view is
 * missing or has another type.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class ScoreCardTeamsRecyclerAdapter$ViewHolderScore_ViewBinding implements Unbinder {
  private ScoreCardTeamsRecyclerAdapter.ViewHolderScore target;

  public ScoreCardTeamsRecyclerAdapter$ViewHolderScore_ViewBinding(ScoreCardTeamsRecyclerAdapter.ViewHolderScore target,
      View source) {
    this.target = target;

    target.holeTextView = Utils.findRequiredViewAsType(source, R.id.holeTextView, "field 'holeTextView'", TextView.class);
    target.mainLayoutForScores = Utils.findRequiredViewAsType(source, R.id.mainLayoutForScores, "field 'mainLayoutForScores'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreCardTeamsRecyclerAdapter.ViewHolderScore target = this.target;
    // Nulling this.target first makes any later unbind call throw here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holeTextView = null;
    target.mainLayoutForScores = null;
  }
}

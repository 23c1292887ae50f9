/*
 * Binds a ViewHolderIn to its inflated summary row by storing the hole label and the cell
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

public class ScoreCardTeamsRecyclerAdapter$ViewHolderIn_ViewBinding implements Unbinder {
  private ScoreCardTeamsRecyclerAdapter.ViewHolderIn target;

  public ScoreCardTeamsRecyclerAdapter$ViewHolderIn_ViewBinding(ScoreCardTeamsRecyclerAdapter.ViewHolderIn target,
      View source) {
    this.target = target;

    target.holeTextView = Utils.findRequiredViewAsType(source, R.id.holeTextView, "field 'holeTextView'", TextView.class);
    target.scoreCardInLayout = Utils.findRequiredViewAsType(source, R.id.scoreCardInLayout, "field 'scoreCardInLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreCardTeamsRecyclerAdapter.ViewHolderIn target = this.target;
    // Nulling this.target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holeTextView = null;
    target.scoreCardInLayout = null;
  }
}

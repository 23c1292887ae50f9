/*
 * Connects a PlayersAddScoreRecyclerAdapter.ViewHolder to the four views of one player score row,
 * and releases them again. The constructor finds the row layout, the name text and the editable
 * score and marks fields by id, checking each type. unbind sets them and the target to null, and
 * throws IllegalStateException if it runs twice.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class PlayersAddScoreRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayersAddScoreRecyclerAdapter.ViewHolder target;

  public PlayersAddScoreRecyclerAdapter$ViewHolder_ViewBinding(PlayersAddScoreRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // The score and marks fields are read as EditText, so their ids must refer to editable views
    // in the row layout.
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.scoreTextView, "field 'scoreTextView'", EditText.class);
    target.marksTextView = Utils.findRequiredViewAsType(source, R.id.marksTextView, "field 'marksTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    PlayersAddScoreRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.marksTextView = null;
  }
}

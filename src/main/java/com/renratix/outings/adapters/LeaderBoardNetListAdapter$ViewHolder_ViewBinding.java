/*
 * Binds a net leaderboard row holder to its views: the counter, team name, score and hole number
 * text views and the bottom divider are found by id and stored in the holder's fields.
 * Construction fails if one is missing or if a text view has another type.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class LeaderBoardNetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderBoardNetListAdapter.ViewHolder target;

  public LeaderBoardNetListAdapter$ViewHolder_ViewBinding(LeaderBoardNetListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.grossNet = Utils.findRequiredViewAsType(source, R.id.gross_net, "field 'grossNet'", TextView.class);
    target.holeNumber = Utils.findRequiredViewAsType(source, R.id.hole_number, "field 'holeNumber'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    LeaderBoardNetListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of nulling again.
    this.target = null;

    target.counter = null;
    target.teamName = null;
    target.grossNet = null;
    target.holeNumber = null;
    target.bottomLine = null;
  }
}

/*
 * Fills ScoreActivity's fourteen annotated view fields from the layout by id and type, and clears
 * them all in unbind. No click listeners are attached here, so any button handling has to be set
 * up by ScoreActivity itself. Every lookup is required, so a missing id or a view of an unexpected
 * class throws while the binding is constructed.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.IconButton;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Unlike the reservations binding, this keeps no view reference apart from the target, because
   * it attaches no listener that would need removing later.
   */
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both score-card and leaderboard buttons must be the custom IconButton type; a plain Button
    // under these ids fails the type check.
    target.btnShowScoreCard = Utils.findRequiredViewAsType(source, R.id.btn_show_score_card, "field 'btnShowScoreCard'", IconButton.class);
    target.btnShowLeaderboard = Utils.findRequiredViewAsType(source, R.id.btn_show_leaderboard, "field 'btnShowLeaderboard'", IconButton.class);
    target.btnSaveScore = Utils.findRequiredViewAsType(source, R.id.btn_save_score, "field 'btnSaveScore'", Button.class);
    target.scoreList = Utils.findRequiredViewAsType(source, R.id.score_list, "field 'scoreList'", RecyclerView.class);
    target.teamsList = Utils.findRequiredViewAsType(source, R.id.team_list, "field 'teamsList'", RecyclerView.class);
    // The hole navigation controls are ImageButtons, while the save button is a regular Button.
    target.nextHoleButton = Utils.findRequiredViewAsType(source, R.id.nextHoleButton, "field 'nextHoleButton'", ImageButton.class);
    target.previousHoleButton = Utils.findRequiredViewAsType(source, R.id.previousHoleButton, "field 'previousHoleButton'", ImageButton.class);
    target.holeTextView = Utils.findRequiredViewAsType(source, R.id.holeTextView, "field 'holeTextView'", TextView.class);
    target.yardsValue = Utils.findRequiredViewAsType(source, R.id.yards_value, "field 'yardsValue'", TextView.class);
    target.yardsTv = Utils.findRequiredViewAsType(source, R.id.yards_tv, "field 'yardsTv'", TextView.class);
    target.handicapValue = Utils.findRequiredViewAsType(source, R.id.handicap_value, "field 'handicapValue'", TextView.class);
    target.parValue = Utils.findRequiredViewAsType(source, R.id.par_value, "field 'parValue'", TextView.class);
    target.parTv = Utils.findRequiredViewAsType(source, R.id.par_tv, "field 'parTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // unbind works once; calling it again throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null keeps the activity from holding views after the bindings are
    // cleared.
    target.toolbar = null;
    target.btnShowScoreCard = null;
    target.btnShowLeaderboard = null;
    target.btnSaveScore = null;
    target.scoreList = null;
    target.teamsList = null;
    target.nextHoleButton = null;
    target.previousHoleButton = null;
    target.holeTextView = null;
    target.yardsValue = null;
    target.yardsTv = null;
    target.handicapValue = null;
    target.parValue = null;
    target.parTv = null;
  }
}

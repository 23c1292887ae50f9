/*
 * Connects the tee-time booking screen's views to the activity's fields and releases them again.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * finds each required view by id, checks its type and stores it on the target. unbind then nulls
 * every field. A view that is missing from the layout, or is of the wrong type, makes construction
 * fail through ButterKnife's Utils, which puts the quoted field name in its error message.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class KonnectBookTeeTimeActivity_ViewBinding implements Unbinder {
  private KonnectBookTeeTimeActivity target;

  public KonnectBookTeeTimeActivity_ViewBinding(KonnectBookTeeTimeActivity target) {
    // The decor view is the search root, so every view in the activity's window can be found; the
    // activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public KonnectBookTeeTimeActivity_ViewBinding(KonnectBookTeeTimeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", LabelTextViewV2.class);
    target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", LabelTextViewV2.class);
    target.timeLabelTextView = Utils.findRequiredViewAsType(source, R.id.timeLabelTextView, "field 'timeLabelTextView'", LabelTextViewV2.class);
    target.leftHandPlayerText = Utils.findRequiredViewAsType(source, R.id.leftHandPlayerText, "field 'leftHandPlayerText'", LabelTextView2.class);
    target.gameTextView = Utils.findRequiredViewAsType(source, R.id.gameTextView, "field 'gameTextView'", LabelTextView2.class);
    target.LHPSpinner = Utils.findRequiredViewAsType(source, R.id.LHPSpinner, "field 'LHPSpinner'", Spinner.class);
    target.gameSpinner = Utils.findRequiredViewAsType(source, R.id.gameSpinner, "field 'gameSpinner'", Spinner.class);
    // The layout id selectedPlayers differs from the field name, and the quoted text names the
    // field so that a lookup failure points at the right member.
    target.selectedPlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectedPlayers, "field 'selectedPlayersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KonnectBookTeeTimeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameLabelTextView = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.leftHandPlayerText = null;
    target.gameTextView = null;
    target.LHPSpinner = null;
    target.gameSpinner = null;
    target.selectedPlayersRecyclerView = null;
  }
}

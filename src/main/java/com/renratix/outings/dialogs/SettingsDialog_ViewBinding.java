/*
 * Connects SettingsDialog's six view fields to the views of an inflated layout and later releases
 * them. ButterKnife.bind locates and constructs this class when the dialog binds in
 * onCreateDialog.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class SettingsDialog_ViewBinding implements Unbinder {
  private SettingsDialog target;

  public SettingsDialog_ViewBinding(SettingsDialog target, View source) {
    this.target = target;

    // Each lookup requires the id to be in the layout with a view of the stated type. The quoted
    // field name is used in the error if it is not.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.playersListView = Utils.findRequiredViewAsType(source, R.id.playersListView, "field 'playersListView'", RecyclerView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", GoClubButton.class);
    target.playersCardView = Utils.findRequiredViewAsType(source, R.id.playersCardView, "field 'playersCardView'", CardView.class);
    target.endRoundButton = Utils.findRequiredViewAsType(source, R.id.endRoundButton, "field 'endRoundButton'", Button.class);
    target.syncButton = Utils.findRequiredViewAsType(source, R.id.syncButton, "field 'syncButton'", Button.class);
  }

  @Override
  public void unbind() {
    SettingsDialog target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.playersListView = null;
    target.closeButton = null;
    target.playersCardView = null;
    target.endRoundButton = null;
    target.syncButton = null;
  }
}

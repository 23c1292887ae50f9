/*
 * Wires the tee-time booking screen's views to fields of BookTeeTimeActivity and clears them
 * again. The one-argument constructor searches the window's decor view, so it needs the activity's
 * content view to be set first. The two-argument constructor searches any root it is given. unbind
 * nulls every bound field and the target reference, so it works only once; a second call throws
 * IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;

public class BookTeeTimeActivity_ViewBinding implements Unbinder {
  private BookTeeTimeActivity target;

  public BookTeeTimeActivity_ViewBinding(BookTeeTimeActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BookTeeTimeActivity_ViewBinding(BookTeeTimeActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the given class. The quoted field text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", LabelTextViewV2.class);
    target.dateLabelTextView = Utils.findRequiredViewAsType(source, R.id.dateLabelTextView, "field 'dateLabelTextView'", LabelTextViewV2.class);
    target.timeLabelTextView = Utils.findRequiredViewAsType(source, R.id.timeLabelTextView, "field 'timeLabelTextView'", LabelTextViewV2.class);
    target.addMorePlayers1 = Utils.findRequiredViewAsType(source, R.id.addMorePlayers1, "field 'addMorePlayers1'", TextView.class);
    target.addMorePlayers2 = Utils.findRequiredViewAsType(source, R.id.addMorePlayers2, "field 'addMorePlayers2'", TextView.class);
    target.addMorePlayers3 = Utils.findRequiredViewAsType(source, R.id.addMorePlayers3, "field 'addMorePlayers3'", TextView.class);
    target.removePlayer1 = Utils.findRequiredViewAsType(source, R.id.remove_player_1, "field 'removePlayer1'", ImageView.class);
    target.removePlayer2 = Utils.findRequiredViewAsType(source, R.id.remove_player_2, "field 'removePlayer2'", ImageView.class);
    target.removePlayer3 = Utils.findRequiredViewAsType(source, R.id.remove_player_3, "field 'removePlayer3'", ImageView.class);
    target.notesLabelEditText = Utils.findRequiredViewAsType(source, R.id.notesLabelEditText, "field 'notesLabelEditText'", LabelEditTextV2.class);
    target.lookingForGameSwitch = Utils.findRequiredViewAsType(source, R.id.lookingForGameSwitch, "field 'lookingForGameSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    BookTeeTimeActivity target = this.target;
    // Checking the target before clearing makes a repeated unbind fail at once instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so it no longer holds on
    // to a detached layout.
    target.toolbar = null;
    target.nameLabelTextView = null;
    target.dateLabelTextView = null;
    target.timeLabelTextView = null;
    target.addMorePlayers1 = null;
    target.addMorePlayers2 = null;
    target.addMorePlayers3 = null;
    target.removePlayer1 = null;
    target.removePlayer2 = null;
    target.removePlayer3 = null;
    target.notesLabelEditText = null;
    target.lookingForGameSwitch = null;
  }
}

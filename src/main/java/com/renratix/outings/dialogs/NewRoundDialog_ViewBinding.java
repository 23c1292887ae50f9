/*
 * ButterKnife binding for NewRoundDialog that assigns its twelve view fields from the given root
 * view and clears them in unbind. The constructor must receive a view whose hierarchy contains
 * every listed id, because each lookup is required. unbind may run only once per binding, and
 * after it the dialog's view fields are null and must not be used.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class NewRoundDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private NewRoundDialog target;

  @UiThread
  public NewRoundDialog_ViewBinding(NewRoundDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the quoted field name in the
    // message, so a layout change that drops or retypes a view fails as soon as the binding is
    // created.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.playersHeadingTextView = Utils.findRequiredViewAsType(source, R.id.playersHeadingTextView, "field 'playersHeadingTextView'", TextView.class);
    target.playersListView = Utils.findRequiredViewAsType(source, R.id.playersListView, "field 'playersListView'", ListView.class);
    target.addPlayerButton = Utils.findRequiredViewAsType(source, R.id.addPlayerButton, "field 'addPlayerButton'", Button.class);
    target.playersCardView = Utils.findRequiredViewAsType(source, R.id.playersCardView, "field 'playersCardView'", CardView.class);
    target.cardIdLabelTextView = Utils.findRequiredViewAsType(source, R.id.cardIdLabelTextView, "field 'cardIdLabelTextView'", TextView.class);
    target.cardIdEditTextView = Utils.findRequiredViewAsType(source, R.id.cardIdEditTextView, "field 'cardIdEditTextView'", EditText.class);
    target.matchLabelTextView = Utils.findRequiredViewAsType(source, R.id.matchLabelTextView, "field 'matchLabelTextView'", TextView.class);
    target.matchSwitch = Utils.findRequiredViewAsType(source, R.id.matchSwitch, "field 'matchSwitch'", Switch.class);
    // Bound as a plain Button, unlike the GoClubButton that NewRoundDialogRevised binds to the
    // same id.
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", Button.class);
    target.matchDetailsCardView = Utils.findRequiredViewAsType(source, R.id.matchDetailsCardView, "field 'matchDetailsCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoundDialog target = this.target;
    // Fails fast on a second call rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.playersHeadingTextView = null;
    target.playersListView = null;
    target.addPlayerButton = null;
    target.playersCardView = null;
    target.cardIdLabelTextView = null;
    target.cardIdEditTextView = null;
    target.matchLabelTextView = null;
    target.matchSwitch = null;
    target.playButton = null;
    target.matchDetailsCardView = null;
  }
}

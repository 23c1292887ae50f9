/*
 * ButterKnife binding for NewRoundDialogRevised: the constructor fills its four view fields from
 * an inflated layout, and unbind clears them again.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class NewRoundDialogRevised_ViewBinding implements Unbinder {
  private NewRoundDialogRevised target;

  @UiThread
  public NewRoundDialogRevised_ViewBinding(NewRoundDialogRevised target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and names the field in the message.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel'", TextView.class);
    target.paringIdEditTextView = Utils.findRequiredViewAsType(source, R.id.paringIdEditTextView, "field 'paringIdEditTextView'", EditText.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", GoClubButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoundDialogRevised target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above instead of
    // silently repeating.
    this.target = null;

    target.cancel = null;
    target.paringIdEditTextView = null;
    target.centerLayout = null;
    target.playButton = null;
  }
}

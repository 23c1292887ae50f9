/*
 * Connects GuestRegisterDialog's annotated view fields to the inflated layout and can later
 * disconnect them. The one-argument constructor uses the dialog window's decor view as the root,
 * so the dialog's content must already be set. unbind clears the fields and can be called only
 * once.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelSpinner;

public class GuestRegisterDialog_ViewBinding implements Unbinder {
  private GuestRegisterDialog target;

  public GuestRegisterDialog_ViewBinding(GuestRegisterDialog target) {
    // Delegates with the decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GuestRegisterDialog_ViewBinding(GuestRegisterDialog target, View source) {
    this.target = target;

    // Each lookup is by id and expected class; a required view that is absent or of another type
    // makes binding fail rather than leave the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.guestId = Utils.findRequiredViewAsType(source, R.id.guestId, "field 'guestId'", TextView.class);
    target.guestNameEditText = Utils.findRequiredViewAsType(source, R.id.guestNameEditText, "field 'guestNameEditText'", TextInputEditText.class);
    target.guestEmailEditText = Utils.findRequiredViewAsType(source, R.id.guestEmailEditText, "field 'guestEmailEditText'", TextInputEditText.class);
    target.guestHdcpEditText = Utils.findRequiredViewAsType(source, R.id.guestHdcpEditText, "field 'guestHdcpEditText'", TextInputEditText.class);
    target.guestGhinEditText = Utils.findRequiredViewAsType(source, R.id.guestGhinEditText, "field 'guestGhinEditText'", TextInputEditText.class);
    target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSpinner'", LabelSpinner.class);
  }

  @Override
  public void unbind() {
    GuestRegisterDialog target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the dialog was holding.
    target.toolbar = null;
    target.guestId = null;
    target.guestNameEditText = null;
    target.guestEmailEditText = null;
    target.guestHdcpEditText = null;
    target.guestGhinEditText = null;
    target.genderSpinner = null;
  }
}

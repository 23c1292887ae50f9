/*
 * Fills the view fields of a RegisterAccountActivity from a view tree, one required lookup per
 * field, and clears them all again in unbind. The layout must contain every listed id with a view
 * of the stated class. If one is absent or has a different type, the lookup throws while the
 * constructor is still running, and the activity is left with only the fields bound before it. The
 * constructor and unbind share one list of fields, so adding a field to the activity means adding
 * both a lookup line here and a matching null assignment in unbind.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.rilixtech.CountryCodePicker;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  private RegisterAccountActivity target;

  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Delegates with the window's decor view as the root, so setContentView must already have run
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores target first so that unbind can later tell whether this binding is still active.
   */
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    // The field name and the layout id differ here (nameTitleTextView against nameTitleEditText),
    // so renaming one side does not rename the other.
    target.nameTitleTextView = Utils.findRequiredViewAsType(source, R.id.nameTitleEditText, "field 'nameTitleTextView'", LabelTextView.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.titleSpinner, "field 'titleSpinner'", Spinner.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", LabelEditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", LabelEditText.class);
    // Three separate country code pickers are bound by id, one per picker, so each can hold its
    // own selection independently of the others.
    target.ccp1 = Utils.findRequiredViewAsType(source, R.id.ccp1, "field 'ccp1'", CountryCodePicker.class);
    target.ccp2 = Utils.findRequiredViewAsType(source, R.id.ccp2, "field 'ccp2'", CountryCodePicker.class);
    target.ccp3 = Utils.findRequiredViewAsType(source, R.id.ccp3, "field 'ccp3'", CountryCodePicker.class);
    // These three number fields use the plain AppCompatEditText class, unlike the label-style
    // inputs around them, so the layout must declare exactly that type for the cast check to pass.
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", AppCompatEditText.class);
    target.homeNumberEditText = Utils.findRequiredViewAsType(source, R.id.homeNumberEditText, "field 'homeNumberEditText'", AppCompatEditText.class);
    target.officeNumberEditText = Utils.findRequiredViewAsType(source, R.id.officeNumberEditText, "field 'officeNumberEditText'", AppCompatEditText.class);
    // Bound as LabelEditText2 rather than LabelEditText, so the layout view must be of this class,
    // not merely a similar label input.
    target.ghinNumberEditText = Utils.findRequiredViewAsType(source, R.id.ghinNumberEditText, "field 'ghinNumberEditText'", LabelEditText2.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.addressEditText, "field 'addressEditText'", LabelEditText.class);
    target.zipEditText = Utils.findRequiredViewAsType(source, R.id.zipEditText, "field 'zipEditText'", LabelEditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", LabelEditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    // Country and state each have both a Spinner and a LabelTextView2 bound, and all four ids must
    // be present in the layout even if only one of each pair is shown.
    target.countryTextView = Utils.findRequiredViewAsType(source, R.id.countryTextView, "field 'countryTextView'", LabelTextView2.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.stateTextView, "field 'stateTextView'", LabelTextView2.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", LabelEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", LabelEditText.class);
    target.repeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeatPasswordEditText, "field 'repeatPasswordEditText'", LabelEditText2.class);
    // The last lookup is the container layout, so any failure on an earlier id stops the
    // constructor before this field is set.
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.customFieldsLayout, "field 'customFieldsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local and then nulls it before clearing views, so a repeated call
    // hits the exception instead of clearing twice.
    RegisterAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no view
    // references after unbinding.
    target.topLayout = null;
    target.toolbar = null;
    target.userImage = null;
    target.nameTitleTextView = null;
    target.titleSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.ccp1 = null;
    target.ccp2 = null;
    target.ccp3 = null;
    target.mobileNumberEditText = null;
    target.homeNumberEditText = null;
    target.officeNumberEditText = null;
    target.ghinNumberEditText = null;
    target.addressEditText = null;
    target.zipEditText = null;
    target.cityEditText = null;
    target.countrySpinner = null;
    target.countryTextView = null;
    target.stateSpinner = null;
    target.stateTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.repeatPasswordEditText = null;
    target.customFieldsLayout = null;
  }
}

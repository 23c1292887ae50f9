/*
 * Wires the views of a personal-info screen into the fields of a PersonalInfoActivity and releases
 * them again. The one-argument constructor takes the activity's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each view by id and casts
 * it into the matching activity field. unbind nulls every one of those fields and can run only
 * once, because it clears its own target and throws on a second call.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view is the root of the whole window, so lookups reach every view in the content
    // layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.daNumber = Utils.findRequiredViewAsType(source, R.id.daNumberLabelEditText, "field 'daNumber'", LabelEditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstNameLabelEditText, "field 'firstName'", LabelEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastNameLabelEditText, "field 'lastName'", LabelEditText.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailLabelEditText, "field 'emailId'", LabelEditText.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileLabelEditText, "field 'mobileNumber'", LabelEditText.class);
    target.homeNumber = Utils.findRequiredViewAsType(source, R.id.homeLabelEditText, "field 'homeNumber'", LabelEditText.class);
    target.officeNumber = Utils.findRequiredViewAsType(source, R.id.officeLabelEditText, "field 'officeNumber'", LabelEditText.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, so a later call fails at the null
    // check above.
    this.target = null;

    target.toolbar = null;
    target.userImage = null;
    target.daNumber = null;
    target.firstName = null;
    target.lastName = null;
    target.emailId = null;
    target.mobileNumber = null;
    target.homeNumber = null;
    target.officeNumber = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
  }
}

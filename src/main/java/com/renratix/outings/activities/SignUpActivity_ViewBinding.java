/*
 * Links SignUpActivity's view fields to the views in its layout and clears them again. Each field
 * is looked up by its id through findRequiredViewAsType, which fails if the view is missing or has
 * a different type; the quoted field name is used in that error. unbind sets the stored target to
 * null before clearing the fields, so a second call throws IllegalStateException.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set before
   * binding.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every bound field in turn; one missing id stops the binding with an error.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", GoClubRoundButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBg'", ImageView.class);
    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", EditText.class);
  }

  /**
   * Clears every field so the views are no longer referenced through the activity; this can be
   * done only once per instance.
   */
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.containerLayout = null;
    target.btnSignUp = null;
    target.scrollView = null;
    target.mainBg = null;
    target.welcomeTv = null;
    target.emailId = null;
    target.password = null;
    target.confirmPassword = null;
    target.firstName = null;
    target.lastName = null;
  }
}

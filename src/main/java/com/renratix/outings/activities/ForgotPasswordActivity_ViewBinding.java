/*
 * Binds the seven @BindView fields of ForgotPasswordActivity to views found by id, each required
 * to exist with the stated type. unbind clears them.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must run first, as onCreate does
   * before ButterKnife.bind.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or the view has a different class,
   * naming the field in the message.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field 'mainImageView'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_txt, "field 'cancel'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", TextView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.member_sign_up, "field 'signUp'", TextView.class);
    target.helperTv = Utils.findRequiredViewAsType(source, R.id.helper_text_view, "field 'helperTv'", TextView.class);
    target.resetPasswordTv = Utils.findRequiredViewAsType(source, R.id.reset_password_tv, "field 'resetPasswordTv'", TextView.class);
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", GoClubRoundButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Allows one unbind only; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImageView = null;
    target.cancel = null;
    target.emailId = null;
    target.signUp = null;
    target.helperTv = null;
    target.resetPasswordTv = null;
    target.btn_done = null;
  }
}

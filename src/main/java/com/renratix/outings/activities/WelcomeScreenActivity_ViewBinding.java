/*
 * Fills the welcome screen's five view fields from its layout by id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root view given. The binding keeps its activity until unbind, which may run once.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renratix.outings.R;

public class WelcomeScreenActivity_ViewBinding implements Unbinder {
    private WelcomeScreenActivity target;

    public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target) {
        // The window is searched as the root, so this constructor only finds the views after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // keep all five ids.
        target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
        target.btnForgotPassword = Utils.findRequiredViewAsType(source, R.id.btn_forgot_password, "field 'btnForgotPassword'", Button.class);
        target.btnClubEvent = Utils.findRequiredViewAsType(source, R.id.btn_club_event, "field 'btnClubEvent'", Button.class);
    }

    @Override
    public void unbind() {
        WelcomeScreenActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeTv = null;
        target.btnLogin = null;
        target.btnSignUp = null;
        target.btnForgotPassword = null;
        target.btnClubEvent = null;
    }
}

package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.dialogs.LoginDialogHelper;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

/**
 * Entry screen for a user who is not logged in. SplashActivity opens it when no user is stored and
 * MainActivity after log out. From here the user logs in, signs up, resets the password, or goes
 * to the club and event entry (select another club, enter an event with its access code).
 */
public class WelcomeScreenActivity extends SuperActivity {
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.btn_forgot_password)
    Button btnForgotPassword;
    @BindView(R.id.btn_club_event)
    Button btnClubEvent;

    SettingObject settingObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        ButterKnife.bind(this);

        settingObject = Utils.getSettings(getApplicationContext());
        welcomeTv.setText(getString(R.string.welcome_to_the_club) + " " + settingObject.getName());

        btnLogin.setOnClickListener(loginClickListener);
        btnSignUp.setOnClickListener(signUpClickListener);
        btnForgotPassword.setOnClickListener(forgotPasswordClickListener);
        btnClubEvent.setOnClickListener(clubEventClickListener);
    }

    /**
     * The login dialog opens MainActivity and finishes this screen when the login succeeds.
     */
    View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new LoginDialogHelper().showLoginDialog(WelcomeScreenActivity.this);
        }
    };

    View.OnClickListener signUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(WelcomeScreenActivity.this, SignUpActivity.class));
        }
    };

    View.OnClickListener forgotPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(WelcomeScreenActivity.this, ForgotPasswordActivity.class));
        }
    };

    View.OnClickListener clubEventClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(WelcomeScreenActivity.this, InitialClubActivity.class));
        }
    };
}

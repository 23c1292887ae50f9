/*
 * Screen where a user types an email and asks the server to reset the password, over a blurred and
 * darkened background image from the stored settings. initViews loads the settings, wires the done
 * and cancel buttons, then starts the background load. The done button runs validate and then
 * passwordReset, whose Retrofit callback closes the screen on success or shows the server's error
 * text in a dialog.
 */
package com.renratix.outings.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.ResetPasswordRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends SuperActivity {
    @BindView(R.id.mainImageView)
    ImageView mainImageView;
    @BindView(R.id.cancel_txt)
    TextView cancel;
    @BindView(R.id.email_id)
    TextView emailId;
    @BindView(R.id.member_sign_up)
    TextView signUp;
    @BindView(R.id.helper_text_view)
    TextView helperTv;
    @BindView(R.id.reset_password_tv)
    TextView resetPasswordTv;
    @BindView(R.id.btn_done)
    GoClubRoundButton btn_done;

    /**
     * Set in initViews before setMainBg reads its background image.
     */
    SettingObject settingObject;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);

        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // Must run before setMainBg, which reads the background image from these settings.
        settingObject = Utils.getSettings(getApplicationContext());

        btn_done.setOnClickListener(resetPasswordDoneBtnClickListener);
        btn_done.setTitleTextColor(Color.WHITE);

        cancel.setOnClickListener(cancelClickListener);

        setMainBg();
    }

    View.OnClickListener resetPasswordDoneBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(validate()){
                passwordReset();
            }
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void setMainBg() {
        try {
            // The remote image is loaded only where OpenGL ES 2.0 is supported, since the chain
            // includes a GPU brightness filter. Otherwise, or with no image URL, the layout's own
            // background stays. Any exception shows a short "error" toast instead of crashing.
            if (Utils.supportsOpenGLES20(this)) {
                List<Transformation> mTransformations = getTransformationList();
                if (settingObject.getBgImage() != null) {
                    Picasso.with(this).load(settingObject.getBgImage()).placeholder(R.drawable.home_screen_bg).transform(mTransformations).fit().centerCrop().into(mainImageView);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only that the email field is non-empty. The address format is left to the server.
     */
    private boolean validate() {
        if (emailId.getText().length() == 0) {
            Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void passwordReset() {
        // Closed in both branches of passwordResetCallBack.
        showProgress("in progress...");

        ResetPasswordRequestObject resetPasswordRequestObject = new ResetPasswordRequestObject();
        resetPasswordRequestObject.setEmail(emailId.getText().toString());

        ServerCom.getInstance().resetPassword(resetPasswordRequestObject, passwordResetCallBack);
    }

    /**
     * A body with a user means success: toast, then finish. Otherwise the error body is parsed as
     * JSON and its "error" field is shown in a dialog. A parse or read failure shows the exception
     * message, and with neither body a generic alert appears.
     */
    Callback<UserObject> passwordResetCallBack = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject userObject = response.body();
                if (userObject != null) {
                    Log.v("Callback", "Response:" + userObject.getEmail());
                    Toast.makeText(ForgotPasswordActivity.this, "Password reset Successful", Toast.LENGTH_SHORT).show();
                    ForgotPasswordActivity.this.finish();
                } else if (response.errorBody() != null) {
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(response.errorBody().string());
                        String errorStr = jsonObject.get("error").toString();
                        AlertHelper.showAlertDialog(ForgotPasswordActivity.this, errorStr);
                    } catch (Exception e) {
                        Toast.makeText(ForgotPasswordActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertHelper.showAlertDialog(ForgotPasswordActivity.this, "An error occured");
                }
            }
        }

        // Runs on transport failures such as no network, not on HTTP error codes.
        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            Log.v("Login Callback", "Failed");
            AlertHelper.showAlertDialog(ForgotPasswordActivity.this, "An error occured");
            hideProgress();
        }
    };


    /**
     * Blur with radius 25 and sampling 1 is applied first, then a brightness of -0.30 darkens the
     * blurred image. Picasso applies the transformations in list order.
     */
    private List<Transformation> getTransformationList() {
        List<Transformation> transformationArrayList = new ArrayList<>();
        BlurTransformation blurTransformation = new BlurTransformation(ForgotPasswordActivity.this, 25, 1);
        BrightnessFilterTransformation brightnessFilterTransformation = new BrightnessFilterTransformation(ForgotPasswordActivity.this, -.30f);
        transformationArrayList.add(blurTransformation);
        transformationArrayList.add(brightnessFilterTransformation);
        return transformationArrayList;
    }

}

/*
 * Shows the member login dialog, sends the credentials to the server and moves to the main screen
 * on success. showLoginDialog must be called first: it stores the activity, creates the shared
 * progress dialog and the login dialog, and wires the login and cancel actions. A login tap goes
 * through validate and then loginMember, which hides the keyboard, shows progress and calls
 * ServerCom.login. loginCallback then hides progress and either saves the user and opens
 * MainActivity or shows an alert.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.LoginRequestObject;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogHelper {
    public Activity mActivity;
    Dialog dialog;
    /**
     * Static, so it is shared across helper instances. Each showLoginDialog call replaces it, and
     * showProgress assumes it was created there.
     */
    public static ProgressDialog progressDialog;

    public void showLoginDialog(Activity activity) {

        this.mActivity = activity;
        progressDialog = new ProgressDialog(mActivity);

        dialog = new Dialog(mActivity, R.style.LoginTheme);
        // Color.alpha(100) extracts the top byte of the int 100, which is 0, so the background
        // drawable's colour is 0, fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        // Asks the window to blur whatever lies behind the dialog.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.custom_login_dialog);

        final EditText etEmail = (EditText) dialog.findViewById(R.id.email_id);
        final EditText etPassword = (EditText) dialog.findViewById(R.id.password);
        TextView cancelTxt = (TextView) dialog.findViewById(R.id.cancel_txt);
        TextView welcomeTv = (TextView)dialog.findViewById(R.id.welcome_tv);

        ImageView mainIm = (ImageView)dialog.findViewById(R.id.mainImageView);

        GoClubRoundButton btnLogin = (GoClubRoundButton) dialog.findViewById(R.id.btn_login);

        // The greeting is the welcome string, a space, then the name from the stored settings.
        welcomeTv.setText(mActivity.getString(R.string.welcome_to_the_club)+" "+ Utils.getSettings(mActivity).getName());

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etEmail.getText().toString();
                String password = etPassword.getText().toString();

                // Invalid input only shows a toast; the dialog stays open for another attempt.
                if (validate(email, password)) {
                    loginMember(email, password);
                }
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The background is requested after the views are wired and before show; Picasso loads it
        // asynchronously into mainIm.
        setMainBg(mainIm);
        dialog.show();
    }

    private void setMainBg(ImageView mainIm) {
        // When the settings hold no background image, the ImageView keeps whatever the layout
        // gives it.
        if(Utils.getSettings(mActivity).getBackgroundImage() != null) {
            List<Transformation> transformations         = getTransformationList();
            Picasso.with(mActivity)
                    .load(Utils.getSettings(mActivity).getBackgroundImage())
                    .transform(transformations)
                    .fit()
                    .centerCrop()
                    .into(mainIm);
        }
    }

    private boolean validate(String email, String password) {
        // The email is checked first, so with both fields empty only the email message appears.
        if (email.length() == 0) {
            Toast toast = Toast.makeText(mActivity, "Please enter the email", Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }
        if (password.length() == 0) {
            Toast toast = Toast.makeText(mActivity, "Please enter the password", Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }

        return true;
    }

    private void loginMember(String email, String password) {
        // The keyboard is hidden before the progress dialog appears, using the login dialog's
        // focused view.
        hideKeyboard();
        showProgress("Signing in...");
        LoginRequestObject object = new LoginRequestObject();
        object.setEmail(email);
        object.setPassword(password.toString());
        // The request runs through ServerCom, and its result arrives in loginCallback.
        ServerCom.getInstance().login(object, loginCallback);
    }

    /**
     * Uses the default loading message from resources.
     */
    public final void showProgress() {
        showProgress(mActivity.getString(R.string.progress_message_load));
    }


    public void showProgress(String loadMessage) {

        progressDialog.setMessage(loadMessage);
        // Not cancelable, so the user cannot dismiss it while the request is in flight; only
        // hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void hideProgress() {
        // The null check lets hideProgress run even if no progress dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.cancel();
        }


    }


    Callback<UserObject> loginCallback = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            // Progress is hidden first on every response, whether it carries a user or an error.
            hideProgress();
            if (response != null) {
                UserObject object = response.body();
                // A non-null body counts as success: the user is stored, a toast is shown and the
                // app moves on. Otherwise the error body, when present, becomes the alert text
                // through Utils.getErrorResponse.
                if (object != null) {
                    Log.v("Login Callback", "Response:" + object.getEmail());
                    Utils.setUser(mActivity, object);
                    Toast.makeText(mActivity, "Login Successful", Toast.LENGTH_SHORT).show();
                    loginSuccessful();
                } else if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(mActivity, Utils.getErrorResponse(response));
                } else {
                    // With neither a body nor an error body, a generic message is shown.
                    AlertHelper.showAlertDialog(mActivity, "An error occured");
                }

            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            Log.v("Login Callback", "Failed");
            // A failed call shows the generic alert and then hides the progress.
            AlertHelper.showAlertDialog(mActivity, "An error occured");
            hideProgress();
        }
    };

    public void loginSuccessful()
    {
        // The dialog is dismissed before the activity that owns it is finished, and MainActivity
        // is started so the user lands there after this activity closes.
        dialog.dismiss();
        Intent in=new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(in);
        mActivity.finish();
    }

    private List<Transformation> getTransformationList(){
        List<Transformation> transformations         = new ArrayList<>();
        // Blur radius 25 with sampling 1 is applied before the brightness filter, which darkens
        // the image by -0.3. Picasso applies transformations in list order.
        Transformation blurTransformation            = new BlurTransformation(mActivity, 25, 1);
        Transformation brightnessFilterTransformation = new BrightnessFilterTransformation(mActivity, -0.3f);

        transformations.add(blurTransformation);
        transformations.add(brightnessFilterTransformation);

        return transformations;
    }

    //Used for hide keyboard
    private void hideKeyboard() {
        // Nothing happens when no view in the login dialog has focus.
        View view =  dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}

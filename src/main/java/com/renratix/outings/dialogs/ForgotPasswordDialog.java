/*
 * A blurred dialog fragment that takes an email address, asks the server to reset that account's
 * password and reports dismissal to a listener. newInstance puts the blur settings into the
 * arguments bundle and the listener into a static field, and onAttach copies them into the fields
 * the blur getters return. onCreateDialog inflates the layout and wires Done and Cancel. Done runs
 * validate, then passwordReset shows a progress dialog and sends the email, and
 * passwordResetCallBack closes the progress and either shows a toast and dismisses or shows the
 * server's error. keyboardIsOpenOrClosed works only after onCreateDialog has found its views.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.ResetPasswordRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialog extends SupportBlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
    /**
     * Assigned in onCreateDialog, so it is null before then, which hideProgress guards against and
     * showProgress does not.
     */
    public ProgressDialog progressDialog;
    private TextView cancel;
    private TextView emailId;
    private Button btn_done;
    /**
     * Static, so it is shared by all instances, and the most recent newInstance call decides which
     * listener receives dialogDismissed.
     */
    private static EventLoginCallBack mListener;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    private android.widget.TextView signUp;
    private android.widget.TextView resetPasswordTv;
    private android.widget.LinearLayout clubSupportLayout;
    private android.widget.TextView helperTv;

    /**
     * Done button: passwordReset runs only when the email field is not empty.
     */
    View.OnClickListener resetPasswordDoneBtnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (validate()) {
                passwordReset();
            }

        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Closes the progress first on every path. A non-null body counts as success, and any other
     * response shows an alert or toast while the dialog stays open for another try.
     */
    Callback<UserObject> passwordResetCallBack = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject userIn = response.body();
                if (userIn != null) {
                    Log.v("Callback", "Response:" + userIn.getEmail());
                    Toast.makeText(getContext(),"Password reset Successful",Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // string() reads the whole error stream at once, so the body can be
                            // read only once here. The text must be a JSON object.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // For an error body of {"error":"no account"} the alert shows "no
                            // account". A missing key throws JSONException, which is handled
                            // below.
                            String messageFromServer = jObjError.get("error").toString();
                            AlertHelper.showAlertDialog(getActivity(), messageFromServer);
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        AlertHelper.showAlertDialog(getActivity(), "An error occured");
                    }

                }
            }

        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // Transport failure: there is no response to read, so a generic alert is shown and
            // then the progress is closed.
            Log.v("Login Callback", "Failed");
            AlertHelper.showAlertDialog(getActivity(), "An error occured");
            hideProgress();
        }
    };

    /**
     * Positive calls passwordReset directly without validate, and negative closes the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    passwordReset();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Only the blur settings go into the bundle. The listener is written to the static field
     * before the fragment is returned.
     */
    public static ForgotPasswordDialog newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug
            , boolean blurredActionBar, boolean useRenderScript, EventLoginCallBack mListener) {

        ForgotPasswordDialog fragment = new ForgotPasswordDialog();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurredActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        ForgotPasswordDialog.mListener = mListener;
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * The fragment must come from newInstance, because with no arguments getArguments() is null
     * and these reads fail.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //init parameters
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
        mBlurredActionBar = args.getBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR);
        mUseRenderScript = args.getBoolean(BUNDLE_KEY_USE_RENDERSCRIPT);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog v = new Dialog(getActivity(), R.style.LoginTheme);

        // Color.alpha(100) returns 0, the alpha byte of 0x00000064, which gives a fully
        // transparent window background.
        v.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        v.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        v.setCancelable(true);
        v.setContentView(R.layout.forgot_password_dialog);

        TextView title = (TextView) v.findViewById(R.id.textView);
        emailId = (TextView) v.findViewById(R.id.email_id);
        cancel = (TextView) v.findViewById(R.id.cancel_txt);
        signUp = (android.widget.TextView) v.findViewById(R.id.member_sign_up);
        btn_done = (Button) v.findViewById(R.id.btn_done);
        helperTv = (android.widget.TextView) v.findViewById(R.id.helper_text_view);
        resetPasswordTv = (android.widget.TextView) v.findViewById(R.id.reset_password_tv);
        clubSupportLayout = (android.widget.LinearLayout) v.findViewById(R.id.club_support_layout);

        progressDialog = new ProgressDialog(getActivity());
        btn_done.setOnClickListener(resetPasswordDoneBtnClickListener);
        cancel.setOnClickListener(cancelClickListener);

        v.show();

        // The window resizes when the keyboard appears, so the email field and buttons stay
        // reachable.
        v.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return v;
    }

    /**
     * Not cancelable: it stays on screen until passwordResetCallBack calls hideProgress.
     */
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Checks only the length, so a single space passes. Format is left to the server.
     */
    private boolean validate() {
        if (emailId.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please enter your email", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The email is sent exactly as typed, and the outcome is handled asynchronously in
     * passwordResetCallBack.
     */
    private void passwordReset() {
        showProgress("in progress...");
        ResetPasswordRequestObject resetPasswordRequestObject = new ResetPasswordRequestObject();
        resetPasswordRequestObject.setEmail(emailId.getText().toString());
        ServerCom.getInstance().resetPassword(resetPasswordRequestObject, passwordResetCallBack);

    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    @Override
    protected boolean isActionBarBlurred() {
        return mBlurredActionBar;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    protected boolean isRenderScriptEnable() {
        return mUseRenderScript;
    }

    /**
     * Also reached after a successful reset, since the callback calls dismiss(), so the listener
     * receives dialogDismissed on success and on cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null)
            mListener.dialogDismissed();
    }

    /**
     * Hides the helper text, the title view and the club support block while the keyboard is open.
     * INVISIBLE keeps their space, so the layout does not shift.
     */
    public void keyboardIsOpenOrClosed(boolean isKeyboardOpen) {
        if(isKeyboardOpen) {
            helperTv.setVisibility(View.INVISIBLE);
            resetPasswordTv.setVisibility(View.INVISIBLE);
            clubSupportLayout.setVisibility(View.INVISIBLE);
        } else {
            helperTv.setVisibility(View.VISIBLE);
            resetPasswordTv.setVisibility(View.VISIBLE);
            clubSupportLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Presents a blurred, cancelable login dialog where the user types an access code to join an
 * outing. The code's letters, with spaces removed, choose a club server whose address is built
 * from them; if the code has no letters, the default server is used. The code's digits form the
 * pair id sent with the pairing request. A pairing reply holding an unregistered outing stores the
 * course id and starts a settings request; when that answers, the settings and pair id are stored,
 * the shop client is started and the listener receives the outing. The blur options travel through
 * the fragment arguments into fields that the overridden blur getters return.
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
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLoginDialogForGoClub extends SupportBlurDialogFragment {

    /**
     * Static, so every instance shares it. Each newInstance call replaces the listener for all
     * dialogs of this class, and it outlives any single fragment.
     */
    private static EventLoginCallBack mListener;
    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";

    /**
     * Set in onAttach from the arguments and returned by the blur getters below.
     */
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;

    private View emptyView;
    private TextView accessCode;
    private Button goBtn;
    private TextView cancel;
    private TextView eventLoginTv;
    private TextView prbSignInTv;
    private TextView contactTheClubTv;
    private TextView useAccessCodeTv;
    private TextView signUp;
    public ProgressDialog progressDialog;

    /**
     * First holds the letters taken from the access code; for a club code, createURL then
     * overwrites it with the full address built from them.
     */
    private String baseURL;

    public static EventLoginDialogForGoClub newInstance(int radius, float downScaleFactor,
                                                  boolean dimming, boolean debug, boolean blurActionBar, boolean useRenderScript, EventLoginCallBack listener) {
        EventLoginDialogForGoClub eventLoginDialogFragment = new EventLoginDialogForGoClub();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        mListener = listener;
        eventLoginDialogFragment.setArguments(args);
        return eventLoginDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Assumes the fragment was made through newInstance. Otherwise getArguments returns null
        // and the reads below throw.
        final Bundle args = getArguments();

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
        Dialog dialog = new Dialog(getActivity(), R.style.LoginTheme);
        // Color.alpha(100) takes the top byte of the int 100, which is 0, so the background color
        // is 0, which is fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.event_login_dialog_goclub);
        TextView text = (TextView) dialog.findViewById(R.id.textView);
        accessCode = (TextView) dialog.findViewById(R.id.access_code);
        cancel = (TextView) dialog.findViewById(R.id.cancel_txt);
        eventLoginTv = (TextView) dialog.findViewById(R.id.event_login_tv);
        prbSignInTv = (TextView) dialog.findViewById(R.id.prb_signin_txt);
        contactTheClubTv = (TextView) dialog.findViewById(R.id.contact_the_club_tv);
        useAccessCodeTv = (TextView) dialog.findViewById(R.id.use_access_code_tv);
        signUp = (TextView) dialog.findViewById(R.id.member_sign_up);
        goBtn = (Button) dialog.findViewById(R.id.btn_event_go);
        emptyView = dialog.findViewById(R.id.empty_view);

        progressDialog = new ProgressDialog(getActivity());

        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);

        dialog.show();

        // Resize mode lets the window shrink when the keyboard opens, so the code field and button
        // stay on screen.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validate()) {
                loginEvent();
            }
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public void showProgress(String message) {
        // Not cancelable, so the back key cannot hide it while a request runs; only hideProgress
        // removes it.
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    private boolean validate() {
        // There are three outcomes. Empty text fails. Text with no digit fails; for example, "abc"
        // shows the pair-id toast. Anything else passes, and as a side effect the server address
        // is switched before any request is sent.
        if (accessCode.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please enter the access code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "").length() == 0) {
            Toast.makeText(getActivity(), "Please enter the pair id", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Removing digits and then spaces leaves the prefix. For example, "ab 1234" gives
            // "ab", which is letters only and selects a club server. "12-34" leaves "-", which
            // fails the pattern, so the default server is used.
            baseURL = accessCode.getText().toString().replaceAll("\\d", "");
            baseURL = baseURL.replaceAll(" ", "");
            if (baseURL.length() > 0 && baseURL.matches("[a-zA-Z]+")) {
                createURL(0);
                // Both branches return true; the two checks above are the only ones that can
                // reject input.
                return true;
            } else {
                createURL(1);
                return true;
            }
        }
    }

    /**
     * Set when pairing returns an outing that is not registered, and handed to the listener after
     * the settings load.
     */
    private OutingsResponseObject outing;

    private void loginEvent() {
        showProgress("Fetching outing...");
        OutingByPairingReqObject req = new OutingByPairingReqObject();
        // Only the digits are sent; for example, "ab 1234" sends "1234". createURL has just
        // cleared the ServerCom instance, so this request runs after the server choice is made.
        req.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        ServerCom.getInstance().getOutingByPairingId(req, passCodeCallBack);
    }

    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(Call<OutingByPairingResponseObject> call, Response<OutingByPairingResponseObject> response) {
            // A reply that arrives after the fragment has detached is dropped, and the progress
            // dialog is left as it is.
            if (getContext() == null) {
                return;
            }
            Log.v("PassCode Callback", "Response:" + String.valueOf(response.body()));
            OutingByPairingResponseObject obj = response.body();
            // When the outing is already registered, no further step follows. The progress is
            // hidden, an alert shows and the dialog stays open.
            if (obj != null && obj.getOuting() != null) {
                // The course id is stored whenever an outing comes back, even when the registered
                // branch then shows an error.
                Utils.setCourseId(getContext(), obj.getCourseId());
                if (!obj.getOuting().isRegister()) {
                    outing = obj.getOuting();
                    // The settings reply is handled in settingsCallback; hideProgress below still
                    // runs on this path.
                    fetchSettings();
                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                }
            } else {
                // When no outing comes back, the stored base URL is cleared and the default server
                // is restored, with or without an error body. The only difference between the two
                // branches is the alert text.
                if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(getActivity(), Utils.getErrorResponse(response));
                    Utils.setBaseUrl(getContext(), "");
                    ServerCom.setInstanceAsNull();
                    Constants.BASE_URL = "https://api.example/";
                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                    Utils.setBaseUrl(getContext(), "");
                    ServerCom.setInstanceAsNull();
                    Constants.BASE_URL = "https://api.example/";
                }
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<OutingByPairingResponseObject> call, Throwable t) {
            if (getContext() == null) {
                return;
            }
            // A network failure also restores the default server. The next Go press sets it again
            // through validate when the code has a letter prefix.
            Log.v("PassCode Callback", "Failed");
            hideProgress();
            Utils.setBaseUrl(getContext(), "");
            ServerCom.setInstanceAsNull();
            Constants.BASE_URL = "https://api.example/";
            AlertHelper.showAlertDialog(getActivity(), "An error occured");

        }
    };

    /**
     * The positive button sends the pairing request again with the current text, and the negative
     * button closes the dialog; any other button does nothing.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    loginEvent();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dismiss();
                    break;
            }
        }
    };


    private void fetchSettings() {
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(Call<SettingObject> call, Response<SettingObject> response) {
            if (getContext() == null) {
                return;
            }
            Log.v("Settings Callback", "Response:" + String.valueOf(response.body()));
            SettingObject eventSetting = response.body();
            Utils.setSettings(getContext(), eventSetting);
            // The shop client is started with the domain read back from the stored settings, not
            // taken directly from the response.
            GoClub application = (GoClub) getActivity().getApplicationContext();
            application.initializeBuyClient(Utils.getSettings(getContext()).getShopDomainName());
            // The pair id is stored as the digits of the access code, the same value loginEvent
            // sent.
            String pairId = accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "");
            Utils.setPairingId(getContext(), pairId);
            // The listener receives the outing that the pairing callback saved, before the dialog
            // closes.
            if (mListener != null)
                mListener.EventLoginSuccessful(outing);
            // dismiss() also triggers onDismiss, which tells the listener.
            dismiss();
        }

        @Override
        public void onFailure(Call<SettingObject> call, Throwable t) {
            if (getContext() == null) {
                return;
            }
            // On failure nothing is stored, an alert shows and the dialog stays open. The progress
            // was already hidden.
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            // The club server choice and course id set earlier stay in place after this failure.
            AlertHelper.showAlertDialog(getActivity(), "An error occured");
        }
    };

    /**
     * These six getters give the blur base class the values read from the arguments in onAttach.
     */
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, including cancel.
        if (mListener != null)
            mListener.dialogDismissed();
    }

    /**
     * Callers pass the keyboard state. INVISIBLE keeps each view's layout space while hiding the
     * header and help texts. The views are found in onCreateDialog, so this must not run before
     * it.
     */
    public void keyboardIsOpenOrClosed(boolean isOpen) {
        if (isOpen) {
            emptyView.setVisibility(View.INVISIBLE);
            eventLoginTv.setVisibility(View.INVISIBLE);
            prbSignInTv.setVisibility(View.INVISIBLE);
            contactTheClubTv.setVisibility(View.INVISIBLE);
            useAccessCodeTv.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            eventLoginTv.setVisibility(View.VISIBLE);
            prbSignInTv.setVisibility(View.VISIBLE);
            contactTheClubTv.setVisibility(View.VISIBLE);
            useAccessCodeTv.setVisibility(View.VISIBLE);
        }
    }

    // 0: access code carries a club prefix, 1: fall back to the default server
    private void createURL(int URIType) {
        // For 0, the prefix letters become the host, followed by the club domain constant; for
        // example, "ab" yields an https address that starts with ab. For 1, the stored base URL is
        // cleared as well. Any other value does nothing.
        switch (URIType) {
            case 1:
                Utils.setBaseUrl(getContext(), "");
                ServerCom.setInstanceAsNull();
                Constants.BASE_URL = "https://api.example/";
                break;
            case 0:
                baseURL = "https://" + baseURL + "" + Constants.CLUBDOMAIN;
                Constants.BASE_URL = baseURL ;
                Utils.setBaseUrl(getContext(), baseURL);
                ServerCom.setInstanceAsNull();
                break;
        }

    }
}

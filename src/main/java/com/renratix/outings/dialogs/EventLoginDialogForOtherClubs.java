/*
 * A blurred dialog fragment that takes a pairing code, asks the server for the matching outing and
 * reports the result to a listener. newInstance puts the blur settings into the arguments bundle
 * and the listener into a static field. onAttach copies the bundle into fields that the blur
 * getters return, and onCreateDialog inflates the layout and wires the Go and Cancel buttons. Go
 * runs validate and then loginEvent, which shows a progress dialog and sends the code, and
 * passCodeCallBack hides it and either notifies the listener and closes or shows an alert.
 * keyboardIsOpenOrClosed needs onCreateDialog to have run, because it uses the views found there.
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
import android.widget.TextView;
import android.widget.Toast;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLoginDialogForOtherClubs extends SupportBlurDialogFragment {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    private static final String BUNDLE_KEY_BLURRED_ACTION_BAR = "bundle_key_blurred_action_bar";
    private static final String BUNDLE_KEY_USE_RENDERSCRIPT = "bundle_key_use_renderscript";
    /**
     * Created in onCreateDialog and null before that, which is why hideProgress checks for null
     * while showProgress does not.
     */
    public ProgressDialog progressDialog;
    private TextView cancel;
    private TextView accessCode;
    private GoClubRoundButton goBtn;
    /**
     * Static, so it is shared by every instance of this class: calling newInstance again replaces
     * the listener seen by any dialog already open.
     */
    private static EventLoginCallBack mListener;
    private int mRadius;
    private float mDownScaleFactor;
    private boolean mDimming;
    private boolean mDebug;
    private boolean mBlurredActionBar;
    private boolean mUseRenderScript;
    private android.view.View emptyView;
    private android.widget.TextView eventLoginTv;
    private android.widget.TextView prbSignInTv;
    private android.widget.TextView contactTheClubTv;
    private android.widget.TextView useAccessCodeTv;
    private Unregistrar keyboardEventListener;
    private android.widget.TextView signUp;

    /**
     * Set only when the server returns an outing whose isRegister() is false, just before it is
     * passed to the listener.
     */
    private OutingsResponseObject outing;

    /**
     * Go button: nothing is sent unless the field holds at least one character.
     */
    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (validate()) {
                loginEvent();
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
     * A body with an outing counts as success. If that outing is already registered, only the
     * course id is stored and the dialog stays open with an alert.
     */
    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(Call<OutingByPairingResponseObject> call, Response<OutingByPairingResponseObject> response) {
            Log.v("PassCode Callback", "Response:" + response.body());
            OutingByPairingResponseObject userIn = response.body();
            if (userIn != null && userIn.getOuting() != null) {
                // Runs for any body that carries an outing, before the registration check.
                Utils.setCourseId(getContext(), userIn.getCourseId());
                if (!userIn.getOuting().isRegister()) {
                    outing = userIn.getOuting();
                    // Stores the text as typed, not the digits-only form sent in the request, so
                    // "12-34" is saved here while "1234" was sent.
                    Utils.setPairingId(getContext(), accessCode.getText().toString());
                    if (mListener != null)
                        mListener.EventLoginSuccessful(outing);
                    dismiss();
                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                }
            } else {
                // A null body with an error body means the server answered with an error status,
                // and Utils.getErrorResponse supplies the alert text. Otherwise a generic message
                // is shown.
                if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(getActivity(), Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(getActivity(), "An error occured");
                }
            }
            // Reached on every branch above, so the progress dialog closes after the listener call
            // and dismiss() on success, and after the alert on failure.
            hideProgress();
        }

        @Override
        public void onFailure(Call<OutingByPairingResponseObject> call, Throwable t) {
            // Called when no usable response arrived, for example a network error, so no server
            // message is available.
            Log.v("PassCode Callback", "Failed");
            hideProgress();
            AlertHelper.showAlertDialog(getActivity(), "An error occured");
        }
    };

    /**
     * Positive resends the current code through loginEvent without running validate, and negative
     * closes the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    loginEvent();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    dismiss();
                    break;
            }
        }
    };

    /**
     * The listener is not put in the bundle. Only the six blur settings go into the arguments,
     * which onAttach reads back.
     */
    public static EventLoginDialogForOtherClubs newInstance(int blurRadius, float downScaleFactor, boolean dimming, boolean debug
            , boolean blurredActionBar, boolean useRenderScript, EventLoginCallBack mListener) {

        EventLoginDialogForOtherClubs fragment = new EventLoginDialogForOtherClubs();

        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, blurRadius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        args.putBoolean(BUNDLE_KEY_BLURRED_ACTION_BAR, blurredActionBar);
        args.putBoolean(BUNDLE_KEY_USE_RENDERSCRIPT, useRenderScript);
        EventLoginDialogForOtherClubs.mListener = mListener;
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * Requires creation through newInstance: without arguments getArguments() returns null and the
     * reads below throw. The fields must be set here, before the blur library calls the getters.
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

        // Color.alpha(100) takes the top byte of 0x00000064, which is 0, so the window background
        // is a fully transparent ColorDrawable.
        v.getWindow().setBackgroundDrawable(new ColorDrawable(Color.alpha(100)));
        v.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        v.setCancelable(true);
        v.setContentView(R.layout.event_login_dialog);

        TextView title = (TextView) v.findViewById(R.id.textView);

        accessCode = (TextView) v.findViewById(R.id.access_code);

        cancel = (TextView) v.findViewById(R.id.cancel_txt);
        eventLoginTv = (android.widget.TextView) v.findViewById(R.id.event_login_tv);
        prbSignInTv = (android.widget.TextView) v.findViewById(R.id.prb_signin_txt);
        contactTheClubTv = (android.widget.TextView) v.findViewById(R.id.contact_the_club_tv);
        useAccessCodeTv = (android.widget.TextView) v.findViewById(R.id.use_access_code_tv);
        signUp = (android.widget.TextView) v.findViewById(R.id.member_sign_up);
        goBtn = (GoClubRoundButton) v.findViewById(R.id.btn_event_go);
        emptyView = v.findViewById(R.id.empty_view);

        progressDialog = new ProgressDialog(getActivity());
        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);
        goBtn.setTitleTextColor(Color.WHITE);

        v.show();

        // Resize mode makes the window shrink when the soft keyboard opens instead of being
        // covered by it.
        v.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return v;
    }

    /**
     * Not cancelable, so the user cannot close it while a request runs, and only hideProgress from
     * the callback removes it.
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
     * Only emptiness is checked. Any characters pass here, and loginEvent later strips those that
     * are not digits.
     */
    private boolean validate() {
        if (accessCode.getText().length() == 0) {
            Toast.makeText(getActivity(), "Please enter the pairing id", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void loginEvent() {
        showProgress("Fetching outing...");

        OutingByPairingReqObject outingByPairingReqObject = new OutingByPairingReqObject();
        // the server expects the pairing id as digits only
        outingByPairingReqObject.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        // Asynchronous: the result arrives later in passCodeCallBack, which also closes the
        // progress dialog.
        ServerCom.getInstance().getOutingByPairingId(outingByPairingReqObject, passCodeCallBack);
    }

    /**
     * Each of these six getters returns the value that onAttach copied from the arguments.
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

    /**
     * Runs for every dismissal, including Cancel and success. On success EventLoginSuccessful is
     * called before dismiss(), so the listener sees it before dialogDismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null)
            mListener.dialogDismissed();
    }

    /**
     * INVISIBLE hides the text views and the spacer but keeps their space in the layout. The
     * caller passes true when the keyboard opens and false when it closes.
     */
    public void keyboardIsOpenOrClosed(boolean isKeyboardOpen) {
        if(isKeyboardOpen) {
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
}

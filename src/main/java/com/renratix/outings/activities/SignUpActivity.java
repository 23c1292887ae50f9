/*
 * Runs a sign-up screen that checks the first name, last name, email and two matching passwords,
 * then posts a member registration through ServerCom. When the server returns a user, it is stored
 * through Utils and the next step depends on the outing loaded in onCreate. With no outing,
 * MainActivity opens in a fresh task. With an outing that is open for registration, the user is
 * either registered into it at once or sent to NewRegistrationActivity; a closed outing shows a
 * call dialog instead. openRegisterActivity, sendOrderToServer and registrationCallback pass data
 * through the application-wide OutingRegistrationObject, and the keyboard listener lives only
 * between onResume and onPause.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements EventLoginCallBack so an EventLoginDialogForOtherClubs can report a successful event
 * login or its own dismissal back to this screen.
 */
public class SignUpActivity extends SuperActivity implements EventLoginCallBack {
    private static int SIGN_UP_ACTIVITY = 1000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_sign_up)
    GoClubRoundButton btnSignUp;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.main_bg)
    ImageView mainBg;
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.email_id)
    EditText emailId;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    @BindView(R.id.firstName)
    EditText firstName;
    @BindView(R.id.lastName)
    EditText lastName;
    final Handler handler = new Handler();
    SettingObject settingObject;
    /**
     * Request code passed to startActivityForResult in openRegisterActivity and matched again in
     * onActivityResult.
     */
    private int NEWREGISTRATIONACTIVITY = 1003;
    /**
     * Handle for the keyboard listener registered in onResume; onPause unregisters it and sets it
     * to null, so null means no listener is active.
     */
    private Unregistrar keyboardEventListener;
    /**
     * Outing read in onCreate; after a successful sign-up, null sends the user to MainActivity and
     * non-null starts the outing registration path.
     */
    private OutingsResponseObject outingsObject;
    /**
     * onResume forwards keyboard changes to this dialog only while its dialog exists and is
     * showing.
     */
    private EventLoginDialogForOtherClubs eventLoginDialog;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    /**
     * Sign-up starts only after validate passes; registerMember then runs validate again before
     * building the request.
     */
    View.OnClickListener signUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validate()) {
                registerMember();
            }
        }
    };

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // Cached here because the welcome text and setMainBg both read it during this onCreate.
        settingObject = Utils.getSettings(getApplicationContext());
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_signup, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The club name from the settings is appended after the welcome string, separated by one
        // space.
        welcomeTv.setText(getString(R.string.welcome_to_the_club) + " " + settingObject.getName());
        btnSignUp.setOnClickListener(signUpClickListener);
        btnSignUp.setTitleTextColor(Color.parseColor("#ffffff"));

        // Outing stored earlier through Utils; it may be null.
        outingsObject = Utils.getOuting(this);
        setMainBg();
    }

    private void setMainBg() {
        List<Transformation> transformationList = getTransformationList();
        // A background is loaded only when the settings supply an image; the placeholder shows
        // while it loads, and the image is blurred, dimmed, fitted and center-cropped into mainBg.
        if (settingObject.getBgImage() != null) {
            Picasso.with(this).load(
                    settingObject
                            .getBgImage())
                    .placeholder(R.drawable.home_screen_bg).transform(transformationList).fit()
                    .centerCrop().into(mainBg);
        }
    }

    /**
     * Saves the outing, opens MainActivity with the pairing-login extra set, and finishes so Back
     * does not return to sign-up.
     */
    @Override
    public void EventLoginSuccessful(OutingsResponseObject outingsResponseObject) {
        Utils.setOuting(this, outingsResponseObject);
        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.putExtra("extra_login_via_pairing_id", true);
        startActivity(mainActivity);
        finish();
    }

    /**
     * Shows the form container again once the event login dialog goes away.
     */
    @Override
    public void dialogDismissed() {
        containerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, "abc12345"
     * against "abc1234" fails as a mismatch before length is tested, while "abc123" twice passes
     * the match and fails the length check because 6 < 8. Only lengths are checked, so a name made
     * only of spaces passes.
     */
    private boolean validate() {
        if (firstName.getText().length() == 0) {
            showToast("Please enter the first name");
            return false;
        }
        if (lastName.getText().length() == 0) {
            showToast("Please enter the last name");
            return false;
        }
        if (emailId.getText().length() == 0) {
            showToast("Please enter the email");
            return false;
        }

        if (!password.getText().toString().equals(confirmPassword.getText().toString())) {
            showToast("Passwords do not match");
            return false;
        }
        // The two passwords are already equal here, so this one length check covers both fields.
        if (confirmPassword.getText().length() < 8) {
            showToast("Passwords length must be atleast 8 characters");
            return false;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each keyboard change the state goes to the login dialog if it is showing; when the
        // keyboard opens, the form scrolls down by the ScrollView's maximum arrow-key scroll
        // amount.
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (eventLoginDialog != null && eventLoginDialog.getDialog() != null && eventLoginDialog.getDialog().isShowing()) {
                    eventLoginDialog.keyboardIsOpenOrClosed(isOpen);
                }
                if (isOpen) {
                    scrollView.smoothScrollTo(0, scrollView.getMaxScrollAmount());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause; the null reset keeps a later pause from unregistering
        // the same listener twice.
        if (keyboardEventListener != null) {
            keyboardEventListener.unregister();
            keyboardEventListener = null;
        }
        super.onPause();
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picasso applies these in list order: a blur with radius 25 and sampling 1 first, then a
     * brightness shift of -0.1 that darkens the image slightly.
     */
    private List<Transformation> getTransformationList() {
        List<Transformation> transformation = new ArrayList<>();
        BlurTransformation blurEffect = new BlurTransformation(this, 25, 1);
        BrightnessFilterTransformation brightLess = new BrightnessFilterTransformation(this, -0.1f);
        transformation.add(blurEffect);
        transformation.add(brightLess);
        return transformation;
    }

    private void registerMember() {
        if (!validate())
            return;

        // The progress dialog stays up until registerMemberCallback hides it, on success or
        // failure.
        showProgress("Registering member...");
        RegisterMemberRequestObject request = new RegisterMemberRequestObject();
        request.setFirstName(firstName.getText().toString());
        request.setLastName(lastName.getText().toString());
        request.setEmail(emailId.getText().toString());
        // validate has already required at least 8 characters, so the password is set whenever
        // validation passed.
        if (password.getText().toString().length() > 0)
            request.setPassword(password.getText().toString());

        // Settings are read again here: the player type is "member" when sign-up is allowed and
        // "guest" otherwise.
        if (Utils.getSettings(getApplicationContext()).isSignUpAllowed())
            request.setPlayerType("member");
        else
            request.setPlayerType("guest");

        ServerCom.getInstance().registerMember(request, registerMemberCallback);
    }

    /**
     * Hides progress first, then handles three cases: a user body is stored and routed, an error
     * body is shown through Utils.getErrorResponse, and anything else gets a generic alert.
     */
    Callback<UserObject> registerMemberCallback = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject member = response.body();
                if (member != null) {
                    Utils.setUser(SignUpActivity.this, member);
                    if (outingsObject != null) {
                        if (outingsObject.isRegistrationOpen()) {
                            openRegisterActivity();
                        } else {
                            AlertHelper.showEventReservationCallDialog(SignUpActivity.this, Utils.getSettings(SignUpActivity.this).getPhone());
                        }
                    } else {
                        Intent i = new Intent(SignUpActivity.this, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK leaves MainActivity as the only activity in a
                        // new task, so Back cannot reach the sign-up screens.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                } else if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(SignUpActivity.this, Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(SignUpActivity.this, "An error occured");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            AlertHelper.showAlertDialog(SignUpActivity.this, "An error occured");
            hideProgress();
        }

    };


    /**
     * The outing must be put into the shared registration object first, because sendOrderToServer
     * reads the outing id from there, not from outingsObject.
     */
    private void openRegisterActivity() {

        ((GoClub) getApplicationContext().getApplicationContext()).getOutingRegistrationObject().setOutingObject(outingsObject);
        if (isDirectRegistration()) {
            register();
        } else {
            Intent registration = new Intent(SignUpActivity.this, NewRegistrationActivity.class);
            registration.putExtra("extra_outing_item", outingsObject);
            startActivityForResult(registration, NEWREGISTRATIONACTIVITY);
        }

    }
    /**
     * Direct registration needs all three counts to be zero; counts of 0, 0 and 1 send the user to
     * NewRegistrationActivity instead.
     */
    private boolean isDirectRegistration() {
        return ((outingsObject.getPackagesTypeCount() == 0) && (outingsObject.getExtraFieldsCount() == 0) && (outingsObject.getMemberAndGuestCount() == 0));
    }
    private void register() {
        sendOrderToServer();
    }
    /**
     * The request carries only a member id and an outing id. The member is the one set on the
     * shared registration object if present, otherwise the stored user, which
     * registerMemberCallback has just saved.
     */
    public void sendOrderToServer() {
        showProgress("Sending data...");
        RegistrationRequestObject request = new RegistrationRequestObject();
        OutingRegistrationObject data = ((GoClub) getApplicationContext()).getOutingRegistrationObject();

        UserObject member;
        if (data.getMemberObject() != null) {
            member = data.getMemberObject();
        } else {
            member = Utils.getUser(this);
        }
        request.setMemberId(member.getId());
        request.setOutingId(data.getOutingObject().getId());

        ServerCom.getInstance().postRegistrationOrder(request, registrationCallback);

    }
    /**
     * A response body means success: the outing is saved again when it has modules, the member is
     * stored, the shared registration data is cleared, and RESULT_OK goes back to the caller. A
     * null body or a failure shows "Error" and keeps the screen open.
     */
    Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            RegisterOutingResponseObject item = response.body();
            if (item != null) {
                if (item != null && outingsObject.getModulesObjects().size() > 0) {
                    Utils.setOuting(SignUpActivity.this, outingsObject);
                }

                // The member is resolved again from the shared object before clearAllData below
                // wipes it.
                OutingRegistrationObject data = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
                UserObject member;
                if (data.getMemberObject() != null) {
                    member = data.getMemberObject();
                } else {
                    member = Utils.getUser(SignUpActivity.this);
                }
                Utils.setUser(SignUpActivity.this, member);

                Toast.makeText(SignUpActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                Toast.makeText(SignUpActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(SignUpActivity.this, "Error", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * A RESULT_OK from NewRegistrationActivity is passed on to this activity's caller before
     * finishing; any other result leaves sign-up open, and an exception here only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
try {
    if (requestCode == NEWREGISTRATIONACTIVITY) {
        if (resultCode == RESULT_OK) {
            Intent mIntent = new Intent();
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}catch (Exception ex){
    showToast("Something went wrong");
}
    }}

/*
 * Takes an access code typed by the user and splits it in two: a letter part that picks the club
 * server address, and a digit part used as the pairing id for looking up an outing. The go button
 * runs validate, which also rewrites Constants.BASE_URL and resets ServerCom; loginEvent then
 * sends the pairing request. passCodeCallBack checks the outing and, if it is not registered,
 * calls fetchSettings, whose callback stores the settings and pairing id and finishes with the
 * outing as the result. The outing field carries the outing from the first callback to the second,
 * so the settings call must come after the pairing call.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A login screen that offers login pairId.
 */
public class EventLoginActivity extends SuperActivity {
    @BindView(R.id.access_code)
    TextView accessCode;
    @BindView(R.id.cancel_txt)
    TextView cancel;
    @BindView(R.id.member_sign_up)
    TextView signUp;
    @BindView(R.id.event_login_tv)
    TextView eventLoginTv;
    @BindView(R.id.prb_signin_txt)
    TextView prbSignInTv;
    @BindView(R.id.contact_the_club_tv)
    TextView contactTheClubTv;
    @BindView(R.id.use_access_code_tv)
    TextView useAccessCodeTv;
    @BindView(R.id.btn_event_go)
    GoClubRoundButton goBtn;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Set by passCodeCallBack only for an outing that is not registered, and read by
     * settingsCallback to build the result intent; null until then.
     */
    private OutingsResponseObject outing;
    /**
     * Holds the letter part of the access code, then the full https address once createURL takes
     * case 0.
     */
    private String baseURL;

    /**
     * Views onClick Listeners starts
     **/

    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // validate must run first because it also points the server address at the club taken
            // from the code; otherwise loginEvent would use whatever address was set before.
            if (validate()) {
                loginEvent();
            }
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Finishing without calling setResult returns the default cancelled result to the
            // caller.
            finish();
        }
    };

    /**
     * Views onClick Listeners ends
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);
        goBtn.setTitleTextColor(Color.WHITE);
    }

    /**
     * Returns true only when the code has at least one digit, and as a side effect picks the
     * server address. Example: in "abc 1234" the digits are "1234", and removing digits and spaces
     * leaves "abc", which is all letters, so createURL(0) is used.
     */
    private boolean validate() {
        if (accessCode.getText().length() == 0) {
            Toast.makeText(this, "Please enter the access code", Toast.LENGTH_SHORT).show();
            return false;
        }

        // All non-digits are removed, so a code such as "abc" has nothing left and is rejected
        // even though it is not empty.
        if (accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "").length() == 0) {
            Toast.makeText(this, "Please enter the pair id", Toast.LENGTH_SHORT).show();
            return false;
        }

        baseURL = accessCode.getText().toString().replaceAll("\\d", "");
        baseURL = baseURL.replaceAll(" ", "");

        // An all-digit code, or leftover characters that are not letters (such as "-" in "12-34"),
        // falls back to createURL(1).
        if ((baseURL.length() > 0) && (baseURL.matches("[a-zA-Z]+"))) {
            createURL(0);
        } else {
            createURL(1);
        }

        return true;
    }

    private void loginEvent() {
        // The progress indicator is hidden in passCodeCallBack, not after the settings call.
        showProgress("Fetching outing...");
        OutingByPairingReqObject outingByPairingReqObject = new OutingByPairingReqObject();
        // Only the digits are sent, so "abc 1234" becomes pair id "1234".
        outingByPairingReqObject.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        ServerCom.getInstance().getOutingByPairingId(outingByPairingReqObject, passCodeCallBack);
    }

    private void createURL(int type) {
        switch (type) {
            case 0:
                baseURL = "https://" + baseURL + Constants.CLUBDOMAIN;
                Constants.BASE_URL = baseURL;
                Utils.setBaseUrl(getApplicationContext(), baseURL);
                ServerCom.setInstanceAsNull();
                break;
            case 1:
                Utils.setBaseUrl(getApplicationContext(), "");
                ServerCom.setInstanceAsNull();
                Constants.BASE_URL = "https://default-club.example/";
                break;
        }
    }

    /**
     * Fetch club settings from the server
     */
    private void fetchSettings() {
        // Must run after passCodeCallBack has stored outing, because settingsCallback returns that
        // field.
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(@NonNull Call<OutingByPairingResponseObject> call,
                               @NonNull Response<OutingByPairingResponseObject> response) {
            Log.v("PassCode Callback", "Response:" + String.valueOf(response.body()));
            OutingByPairingResponseObject outingsResponseObject = response.body();
            // The course id is saved whether or not the outing is registered. Only an unregistered
            // outing goes on to fetch settings; a registered one shows a generic error.
            if (outingsResponseObject != null && outingsResponseObject.getOuting() != null) {

                Utils.setCourseId(EventLoginActivity.this, outingsResponseObject.getCourseId());
                if (!outingsResponseObject.getOuting().isRegister()){
                    outing = outingsResponseObject.getOuting();
                    fetchSettings();
                } else {
                    AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
                }
            } else if (response.errorBody() != null) {
                AlertHelper.showAlertDialog(EventLoginActivity.this, Utils.getErrorResponse(response));
            } else

                AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");

            // Runs on every response branch, including the one that has just started
            // fetchSettings, so no progress is shown while the settings load.
            hideProgress();
        }

        @Override
        public void onFailure(@NonNull Call<OutingByPairingResponseObject> call,
                              @NonNull Throwable t) {
            Log.v("PassCode Callback", "Failed");
            hideProgress();
            AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
        }
    };
    /**
     * Save settings received from server and return the outing to the caller
     */
    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(@NonNull Call<SettingObject> call, @NonNull Response<SettingObject> response) {
            Log.v("Settings Callback", "Response:" + String.valueOf(response.body()));
            // The body is stored even when it is null, and the shop domain is then read back from
            // the stored settings rather than from the response.
            Utils.setSettings(getApplicationContext(), response.body());

            ((GoClub) getApplicationContext()).initializeBuyClient(Utils.getSettings(getApplicationContext()).getShopDomainName());

            // Derived again from the text field; this digits-only string is what is saved as the
            // pairing id.
            String pairId = accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "");

            Utils.setPairingId(getApplicationContext(), pairId);

            Intent intent = new Intent();
            // The caller receives the outing under the key extra_outing_item, together with
            // RESULT_OK.
            intent.putExtra("extra_outing_item", outing);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure(@NonNull Call<SettingObject> call, @NonNull Throwable t) {
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            // On failure the activity stays open; passCodeCallBack has already hidden the
            // progress.
            AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
        }
    };

    /**
     * Hides five header and helper views while the keyboard is open and shows them again when it
     * closes. INVISIBLE keeps their space in the layout, and the code field, go button, cancel and
     * sign-up views are left as they are.
     */
    public void keyboardIsOpenOrClosed(boolean open) {
        if (open) {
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

/*
 * Runs the launch screen. It fetches a Firebase Messaging token if the device is not registered,
 * chooses the server base URL, requests the club settings and starts a minimum display timer. The
 * timer and the settings callback each set their own flag and then call gotoMain, which moves on
 * only when both flags are true, so whichever finishes second triggers navigation. A stored user
 * leads to MainActivity, carrying along any deep-link data, and otherwise WelcomeScreenActivity
 * opens. A failed settings request offers retry or exit, and an outdated app stops at an update
 * dialog.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends SuperActivity {

    /**
     * Set by the delayed runnable in onCreate once the minimum display time has passed.
     */
    boolean minStayPassed = false;
    boolean gotCoursesResponse = false;
    /**
     * Set only when settings arrive and the app is up to date, so with an outdated app gotoMain
     * never navigates.
     */
    boolean gotSettingsResponse = false;

    /**
     * A null body is treated like a network failure and shows the retry dialog. Otherwise the
     * settings are saved and the JVM default time zone is set to the server's before the update
     * check.
     */
    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(Call<SettingObject> call, Response<SettingObject> response) {
            Log.v("Settings Callback", "Response:" + response.body());
            if (response.body() == null) {
                showRetryDialog();
                return;
            }
            Utils.setSettings(getApplicationContext(), response.body());
            /*
            set timezone in the app
             */
            TimeZone.setDefault(response.body().getGMTServerTimeZone());

            // The check reads the settings back through Utils after they have been saved above.
            if (!Utils.getSettings(getApplicationContext()).isAppUpToDate()) {
                //show app update
                AlertHelper.showAppUpdateDialog(SplashActivity.this);
            } else {
                /*
                initialize buy client with the shop domain
                 */
                ((GoClub)getApplicationContext()).initializeBuyClient(Utils.getSettings(SplashActivity.this).getShopDomainName());

                // The flag is set before gotoMain, so if the timer has already fired, navigation
                // happens right away.
                gotSettingsResponse = true;
                gotoMain();
            }
        }

        @Override
        public void onFailure(Call<SettingObject> call, Throwable t) {
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            showRetryDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The token is requested only when the device is not yet registered; a failed task is
        // logged and no token is stored.
        if (!Utils.getDeviceRegistered(getApplicationContext())) {

            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                if (!task.isSuccessful()) {
                                    Log.w("GOCLUB","Fetching FCM registration token failed", task.getException());
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                Log.d("GOCLUB","FCM registration token received");
                                Utils.setFCMToken(getApplicationContext(),token);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.d("GOCLUB","FCM registration token already stored");
        }

        // Runs before fetchSettings so Constants.BASE_URL is chosen before the settings request is
        // made.
        configureApp();

        fetchSettings();

        Uri data = getIntent().getData();
        String action = getIntent().getAction();

        // 3000 ms by default, cut to 0 when the launch carries a non-empty "url" extra or a VIEW
        // action with data. With a 0 delay, the screen waits only for the settings.
        long stayMillis = 3000;
        if ((getIntent().getExtras() != null) &&
                (getIntent().getExtras().containsKey("url")) &&
                (!Objects.requireNonNull(getIntent().getExtras().getString("url")).isEmpty())) {
            stayMillis = 0;
        }

        if ((Intent.ACTION_VIEW.equals(action)) && (data != null)) {
            stayMillis = 0;
        }

        // The runnable does nothing if the activity is already finishing, for example after Exit
        // on the retry dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                minStayPassed = true;
                gotoMain();
            }
        }, stayMillis);

        // Runs while the timer and the settings request are still pending; it does not block
        // navigation.
        askNotificationPermission();
    }

    private void fetchSettings() {
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    /**
     * Example: if the timer fires first, gotSettingsResponse is still false and nothing happens;
     * the later settings callback finds both flags true and navigates.
     */
    private void gotoMain() {
        if (minStayPassed && gotSettingsResponse) {
            if (Utils.getUser(getApplicationContext()) != null) {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                // The launch intent's data and action are forwarded. A non-empty "url" extra
                // replaces them with its parsed Uri and ACTION_VIEW.
                i.setData(getIntent().getData());
                i.setAction(getIntent().getAction());
                if ((getIntent().getExtras() != null) &&
                        (getIntent().getExtras().containsKey("url")) &&
                        (!Objects.requireNonNull(getIntent().getExtras().getString("url")).isEmpty())) {
                    i.setData(Uri.parse(getIntent().getExtras().getString("url")));
                    i.setAction(Intent.ACTION_VIEW);
                }
                startActivity(i);
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, WelcomeScreenActivity.class));
                finish();
            }
        }
    }

    /**
     * Retry sends the settings request again and Exit closes the splash; other buttons are
     * ignored.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    fetchSettings();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    SplashActivity.this.finish();
                    break;
            }
        }
    };

    /**
     * Skipped while finishing, so no dialog is attached to an activity that is closing.
     */
    public void showRetryDialog() {
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.title_connection_error))
                    .setMessage(getString(R.string.description_connection_error))
                    .setPositiveButton(getString(R.string.btn_retry), dialogClickListener)
                    .setNegativeButton(getString(R.string.btn_exit), dialogClickListener)
                    .show();
        }
    }

    /**
     * Uses the stored base URL if isNotIllegalURL accepts it; otherwise it falls back to the fixed
     * default host.
     */
    private void configureApp() {
        if (isNotIllegalURL()) {
            Constants.BASE_URL = Utils.getBaseUrl(getApplicationContext());
        } else {
            Constants.BASE_URL = "https://demo.club-host.example/";
        }

    }

    /**
     * Null or empty values return false without changes. A value containing a space, or equal to
     * the fixed rejected URL ignoring case, is cleared from storage and returns false. Any other
     * non-empty value returns true.
     */
    private boolean isNotIllegalURL() {
        String value = Utils.getBaseUrl(getApplicationContext());
        if (value != null && value.length() > 0) {
            //------------- Check if string contains space ---starts
            if (value.contains(" ")) {
                Utils.setBaseUrl(getApplicationContext(), "");
                return false;
            }
            //------------- Check if string contains space ---ends--

            //------------- Check if string is illegal --begins--
            String url = value.replaceAll(" ", "");
            if (url.equalsIgnoreCase("http://.club-host.example/")) {
                Utils.setBaseUrl(getApplicationContext(), "");
                return false;
            }
            //------------- Check if string is illegal ---ends-

            //------------ re-save base URL if it uses the http protocol-- begins--
            if (url.contains("http://")) {
                url = url.replace("http://", "http://");
                Utils.setBaseUrl(getApplicationContext(), url);
            }
            //------------ re-save base URL if it uses the http protocol---- ends

            return true;
        } else {
            return false;
        }
    }
    /**
     * Identifies this activity's notification permission request in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 123;

    /**
     * The request is made on API 33 and later only, and only when the permission is not granted
     * and no rationale should be shown. When a rationale is due, nothing is requested.
     */
    protected void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Directly ask for the permission
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            int res = grantResults[0];
        }
    }
}

/*
 * Shows a welcome screen for the club named in the stored settings, where the user either opens
 * club selection or logs into an event through a login dialog. The dialog is built once in
 * onCreate and shown on demand. While it is up the main container is hidden, and dismissal brings
 * it back. A successful login stores the outing, marks the pairing login and moves to
 * MainActivity, closing this screen. Keyboard visibility is watched between onResume and onPause
 * and passed to the dialog only while it is showing.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.dialogs.EventLoginDialogForGoClub;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class InitialClubActivity extends SuperActivity implements EventLoginCallBack {
    @BindView(R.id.btn_select_club)
    Button btnSelectClub;
    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    @BindView(R.id.enter_event)
    Button enterEventBtn;
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;

    /**
     * Created in onCreate before any click can show it, so the click listener and the keyboard
     * callback rely on it being set.
     */
    private EventLoginDialogForGoClub eventLoginDialog;

    SettingObject settingObject;

    private Unregistrar keyboardEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_club);
        ButterKnife.bind(this);

        settingObject = Utils.getSettings(getApplicationContext());
        btnSelectClub.setOnClickListener(btnSelectClubClickListener);
        enterEventBtn.setOnClickListener(eventloginClickListener);

        // The greeting is the localized welcome text, then a space, then the club name from
        // settings.
        welcomeTv.setText(getString(R.string.welcome_to_the_club)+" "+settingObject.getName());
        eventLoginDialog = showEventLoginDialogFromInitialActivity(this, this);
    }

    View.OnClickListener eventloginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
            // Hidden while the dialog is up; dialogDismissed makes it visible again.
            containerLayout.setVisibility(View.INVISIBLE);
        }
    };

    View.OnClickListener btnSelectClubClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent selectClubIntent = new Intent(InitialClubActivity.this, SelectClubActivity.class);
            startActivity(selectClubIntent);
        }
    };

    @Override
    public void EventLoginSuccessful(OutingsResponseObject outingDetails) {
        Utils.setOuting(this, outingDetails);
        Utils.loginUsingPairInput(getApplicationContext(), true);
        Intent inillogin = new Intent(this, MainActivity.class);
        // Tells MainActivity that the session came from a pairing-id login.
        inillogin.putExtra("extra_login_via_pairing_id", true);
        startActivity(inillogin);
        finish();
    }

    @Override
    public void dialogDismissed() {
        containerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with RESULT_OK is handled, and only if a user is already stored;
        // otherwise the screen stays open.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            if (Utils.getUser(getApplicationContext()) != null) {
                Intent inillogin = new Intent(this, MainActivity.class);
                startActivity(inillogin);
                finish();
            }
        }
    }

    /**
     * Creates the dialog without showing it; the callback receives both login success and
     * dismissal.
     */
    private EventLoginDialogForGoClub showEventLoginDialogFromInitialActivity(Activity activity, EventLoginCallBack callBack) {
        return EventLoginDialogForGoClub.newInstance(2, 15f, true, false, true, true,callBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and released in onPause, so at most one listener is active at
        // a time.
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The dialog fragment can exist without a live Dialog, so both are checked before
                // passing the keyboard state on.
                if (eventLoginDialog != null && eventLoginDialog.getDialog() != null && eventLoginDialog.getDialog().isShowing()) {
                    eventLoginDialog.keyboardIsOpenOrClosed(isOpen);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        if (keyboardEventListener != null) {
            keyboardEventListener.unregister();
            keyboardEventListener = null;
        }
        super.onPause();
    }
}

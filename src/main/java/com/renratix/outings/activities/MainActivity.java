/*
 * Runs the app's main screen: a navigation drawer whose items swap fragments into the container,
 * and the launcher for the module screens requested through the ActivityCallback methods. On
 * creation it reads the stored user, event and settings from Utils. It then sends server requests
 * for the member's events and for a course list: the event's courses when an event is stored, the
 * club's courses otherwise. The Retrofit callbacks write results back to Utils, refresh the home
 * fragment or notification badge, and may trigger device-token registration. A switch in the
 * drawer mirrors the system notification setting and sends the user to system settings to change
 * it.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.fragments.HomeFragment;
import com.renratix.outings.fragments.MyAccountFragment;
import com.renratix.outings.fragments.NotificationsFragment;
import com.renratix.outings.interfaces.ActivityCallback;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.FragmentCallback;
import com.renratix.outings.interfaces.PerformRegistrationInterface;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CoursesByOutingIdRequestObject;
import com.renratix.outings.objects.JonasSsoURLRequestObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NoticeBoardRequestObject;
import com.renratix.outings.objects.NotifEvent;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.WhooshURLRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer selections go to showFragment, and ActivityCallback calls mostly start other activities.
 * The fields below hold the state read in onCreate and the drawer views found there, so most
 * handlers depend on onCreate having completed.
 */
public class MainActivity extends MainSuperActivity
        implements NavigationView.OnNavigationItemSelectedListener, ActivityCallback {

    /**
     * Course picker built by showCoursesDialog. It is kept in a field so the item click handler
     * can dismiss it after starting the chosen screen.
     */
    AlertDialog levelDialog;
    /**
     * Last course picked through setSelectedCourse. The application object holds the same course
     * together with its index.
     */
    CourseObject selectedCourse;
    private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 100;
    /**
     * Club settings read from Utils in onCreate. Module handlers read flags, counts and URLs from
     * it, so it must be non-null before any of them run.
     */
    SettingObject settingObject;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set only when showFragment shows the home item. outingsResponseCallBack and SwitchToEvent
     * call through it, so they need the home fragment to have been shown first.
     */
    FragmentCallback homeFragmentCallback;
    /**
     * Event login dialog opened by SwitchToEvent. It is kept in a field after being shown.
     */
    private EventLoginDialogForOtherClubs eventLoginDialog;
    /**
     * Currently selected event. When it is non-null, course requests use its id instead of the
     * club-wide list.
     */
    OutingsResponseObject outing;
    Fragment currentFragment;
    /**
     * notificationsCount is the action view of the notifications menu item, used as the
     * unread-count badge by initializeCountDrawer.
     */
    TextView navClubName, notificationsCount;
    ImageView clubImage;
    DrawerLayout drawer;
    /**
     * Filled from Utils and sorted by showCoursesPicker. showCoursesDialog and setSelectedCourse
     * index into it, so it must be loaded before either runs.
     */
    List<CourseObject> coursesList = null;
    NotificationsCountObject notificationsCountObject;
    NavigationView navigationView;
    /**
     * Action view of the drawer menu item at position 4, found in onCreate.
     * checkNotificationsAccess uses it from onResume onward.
     */
    SwitchCompat switchBtn;
    UserObject userObject;
    /**
     * Turning the switch on opens the app's system settings page so the user can enable
     * notifications there. Turning it off first asks for confirmation. The app never changes the
     * setting itself: checkNotificationsAccess later puts the switch back in line with the real
     * system state.
     */
    CompoundButton.OnCheckedChangeListener onNotificationToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                openAppLevelSettings();
            } else {
                disableNotifications();
            }
        }
    };

    /**
     * Result of the pairing-id token update started by updateForPair. Success and failure both
     * only log and hide the progress indicator.
     */
    Callback<PairingRegisterResponseObject> updateDeviceTokenForPairCallBack = new Callback<PairingRegisterResponseObject>() {
        @Override
        public void onResponse(Call<PairingRegisterResponseObject> call,
                               Response<PairingRegisterResponseObject> response) {
            Log.v("Update Callback", "Response:" + response.body());
            hideProgress();
        }

        @Override
        public void onFailure(Call<PairingRegisterResponseObject> call, Throwable t) {
            Log.v("Update Callback", "Failed");
            hideProgress();
        }
    };
    /**
     * The device is marked registered only when the response has a body. Retrofit gives a null
     * body for error status codes, so a rejected request leaves the flag false, and the next
     * course response calls registerMe again.
     */
    Callback<RegisterResponseObject> updateDeviceTokenCallBack = new Callback<RegisterResponseObject>() {
        @Override
        public void onResponse(Call<RegisterResponseObject> call, Response<RegisterResponseObject> response) {
            Log.v("Update Callback", "Response:" + response.body());
            RegisterResponseObject resObj = response.body();
            if (resObj != null) {
                Utils.setDeviceRegistered(getApplicationContext(), true);
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<RegisterResponseObject> call, Throwable t) {
            Log.v("Update Callback", "Failed");
            hideProgress();
        }
    };
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    registerMe();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };
    /**
     * Shared by both course requests. It keeps only courses with location data, stores them in
     * Utils and selects index 0. If no course passes the filter, an empty list is stored. Example:
     * the server returns three courses and one has location data, so a one-element list is stored,
     * and showCoursesPicker later opens that course without a dialog. Each response also retries
     * device registration while the device is not yet registered.
     */
    Callback<List<CourseObject>> coursesCallback = new Callback<List<CourseObject>>() {
        @Override
        public void onResponse(Call<List<CourseObject>> call, Response<List<CourseObject>> response) {
            hideProgress();
            List<CourseObject> listCourse = getCoursesWithLocationEnabled(response);
            if (!Utils.getDeviceRegistered(getApplicationContext())) {
                registerMe();
            }

            Log.v("Courses Callback", "Response:" + response.body());
            if (listCourse != null && listCourse.size() > 0) {
                Log.v("Courses Callback", "Course List:" + listCourse.size());
                Utils.setCourses(getApplicationContext(), listCourse);
                Utils.setSelectedCourse(getApplicationContext(), 0);
            } else {
                Utils.setCourses(getApplicationContext(), (new ArrayList<CourseObject>()));
            }


        }

        @Override
        public void onFailure(Call<List<CourseObject>> call, Throwable t) {
            t.printStackTrace();
            Log.v("Courses Callback", "Failed");
            hideProgress();
        }
    };
    /**
     * Used by both buttons of showRetryDialog. Retry requests the current event's courses and Exit
     * finishes the activity. getCoursesForOutingId dereferences outing, so retry needs a selected
     * event.
     */
    DialogInterface.OnClickListener retryDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getCoursesForOutingId();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };
    /**
     * Stores the member's events in Utils. On a first login with a stored user, it only clears the
     * first-login flag, since onCreate then showed the account fragment rather than home and
     * homeFragmentCallback is unset. In every other case it asks the home fragment to refresh its
     * icons.
     */
    Callback<List<OutingsResponseObject>> outingsResponseCallBack = new Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            List<OutingsResponseObject> outingsList = new ArrayList<>();
            outingsList = (ArrayList<OutingsResponseObject>) response.body();
            if (outingsList != null) {
                Utils.setOutingsArray(getApplicationContext(), (ArrayList<OutingsResponseObject>) outingsList);
                if (userObject != null && Utils.isFirstLogin(MainActivity.this)) {
                    Utils.setFirstLogin(MainActivity.this, false);
                } else
                    homeFragmentCallback.updateHomeIcons();
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            // A failed request also clears the first-login flag, so the next launch opens home.
            Utils.setFirstLogin(MainActivity.this, false);
        }
    };
    /**
     * A missing body or a failure passes 0, and initializeCountDrawer leaves the badge text
     * unchanged for 0.
     */
    Callback<NotificationsCountObject> notificationsCountObjectCallback = new Callback<NotificationsCountObject>() {
        @Override
        public void onResponse(Call<NotificationsCountObject> call, Response<NotificationsCountObject> response) {
            if (response != null && response.body() != null) {
                notificationsCountObject = response.body();
                initializeCountDrawer(notificationsCountObject.getCount());
            } else {
                initializeCountDrawer(0);
            }
        }

        @Override
        public void onFailure(Call<NotificationsCountObject> call, Throwable t) {
            initializeCountDrawer(0);
        }
    };
    /**
     * Opens the URL returned by the server through Utils.gotoURL. A response without a body shows
     * the server's error text in an alert. The billing request and the single sign-on loader below
     * both use this callback.
     */
    Callback<JonasURLResponseObject> fetchJonasURLCallback = new Callback<JonasURLResponseObject>() {
        @Override
        public void onResponse(Call<JonasURLResponseObject> call, Response<JonasURLResponseObject> response) {

            hideProgress();
            // Exceptions while reading the body or opening the URL become a short toast, so they
            // do not escape the Retrofit callback.
            try {
                Log.v("billing Callback", "Response:" + response.body());
                JonasURLResponseObject foodResponse = response.body();
                if (foodResponse != null) {
                    openIntentUrl(foodResponse.getUrl());
                } else {
                    AlertHelper.showAlertDialog(MainActivity.this, Utils.getErrorResponse(response));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<JonasURLResponseObject> call, Throwable t) {

            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Same handling as the callback above, for the per-module sign-on URL requested with a
     * permission id.
     */
    Callback<JonasURLResponseObject> fetchJonasSsoURLCallback = new Callback<JonasURLResponseObject>() {
        @Override
        public void onResponse(Call<JonasURLResponseObject> call, Response<JonasURLResponseObject> response) {

            hideProgress();
            try {
                Log.v("billing Callback", "Response:" + response.body());
                JonasURLResponseObject foodResponse = response.body();
                if (foodResponse != null) {
                    openIntentUrl(foodResponse.getUrl());
                } else {
                    AlertHelper.showAlertDialog(MainActivity.this, Utils.getErrorResponse(response));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<JonasURLResponseObject> call, Throwable t) {

            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Shows the notice board dialog only when a body arrives. Failures are ignored, and onResume
     * sends the request again on the next resume.
     */
    Callback<NoticeBoardObject> noticeBoardCallBack = new Callback<NoticeBoardObject>() {
        @Override
        public void onResponse(Call<NoticeBoardObject> call, Response<NoticeBoardObject> response) {
            if (response != null && response.body() != null) {
                NoticeBoardObject noticeBoardObject = response.body();
                showNoticeBoard(noticeBoardObject);
            }
        }

        @Override
        public void onFailure(Call<NoticeBoardObject> call, Throwable t) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the toolbar field here, so binding must follow setContentView.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A deep link is handled before the rest of setup. It may start another activity, but this
        // one still finishes initializing beneath it.
        handleUniversalUrl();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Installs a global ViewPump with a Calligraphy interceptor, so inflated text views get
        // the default font unless a fontPath attribute sets another.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        setToolBarPadding(toolbar);
        // The user, event and settings are read once here. onResume re-reads only the user.
        userObject = Utils.getUser(getApplicationContext());
        outing = Utils.getOuting(getApplicationContext());
        settingObject = Utils.getSettings(getApplicationContext());
        // The base URL is assigned before any ServerCom request below is sent.
        Constants.BASE_URL = "https://club-server.example/";
        checkPairingIdRegistration();
        // Without a stored user, the events request is sent with member id -1.
        int customerId = userObject != null ? userObject.getId() : -1;
        getAllMemberOutings(customerId);
        // Both branches reply to coursesCallback. Only the request differs: event courses by id,
        // or the club's full course list.
        if (outing != null) {
            getCoursesForOutingId();
        } else {
            getCoursesForClub();
        }
        // Looks up the same toolbar view that ButterKnife bound and installs it as the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The indicator icon is hidden, so the drawer opens by swipe or through the public
        // openDrawer and showHideNavDrawer methods.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor("#808080")));
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor("#808080")));
        // The notifications item's action view is used as the unread badge. It must exist in the
        // menu layout, because initializeCountDrawer dereferences it.
        notificationsCount = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().
                findItem(R.id.nav_my_notifications));

        View hView = navigationView.getHeaderView(0);
        clubImage = (ImageView) hView.findViewById(R.id.imageView);
        navClubName = (TextView) hView.findViewById(R.id.club_name);
        // settingObject is dereferenced here, so settings must already be stored in Utils when
        // this activity starts.
        Picasso.with(getApplicationContext()).load(settingObject.getLogo()).into(clubImage);
        // A first login with a stored user opens the account screen and checks menu position 1.
        // Otherwise home opens and position 0 is checked. These positions must follow the menu's
        // item order.
        if (userObject != null && Utils.isFirstLogin(MainActivity.this)) {
            showFragment(R.id.nav_my_account, false);
            navigationView.getMenu().getItem(1).setChecked(true);
        } else {
            showFragment(R.id.nav_home, false);
            navigationView.getMenu().getItem(0).setChecked(true);
        }
        // The initial state comes from the system setting, and the listener is attached only
        // afterwards, so setting the initial value does not open settings or the confirmation
        // dialog.
        switchBtn = (SwitchCompat) navigationView.getMenu().getItem(4).getActionView();
        switchBtn.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
        switchBtn.setOnCheckedChangeListener(onNotificationToggleListener);
    }

    /**
     * Handles VIEW intents that carry a link. A path containing /events with an eventid query
     * opens the event detail screen, passing a banner object that holds that id. For example,
     * eventid=42 starts OutingsDetailActivity with object id 42. A path containing Loadtodayinfo
     * opens the today screen. Other links and non-VIEW launches are ignored. A link whose path is
     * null throws from requireNonNull.
     */
    public void handleUniversalUrl() {
        String action = getIntent().getAction();
        Uri urlData = getIntent().getData();
        if (Intent.ACTION_VIEW.equals(action) && urlData != null) {
            if (Objects.requireNonNull(urlData.getPath()).contains("/events")) {
                String event_id = urlData.getQueryParameter("eventid");
                if (event_id != null) {
                    Intent intent = new Intent(this, OutingsDetailActivity.class);
                    PromoBannersResponseObject promoBannersResponseObject = new PromoBannersResponseObject();
                    // eventid must be a decimal integer; any other value is ignored.
                    try {
                        promoBannersResponseObject.setObjectId((Integer.parseInt(event_id)));
                        intent.putExtra("extra_banner_obj", promoBannersResponseObject);
                        startActivity(intent);
                    } catch (NumberFormatException e) {
                        Log.v("Universal Url", "Invalid event id");
                    }
                }
            } else if (Objects.requireNonNull(urlData.getPath()).contains("Loadtodayinfo")) {
                onToday();
            }
        }
    }

    /**
     * Wrapping the base context with ViewPump makes the font interceptor apply to this activity's
     * layout inflation.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Confirmation before switching off. Yes opens settings, where the user turns notifications
     * off. No resets the switch to the real system state, which undoes the toggle. The dialog is
     * not cancelable, so the user must pick one of the two buttons.
     */
    private void disableNotifications() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Are you sure you want to disable notifications?");
        alert.setMessage("You will be taken to application settings.");

        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                openAppLevelSettings();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                checkNotificationsAccess();
            }
        });
        alert.setCancelable(false);
        alert.create().show();
    }

    /**
     * Opens the system app-details page for this package, where notifications are enabled or
     * disabled. When the user returns, onResume resyncs the switch.
     */
    private void openAppLevelSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Pairing registration runs only when the launching intent carries the pairing-login extra.
     * The extra's value is not read.
     */
    private void checkPairingIdRegistration() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("extra_login_via_pairing_id")) {
            updateForPair();
        }
    }

    /**
     * Sends the FCM token, device id and stored pairing id. A missing token is sent as an empty
     * string, whereas registerMe sends nothing without a token.
     */
    private void updateForPair() {
        String fcmToken = Utils.getFCMToken(getApplicationContext());
        showProgress("Registring...");
        PairingRegisterObject requestObject = new PairingRegisterObject();
        requestObject.setDeviceType("android");
        requestObject.setPhysicalAddress(Utils.GetDeviceUniqueID(getApplicationContext()));
        requestObject.setFcmToken(fcmToken == null ? "" : fcmToken);
        requestObject.setPairId(Utils.getPairingId(getApplicationContext()));
        ServerCom.getInstance().updateDeviceTokenForPair(requestObject, updateDeviceTokenForPairCallBack);
    }

    /**
     * Re-reads the user so a login or logout made in another screen is seen here. It also resyncs
     * the switch with the system setting, and asks for a notice board only for a logged-in user.
     * switchBtn is always set by onCreate before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userObject = Utils.getUser(getApplicationContext());
        checkNotificationsAccess();
        if (userObject != null) {
            fetchNoticaBoard();
        }
    }

    /**
     * Hides the soft keyboard for the focused view, if any, so it does not stay up while this
     * screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Back first closes an open drawer. Only with the drawer closed does the default back handling
     * run. Fragments are replaced without a back stack, so that default handling leaves the
     * activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The listener is detached while the switch is set, so syncing to the system state does not
     * open settings or the confirmation dialog. It is reattached afterwards.
     */
    private void checkNotificationsAccess() {
        switchBtn.setOnCheckedChangeListener(null);
        switchBtn.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
        switchBtn.setOnCheckedChangeListener(onNotificationToggleListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer and shows the chosen item's screen. Returning true marks the item as
     * selected in the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        showFragment(id, true);
        return true;
    }

    /**
     * Maps a drawer item id to a fragment and replaces the container's content, without adding to
     * a back stack. Account and notifications hide the toolbar, and home shows it. Logout sets no
     * fragment, so no transaction is committed for it. Unknown ids fall back to a new home
     * fragment but leave homeFragmentCallback unchanged.
     */
    private void showFragment(int id, boolean check) {
        String title = null;
        Fragment fragment = null;

        switch (id) {
            case R.id.nav_my_account:
                fragment = MyAccountFragment.newInstance();
                toolbar.setVisibility(View.GONE);
                title = "";
                break;
            case R.id.nav_my_notifications:
                fragment = NotificationsFragment.newInstance();
                toolbar.setVisibility(View.GONE);
                title = "";
                break;
            case R.id.nav_home:
                title = "";
                // A logged-in user whose player type is non-empty and not guest has the stored
                // event cleared and the club's courses reloaded through clubChanged. Example: type
                // guest, or no user, keeps the current event and course list. Any other type
                // clears both and sends the club course request.
                String clientName = "";
                if (Utils.getUser(getApplicationContext()) != null && Utils.getUser(getApplicationContext()).getPlayerType() != null)
                    clientName = Utils.getUser(getApplicationContext()).getPlayerType();
                if (clientName.length() > 0 && !clientName.equals("guest")) {
                    Utils.setOuting(getApplicationContext(), null);
                    clubChanged(true, null);
                }
                HomeFragment homeFragment = HomeFragment.newInstance();
                fragment = homeFragment;
                // Keeping the home fragment as homeFragmentCallback lets the events response and
                // event login refresh it later.
                this.homeFragmentCallback = homeFragment;
                toolbar.setVisibility(View.VISIBLE);
                setTranslucentToolbar();
                // Each visit to home refreshes the unread notification count shown in the drawer
                // badge.
                fetchUnreadNotifications();
                break;
            // Logout clears the stored user, event, scorecard, pairing id, course id, events list
            // and last search, plus the selected course in the application object. It then opens
            // the welcome screen and finishes this activity.
            case R.id.nav_logOut:
                Utils.setUser(getApplicationContext(), null);
                Utils.setOuting(getApplicationContext(), null);
                Utils.setScoreCard(getApplicationContext(), null);
                Utils.setPairingId(getApplicationContext(), "");
                Utils.setCourseId(getApplicationContext(), -1);
                Utils.setOutingsArray(getApplicationContext(), null);
                Utils.setLastSearchedItem(getApplicationContext(), null);
                ((GoClub) getApplicationContext()).setSelectedCourseIndex(null);
                ((GoClub) getApplicationContext()).setSelectedCourse(null);
                startActivity(new Intent(this, WelcomeScreenActivity.class));
                finish();
                title = null;
                break;
            default:
                title = "";
                fragment = HomeFragment.newInstance();
                break;
        }

        if (fragment != null) {
            currentFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // A retained fragment keeps its instance across configuration changes instead of being
            // recreated with the activity.
            fragment.setRetainInstance(true);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.commit();

            if (title != null)
                setTitle(title);
            else
                setTitle("");
        }
    }

    /**
     * More than one event opens the all-events list. A null count or a count of 0 or 1 opens the
     * single events screen. Example: a count of 3 starts AllOutingsListActivity, and a count of 1
     * starts OutingsActivity. Request code 1 sends the result to onActivityResult, which adopts
     * the event the user picked.
     */
    @Override
    public void onEvents() {
        Class<?> moduleClass = null;
        if (settingObject.getOutingsCount() != null && settingObject.getOutingsCount() > 1)
            moduleClass = AllOutingsListActivity.class;
        else
            moduleClass = OutingsActivity.class;
        Intent intent = null;
        intent = new Intent(MainActivity.this, moduleClass);
        startActivityForResult(intent, 1);
    }

    /**
     * The list id is sent as an int extra. A non-numeric id makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void onEventsWithListId(String listId) {
        Intent intent = new Intent(MainActivity.this, OutingsActivity.class);
        intent.putExtra("extra_outing_list", Integer.parseInt(listId));
        startActivityForResult(intent, 3);
    }

    @Override
    public void onToday() {
        startActivity(new Intent(MainActivity.this, TodayActivity.class));
    }

    @Override
    public void onTeeTimesList() {
        startActivity(new Intent(MainActivity.this, TeeTimesListActivity.class));
    }

    @Override
    public void onKonnectBookings() {
        startActivity(new Intent(MainActivity.this, KonnectBookingsListActivity.class));
    }

    @Override
    public void onFood() {
        startActivity(new Intent(MainActivity.this, FoodMenuActivity.class));
    }

    @Override
    public void onScoring() {
        startActivity(new Intent(this, ScoreActivity.class));
    }

    @Override
    public void onReservation() {
        startActivity(new Intent(this, ReservationsActivity.class));
    }

    @Override
    public void onHandicapActivity() {
        // A provider equal to the string in this line, ignoring case, opens the handicap lookup
        // screen. Any other provider shows the post-or-lookup dialog. A null provider throws.
        if (settingObject.getHandicapLookupProvider().equalsIgnoreCase("iGolf")) {
            startActivity(new Intent(this, HandicapLookupActivity.class));
        } else {
            AlertHelper.showPostOrLookupDialog(this);
        }
    }

    @Override
    public void onForms() {
        startActivity(new Intent(this, FormsActivity.class));
    }

    @Override
    public void onBookExternalTeeTime() {
        // The configured tee time URL is passed as stored, with no scheme added.
        Utils.gotoURL(this, settingObject.getExternalTeeTimesURL());
    }

    /**
     * The selected course is cleared first, so showCoursesPicker chooses from the reloaded list
     * instead of reusing an old index. With isClub set, the club's courses are requested.
     * Otherwise the given event becomes current and its courses are loaded, so outings must be
     * non-null in that case.
     */
    @Override
    public void clubChanged(boolean isClub, OutingsResponseObject outings) {

        ((GoClub) getApplicationContext()).setSelectedCourseIndex(null);
        ((GoClub) getApplicationContext()).setSelectedCourse(null);

        if (isClub) {
            getCoursesForClub();
        } else {
            this.outing = outings;
            getCoursesForOutingId();
        }
    }

    /**
     * After a successful event login, the event is stored, its courses are loaded and the home
     * fragment is told to update. homeFragmentCallback must be set by that point. Dismissing the
     * dialog does nothing.
     */
    @Override
    public void SwitchToEvent() {
        eventLoginDialog = Utils.showEventLoginDialogForOtherClubs(this, new EventLoginCallBack() {
            @Override
            public void EventLoginSuccessful(OutingsResponseObject outing) {
                Utils.setOuting(MainActivity.this, outing);
                clubChanged(false, outing);
                MainActivity.this.homeFragmentCallback.updateViaPairingId();
            }

            @Override
            public void dialogDismissed() {
            }
        });
        eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
    }

    @Override
    public void onLoadPartnerClub() {
        startActivity(new Intent(this, PartnerClubsRegionsActivity.class));
    }

    @Override
    public void onLoadListing(int listId) {
        Intent intent = new Intent(MainActivity.this, ListingModuleListActivity.class);
        intent.putExtra("listing_id", listId);
        startActivity(intent);
    }

    @Override
    public void onLoadCourtBooking() {
        startActivity(new Intent(MainActivity.this, CourtBookingsListActivity.class));
    }

    @Override
    public void onLoadBilling() {
        // Either external billing flag fetches a member-specific URL and opens it. Otherwise the
        // in-app billing screen starts.
        if (settingObject.isJonasEnabled() || settingObject.isNorthStarEnabled()) {
            fetchJonasURl();
        } else {
            startActivity(new Intent(this, BillingInfoActivity.class));
        }
    }

    /**
     * Needs a stored user, since the member id comes from Utils. The reply goes to the same
     * callback as the billing URL, which opens the returned URL or shows the error.
     */
    public void loadWhooshSSO() {
        showProgress();
        WhooshURLRequestObject whooshURLRequestObject = new WhooshURLRequestObject();
        whooshURLRequestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        ServerCom.getInstance().getWhooshWithMemberId(whooshURLRequestObject, fetchJonasURLCallback);
    }

    @Override
    public void onLoadMemberShipCard() {
        startActivity(new Intent(MainActivity.this, MembershipCardActivity.class));
        // Replaces the default transition with a slide-up animation for the card screen.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    @Override
    public void onOutings() {
        // Uses request code 1 like onEvents, so a picked event is adopted in onActivityResult.
        startActivityForResult(new Intent(MainActivity.this, OutingsActivity.class), 1);
    }

    @Override
    public void onProLessons() {
        startActivity(new Intent(MainActivity.this, ProlessonsActivity.class));
    }

    @Override
    public void onAbout() {
        startActivity(new Intent(MainActivity.this, NewsLettersActivity.class));
    }

    @Override
    public void onProShop() {
        startActivity(new Intent(MainActivity.this, ProShopActivity.class));
    }

    @Override
    public void onExternalProShop() {
        String externalUrl = settingObject.getShopDomainName();
        String URL = externalUrl;
        if (!externalUrl.startsWith("http://") && !externalUrl.startsWith("https://")) {
            URL = "http://" + externalUrl;
        }
        Utils.gotoURL(this, URL);
    }

    @Override
    public void onGalleries() {
        startActivity(new Intent(MainActivity.this, GalleriesActivity.class));
    }

    @Override
    public void onDirectory() {
        startActivity(new Intent(MainActivity.this, DirectoryActivity.class));
    }

    /**
     * Requires a stored event first. Without a logged-in user, the registration dialog is shown
     * and its Register action opens sign-up. With a user, the auctions screen opens. userObject is
     * the field refreshed in onResume.
     */
    @Override
    public void onAuction() {
        if (Utils.getOuting(getApplicationContext()) == null) {
            Toast.makeText(getApplicationContext(), "Please register an event first", Toast.LENGTH_SHORT).show();
        } else {
            if (userObject == null) {
                AlertHelper.showUserRegistrationDialog(this, new PerformRegistrationInterface() {
                    @Override
                    public void Register() {
                        Intent intent = new Intent(MainActivity.this, SignUpActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                startActivity(new Intent(MainActivity.this, AuctionsActivity.class));
            }
        }
    }

    @Override
    public void onCourseGPS() {
        // Uses the shared course picker with the map action. A course already chosen goes straight
        // to the map.
        showCoursesPicker("showCourseVC");

    }

    @Override
    public void onLeaderboard() {

        // The leaderboard needs a stored event. Without one, a toast asks the user to register
        // first.
        if (Utils.getOuting(getApplicationContext()) == null) {
            Toast.makeText(getApplicationContext(), "Please register an event first", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(MainActivity.this, NewLeaderboardActivity.class));
        }
    }

    @Override
    public void onItinerary() {
        startActivity(new Intent(MainActivity.this, ItineraryActivity.class));
    }

    @Override
    public void onReferAFriend() {
        startActivity(new Intent(MainActivity.this, ReferAfriendActivity.class));
    }

    @Override
    public void onLoadExternalUrl(String externalURL) {
        if (externalURL != null && !externalURL.equals("")) {
            String URL = externalURL;
            if (!externalURL.startsWith("http://") && !externalURL.startsWith("https://")) {
                URL = "http://" + externalURL;
            }
            Utils.gotoURL(this, URL);
        }
    }

    @Override
    public void onLoadExternalSSO(int module_id) {
        // Only positive module ids request a sign-on URL. Zero or negative ids do nothing.
        if (module_id > 0) {
            Log.i("OUTING", "module id: " + module_id);
            fetchJonasSsoUrl(module_id);
        }
    }

    @Override
    public void onLoadWhooshSSO(int module_id) {
        loadWhooshSSO();
    }

    @Override
    public void onLoadBooking(int module_id, String url) {
        // The module id is sent as the permission id and the url argument as the toolbar title.
        Intent intent = new Intent(MainActivity.this, BookingsByMemberListActivity.class);
        intent.putExtra("permission_id", module_id);
        intent.putExtra("extra_toolbar_title", url);
        startActivity(intent);
    }

    /**
     * Lists coursesList by toString in its current order, which showCoursesPicker sorts by name.
     * Picking an item stores the course, then opens the map for showCourseVC, handicap lookup for
     * loadHandicap, and scoring for any other action. No item is preselected, and the dialog
     * cannot be cancelled, so a course must be chosen.
     */
    public void showCoursesDialog(String action) {
        CharSequence[] items = new CharSequence[coursesList.size()];
        int count = 0;
        for (CourseObject course : coursesList) {
            items[count] = course.toString();
            count++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_select_course));
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setSelectedCourse(which);
                if (action.equals("showCourseVC")) {
                    Intent intent = new Intent(MainActivity.this, CourseMapActivity.class);
                    startActivity(intent);
                } else {
                    if (action.equals("loadHandicap")) {
                        Intent intent = new Intent(MainActivity.this, HandicapLookupActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
                        startActivity(intent);
                    }
                }
                levelDialog.dismiss();
            }
        });
        levelDialog = builder.create();
        levelDialog.setCancelable(false);
        levelDialog.show();
    }

    /**
     * Stores the index and the course in the application object. While that index is non-null,
     * showCoursesPicker skips the picker; clubChanged and logout set it back to null.
     */
    private void setSelectedCourse(int which) {
        CourseObject course = coursesList.get(which);
        int courseIndex = which;
        ((GoClub) getApplicationContext()).setSelectedCourseIndex(courseIndex);
        ((GoClub) getApplicationContext()).setSelectedCourse(course);
        selectedCourse = course;
    }

    /**
     * Sends the FCM token for the logged-in member. Without a token or a user nothing is sent and
     * the device stays unregistered, so the next course response tries again.
     */
    private void registerMe() {
        String fcmToken = Utils.getFCMToken(getApplicationContext());
        if (fcmToken != null && !fcmToken.isEmpty() && userObject != null) {
            RegisterRequestObject requestObject = new RegisterRequestObject();
            requestObject.setDeviceType("android");
            requestObject.setPhysicalAddress(Utils.GetDeviceUniqueID(getApplicationContext()));
            requestObject.setFcmToken(fcmToken);
            requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
            showProgress("Registering...");
            ServerCom.getInstance().updateDeviceToken(requestObject, updateDeviceTokenCallBack);
        }
    }

    public void openDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * With no course chosen yet, it loads the stored courses and sorts them by name, ignoring
     * case. The dialog is shown only for two or more courses. A single course is selected
     * directly, and none shows a toast. Example: courses named north and East sort as East, north
     * and open the dialog. With an index already chosen, the target screen opens at once.
     */
    private void showCoursesPicker(String action) {
        Integer courseIndex = ((GoClub) getApplicationContext()).getSelectedCourseIndex();
        if (courseIndex == null) {
            coursesList = Utils.getCourses(getApplicationContext());
            if (coursesList != null && coursesList.size() > 0) {
                Collections.sort(coursesList, new CourseNameComparator());
                if (coursesList.size() > 1) {
                    showCoursesDialog(action);
                } else {
                    setSelectedCourse(0);
                    if (action.equals("showCourseVC")) {
                        startActivity(new Intent(MainActivity.this, CourseMapActivity.class));
                    } else {
                        startActivity(new Intent(MainActivity.this, ScoreActivity.class));
                    }
                }
            } else {
                Toast.makeText(MainActivity.this, "Course not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.v("Selected Course", "CourseIndex:" + courseIndex);
            if (action.equals("showCourseVC")) {
                startActivity(new Intent(MainActivity.this, CourseMapActivity.class));
            } else {
                startActivity(new Intent(MainActivity.this, ScoreActivity.class));
            }
        }
    }

    /**
     * Dereferences outing, so an event must be selected. The reply goes to coursesCallback.
     */
    private void getCoursesForOutingId() {
        CoursesByOutingIdRequestObject requestObject = new CoursesByOutingIdRequestObject();
        requestObject.setOutingId(outing.getId());
        ServerCom.getInstance().getCoursesByOutingId(requestObject, coursesCallback);
    }

    private void getCoursesForClub() {
        // The club-wide request takes no parameters and replies to the same callback as the event
        // request.
        ServerCom.getInstance().getCourses(coursesCallback);
    }

    /**
     * Orders courses by name, ignoring case. A course with a null name makes compare throw.
     */
    public class CourseNameComparator implements Comparator<CourseObject> {
        @Override
        public int compare(CourseObject s1, CourseObject s2) {
            return s1.getName().compareToIgnoreCase(s2.getName());
        }
    }

    /**
     * Both buttons share retryDialogClickListener, which tells them apart by the button constant
     * it receives.
     */
    public void showRetryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_connection_error))
                .setMessage(getString(R.string.description_connection_error))
                .setPositiveButton(getString(R.string.btn_retry), retryDialogClickListener)
                .setNegativeButton(getString(R.string.btn_exit), retryDialogClickListener)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled, which covers the results from onEvents
        // and onOutings.
        if (requestCode == 1) {

            if (resultCode == AppCompatActivity.RESULT_OK) {

                // The stored event is adopted and added to the saved events only when it has at
                // least one module. Otherwise the previous event stays current, and the course
                // reload below uses it.
                if (Utils.getOuting(getApplicationContext()) != null) {
                    if (Utils.getOuting(getApplicationContext()).getModulesObjects().size() > 0) {
                        outing = Utils.getOuting(getApplicationContext());
                        Utils.addOutingToPreferences(getApplicationContext(), outing);
                    }
                }
                if (outing != null)
                    getCoursesForOutingId();
            }
        }
    }

    /**
     * Member id is -1 when no user is stored, as passed from onCreate.
     */
    private void getAllMemberOutings(int id) {
        MemberOutingsRequestObject requestObject = new MemberOutingsRequestObject();
        requestObject.setMemberId(id);
        ServerCom.getInstance().getAllMemberOutings(requestObject, outingsResponseCallBack);
    }

    /**
     * Requests the unread count only for a logged-in user, so a guest's badge stays as it is.
     */
    private void fetchUnreadNotifications() {
        if (userObject != null) {
            NotificationsRequestObject requestObject = new NotificationsRequestObject();
            requestObject.setId(userObject.getId());
            ServerCom.getInstance().getNotificationCount(requestObject, notificationsCountObjectCallback);
        }
    }

    /**
     * Styles the badge bold and red. For a positive count, it shows the count capped at 99+ and
     * posts a NotifEvent on EventBus for its subscribers. Example: 7 shows 7, and 150 shows 99+. A
     * count of 0 leaves any earlier badge text in place.
     */
    private void initializeCountDrawer(int count) {
        notificationsCount.setGravity(Gravity.CENTER_VERTICAL);
        notificationsCount.setTypeface(null, Typeface.BOLD);
        notificationsCount.setTextColor(getResources().getColor(R.color.red));
        if (count > 0) {
            String text = (count > 99) ? "99+" : "" + count;
            notificationsCount.setText(text);
            EventBus.getDefault().post(new NotifEvent(count > 99 ? "99+" : "" + notificationsCountObject.getCount()));
        }
    }

    /**
     * Keeps, in server order, only courses whose location flag is true. A null or empty body gives
     * an empty list, never null.
     */
    private List<CourseObject> getCoursesWithLocationEnabled(Response<List<CourseObject>> response) {
        List<CourseObject> listCourse = new ArrayList<>();
        List<CourseObject> listCourseNew = response.body();
        if (listCourseNew != null && listCourseNew.size() > 0) {
            for (int i = 0; i < listCourseNew.size(); i++) {
                if (listCourseNew.get(i).getLocationAvailable()) {
                    listCourse.add(listCourseNew.get(i));
                }
            }
        }
        return listCourse;
    }

    private void fetchJonasURl() {
        // The progress indicator shown here is hidden by the callback on both success and failure.
        showProgress();
        JonasURLRequestObject jonasURLRequestObject = new JonasURLRequestObject();
        // Requires a stored user, since the member id is read from Utils.
        jonasURLRequestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        ServerCom.getInstance().getJonasUrl(jonasURLRequestObject, fetchJonasURLCallback);
    }

    private void fetchJonasSsoUrl(int module_id) {
        try {
            showProgress();
            JonasSsoURLRequestObject jSsoURLRequestObject = new JonasSsoURLRequestObject();
            // Requires a logged-in user. An exception while building the request is printed and
            // the progress indicator is hidden.
            jSsoURLRequestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
            jSsoURLRequestObject.setPermissionId(module_id);
            ServerCom.getInstance().getJonasSSOUrl(jSsoURLRequestObject, fetchJonasSsoURLCallback);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
        }
    }

    private void openIntentUrl(String Url) {
        Utils.gotoURL(this, Url);
    }

    private void fetchNoticaBoard() {
        NoticeBoardRequestObject noticeBoardRequestObject = new NoticeBoardRequestObject();
        noticeBoardRequestObject.setMemberId(userObject.getId());
        // The notice time is sent in whole seconds by integer division of milliseconds, for
        // example 12,345 ms becomes 12.
        noticeBoardRequestObject.setNoticeDatetime(Calendar.getInstance().getTimeInMillis() / 1000);
        ServerCom.getInstance().getNoticeBoard(noticeBoardRequestObject, noticeBoardCallBack);
    }

    private void showNoticeBoard(NoticeBoardObject noticeBoardObject) {
        if (noticeBoardObject != null) {
            // The notice board dialog built by Utils is shown through the support fragment
            // manager.
            Utils.showNoticeBoardDialog(this, noticeBoardObject).show(getSupportFragmentManager(), "Notice Board");
        }
    }

    /**
     * Toggles the drawer found in onCreate: an open drawer closes, a closed one opens.
     */
    public void showHideNavDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    public void showNotif() {
        // Opens notifications and checks menu position 2, which must match that item's place in
        // the menu order.
        showFragment(R.id.nav_my_notifications, false);
        navigationView.getMenu().getItem(2).setChecked(true);
    }

}

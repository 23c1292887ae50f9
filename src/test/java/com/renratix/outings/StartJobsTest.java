/*
 * Robolectric tests of the app's start against the server replacement's "silver" club: the welcome
 * screen built from club settings, log-in, sign-up, password reset, club selection, event log-in
 * by pairing id, the notification list, push messages and log-out. setUp makes a fresh AppDriver
 * for every test and tearDown stops it. signedIn writes member 101 into the app's stored state
 * through Utils, so home() can start at Home without the log-in screens. Assertions check the
 * screen, the app's stored user, outing and pairing id, and the server store's records.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.ForgotPasswordActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.activities.SelectClubActivity;
import com.renratix.outings.activities.SignUpActivity;
import com.renratix.outings.activities.SplashActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.services.MyFcmListenerService;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The start of the app (J01-J05, J07-J12) against the club server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver("silver");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /**
     * Linear search on the "id" field; null when no element has it, which the notification test
     * uses to prove a delete reached the server.
     */
    private static JsonObject byId(JsonArray a, int id) {
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** Member 101 (John Smith) is stored as after an earlier log-in. */
    private void signedIn() {
        // The member comes from the server store and is mapped by Gson to UserObject, so the
        // stored user matches the server's own record.
        JsonObject m = byId(d.server.store().list("silver", "members"), 101);
        Utils.setUser(d.app, new Gson().fromJson(m, UserObject.class));
        Utils.setFirstLogin(d.app, false);
    }

    /** Signed in, the app starts at Home. */
    private void home() {
        signedIn();
        d.launch();
        // Compares the exact class rather than using instanceof, so a subclass of MainActivity
        // would not pass.
        assertEquals(MainActivity.class, d.current().getClass());
    }


    /**
     * Draws the screen frame by frame for half a second, as a device does: the drawer slides open
     * only while it is drawn (DrawerLayout.computeScroll), and the host draws nothing by itself.
     */
    private void drawFrames() {
        View decor = d.current().getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap at least 1 by 1, because Bitmap.createBitmap rejects a
        // zero width or height, as a decor view not yet laid out can have.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each come to 480 ms, about half a second.
        for (int i = 0; i < 30; i++) {
            decor.draw(canvas);
            // Moves the main looper's clock on by 16 ms and runs what has come due, so the
            // drawer's motion advances between draws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private boolean shown(String text) {
        return d.texts().contains(text);
    }

    @Test
    public void startWithoutUserShowsWelcomeFromClubSettings() {
        d.launch();
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
        assertTrue(d.screen(), shown("Welcome to Silver Lakes Country Club"));
        // Each entry is asserted on its own, with the missing entry's text as the failure message.
        for (String entry : new String[]{"Log in", "Sign up", "Forgot password", "Select club or enter event"}) {
            assertTrue(entry, shown(entry));
        }
        assertEquals("Silver Lakes Country Club", Utils.getSettings(d.app).getName());
    }

    @Test
    public void logInChecksFieldsAndPassword() {
        d.launch();
        d.tap("Log in");
        // Login with both fields empty: the email is checked first, then the password.
        d.tap("Login");
        assertEquals("Please enter the email", d.toast());
        d.type("email_id", "john@silver.example");
        d.tap("Login");
        assertEquals("Please enter the password", d.toast());

        d.type("password", "wrong-password");
        d.tap("Login");
        // A rejected password leaves the app on the welcome screen with no stored user and the
        // server's message shown.
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
        assertNull(Utils.getUser(d.app));
        assertTrue(d.screen(), d.screen().contains("Invalid email or password"));

        d.type("password", "silver123");
        d.tap("Login");
        assertEquals("Login Successful", d.toast());
        assertEquals(MainActivity.class, d.current().getClass());
        assertEquals(101, (int) Utils.getUser(d.app).getId());
    }

    @Test
    public void homeShowsTheClubModules() {
        home();
        RecyclerView grid = (RecyclerView) d.view("actionButtonsRecyclerView");
        JsonArray modules = d.server.store().object("silver", "settings").getAsJsonArray("modules");
        // The home grid has exactly one item for each module in the club settings, and the first
        // module's label is on screen.
        assertEquals(modules.size(), grid.getAdapter().getItemCount());
        assertTrue(d.screen(), d.texts().contains(modules.get(0).getAsJsonObject().get("app_label").getAsString()));
    }

    @Test
    public void signUpChecksFieldsAndCreatesTheMember() {
        d.launch();
        d.tap("Sign up");
        assertEquals(SignUpActivity.class, d.current().getClass());
        // Submitting the empty form shows the first-name message first.
        d.tapId("btn_sign_up");
        assertEquals("Please enter the first name", d.toast());

        d.type("firstName", "Nora");
        d.type("lastName", "Quinn");
        d.type("email_id", "nora@silver.example");
        d.type("password", "nora-pass-1");
        d.type("confirm_password", "nora-pass-1");
        d.tapId("btn_sign_up");

        assertEquals(MainActivity.class, d.current().getClass());
        assertEquals("nora@silver.example", Utils.getUser(d.app).getEmail());
        // Scans every member on the server; |= keeps the flag set once any record has the new
        // email.
        boolean listed = false;
        for (Object o : d.server.store().list("silver", "members")) {
            listed |= "nora@silver.example".equals(((JsonObject) o).get("email").getAsString());
        }
        assertTrue(listed);
    }

    @Test
    public void forgotPasswordSendsTheReset() {
        d.launch();
        d.tap("Forgot password");
        assertEquals(ForgotPasswordActivity.class, d.current().getClass());
        d.tap("Done");
        assertEquals("Please enter your email", d.toast());

        d.type("email_id", "nobody@silver.example");
        // An unknown email keeps the user on the reset screen with the server's message.
        d.tap("Done");
        assertEquals(ForgotPasswordActivity.class, d.current().getClass());
        assertTrue(d.screen(), d.screen().contains("No member found with this email"));

        d.type("email_id", "john@silver.example");
        d.tap("Done");
        assertEquals("Password reset Successful", d.toast());
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
    }

    @Test
    public void selectClubSwitchesToThatClubsSettings() {
        d.launch();
        d.tap("Select club or enter event");
        d.tap("Select club");
        assertEquals(SelectClubActivity.class, d.current().getClass());
        d.type("searchEditText", "Gold");
        // Settles after typing so the search result list is filtered before the club is tapped.
        d.settle();
        d.tap("Gold Canyon Golf Club");
        // Choosing the club switches the app's base URL to that club's path and reloads the
        // welcome screen from its settings.
        assertTrue(Utils.getBaseUrl(d.app).endsWith("/gold/"));
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
        assertTrue(d.screen(), shown("Welcome to Gold Canyon Golf Club"));
    }

    @Test
    public void eventLogInByPairingIdFromHome() {
        home();
        d.tapId("change_club_outing");
        d.tap("Switch Event");
        d.tap("Go");
        assertEquals("Please enter the pairing id", d.toast());

        d.type("access_code", "9999");
        // An unknown pairing id stores no outing; the dialog naming 9999 must be dismissed before
        // typing again.
        d.tap("Go");
        assertNull(Utils.getOuting(d.app));
        assertTrue(d.screen(), d.screen().contains("9999"));
        d.tap("ok");

        d.type("access_code", "1001");
        d.tap("Go");
        assertNotNull(Utils.getOuting(d.app));
        assertEquals(1, (int) Utils.getOuting(d.app).getId());
        assertEquals("1001", Utils.getPairingId(d.app));
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void notificationsListNewestFirstAndDelete() {
        home();
        d.tapId("image_notif");
        List<String> texts = d.texts();
        // indexOf gives -1 for a missing text; requiring newer >= 0 and older > newer proves both
        // are shown with the newer one first.
        int newer = texts.indexOf("The back nine opens at 10:00 today.");
        int older = texts.indexOf("Your tee time for Saturday 8:10 is confirmed.");
        assertTrue(d.screen(), newer >= 0 && older > newer);
        // Opening the list marks notification 1 as read in the server store.
        assertTrue(byId(d.server.store().list("silver", "notifications"), 1).get("is_read").getAsBoolean());

        // Deleting and confirming Yes removes notification 2 both from the screen and from the
        // server.
        d.tapId("deleteButton");
        d.tap("Yes");
        assertFalse(d.texts().contains("The back nine opens at 10:00 today."));
        assertNull(byId(d.server.store().list("silver", "notifications"), 2));

        // Another device already deleted notification 1: the user confirms its delete and goes
        // Home, so the server's error reaches a screen no longer shown.
        JsonArray inbox = d.server.store().list("silver", "notifications");
        // Removes notification 1 from the server's list directly, so the app's delete of it gets
        // an error.
        inbox.remove(byId(inbox, 1));
        d.tapId("deleteButton");
        // Yes is clicked directly and Home is chosen before the settle below, so the delete's
        // reply is handled only after the notifications screen has been replaced.
        d.find("Yes").performClick();
        MainActivity main = (MainActivity) d.current();
        main.onNavigationItemSelected(((NavigationView) d.view("nav_view")).getMenu().findItem(R.id.nav_home));
        // Commits the fragment change at once instead of waiting for the main loop.
        main.getSupportFragmentManager().executePendingTransactions();
        d.settle();
        // The only check is that the app is still on Home after the late error.
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void pushMessageOpensSplashAndItsDeepLink() {
        Bundle data = new Bundle();
        // gcm.n.e and gcm.n.body are Firebase Cloud Messaging's notification keys; with them the
        // message carries a shown body, while url travels as plain data.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Spring Member-Guest: pairings are out");
        data.putString("url", "https://outings.example/events?eventid=1");
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager nm = (NotificationManager) d.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under notification id 0; its big text is the message body.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Spring Member-Guest: pairings are out", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The tap's PendingIntent must be immutable and targets SplashActivity with the message's
        // url extra.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://outings.example/events?eventid=1", tap.getStringExtra("url"));

        // With a stored member, launching the tap intent goes through the splash to the event's
        // detail screen.
        signedIn();
        d.launch(tap);
        assertEquals(OutingsDetailActivity.class, d.current().getClass());
        assertTrue(d.screen(), shown("Spring Member-Guest"));

        // A data-only message shows nothing; a newer message's tap carries its own link.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("url", "https://outings.example/Loadtodayinfo");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        // The same bundle with a new url posts again under id 0, so the notification's tap now
        // carries that url rather than the events link.
        data.putString("url", "https://outings.example/Loadtodayinfo");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("https://outings.example/Loadtodayinfo",
                shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent().getStringExtra("url"));
    }

    @Test
    public void logOutReturnsToWelcome() {
        home();
        // The user icon opens the drawer; drawFrames lets it slide fully open before its items are
        // tapped.
        d.tapId("image_user");
        drawFrames();
        d.tap("Log out");
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
        assertNull(Utils.getUser(d.app));
        assertNull(Utils.getOuting(d.app));
        // Log-out clears the pairing id to an empty string, not null, along with the user and
        // outing.
        assertEquals("", Utils.getPairingId(d.app));

        // My account's Logout leaves the same way.
        home();
        d.tapId("image_user");
        drawFrames();
        d.tap("My account");
        d.tap("Logout");
        assertEquals(WelcomeScreenActivity.class, d.current().getClass());
        assertNull(Utils.getUser(d.app));
    }
}

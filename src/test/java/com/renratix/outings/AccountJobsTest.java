/*
 * Robolectric tests that drive the app through an AppDriver against the driver's server, then
 * check results by reading the member records in the server's store and the app's stored user.
 * Each test gets a fresh driver for the "silver" club in setUp. tearDown resets RxJava hooks
 * before stopping the driver, so the trampoline IO scheduler that pickPhoto installs never carries
 * into the next test. The helpers find views by id or label text, climb from a label to its
 * custom-field view, and decode uploaded images from the store to check their size.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.AccountOtherInfoActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.MyAccountActivity;
import com.renratix.outings.activities.PersonalInfoActivity;
import com.renratix.outings.activities.RegisterAccountActivity;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.Locale;

import javax.imageio.ImageIO;

import clubserver.Js;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * JOBS J13, J14, J06 and J50: the member's profile, custom fields, full registration and the older
 * profile screen, as John Smith (101) of the silver club against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Rebuilt before every test, so no activity, view or server data is shared between tests.
     */
    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver("silver");
        // The FCM token fetch needs Play services' transport, which is not here.
        Utils.setDeviceRegistered(d.app, true);
    }

    @After
    public void tearDown() {
        // Clears the IO scheduler handler set in pickPhoto; without it, later tests would keep
        // running IO work on the calling thread.
        RxJavaPlugins.reset();
        d.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void editMyProfileFromMyAccount() {
        openMyAccount("john@silver.example");
        d.tap("Personal info");
        assertTrue(d.current() instanceof MyAccountActivity);
        assertEquals("John", text("firstNameEditText"));
        assertEquals("Silver Lake", text("cityEditText"));
        assertTrue(d.screen(), d.screen().contains("United States"));
        assertTrue(d.screen(), d.screen().contains("New Jersey"));
        assertEquals("A12", extraText("Locker Number"));
        assertEquals("(201) 555-0101", text("mobileNumberEditText"));

        // Each choice shows once, in its label view, which opens the list.
        assertEquals(1, Collections.frequency(d.texts(), "New Jersey"));
        // Tapping the label view opens the choice list, and choose then picks the new state from
        // that list.
        d.tap("New Jersey");
        d.choose("New York");
        d.type("cityEditText", "Oak Ridge");
        d.type("mobileNumberEditText", "2015550199");
        extra("Locker Number").setText("B7");
        d.tap("Update");

        // The message carries the current activity and the screen text, so a failure shows where
        // the flow stopped.
        assertEquals(d.current() + d.screen(), "Successful", d.toast());
        // member reads the record from the store on each call, so these values are what the update
        // actually sent.
        JsonObject john = member(101);
        assertEquals("Oak Ridge", Js.str(john, "city"));
        assertFalse(Js.bool(john, "staff"));
        assertEquals("New York", Js.str(john, "state"));
        assertEquals("United States", Js.str(john, "country"));
        // Ten digits typed without a country code come back with the +1 prefix, e.g. "2015550199"
        // becomes "+12015550199".
        assertEquals("+12015550199", Js.str(john, "mobile_phone"));
        assertEquals("B7", Js.str(Js.findById(Js.arr(john, "club_extra_infos"), 2), "extra_field_value"));
        // Custom field 6 is not edited on this screen but must still hold "Golf", so the update
        // keeps the other custom values.
        assertEquals("Golf", Js.str(Js.findById(Js.arr(john, "club_extra_infos"), 6), "extra_field_value"));
        assertEquals("Oak Ridge", Utils.getUser(d.app).getCity());

        // Going back and reopening checks that the screen reloads the saved values, not just the
        // server.
        d.back();
        d.tap("Personal info");
        assertEquals("Oak Ridge", text("cityEditText"));
        assertEquals("B7", extraText("Locker Number"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newProfilePhotoFromTheGallery() throws Exception {
        openMyAccount("mary@silver.example");
        d.tap("Personal info");
        // The member count is taken first, so the later check proves the photo update did not
        // create a second member.
        int members = d.server.store().list("silver", "members").size();
        String before = Js.str(member(102), "picture");

        pickPhoto();
        d.tap("Update");

        assertEquals("Successful", d.toast());
        assertEquals(members, d.server.store().list("silver", "members").size());
        // The member keeps her own gender and is not made staff.
        assertEquals("Female", Js.str(member(102), "gender"));
        assertFalse(Js.bool(member(102), "staff"));
        String after = Js.str(member(102), "picture");
        assertNotEquals(before, after);
        // The source image is 2400 px wide, so a narrower upload shows it was compressed before
        // sending.
        assertTrue(uploaded(after).getWidth() < 2400);
        assertTrue(Utils.getUser(d.app).getPicture().contains("uploads/"));
    }

    @Test
    public void editOtherInfoFromMyAccount() {
        // Mary has no value stored for the club's checkbox and multiselect fields.
        openMyAccount("mary@silver.example");
        d.tap("Other info");
        assertTrue(d.current() instanceof AccountOtherInfoActivity);
        assertEquals("5502", extraText("Konnectgolf ID"));
        assertEquals("M", shirtSize().getValueSelected());

        extra("Konnectgolf ID").setText("5599");
        shirtSize().setValue("XL");
        // Both the checkbox and "Tennis" start empty for this member, so one tap on each sets the
        // values "1" and "Tennis" checked below.
        d.tapId("checkBox");
        d.tap("Tennis");
        d.tap("Update");

        assertEquals("Successful", d.toast());
        JsonArray infos = Js.arr(member(102), "club_extra_infos");
        assertEquals("5599", Js.str(Js.findById(infos, 1), "extra_field_value"));
        assertEquals("XL", Js.str(Js.findById(infos, 3), "extra_field_value"));
        // Field 4 is not touched here, yet its stored date must survive the update.
        assertEquals("2030-12-31", Js.str(Js.findById(infos, 4), "extra_field_value"));
        assertEquals("1", Js.str(Js.findById(infos, 5), "extra_field_value"));
        assertEquals("Tennis", Js.str(Js.findById(infos, 6), "extra_field_value"));

        d.back();
        d.tap("Other info");
        assertEquals("5599", extraText("Konnectgolf ID"));
        assertEquals("XL", shirtSize().getValueSelected());
        assertTrue(((CheckBox) d.view("checkBox")).isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerAnAccountAndTheStoredOuting() throws Exception {
        d.launch();
        // Reads the outings straight from the server API and stores the one with id 1 as the app's
        // outing; the registration row checked at the end must point to that outing.
        for (OutingsResponseObject o : new Gson().fromJson(get("outings/all"), OutingsResponseObject[].class)) {
            if (o.getId() == 1) {
                Utils.setOuting(d.app, o);
            }
        }

        // No SIM, network or locale country: the numbers go with the pickers' own country.
        Locale.setDefault(Locale.ENGLISH);
        open(RegisterAccountActivity.class);
        d.type("firstNameEditText", "Nora");
        d.type("lastNameEditText", "Field");
        d.type("emailEditText", "nora@silver.example");
        d.type("passwordEditText", "fairway88");
        d.type("repeatPasswordEditText", "fairway88");
        d.type("cityEditText", "Silver Lake");
        d.type("mobileNumberEditText", "2015550177");
        pickPhoto();
        ((Spinner) d.view("countrySpinner")).setSelection(4);
        d.settle();
        ((Spinner) d.view("stateSpinner")).setSelection(30);
        d.settle();
        d.tap("Update");

        assertEquals("Registration Successful", d.toast());
        // The new member is found by email because the server assigns the id.
        JsonObject nora = Js.find(d.server.store().list("silver", "members"), m -> "nora@silver.example".equals(Js.str(m, "email")));
        assertEquals("Field", Js.str(nora, "last_name"));
        // The password is stored exactly as typed.
        assertEquals("fairway88", Js.str(nora, "password"));
        assertEquals("United States", Js.str(nora, "country"));
        assertEquals("New Jersey", Js.str(nora, "state"));
        assertEquals("+12015550177", Js.str(nora, "mobile_phone"));
        assertTrue(uploaded(Js.str(nora, "picture")).getWidth() < 2400);
        int id = Js.integer(nora, "id");
        // Registering must also create a registration linking the new member to outing 1.
        assertNotNull(Js.find(d.server.store().list("silver", "registrations"),
                r -> Js.integer(r, "outing_id", 0) == 1 && Js.integer(r, "member_id", 0) == id));
        assertEquals(id, (int) Utils.getUser(d.app).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editTheOlderPersonalInfoScreen() throws Exception {
        // The older screen is opened directly; the login is stored first so it loads this member's
        // data.
        d.storeUser("silver", "john@silver.example", "silver123");
        d.launch();
        open(PersonalInfoActivity.class);
        assertEquals("DA0101", text("daNumberLabelEditText"));
        assertEquals("John", text("firstNameLabelEditText"));

        d.type("lastNameLabelEditText", "Smythe");
        pickPhoto();
        d.tap("Done");

        // Tapping Done must save both the new last name and the picture on the server, and update
        // the stored user.
        assertEquals("Smythe", Js.str(member(101), "last_name"));
        assertNotNull(uploaded(Js.str(member(101), "picture")));
        assertEquals("Smythe", Utils.getUser(d.app).getLastName());
        open(PersonalInfoActivity.class);
        assertEquals("Smythe", text("lastNameLabelEditText"));
    }

    // ------------------------------------------------------------------ checks

    @Test
    public void passwordsMustMatchAndHaveEightCharacters() throws Exception {
        openMyAccount("john@silver.example");
        d.tap("Personal info");
        d.type("passwordEditText", "birdie123");
        d.type("repeatPasswordEditText", "birdie124");
        d.tap("Update");
        assertEquals("Passwords do not match", d.toast());
        // "eagle7" matches its repeat but has only six characters, so the length check rejects it.
        d.type("passwordEditText", "eagle7");
        d.type("repeatPasswordEditText", "eagle7");
        d.tap("Update");
        assertEquals("Passwords length must be atleast 8 characters", d.toast());
        // Neither rejected attempt reached the server; the old password is still stored.
        assertEquals("silver123", Js.str(member(101), "password"));
        d.type("passwordEditText", "albatross9");
        d.type("repeatPasswordEditText", "albatross9");
        d.tap("Update");
        assertEquals("Successful", d.toast());
        assertEquals("albatross9", Js.str(member(101), "password"));

        // The older screen checks only that the two passwords match, and a mismatch leaves the
        // stored password unchanged.
        open(PersonalInfoActivity.class);
        d.type("newPasswordEditText", "condor123");
        d.type("confirmPasswordEditText", "condor12");
        d.tap("Done");
        assertEquals("Passwords do not match", d.toast());
        assertEquals("albatross9", Js.str(member(101), "password"));

        // Registering with an email already in use: the length check fails first, then the server
        // rejects the email, and the existing member's password stays as it was.
        open(RegisterAccountActivity.class);
        d.type("firstNameEditText", "Mary");
        d.type("lastNameEditText", "Jones");
        d.type("emailEditText", "mary@silver.example");
        d.type("passwordEditText", "short");
        d.type("repeatPasswordEditText", "short");
        d.tap("Update");
        assertEquals("Passwords length must be atleast 8 characters", d.toast());
        d.type("passwordEditText", "longenough");
        d.type("repeatPasswordEditText", "longenough");
        d.tap("Update");
        assertTrue(d.screen(), d.screen().contains("Email has already been taken"));
        assertEquals("silver123", Js.str(member(102), "password"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the member in as the login dialog does (the stored user), then starts the app: first log-in opens My account. */
    private void openMyAccount(String email) {
        // Saves club, email and password as the stored login so the launch starts already logged
        // in.
        d.storeUser("silver", email, "silver123");
        d.launch();
        // After launch the main screen must show the "Personal info" entry before any test taps
        // it.
        assertTrue(d.current() instanceof MainActivity);
        assertNotNull(d.find("Personal info"));
    }

    /** Starts a screen that nothing in the app starts, by its intent, from the screen on top. */
    private void open(Class<? extends Activity> screen) {
        d.open(screen);
        // The failure message is the class that did open, so a wrong screen is named.
        assertTrue(d.current().getClass().getName(), screen.isInstance(d.current()));
    }

    /** Taps the screen's photo and picks a 2400x1800 one in the gallery; it is compressed at once. */
    private void pickPhoto() throws Exception {
        // Read storage permission is granted up front so the tap goes straight to the gallery
        // rather than a permission request.
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // IO work runs on the calling thread, so the compression and its result finish inside
        // d.pick.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        d.tapId("user_image");
        // The most recent external intent must be ACTION_PICK, proving the tap opened the gallery.
        assertEquals(Intent.ACTION_PICK, d.external.get(d.external.size() - 1).getAction());
        File photo = new File(d.app.getFilesDir(), "me.jpg");
        // Writes a blank 2400x1800 JPEG into the app's files directory for d.pick to return.
        ImageIO.write(new BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        d.pick(photo);
    }

    /** The image the server holds at a picture URL. */
    private BufferedImage uploaded(String picture) throws java.io.IOException {
        assertTrue(picture, picture.contains("uploads/"));
        // The store key is the text after "uploads/" (8 characters), e.g. ".../uploads/abc.jpg"
        // gives "abc.jpg".
        return ImageIO.read(new java.io.ByteArrayInputStream(
                d.server.store().upload("silver", picture.substring(picture.indexOf("uploads/") + 8)).data));
    }


    private String get(String path) throws java.io.IOException {
        // Issues a GET to the club's "api/v1/" base plus the path and returns the raw body text
        // for Gson to parse.
        Request r = new Request.Builder().url(d.server.clubUrl("silver") + "api/v1/" + path).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    private JsonObject member(int id) {
        // Looks the member up afresh in the store each time, so callers always see the latest
        // saved record.
        return Js.findById(d.server.store().list("silver", "members"), id);
    }

    /** The text of the field with that id (a label view's text field, or the text view itself). */
    private String text(String idName) {
        View v = d.view(idName);
        return textIn(v);
    }

    /**
     * Searches depth first and returns the text of the first EditText found; views with no
     * EditText inside give null.
     */
    private static String textIn(View v) {
        if (v instanceof EditText) {
            return ((EditText) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String s = textIn(g.getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The custom field (text) shown with that label. */
    private LabelEditExtraInfo extra(String label) {
        // Climbs from the label's view through its parents until it reaches the custom text field
        // that holds the label, so the label must sit inside a LabelEditExtraInfo.
        View v = d.find(label);
        while (!(v instanceof LabelEditExtraInfo)) {
            v = (View) v.getParent();
        }
        return (LabelEditExtraInfo) v;
    }

    private String extraText(String label) {
        // Reads the custom field's current text, which the tests compare before and after an
        // update.
        return extra(label).getText().toString();
    }

    private LabelSpinnerExtraInfo shirtSize() {
        // Same parent walk as extra, but for the spinner field labelled "Shirt Size".
        View v = d.find("Shirt Size");
        while (!(v instanceof LabelSpinnerExtraInfo)) {
            v = (View) v.getParent();
        }
        return (LabelSpinnerExtraInfo) v;
    }
}

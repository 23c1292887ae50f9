/*
 * Runs golf screens through Robolectric with an AppDriver and checks them against the server's
 * store: the course GPS map with simulated locations, handicap lookup and score posting, and the
 * add-player screen started by its own intent. Views are reached by id name through d.view and
 * then searched depth-first by first and collect, so a field wrapped in a label layout still
 * yields its EditText or its last text. Expected distances are recomputed from the stored hole
 * coordinates with Location.distanceTo, so they follow the store rather than fixed numbers. The
 * course map test builds the driver itself and sets up permissions and location before home reuses
 * that driver.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.AddNewPlayerActivity;
import com.renratix.outings.activities.CourseMapActivity;
import com.renratix.outings.activities.HandicapLookupActivity;
import com.renratix.outings.activities.PostScoreActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.support.Utils;

import clubserver.Js;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Golf jobs J15 (course GPS map and slow play), J19 (handicap lookup, post a GHIN score) and J51
 * (add a player by number) against the club server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GolfMapJobsTest {

    /**
     * Set by home or by a test before it calls home; tearDown stops it only when it is set.
     */
    private AppDriver d;

    @After
    public void tearDown() {
        if (d != null) {
            d.stop();
        }
    }

    /** The member is stored as after an earlier log-in; the app starts at Home. */
    private void home(String club, int memberId) {
        // Keeps a driver that a test already built, so the permission and location setup on its
        // app stays in place for the app started by home.
        if (d == null) {
            d = new AppDriver(club);
        }
        d.home(club, memberId);
    }


    /**
     * Depth-first, pre-order search: the view itself matches first, then each child subtree in
     * order. It returns null when nothing matches, so a caller that uses the result fails on a
     * missing view.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Types into the field and presses the keyboard's action key (Done, Send ...). */
    private void typeAndPress(String idName, String value, int action) {
        // The id may name a wrapper layout; first finds the EditText inside it, or returns the
        // view itself if it is one.
        EditText e = first(d.view(idName), EditText.class);
        e.requestFocus();
        // Robolectric keeps the activity's focused view apart from the view tree.
        shadowOf(d.current()).setCurrentFocus(e);
        e.setText(value);
        // onEditorAction hands the action code to the field's editor-action listener, as the
        // keyboard's key would.
        e.onEditorAction(action);
        d.settle();
    }

    /** The shown value of a text view, or of a label-and-value view (its last text). */
    private String text(String idName) {
        List<String> texts = new ArrayList<>();
        collect(d.view(idName), texts);
        // Needs at least one TextView, because an empty list makes get(-1) throw. In a
        // label-and-value layout the value comes after the label in child order, so it is the last
        // text.
        return texts.get(texts.size() - 1);
    }

    /** Every text inside the view with that id, shown or not (the par table of a GPS hole). */
    private List<String> textsIn(String idName) {
        List<String> out = new ArrayList<>();
        collect(d.view(idName), out);
        return out;
    }

    /**
     * Collects in pre-order, each view before its children, and checks no visibility, so hidden
     * texts are included.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static Location location(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** Yards from the location to a point, as the map screen shows them. */
    private static String yards(Location from, JsonObject hole, String prefix) {
        Location to = location(hole.get(prefix + "latitude").getAsDouble(), hole.get(prefix + "longitude").getAsDouble());
        // distanceTo gives metres, and multiplying by 1.0936133 turns them into yards, rounded to
        // a whole number; for example 100 m → 109.36 → "109".
        return String.valueOf(Math.round(from.distanceTo(to) * 1.0936133));
    }

    /**
     * Compares the centre, front and back values with the hole's plain, front_ and back_
     * coordinate fields.
     */
    private void assertDistances(Location at, JsonObject hole) {
        assertEquals(yards(at, hole, ""), text("centerHoleValueTextView"));
        assertEquals(yards(at, hole, "front_"), text("frontHoleValueTextView"));
        assertEquals(yards(at, hole, "back_"), text("backHoleValueTextView"));
    }

    private void openCourseMap() {
        d.tap("Course GPS");
        d.tap("Silver Lakes - Championship");
        assertTrue(d.current() instanceof CourseMapActivity);
    }

    @Test
    public void courseMapShowsHoleParAndDistancesFromLocationMovesAndReportsSlowPlay() {
        d = new AppDriver("silver");
        // Permissions and the GPS provider are set on the driver's app before home, so the map
        // screen finds them granted and a location already known when it opens.
        shadowOf(d.app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) d.app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location tee = location(40.7131, -74.2205);
        // The tee location is the current fix when the map opens, and the first distances are
        // measured from it.
        lm.simulateLocation(tee);

        home("silver", 101);
        openCourseMap();
        // The holes of course 1 in the silver store give the expected coordinates; hole 1 is index
        // 0.
        JsonArray holes = Js.findById(d.server.store().list("silver", "courses"), 1).getAsJsonArray("holes");

        assertEquals("Hole 1", text("holeTextView"));
        assertEquals(View.VISIBLE, d.view("distance_measures_layout").getVisibility());
        assertDistances(tee, holes.get(0).getAsJsonObject());
        // Par and handicap of hole 1 per tee: Blue tee, par 4, handicap 7, 417 yards.
        List<String> table = textsIn("recyclerView");
        // containsAll only needs each string somewhere in the table, not in the same row or in
        // order.
        assertTrue(table.toString(), table.containsAll(List.of("Blue", "4", "7", "417")));

        Location walked = location(40.7140, -74.2190);
        // A new simulated fix; after settle, the same hole's values are measured from it.
        lm.simulateLocation(walked);
        d.settle();
        assertDistances(walked, holes.get(0).getAsJsonObject());

        d.tapId("nextHoleButton");
        assertEquals("Hole 2", text("holeTextView"));
        // Moving to hole 2 keeps the walked location and measures to the second hole's points.
        assertDistances(walked, holes.get(1).getAsJsonObject());
        d.tapId("previousHoleButton");
        assertEquals("Hole 1", text("holeTextView"));

        d.tap("Slow play");
        assertEquals("Slow Play Successful", d.toast());
        // Exactly one report is kept in slow_play_reports after the single tap.
        assertEquals(1, d.server.store().list("silver", "slow_play_reports").size());
    }

    @Test
    public void courseMapWithLocationDeniedShowsToastAndCloses() {
        home("silver", 101);
        openCourseMap();
        Activity map = d.current();
        // With no permissions granted, the map asks for them; the test reads that request back and
        // answers it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        assertTrue(List.of(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        map.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        d.settle();
        assertEquals("Permission required to use this feature.", d.toast());
        // On denial the screen shows a toast and finishes itself.
        assertTrue(map.isFinishing());
    }

    @Test
    public void handicapLookupShowsServerNameAndHandicapAndAlertsForUnknownNumber() {
        // Gold's handicap provider is iGolf: Home opens the lookup directly, for the member's GHIN.
        home("gold", 201);
        d.tap("Post a Score");
        assertTrue(d.current() instanceof HandicapLookupActivity);
        // Member 201's own name and handicap show before any number is typed.
        assertTrue(d.screen(), d.texts().containsAll(List.of("Alice Gold", "8.0")));
        // The course's three tees side by side, each with its two-colour disc.
        ViewGroup tees = (ViewGroup) d.view("slopesRecyclerView");
        assertEquals(3, tees.getChildCount());
        // The third row starts at or to the right of where the second ends, so the tees lie side
        // by side in one row.
        assertTrue(tees.getChildAt(2).getLeft() >= tees.getChildAt(1).getRight());
        // A positive height shows the disc was laid out and not collapsed.
        assertTrue(tees.getChildAt(0).findViewById(R.id.leftCircle).getHeight() > 0);

        // Done on the GHIN field runs a lookup for that number, and the screen then shows that
        // golfer's name and handicap.
        typeAndPress("ghinEditTextView", "3456789", EditorInfo.IME_ACTION_DONE);
        assertTrue(d.screen(), d.texts().containsAll(List.of("Peter Brown", "5.2")));

        typeAndPress("ghinEditTextView", "9999999", EditorInfo.IME_ACTION_DONE);
        assertTrue(d.screen(), d.texts().contains("The GHIN number is not valid."));
    }

    @Test
    public void postScoreThroughCourseAndTeePickersIsKeptByServer() {
        home("silver", 101);
        d.tap("Handicap");
        d.tap("Post Score");
        assertTrue(d.current() instanceof PostScoreActivity);
        // The form opens with the member's first name already filled in.
        assertEquals("John", text("firstNameTextView"));

        // The course picker comes first, then its tee picker; after Blue the post-score screen is
        // current again with both choices shown.
        d.tapId("courseTextView");
        d.tap("Championship");
        d.tap("Blue");
        assertTrue(d.current() instanceof PostScoreActivity);
        assertEquals("Championship", text("courseTextView"));
        assertEquals("Blue", text("teeBoxTextView"));

        d.type("scoreEditTextView", "85");
        d.tap("Submit");
        assertTrue(d.screen(), d.texts().contains("Score posted successfully"));
        JsonArray scores = d.server.store().list("silver", "ghin_scores");
        assertEquals(1, scores.size());
        JsonObject s = scores.get(0).getAsJsonObject();
        // No GHIN was typed, so the member's own number is what gets sent.
        assertEquals("1234567", s.get("ghin").getAsString());
        assertEquals(5011, s.get("CRPTeeID").getAsInt());
        assertEquals(85, s.get("score").getAsInt());
    }

    @Test
    public void postScoreChecksFieldsAndShowsServerRefusalForUnknownGhin() {
        home("silver", 101);
        d.tap("Handicap");
        d.tap("Post Score");

        // The checks run in order, course and then score, and the tee picker shows an alert
        // instead of opening while no course is chosen.
        d.tap("Submit");
        assertEquals("Please select Course", d.toast());
        d.tapId("teeBoxTextView");
        assertTrue(d.screen(), d.texts().contains("Please select a course first."));
        d.tap("ok");

        d.tapId("courseTextView");
        d.tap("Championship");
        d.tap("Blue");
        d.tap("Submit");
        assertEquals("Please enter score", d.toast());

        // An unknown GHIN passes the form's checks; the refusal comes from the server, and nothing
        // is stored.
        d.type("ghinEditTextView", "9999999");
        d.type("scoreEditTextView", "85");
        d.tap("Submit");
        assertTrue(d.screen(), d.texts().contains("GHIN number is not valid"));
        assertEquals(0, d.server.store().list("silver", "ghin_scores").size());
    }

    @Test
    public void addNewPlayerFindsMemberByNumberAndReturnsPlayer() {
        home("silver", 101);
        ((GoClub) d.app).setSelectedCourse(Utils.getCourses(d.app).get(0));
        // Nothing in the app starts this screen, so it runs alone, by its intent.
        d.current().finish();
        d.settle();
        Activity add = d.launch(new Intent(d.app, AddNewPlayerActivity.class));

        // Send on the number field runs the member lookup; an unknown number only shows a toast
        // and fills nothing, so the Done that follows finds required fields empty and the screen
        // stays open.
        typeAndPress("localNumberLabelEditText", "0000000", EditorInfo.IME_ACTION_SEND);
        assertEquals("Failed to fetch player, please try again.", d.toast());
        d.tap("Done");
        assertEquals("Required fields missing", d.toast());
        assertFalse(add.isFinishing());

        typeAndPress("localNumberLabelEditText", "3456789", EditorInfo.IME_ACTION_SEND);
        assertEquals("Peter Brown", first(d.view("nameLabelEditText"), EditText.class).getText().toString());
        // Index 1 of the tee spinner is the Blue tee, as the returned player's tee box confirms.
        first(d.view("teeColorSpinner"), Spinner.class).setSelection(1);
        d.settle();
        d.tap("Done");
        assertTrue(add.isFinishing());
        // A successful Done sets RESULT_OK, puts the player in the extra_player extra, and
        // finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        PlayerObject player = (PlayerObject) shadowOf(add).getResultIntent().getSerializableExtra("extra_player");
        assertEquals(103, (int) player.getMember().getId());
        assertEquals("Blue", player.getTeeBox().getName());
    }
}

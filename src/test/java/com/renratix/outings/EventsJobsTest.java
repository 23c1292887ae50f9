/*
 * Robolectric tests of the events flows started from Home: outing lists and their two tabs, outing
 * detail with registrants, booking info and itinerary, direct registration and its deletion, the
 * calendar, club event sign-up, closed registration and outings opened from a banner. setUp builds
 * one driver per test, tearDown stops it, and home(memberId) signs a member in at Home. Assertions
 * read screen texts, the texts inside one tab's fragment through tab(), and the server store's
 * registrations and event_reservations. Club events are fetched straight through ServerCom and
 * shown in an EventDialog built by the test itself.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.AllOutingsListActivity;
import com.renratix.outings.activities.BookingInfoActivity;
import com.renratix.outings.activities.CalendarActivity;
import com.renratix.outings.activities.EventRegistrantsActivity;
import com.renratix.outings.activities.EventSignUpActivity;
import com.renratix.outings.activities.ItineraryActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.dialogs.EventDialog;
import com.renratix.outings.fragments.AllOutingsFragment;
import com.renratix.outings.fragments.MyOutingsFragment;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventRequestObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Events jobs (J30-J33, J48, J49) against the club server replacement, from Home's events modules. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {

    private AppDriver d;

    @Before
    public void setUp() {
        // Each test gets its own driver, so the server data starts fresh every time.
        d = new AppDriver("silver");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    /** Member 101 (John Smith, registered for outings 1 and 3) is signed in; the app starts at Home. */
    private void home() {
        home(101);
    }

    private void home(int memberId) {
        d.home("silver", memberId);
    }

    /**
     * Linear scan of the store's registrations; returns true at the first row matching both ids
     * and false when none does.
     */
    private boolean registered(int outingId, int memberId) {
        JsonArray regs = d.server.store().list("silver", "registrations");
        for (int i = 0; i < regs.size(); i++) {
            JsonObject g = regs.get(i).getAsJsonObject();
            if (g.get("outing_id").getAsInt() == outingId && g.get("member_id").getAsInt() == memberId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first, in child order. EditText is a TextView, so typed text is collected too, and a
     * null view adds nothing because it passes neither instanceof check.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the OutingsActivity tab held by a fragment of that class. */
    private List<String> tab(Class<? extends Fragment> cls) {
        List<String> out = new ArrayList<>();
        // Only fragments attached directly to the activity's manager are searched, and texts from
        // every matching instance are merged.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                texts(f.getView(), out);
            }
        }
        return out;
    }

    /** Home → Events → the list "Golf Events" (outing list 1) → the outings screen. */
    private void openGolfEvents() {
        d.tap("Events");
        assertTrue(d.current() instanceof AllOutingsListActivity);
        d.tap("Golf Events");
        assertTrue(d.current() instanceof OutingsActivity);
    }

    @Test
    public void j30_eventsModuleShowsTheListsAndBothTabs() {
        home();
        // The itinerary and scoring are an outing's modules, not the club's.
        assertFalse(d.texts().contains("Itinerary") || d.texts().contains("Scoring"));
        d.tap("Events");
        d.find("Social Events");
        assertFalse(d.texts().contains("Nothing to show"));
        d.tap("Golf Events");
        // Golf Events carries outing list id 1.
        assertEquals(1, ((OutingsActivity) d.current()).getOutlingListId());
        List<String> all = tab(AllOutingsFragment.class);
        List<String> my = tab(MyOutingsFragment.class);
        assertTrue(all.toString(), all.contains("Spring Member-Guest") && all.contains("Club Championship"));
        // Outings of other lists are absent from the All tab.
        assertFalse(all.contains("Wine Tasting Evening"));
        // The My tab holds only the member's registered outings.
        assertTrue(my.toString(), my.contains("Spring Member-Guest"));
        assertFalse(my.contains("Club Championship"));
        d.type("searchEditText", "champ");
        d.settle();
        all = tab(AllOutingsFragment.class);
        assertTrue(all.contains("Club Championship") && !all.contains("Spring Member-Guest"));
        // Two backs return to Home; the Outings module then opens list id 0, which also includes
        // the social Wine Tasting Evening.
        d.back();
        d.back();
        d.tap("Outings");
        assertEquals(0, ((OutingsActivity) d.current()).getOutlingListId());
        assertTrue(tab(AllOutingsFragment.class).contains("Wine Tasting Evening"));
        // The tab is left before its outings arrive: the late reply is dropped.
        FragmentManager fm = ((FragmentActivity) d.current()).getSupportFragmentManager();
        AllOutingsFragment left = new AllOutingsFragment();
        fm.beginTransaction().add(left, "left").commitNow();
        fm.beginTransaction().remove(left).commitNow();
        // The test passes if settling after the removal throws nothing.
        d.settle();
    }

    @Test
    public void j31_outingDetailShowsRegistrantsBookingInfoAndSwitchesTheOuting() {
        home();
        openGolfEvents();
        d.tap("Spring Member-Guest");
        assertTrue(d.current() instanceof OutingsDetailActivity);
        // The registrant count shown here matches the six rows of the registrants list.
        d.find("6 Registrants");
        d.find("Itinerary");
        d.tap("View list");
        assertTrue(d.current() instanceof EventRegistrantsActivity);
        assertEquals(6, ((RecyclerView) d.view("recyclerView")).getAdapter().getItemCount());
        d.type("searchEditText", "linda");
        d.settle();
        // Searching "linda" leaves one row.
        assertEquals(1, ((RecyclerView) d.view("recyclerView")).getAdapter().getItemCount());
        d.find("Linda");
        d.back();
        d.tap("Booking info");
        assertTrue(d.current() instanceof BookingInfoActivity);
        d.find("Spring Member-Guest");
        d.find("Registered by");
        d.back();
        // Switching makes outing 1 the app's active outing and returns Home, which now shows that
        // outing's modules, such as Auctions.
        d.tap("Switch to this event");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(1, Utils.getOuting(d.app).getId());
        d.find("Auctions");
    }

    @Test
    public void j32_directRegistrationShowsAsRegisteredAndIsDeletedAgain() {
        home();
        openGolfEvents();
        d.tap("Club Championship");
        // Not registered: no booking info nor active mark; the club's own register text.
        assertFalse(d.texts().contains("Booking info") || d.texts().contains("Active event"));
        // The button text is compared exactly.
        assertEquals("Register Now", ((TextView) d.view("register_outing_button")).getText().toString());
        d.tapId("register_outing_button");
        assertEquals("Registration Successful", d.toast());
        // Club Championship is outing 2; the registration is stored under the signed-in member.
        assertTrue(registered(2, 101));
        assertTrue(d.current() instanceof MainActivity);

        // Home now shows the registered outing; back to the club's modules.
        d.tap("Change club / event");
        View home = d.find("HOME");
        ListView items = (ListView) home.getParent();
        // performItemClick needs the row's position in the list, taken from the HOME view itself.
        items.performItemClick(home, items.getPositionForView(home), 0);
        d.settle();
        openGolfEvents();
        assertTrue(tab(MyOutingsFragment.class).contains("Club Championship"));
        d.tap("Club Championship");
        d.find("Booking info");
        // Only this registration exists, hence the singular "1 Registrant".
        d.find("1 Registrant");
        d.tap("Edit registration");
        d.tap("Delete Registration");
        assertEquals("Registration Deleted", d.toast());
        // Deleting removes the stored row and returns Home.
        assertFalse(registered(2, 101));
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void j33_itineraryOfAnOutingShowsOneTabPerDay() {
        home();
        openGolfEvents();
        d.tap("Spring Member-Guest");
        d.tap("Itinerary");
        assertTrue(d.current() instanceof ItineraryActivity);
        d.find("Day 1");
        d.find("Day 2");
        d.find("Shotgun Start");
        assertFalse(d.texts().contains("Nothing to show"));
    }

    @Test
    public void j48_calendarListsTheDaysOutingsAndOpensOne() {
        home();
        d.launch(new Intent(d.app, CalendarActivity.class));
        // The day of the month is used to pick cells on the calendar.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // No seed outing starts or runs three days from today (or before, near a month's end).
        d.tap(String.valueOf(today > 25 ? today - 3 : today + 3));
        assertEquals(0, ((ListView) d.view("outingsListView")).getCount());
        // Today's cell lists Spring Member-Guest.
        d.tap(String.valueOf(today));
        d.find("Spring Member-Guest");
        d.tap("Signup for this Event");
        assertTrue(d.current() instanceof OutingsDetailActivity);
        d.find("Spring Member-Guest");
    }

    private void showClubEvents() {
        final List<EventObject> events = new ArrayList<>();
        // The callback fills events, and the following settle lets the call complete before the
        // list is read.
        ServerCom.getInstance().getAllEvents(new EventRequestObject(), new Callback<List<EventObject>>() {
            @Override
            public void onResponse(Call<List<EventObject>> call, Response<List<EventObject>> response) {
                events.addAll(response.body());
            }

            @Override
            public void onFailure(Call<List<EventObject>> call, Throwable t) {
            }
        });
        d.settle();
        View anchor = d.current().getWindow().getDecorView();
        // The dialog is anchored to the activity's decor view and gets its own copy of the events.
        new EventDialog(d.current(), anchor, new ArrayList<>(events)).show();
        d.settle();
    }

    @Test
    public void j49_clubEventSignUpReservesASeating() {
        home();
        showClubEvents();
        d.find("Friday Night Buffet");
        d.tap("Signup for this Event");
        assertTrue(d.current() instanceof EventSignUpActivity);
        d.find("Friday Night Buffet");
        ((Spinner) d.view("seatingSpinner")).setSelection(1);
        ((Spinner) d.view("peopleSpinner")).setSelection(2);
        // The asserts below show that the second seating is stored as seating_id 2 and the third
        // people choice as 3.
        d.settle();
        d.tap("Done");
        JsonArray res = d.server.store().list("silver", "event_reservations");
        assertEquals(1, res.size());
        JsonObject r = res.get(0).getAsJsonObject();
        assertEquals(1, r.get("event_id").getAsInt());
        assertEquals(101, r.get("member_id").getAsInt());
        assertEquals(2, r.get("seating_id").getAsInt());
        assertEquals(3, r.get("people").getAsInt());
        // Done leaves the sign-up screen.
        assertFalse(d.current() instanceof EventSignUpActivity);
    }

    @Test
    public void checks_closedRegistrationCallsTheClubAndBannersLoadTheOutingById() throws Exception {
        // Registration closed: the call dialog instead of a registration.
        home(102);
        // Member 102 is signed in for this part.
        d.tap("Events");
        d.tap("Social Events");
        d.tap("Wine Tasting Evening");
        d.tapId("register_outing_button");
        d.find("Call +12015550100");
        // No registration is stored for member 102 on outing 3.
        assertFalse(registered(3, 102));
        // A banner names the outing by id; its PDF programme is fetched and shown.
        PromoBannersResponseObject banner = new PromoBannersResponseObject();
        // Object id 4 names Charity Gala Dinner.
        banner.setObjectId(4);
        d.launch(new Intent(d.app, OutingsDetailActivity.class).putExtra("extra_banner_obj", banner));
        d.find("Charity Gala Dinner");
        // Not registered and without the itinerary module.
        List<String> shown = d.texts();
        assertFalse(shown.contains("Itinerary") || shown.contains("Booking info") || shown.contains("Active event"));
        // The programme arrives asynchronously; the check is polled up to 50 times 100 ms apart,
        // about five seconds.
        for (int i = 0; i < 50 && !d.texts().contains("PDF document\n2 pages"); i++) {
            Thread.sleep(100);
            d.settle();
        }
        d.find("PDF document\n2 pages");
        // A banner naming no outing: the server's error is shown.
        banner.setObjectId(99);
        d.launch(new Intent(d.app, OutingsDetailActivity.class).putExtra("extra_banner_obj", banner));
        // No outing has id 99, so the server's error message appears as a toast.
        assertEquals("Outing not found", d.toast());
        // A club event without reservations offers the call dialog instead of the sign-up.
        home();
        showClubEvents();
        d.find("No details available");
        d.tap("Call Club for Details");
        d.find("Call +12015550100");
    }
}

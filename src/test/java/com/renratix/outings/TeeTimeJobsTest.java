/*
 * Robolectric tests that drive the app from Home through an AppDriver to book, edit, cancel and
 * list club tee times and konnect bookings, then check both what the app shows (toasts, current
 * activity, screen text) and what the server holds. Server data is read in two ways: directly from
 * d.server.store() lists, or over HTTP through slotAt, which parses the same slots response the
 * app gets. JUnit builds a new driver before each test and stops it after. The helpers at,
 * openBooking, pickDay and tapSlot turn days and times into epoch seconds and screen taps.
 * emptyOnServer clears a store list before the app reads it, so a test can reach the app's error
 * paths.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.KonnectBookingsListActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.objects.TeeTimeSlotResponseObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import clubserver.Js;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * JOBS J20-J23: my club tee times (view, edit, cancel), booking a club tee time, the external
 * tee-time site and Konnect tee times, each from its Home module, as John Smith of the silver club
 * against the server replacement. The tee sheet is the club's (America/New_York); slots used are
 * tomorrow's or later.
 */
@RunWith(RobolectricTestRunner.class)
public class TeeTimeJobsTest {

    /**
     * Slot times are built in this zone rather than the JVM default, so that "tomorrow at 07:20"
     * is the same instant the tee sheet uses wherever the tests run.
     */
    private static final ZoneId CLUB_ZONE = ZoneId.of("America/New_York");
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver("silver");
        d.storeUser("silver", "john@silver.example", "silver123");
        d.launchHome();
    }

    @After
    public void tearDown() {
        // Runs after every test, so no driver state carries over into the next test.
        d.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void bookATeeTimeWithAMemberAGuestAndAHold() throws Exception {
        // The slot must start empty, so the 4 reserved places checked later come only from this
        // booking.
        long time = at(1, "07:20");
        assertEquals(0, slotAt(time).getReserved());
        openBooking("07:20 AM");
        assertTrue(d.screen().contains("John Smith"));

        // Each addMorePlayersN button fills one of the three places beside the booker: here a
        // member, a guest and a hold, in that order.
        d.tapId("addMorePlayers1");
        d.choose("Member");
        pickMember("Mary");
        d.menu("action_add");
        d.tapId("addMorePlayers2");
        d.choose("Guest");
        d.type("nameLabelTextView", "Bob Visitor");
        ((Spinner) d.view("guestClassSpinner")).setSelection(1);
        d.menu("action_add");
        d.tapId("addMorePlayers3");
        d.choose("Hold");
        assertTrue(d.screen(), d.screen().contains("Mary Jones | Bob Visitor | Hold"));
        d.menu("action_done");

        assertEquals("Tee Sheet Successful", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        TeeTimeSlotsObject slot = slotAt(time);
        // 4 = booker + member + guest + hold, which fills the slot.
        assertEquals(4, slot.getReserved());
        assertTrue(slot.isFullyBooked());
        // Js.dbl reads tee_time as a double, so it is cast to long before being compared with the
        // epoch seconds.
        JsonObject booking = Js.find(d.server.store().list("silver", "tee_bookings"),
                b -> Js.integer(b, "member_id", 0) == 101 && (long) Js.dbl(b, "tee_time", 0) == time);
        // The booker (member 101) is the booking's member_id and is absent from players; the hold
        // is saved as a guest named Hold with class 100.
        assertEquals("[{\"member_id\":102},{\"guest_name\":\"Bob Visitor\",\"guest_class_id\":2},"
                + "{\"guest_name\":\"Hold\",\"guest_class_id\":100}]", booking.get("players").toString());

        d.tap("Tee Times");
        assertTrue(d.screen(), d.screen().contains("John Smith, Mary Jones, Bob Visitor, Hold"));
    }

    @Test
    public void myTeeTimesAreListedEditedAndCancelled() throws Exception {
        long time = at(2, "09:00");
        // The seeded booking for that day already holds three players, and it is the one edited
        // and then deleted below.
        assertEquals(3, slotAt(time).getReserved());
        d.tap("Tee Times");
        assertTrue(d.screen(), d.screen().contains("John Smith, Mary Jones, Gary Green | Notes: Cart please"));

        d.tap("Edit");
        assertTrue(d.screen(), d.screen().contains("Mary Jones | Gary Green"));
        // Removes the third name on the edit screen, so reserved drops from 3 to 2.
        d.tapId("remove_player_2");
        d.menu("action_done");
        assertEquals("Tee Sheet Successful", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(2, slotAt(time).getReserved());

        d.tap("Tee Times");
        assertTrue(d.screen(), d.screen().contains("John Smith, Mary Jones"));
        assertFalse(d.screen().contains("Gary Green"));
        d.tap("Delete");
        d.tap("Yes");
        assertFalse(d.screen().contains("John Smith, Mary Jones"));
        // Deleting the booking frees every place, not only the booker's.
        assertEquals(0, slotAt(time).getReserved());
        // Booking id 3 is the seeded booking this test edits.
        assertNull(Js.findById(d.server.store().list("silver", "tee_bookings"), 3));
    }

    @Test
    public void bookOnlineOpensTheClubsExternalTeeTimeSite() {
        d.tap("Book Online");
        // Only the last external intent is checked, so intents launched earlier by the driver do
        // not matter.
        Intent view = d.external.get(d.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(d.server.clubUrl("silver") + "site/tee-times", view.getDataString());
    }

    @Test
    public void konnectBookingIsMadeListedAndDeleted() throws Exception {
        // The array is read once and searched again after the booking and after the delete, so
        // both finds depend on it showing those changes.
        JsonArray bookings = d.server.store().list("silver", "konnect_bookings");
        d.tap("Konnect Tee Times");
        assertTrue(d.current() instanceof KonnectBookingsListActivity);
        d.tap("Create new");
        pickDay(1);
        tapSlot("07:00 AM");
        d.tapId("gameTextView");
        d.choose("18 Holes");
        d.tap("Add more players");
        d.choose("Member");
        d.tap("Mary Jones");
        d.menu("action_add");
        d.tap("Add more players");
        d.choose("Guest");
        d.type("nameLabelTextView", "Bob Visitor");
        d.menu("action_add");
        d.menu("action_done");

        assertEquals("Booking Successful", d.toast());
        assertTrue(d.current() instanceof KonnectBookingsListActivity);
        // The new booking is found by the booker's primaryBookingMemberId.
        JsonObject made = Js.find(bookings, b -> "5501".equals(Js.str(b, "primaryBookingMemberId")));
        assertEquals(at(1, "07:00"), (long) Js.dbl(made, "startTime", 0));
        // 7200 seconds = 120 minutes, which matches the "120 Minutes" shown for the 18 Holes game.
        assertEquals(7200, Js.integer(made, "lengthOfBooking", 0));
        // 3 = booker + member + guest.
        assertEquals(3, Js.integer(made, "numberOfPlayers", 0));
        assertTrue(d.screen(), d.screen().contains("John Smith,Mary Jones, Bob Visitor | 18 Holes | 120 Minutes"));

        d.tap("Delete");
        d.tap("Yes");
        assertEquals("Delete successful.", d.toast());
        assertNull(Js.find(bookings, b -> "5501".equals(Js.str(b, "primaryBookingMemberId"))));
    }

    // ------------------------------------------------------------------ checks and error paths

    @Test
    public void aFullSlotIsNotOfferedAndAGroupTooBigIsRefused() throws Exception {
        // In the seeded data the 07:00 slot is full, so tapping it only gives a toast and opens no
        // booking.
        openBooking("07:00 AM");
        assertEquals("Slot is already booked", d.toast());

        // The 07:10 slot already has 2 of its 4 places taken; the booker plus three holds needs 4,
        // so the booking is refused and reserved stays at 2.
        tapSlot("07:10 AM");
        for (String player : new String[]{"addMorePlayers1", "addMorePlayers2", "addMorePlayers3"}) {
            d.tapId(player);
            d.choose("Hold");
        }
        d.menu("action_done");
        assertEquals("Only 2 places are left at this tee time", d.toast());
        assertEquals(2, slotAt(at(1, "07:10")).getReserved());
    }

    @Test
    public void pickersAskForAMemberAGuestNameAndAClass() throws Exception {
        // With member_classes emptied, the test expects the guest form to have no class to select,
        // which leads to the guest-class toast below.
        emptyOnServer("member_classes");
        openBooking("07:20 AM");
        d.tapId("addMorePlayers1");
        d.choose("Member");
        d.menu("action_add");
        assertEquals("Please select the member", d.toast());
        // Leaves the picker after the refused member add, so the next add starts from the booking
        // screen.
        d.back();

        d.tapId("addMorePlayers1");
        d.choose("Guest");
        d.menu("action_add");
        // One tap shows two toasts. The name toast is checked among all toasts shown, and the
        // class toast is the one d.toast() returns.
        assertTrue(ShadowToast.showedToast("Please enter the name"));
        assertEquals("Please select a guest class", d.toast());
    }

    @Test
    public void konnectBookingNeedsAGame() {
        emptyOnServer("konnect_games");
        d.tap("Konnect Tee Times");
        d.tap("Create new");
        pickDay(1);
        tapSlot("07:00 AM");
        d.menu("action_done");
        assertEquals("Please select a game first", d.toast());
        // The single seeded booking is all that remains, so the refused booking was not saved.
        assertEquals(1, d.server.store().list("silver", "konnect_bookings").size());
    }

    // ------------------------------------------------------------------ helpers

    /** Epoch seconds of that time, days from today, in the club's zone. */
    private static long at(int days, String time) {
        // For example, at(1, "07:20") is tomorrow's New York date at 07:20, in epoch seconds.
        // LocalTime.parse needs the 24-hour "HH:mm" form, not the "07:20 AM" labels on screen.
        return LocalDate.now(CLUB_ZONE).plusDays(days).atTime(LocalTime.parse(time))
                .atZone(CLUB_ZONE).toEpochSecond();
    }

    /** Takes every entry of the silver club's list out of the server's store. */
    private void emptyOnServer(String key) {
        JsonArray list = d.server.store().list("silver", key);
        // The array the store returned is emptied in place rather than replaced with a new one.
        while (list.size() > 0) {
            list.remove(0);
        }
    }

    /** The slot at that time as tee_sheets/slots_all gives it to John. */
    private TeeTimeSlotsObject slotAt(long time) throws Exception {
        // The date parameter takes epoch seconds, and member_id 101 is the signed-in booker.
        Request request = new Request.Builder().url(d.server.clubUrl("silver")
                + "api/v1/tee_sheets/slots_all?member_id=101&date=" + time).build();
        // Blocking OkHttp call on the test thread; string() reads the whole body.
        String json = new OkHttpClient().newCall(request).execute().body().string();
        for (TeeTimeSlotsObject slot : new Gson().fromJson(json, TeeTimeSlotResponseObject.class).getSlots()) {
            // Exact match, so time must be a slot's start time.
            if (slot.getTime() == time) {
                return slot;
            }
        }
        // The JSON is put in the message so a failing run shows which slots came back.
        throw new AssertionError("No slot at " + time + " in " + json);
    }

    /** Home's Tee Times, then Search, tomorrow, and the slot at that time. */
    private void openBooking(String time) {
        d.tap("Tee Times");
        d.tap("Search");
        pickDay(1);
        tapSlot(time);
    }


    /** Scrolls the slots list down to the row showing that time and taps it. */
    private void tapSlot(String time) {
        ListView list = (ListView) d.view("slotsList");
        // Scrolls one row at a time until the label is on screen or every row has been tried;
        // settle lets each scroll lay out before the next check.
        for (int i = 0; i < list.getCount() && !d.screen().contains(time); i++) {
            list.setSelection(i);
            d.settle();
        }
        d.tap(time);
    }

    /** Taps the day that many days after today on the screen's calendar. */
    private void pickDay(int days) {
        RecyclerView calendar = (RecyclerView) d.view("calendarView");
        // Position 0 is today, so position N is N days later. findViewByPosition gives null for an
        // item that is not laid out.
        calendar.getLayoutManager().findViewByPosition(days).performClick();
        d.settle();
    }


    /**
     * Types into the member field and taps the only suggestion. The driver's windows never get
     * window focus, so the drop-down is shown here once the suggestions are filtered.
     */
    private void pickMember(String typed) throws InterruptedException {
        AutoCompleteTextView field = (AutoCompleteTextView) d.view("username");
        field.requestFocus();
        field.setText(typed);
        // Filtering finishes asynchronously, so this polls for up to 2 seconds (200 × 10 ms),
        // idling the main looper so results get delivered, until exactly one suggestion is left.
        for (int i = 0; i < 200 && field.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the text matches no member or several.
        assertEquals("suggestions for " + typed, 1, field.getAdapter().getCount());
        field.showDropDown();
        d.settle();
        PopupWindow dropDown = shadowOf(d.app).getLatestPopupWindow();
        // The popup's content is either the ListView itself or a container whose first child is
        // that list.
        ListView suggestions = (ListView) (dropDown.getContentView() instanceof ListView ? dropDown.getContentView()
                : ((ViewGroup) dropDown.getContentView()).getChildAt(0));
        // Clicks row 0 with its own item id, the arguments a real tap would pass.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
        d.settle();
    }
}

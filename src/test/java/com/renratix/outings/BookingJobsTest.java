/*
 * End-to-end Robolectric tests of the booking modules, run against the local club server for the
 * "silver" club. They cover courts, lessons, bays with questions and guests, room reservations, an
 * outing that leads to its bookings, and the messages for full slots, oversized groups and missing
 * answers. setUp stores the member's credentials and launches Home. Each test taps through the
 * screens, then checks the server's store and its slot endpoints directly over OkHttp. All times
 * come from at, counted in days from today in CLUB_ZONE, so the day picked on the app's calendar
 * and the day sent in server queries are the same. Rows are found by joining their visible texts,
 * and the slot list is scrolled until a time shows.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.BookingReserveActivity;
import com.renratix.outings.activities.BookingsByMemberListActivity;
import com.renratix.outings.activities.CourtBookingActivity;
import com.renratix.outings.activities.CourtBookingsListActivity;
import com.renratix.outings.activities.ExtraInfoQuestionsActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.PrivatePlayerListActivity;
import com.renratix.outings.activities.ProlessonsActivity;
import com.renratix.outings.activities.ReservationActivity;
import com.renratix.outings.activities.ReservationsActivity;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelSpinnerEven;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextViewV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import clubserver.Js;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * JOBS J24-J27: court booking, pro lessons, the bookable-resources module (Home "Simulator Bays",
 * permission 40) and room reservations, each from its Home module, as John Smith (101) of the
 * silver club against the server replacement (data: stubs/server/data/bookings.json). Slots are
 * tomorrow's, in the club's zone (America/New_York).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * Slot times from at are computed in this zone; in any other zone the epoch seconds would
     * shift by hours and match no slot.
     */
    private static final ZoneId CLUB_ZONE = ZoneId.of("America/New_York");
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver("silver");
        // Credentials are stored before launchHome so Home opens signed in.
        d.storeUser("silver", "john@silver.example", "silver123");
        d.launchHome();
    }

    @After
    public void tearDown() {
        d.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void courtIsBookedListedAndCancelled() throws Exception {
        long time = at(1, "09:00");
        // The server offers 09:00 tomorrow before booking; it is gone after booking and offered
        // again after the delete.
        assertTrue(slotTimes("court_bookings/player_slots?member_id=1", "schedule_datetime").contains(time));
        d.tap("Courts");
        assertTrue(d.current() instanceof CourtBookingsListActivity);
        assertTrue(d.screen(), d.screen().contains("10:00 AM | 60 mins. Court 1"));

        d.menu("action_new");
        assertTrue(d.screen(), d.screen().contains("Court 1"));
        pickDay(1);
        tapSlot("09:00 AM");
        assertTrue(d.current() instanceof CourtBookingActivity);
        assertEquals("Court 1", ((LabelTextView) d.view("playerLabelEditText")).getText());
        d.type("notesLabelEditText", "Singles");
        d.menu("action_book");

        assertEquals("Booking successful.", d.toast());
        assertTrue(d.current() instanceof CourtBookingsListActivity);
        // The new booking is listed next to the existing 10:00 one.
        assertTrue(d.screen(), d.screen().contains("09:00 AM | 30 mins. Court 1"));
        // The notes text is the only handle on the newly stored record.
        JsonObject booking = Js.find(d.server.store().list("silver", "court_bookings"), b -> "Singles".equals(Js.str(b, "notes")));
        assertEquals(101, (int) Js.integer(booking, "member_id"));
        assertFalse(slotTimes("court_bookings/player_slots?member_id=1", "schedule_datetime").contains(time));

        deleteRow("09:00 AM");
        d.tap("Yes");
        assertFalse(d.screen().contains("09:00 AM"));
        assertNull(Js.find(d.server.store().list("silver", "court_bookings"), b -> "Singles".equals(Js.str(b, "notes"))));
        assertTrue(slotTimes("court_bookings/player_slots?member_id=1", "schedule_datetime").contains(time));
    }

    @Test
    public void lessonIsBookedListedAndDeleted() throws Exception {
        long time = at(1, "10:00");
        d.tap("Lessons");
        assertTrue(d.current() instanceof ProlessonsActivity);
        assertTrue(d.screen(), d.screen().contains("60 mins. Annika Lee"));

        d.menu("action_new");
        assertTrue(d.screen(), d.screen().contains("Tom Watson"));
        pickDay(1);
        tapSlot("10:00 AM");
        assertTrue(d.screen(), d.screen().contains("Tom Watson"));
        ((LabelSpinner) d.view("lengthSpinner")).setSelection(1);
        d.type("notesLabelEditText", "Driver");
        d.menu("action_book");

        assertEquals("Booking successful.", d.toast());
        assertTrue(d.current() instanceof ProlessonsActivity);
        assertTrue(d.screen(), d.screen().contains("10:00 AM | 60 mins. Tom Watson"));
        JsonObject lesson = Js.find(d.server.store().list("silver", "pro_lessons"), l -> "Driver".equals(Js.str(l, "notes")));
        assertEquals("60", Js.str(lesson, "lessons_length_mins"));
        assertFalse(slotTimes("pro_lessons/player_slots?member_id=1", "schedule_datetime").contains(time));

        deleteRow("10:00 AM | 60 mins. Tom Watson");
        d.tap("Yes");
        assertFalse(d.screen().contains("Tom Watson"));
        assertTrue(slotTimes("pro_lessons/player_slots?member_id=1", "schedule_datetime").contains(time));
    }

    @Test
    public void bayIsBookedWithAnswersAndGuestsListedAndCancelled() throws Exception {
        long time = at(1, "12:00");
        d.tap("Simulator Bays");
        assertTrue(d.current() instanceof BookingsByMemberListActivity);
        assertTrue(d.screen(), d.screen().contains("02:00 PM | 120 min. Bay 1"));

        d.menu("action_new");
        assertTrue(d.screen(), d.screen().contains("Bay 1"));
        pickDay(1);
        tapSlot("12:00 PM");
        assertTrue(d.current() instanceof ExtraInfoQuestionsActivity);
        ((LabelSpinnerExtraInfo) question(0)).setSelection(1);
        d.type("containerLinearLayout", "14");
        d.menu("action_next");

        assertTrue(d.current() instanceof BookingReserveActivity);
        assertTrue(d.screen(), d.screen().contains("John Smith"));
        ((LabelSpinnerEven) d.view("lengthSpinner")).setSelection(1);
        ((LabelSpinnerEven) d.view("additionalPeopleSpinner")).setSelection(1);
        d.settle();
        d.type("membersNamesContainer", "Bob Guest");
        d.menu("action_book");

        assertEquals("Booking successful.", d.toast());
        assertTrue(d.current() instanceof BookingsByMemberListActivity);
        assertTrue(d.screen(), d.screen().contains("12:00 PM | 120 min. Bay 1 | Additional People: 1"));
        JsonObject booking = Js.find(d.server.store().list("silver", "bookings"), b -> (long) Js.dbl(b, "slot_time", 0) == time);
        assertEquals("Bob Guest", Js.str(booking, "members_name"));
        assertEquals("{\"1\":\"Right\",\"2\":\"0\",\"3\":\"14\"}", booking.get("extra_info").toString());
        // The slot's capacity is 4 once this booking is deleted, and 2 while it stands, for the
        // member plus one guest.
        assertEquals(2, bookingSlot(1, time).get("remaining_capacity").getAsInt());

        d.menu("action_new");
        pickDay(1);
        // The players icon opens the slot's player list, which shows the member with +1 for the
        // guest; two backs return to the bookings list.
        playersIconOf("12:00 PM").performClick();
        d.settle();
        assertTrue(d.current() instanceof PrivatePlayerListActivity);
        assertTrue(d.screen(), d.screen().matches(".*John Smith *\\| \\+1.*"));
        d.back();
        d.back();

        deleteRow("12:00 PM");
        d.tap("Yes");
        assertFalse(d.screen().contains("12:00 PM"));
        assertEquals(4, bookingSlot(1, time).get("remaining_capacity").getAsInt());
    }

    @Test
    public void anOutingWithABookingOpensTheModulesBookings() {
        // The outing record is changed in the server store, so loading the event now links it to
        // the permission-40 bookings module.
        JsonObject outing = Js.findById(d.server.store().list("silver", "outings"), 3);
        outing.addProperty("associate_booking", true);
        outing.addProperty("permission_id", 40);
        d.tap("Events");
        d.tap("Social Events");
        d.tap("Wine Tasting Evening");
        d.tap("Proceed with booking");
        assertTrue(d.current() instanceof BookingsByMemberListActivity);
        assertTrue(d.screen(), d.screen().contains("Booking | New"));
        assertTrue(d.screen(), d.screen().contains("02:00 PM | 120 min. Bay 1"));
    }

    @Test
    public void roomIsReservedListedAndDeleted() throws Exception {
        long time = at(1, "19:00");
        d.tap("Dining Reservations");
        assertTrue(d.current() instanceof ReservationsActivity);
        assertTrue(d.screen(), d.screen().contains("4 people, at Main Dining Room"));

        d.menu("action_add");
        assertTrue(d.screen(), d.screen().contains("Main Dining Room"));
        pickDay(1);
        tapSlot("07:00 PM");
        assertTrue(d.current() instanceof ReservationActivity);
        d.tapId("peopleLabelTextView");
        // Three people; room 1 has 12 seats at 19:00, leaving 12 − 3 = 9, and the delete restores
        // 12.
        d.choose("3");
        d.type("notesLabelEditText", "Birthday");
        d.menu("action_done");

        assertEquals("Slot has been booked", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(9, seatsLeft(1, time));
        d.tap("Dining Reservations");
        assertTrue(d.screen(), d.screen().contains("3 people, at Main Dining Room | 07:00 PM"));

        deleteRow("3 people, at Main Dining Room");
        d.tap("Yes");
        assertFalse(d.screen().contains("3 people"));
        assertEquals(12, seatsLeft(1, time));
    }

    // ------------------------------------------------------------------ checks and error paths

    @Test
    public void fullSlotsAndGroupsTooBigShowTheCodesMessages() throws Exception {
        d.tap("Simulator Bays");
        d.menu("action_new");
        d.tap("Bay 1");
        d.choose("Bay 2");
        pickDay(1);
        tapSlot("10:00 AM");
        // In Bay 2's data the 10:00 slot is full, so tapping it only gives a toast.
        assertEquals("Slot not available", d.toast());

        tapSlot("12:00 PM");
        assertTrue(d.current() instanceof BookingReserveActivity);
        ((LabelSpinnerEven) d.view("additionalPeopleSpinner")).setSelection(2);
        d.settle();
        assertEquals("Additional people capacity is 1", d.toast());
        d.back();
        d.back();
        // Three backs return to Home.
        d.back();

        d.tap("Dining Reservations");
        d.menu("action_add");
        d.tap("Main Dining Room");
        d.choose("Wine Cellar");
        pickDay(1);
        tapSlot("06:00 PM");
        ((android.widget.Spinner) d.view("peopleSpinner")).setSelection(6);
        d.settle();
        d.menu("action_done");
        assertEquals("An error occured", d.toast());
        assertEquals(6, seatsLeft(2, at(1, "18:00")));
    }

    @Test
    public void questionsAndPeopleMustBeAnswered() throws Exception {
        d.tap("Simulator Bays");
        d.menu("action_new");
        pickDay(1);
        tapSlot("04:00 PM");
        // Next with the first question unanswered gives its message; after answering it, the next
        // required question's message follows.
        d.menu("action_next");
        assertEquals("Select Handedness.", d.toast());
        ((LabelSpinnerExtraInfo) question(0)).setSelection(2);
        d.menu("action_next");
        assertEquals("Enter Handicap data.", d.toast());
        assertTrue(d.current() instanceof ExtraInfoQuestionsActivity);

        d.back();
        d.back();
        d.back();
        d.tap("Dining Reservations");
        d.menu("action_add");
        pickDay(1);
        tapSlot("08:00 PM");
        ((LabelTextViewV2) d.view("peopleLabelTextView")).setText("");
        d.menu("action_done");
        assertEquals("Incomplete Data", d.toast());
        assertTrue(d.current() instanceof ReservationActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** Epoch seconds of that time, days from today, in the club's zone. */
    private static long at(int days, String time) {
        // LocalTime.parse expects "HH:mm"; at(1, "09:00") is 09:00 tomorrow in the club's zone, as
        // epoch seconds.
        return LocalDate.now(CLUB_ZONE).plusDays(days).atTime(LocalTime.parse(time)).atZone(CLUB_ZONE).toEpochSecond();
    }

    private JsonElement get(String pathAndQuery) throws Exception {
        // Blocking GET under api/v1 on the silver club's URL; the body is parsed without checking
        // the status.
        Request request = new Request.Builder().url(d.server.clubUrl("silver") + "api/v1/" + pathAndQuery).build();
        return Js.parse(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** The times of the slots the server offers tomorrow at that endpoint. */
    private List<Long> slotTimes(String pathAndQuery, String key) throws Exception {
        List<Long> times = new ArrayList<>();
        // The date parameter is midnight tomorrow. Each time is read as a double and cast to long,
        // and a missing key becomes 0.
        for (JsonObject s : Js.objects(get(pathAndQuery + "&date=" + at(1, "00:00")).getAsJsonArray())) {
            times.add((long) Js.dbl(s, key, 0));
        }
        return times;
    }

    /** The Simulator Bays slot of that resource at that time. */
    private JsonObject bookingSlot(int resource, long time) throws Exception {
        // The date sent is the slot time itself. The reply is an object with a slots array, and
        // the result is null when no slot has that time.
        JsonArray slots = get("bookings/all_slots?permission_id=40&resource_id=" + resource + "&date=" + time)
                .getAsJsonObject().getAsJsonArray("slots");
        return Js.find(slots, s -> (long) Js.dbl(s, "date", 0) == time);
    }

    /** Seats the room has left at that time (0 when the slot is no longer offered). */
    private int seatsLeft(int room, long time) throws Exception {
        // Also 0 when the slot has no seats_left.
        JsonObject slot = Js.find(get("reservations/room_slots?room_id=" + room + "&date=" + time).getAsJsonArray(),
                s -> (long) Js.dbl(s, "schedule_datetime", 0) == time);
        return slot == null ? 0 : Js.integer(slot, "seats_left", 0);
    }


    /** Taps the day that many days after today on the screen's calendar, which shows it picked. */
    private void pickDay(int days) {
        RecyclerView calendar = (RecyclerView) d.view("calendarView");
        // Position 0 is taken to be today, and the day's view must already be laid out or this
        // call gets null.
        calendar.getLayoutManager().findViewByPosition(days).performClick();
        d.settle();
        // Its text takes the bar's colour, so it lies on a selector of another colour.
        int bar = ((ColorDrawable) calendar.getBackground()).getColor();
        ViewGroup day = (ViewGroup) calendar.getLayoutManager().findViewByPosition(days);
        assertEquals(bar, ((TextView) day.getChildAt(1)).getCurrentTextColor());
        // The day's background must be fully opaque (alpha 255) and differ from the bar colour.
        int under = ((ColorDrawable) day.getBackground()).getColor();
        assertTrue(Color.alpha(under) == 255 && under != bar);
    }


    /** The row of the list (recyclerView) showing that text, as "a | b | c" of its texts. */
    private View row(String idName, String text) {
        RecyclerView list = (RecyclerView) d.view(idName);
        // Only rows currently laid out are checked, with no scrolling; the first whose joined
        // texts contain the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            if (String.join(" | ", texts).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + text + " on " + d.screen());
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps Delete on the row of my list that shows the text. */
    private void deleteRow(String text) {
        View row = row("recyclerView", text);
        // The delete button is looked up by its resource name inside the row; a row without one
        // fails the assert.
        View delete = row.findViewById(d.app.getResources().getIdentifier("deleteButton", "id", d.app.getPackageName()));
        assertNotNull(delete);
        delete.performClick();
        d.settle();
    }

    /** Scrolls the slot list to the slot showing that time and taps it. */
    private void tapSlot(String time) {
        View row = slotRow(time);
        row.performClick();
        d.settle();
    }

    /** The row of the slot list showing that time, scrolled into view. */
    private View slotRow(String time) {
        RecyclerView list = (RecyclerView) d.view("slotsList");
        // Scrolls to each adapter position in turn, settling each time. A row matches only when
        // one of its texts equals the time exactly, not merely contains it.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            d.settle();
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                texts(list.getChildAt(c), texts);
                if (texts.contains(time)) {
                    return list.getChildAt(c);
                }
            }
        }
        throw new AssertionError("No slot shows " + time + " on " + d.screen());
    }

    /** The players icon of the slot row showing that time. */
    private View playersIconOf(String time) {
        View row = slotRow(time);
        // Looked up by resource name in the slot row; null when the row has no such view.
        return row.findViewById(d.app.getResources().getIdentifier("privatePlayersIv", "id", d.app.getPackageName()));
    }

    /** The n-th question's view on the questions screen. */
    private View question(int n) {
        // Questions appear in order as the container's children, so n counts from 0.
        return ((LinearLayout) d.view("containerLinearLayout")).getChildAt(n);
    }
}

package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.NewRegistrationActivity;
import com.renratix.outings.fragments.GroupFragment;
import com.renratix.outings.fragments.HeardPaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Outing registration in steps (J32, NewRegistrationActivity): packages, group, questions and
 * payment, against the club server replacement, from Home's events module.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver("silver");
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private void home(String club, int memberId) {
        d.home(club, memberId);
    }

    /** The registration entry of that member for that outing, as the server keeps it. */
    private JsonObject registration(String club, int outingId, int memberId) {
        JsonArray regs = d.server.store().list(club, "registrations");
        for (int i = 0; i < regs.size(); i++) {
            JsonObject g = regs.get(i).getAsJsonObject();
            if (g.get("outing_id").getAsInt() == outingId && g.get("member_id").getAsInt() == memberId) {
                return g;
            }
        }
        return null;
    }

    /** Home → the events module → "Invitationals" → the outing → Register. */
    private void openRegistration(String module, String outing) {
        d.tap(module);
        d.tap("Invitationals");
        d.tap(outing);
        d.tapId("register_outing_button");
        assertTrue(d.current() instanceof NewRegistrationActivity);
    }

    /** The guest dialog's "Add" (its toolbar menu). */
    private void addGuest() {
        Toolbar toolbar = (Toolbar) d.view("toolbar");
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        d.settle();
    }

    @Test
    public void j32_registerInStepsPayByCheckThenEdit() {
        home("silver", 101);
        openRegistration("Events", "Member-Guest Invitational");

        // Packages.
        d.tap("Team entry");
        d.tap("NEXT");

        // Group: Member 1 (John Smith), Guest 1, Member 2.
        d.find("John Smith");
        d.tap("Member 2");
        View mary = d.find("Mary Jones");
        ListView members = (ListView) mary.getParent();
        members.performItemClick(mary, members.getPositionForView(mary), 0);
        d.settle();
        d.tap("Guest 1");
        addGuest();
        assertEquals("Please enter the name.", d.toast());
        d.type("guestNameEditText", "Tom Guest");
        d.type("guestEmailEditText", "tom@guest.example");
        addGuest();
        d.find("Tom Guest");
        d.find("Mary Jones");
        d.tap("NEXT");

        // Questions: the team name is required.
        d.find("Cart or walking");
        d.tap("NEXT");
        assertEquals("Enter Team name data.", d.toast());
        d.find("3 / 4");
        d.type("valueEditText", "Eagles");
        d.tap("NEXT");

        // Payment by check.
        d.find("$300");
        d.tap("Pay by check");
        d.tap("COMPLETE");
        assertEquals("Registration Successful", d.toast());
        assertTrue(d.current() instanceof MainActivity);

        JsonObject reg = registration("silver", 5, 101);
        assertNotNull(reg);
        assertEquals(1, reg.getAsJsonObject("packages").get("51").getAsInt());
        assertEquals(300, reg.get("total_price").getAsInt());
        assertEquals("check", reg.get("payment_method").getAsString());
        assertEquals("Eagles", reg.getAsJsonObject("extra_info").get("501").getAsString());
        assertEquals("Tom Guest", reg.getAsJsonArray("guests").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(101, registration("silver", 5, 102).get("owner_id").getAsInt());

        // Edit: the steps show what was registered; another package and team name are kept.
        openEdit("Member-Guest Invitational");
        d.tap("Team entry with dinner");
        d.tap("NEXT");
        d.find("Tom Guest");
        d.find("Mary Jones");
        d.tap("NEXT");
        d.find("Eagles");
        d.type("valueEditText", "Hawks");
        d.tap("NEXT");
        d.find("$420");
        d.tap("Pay by check");
        d.tap("COMPLETE");
        assertEquals("Registration Successful", d.toast());

        reg = registration("silver", 5, 101);
        assertFalse(reg.getAsJsonObject("packages").has("51"));
        assertEquals(1, reg.getAsJsonObject("packages").get("52").getAsInt());
        assertEquals(420, reg.get("total_price").getAsInt());
        assertEquals("Hawks", reg.getAsJsonObject("extra_info").get("501").getAsString());
        assertEquals(1, reg.getAsJsonArray("guests").size());
        assertNotNull(registration("silver", 5, 102));

        // A group registered without its guest: Mary keeps a member slot and Guest 1 stays open.
        reg.add("guests", new JsonArray());
        openEdit("Member-Guest Invitational");
        d.tap("NEXT");
        assertTrue(d.texts().toString(), d.texts().containsAll(List.of("Mary Jones", "Guest 1", "Member 2")));
        // The step is left while its invites are asked for again: the late reply is dropped.
        d.tap("BACK");
        d.find("NEXT").performClick();
        FragmentManager fm = ((FragmentActivity) d.current()).getSupportFragmentManager();
        fm.beginTransaction().remove(fm.getFragments().stream().filter(f -> f instanceof GroupFragment).findFirst().get()).commitNow();
        d.settle();
    }

    /** From Home to the registered outing's "Edit registration" → "Edit Registration". */
    private void openEdit(String outing) {
        d.tap("Events");
        d.tap("Invitationals");
        d.tap(outing);
        d.tap("Edit registration");
        d.tap("Edit Registration");
        assertTrue(d.current() instanceof NewRegistrationActivity);
    }

    @Test
    public void j32_packageStepNeedsAPackage() {
        home("silver", 103);
        openRegistration("Events", "Couples Scramble");
        d.tap("NEXT");
        assertEquals("Select a package first", d.toast());
        d.find("1 / 4");
        d.tap("Couple");
        d.tap("NEXT");
        d.find("2 / 4");

        // A one-golfer entry (no player count) registered with a guest: BACK and NEXT show the
        // group once.
        d.server.store().list("silver", "registration_packages").get(2).getAsJsonObject().addProperty("no_of_golfers", 1);
        d.server.store().list("silver", "registrations").add(JsonParser.parseString(
                "{id: 90, outing_id: 6, member_id: 103, owner_id: 103, packages: {'61': 1}, guests: [{name: 'Ann Lee'}]}"));
        home("silver", 103);
        openEdit("Couples Scramble");
        d.tap("NEXT");
        d.tap("BACK");
        d.tap("NEXT");
        assertEquals(2, ((ListView) d.view("group_list_view")).getCount());
        // Three open slots (no forced counts) and a two-golfer entry: the guest takes a free slot.
        d.server.store().list("silver", "registration_packages").get(2).getAsJsonObject().addProperty("no_of_golfers", 2);
        for (JsonElement o : d.server.store().list("silver", "outings")) {
            if (o.getAsJsonObject().get("id").getAsInt() == 6) {
                o.getAsJsonObject().addProperty("no_of_people", 3);
            }
        }
        home("silver", 103);
        openEdit("Couples Scramble");
        d.tap("NEXT");
        d.find("Ann Lee");
    }

    @Test
    public void j32_cardPaymentEndsUnpaidAndHeardClubsPayThroughHeard() {
        // Stripe (silver): by card (COMPLETE, then Pay now), Stripe's method selection lists no
        // method and returns cancelled; nothing is sent and the step is usable again.
        home("silver", 103);
        openRegistration("Events", "Member-Guest Invitational");
        d.tap("Team entry");
        d.tap("NEXT");
        d.tap("NEXT");
        d.type("valueEditText", "Birdies");
        d.tap("NEXT");
        d.tap("COMPLETE");
        assertTrue(d.screen(), d.screen().contains("No payment methods available"));
        d.back();
        d.tap("Pay now");
        d.tap("ok");
        assertTrue(d.screen(), d.screen().contains("No payment methods available"));
        d.back();
        assertTrue(d.current() instanceof NewRegistrationActivity);
        assertFalse(d.screen(), d.screen().contains("Loading..."));
        assertNull(registration("silver", 5, 103));

        // Heard (gold): the Heard payment step; paid by check through registration_with_heard.
        d.stop();
        d = new AppDriver("gold");
        home("gold", 201);
        openRegistration("Calendar", "Gold Member-Guest");
        d.tap("Member entry");
        d.tap("NEXT");
        d.tap("NEXT");
        d.tap("NEXT");
        assertTrue(((FragmentActivity) d.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HeardPaymentFragment && f.isVisible()));
        d.tap("Pay by check");
        d.tap("COMPLETE");
        assertEquals("Registration Successful", d.toast());
        JsonObject reg = registration("gold", 13, 201);
        assertEquals("Heard", reg.get("gateway").getAsString());
        assertEquals(1, reg.getAsJsonObject("packages").get("131").getAsInt());
    }
}

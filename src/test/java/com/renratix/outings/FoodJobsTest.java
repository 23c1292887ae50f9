/*
 * Drives the app through Robolectric from Home with an AppDriver, tapping shown labels and view
 * ids, and checks both the screen and what the server's store keeps in the silver club's
 * food_orders list. Each test builds its driver through home or openGrillRoom, and tearDown stops
 * it. The helpers add, press and count find a menu or cart row by the item's text and reach the
 * row's other views through that text's parent. Prices are checked as shown strings, and placed
 * orders are checked by reading the stored JSON back.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.FoodMenuDetailActivity;
import com.renratix.outings.activities.FoodOrderNewActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.TodayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28 food menu & order and J29 today at the club, from Home against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    /**
     * Created in each test by home; it stays null if a test fails before that, which is why
     * tearDown checks it.
     */
    private AppDriver d;

    @After
    public void tearDown() {
        if (d != null) {
            d.stop();
        }
    }

    /** The member is stored as after an earlier log-in; the app starts (splash) at Home. */
    private void home(String club, int memberId) {
        d = new AppDriver(club);
        d.home(club, memberId);
    }

    /** Taps the + of the menu or cart row that shows this item. */
    private void add(String item) {
        press(item, R.id.item_add_ic);
    }

    /** Taps the + or - of that row; it must show. */
    private void press(String item, int control) {
        // The item's text and its +, - and counter views share one parent, so the control is
        // looked up from that parent rather than from the whole screen.
        View icon = ((View) d.find(item).getParent()).findViewById(control);
        // A control that is hidden or has no background counts as not showing, so the test fails
        // here instead of clicking an invisible view.
        assertTrue(icon.isShown() && icon.getBackground() != null);
        icon.performClick();
        d.settle();
    }

    /**
     * Reads the counter beside the item's text, found the same way as in press.
     */
    private String count(String item) {
        return ((TextView) ((View) d.find(item).getParent()).findViewById(R.id.item_counter)).getText().toString();
    }


    /**
     * Silver member 101 goes Home → Order Food, and the menu list must show Pool Bar before Grill
     * Room is opened.
     */
    private void openGrillRoom() {
        home("silver", 101);
        d.tap("Order Food");
        assertTrue(d.screen(), d.screen().contains("Pool Bar"));
        d.tap("Grill Room");
        assertTrue(d.current() instanceof FoodMenuDetailActivity);
    }

    /**
     * Read from the store on each call, so a check made after placing an order sees the new
     * record.
     */
    private JsonArray orders() {
        return d.server.store().list("silver", "food_orders");
    }

    @Test
    public void orderWithTwoItemsAndAModifierIsKeptWithTheServersTotal() {
        openGrillRoom();
        add("Club Burger");
        d.recreate();   // a rotation closes the sheet; + opens it again
        add("Club Burger");
        d.tap("Cheddar $1.00");
        d.tap("Medium $0.00");
        d.tap("Add");
        d.tap("Sides");
        add("French Fries");
        add("French Fries");
        add("French Fries");
        press("French Fries", R.id.item_remove_ic);
        // Three taps on + and one on - leave 3 − 1 = 2 French Fries.
        assertEquals("2", count("French Fries"));
        // One Club Burger plus two French Fries; the + before the rotation added no burger,
        // because the sheet it opened closed without Add.
        assertEquals("3 Items", ((TextView) d.view("items_tv")).getText().toString());

        d.tapId("view_order");
        assertTrue(d.current() instanceof FoodOrderNewActivity);
        // With the $4.00 per fries shown below, the burger line is 21.50 − 2 × 4.00 = $13.50, that
        // is $12.50 plus the $1.00 Cheddar.
        assertTrue(d.screen(), d.screen().contains("$21.50"));
        add("French Fries");
        assertEquals("3", count("French Fries"));
        // A third fries adds 25.50 − 21.50 = $4.00.
        assertTrue(d.screen(), d.screen().contains("$25.50"));
        press("French Fries", R.id.item_remove_ic);
        assertTrue(d.screen(), d.screen().contains("$21.50"));
        d.type("tableNumberLabelEditText", "7");
        d.type("notesLabelEditText", "No onions");
        d.tapId("btn_place_order");

        assertEquals(d.app.getString(R.string.order_subscription_successful), d.toast());
        assertTrue(d.current() instanceof MainActivity);
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0).getAsJsonObject();
        // The stored total is the $21.50 shown after the last -, not the $25.50 shown in between.
        assertEquals("21.50", order.get("total").getAsString());
        assertEquals(101, order.get("member_id").getAsInt());
        assertEquals("7", order.get("table_number").getAsString());
        assertEquals("No onions", order.get("notes").getAsString());
        // Two entries, one for the burger line and one for the fries line, whatever the fries'
        // quantity.
        assertEquals(2, order.getAsJsonArray("items").size());
        // Both chosen modifiers, Cheddar and Medium, are sent as ids; they are matched as text in
        // the order's JSON.
        assertTrue(order.toString(), order.toString().contains("\"modifier_ids\":[301,312]"));
    }

    @Test
    public void menuAndOrderChecks() {
        openGrillRoom();
        // No item chosen.
        d.tapId("view_order");
        // With an empty cart, view_order only shows a toast and the menu stays open.
        assertEquals("Please select an item first", d.toast());
        assertTrue(d.current() instanceof FoodMenuDetailActivity);

        // Modifier limit: Cheese allows two; a third is undone, also when tried again.
        add("Club Burger");
        d.tap("Cheddar $1.00");
        d.tap("Swiss $1.00");
        d.tap("Blue Cheese $1.50");
        // Cheese allows two choices, so Blue Cheese as the third is undone with a toast; the next
        // tap checks that a second try is undone too.
        assertEquals("Limit reached!!!", d.toast());
        d.tap("Blue Cheese $1.50");
        assertFalse(((CompoundButton) d.find("Blue Cheese $1.50")).isChecked());

        // Required set: Cooked needs one choice before Add takes the item.
        d.tap("Add");
        assertEquals("Please select at least 1 item from Cooked", d.toast());
        // The refused Add leaves no item count on the screen.
        assertFalse(d.screen(), d.screen().contains("1 Item"));
        d.tap("Well Done $0.00");
        d.tap("Add");
        assertEquals("1 Item", ((TextView) d.view("items_tv")).getText().toString());

        // The Grill Room asks for a table number: the server refuses the order without one.
        d.tapId("view_order");
        // $12.50 burger + $1.00 Cheddar + $1.00 Swiss + $0.00 Well Done = $14.50; Blue Cheese
        // stays out.
        assertTrue(d.screen(), d.screen().contains("$14.50"));
        d.tapId("btn_place_order");
        // No table number was typed, so the refusal shows as an Error toast and nothing reaches
        // food_orders.
        assertEquals("Error", d.toast());
        assertEquals(0, orders().size());

        // A closed menu shows its message instead of the items.
        d.back();
        d.back();
        d.tap("Pool Bar");
        assertTrue(d.screen(), d.screen().contains("The Pool Bar is closed until Memorial Day."));
    }

    @Test
    public void todayShowsTheServersDay() {
        home("silver", 101);
        d.tap("Today");
        assertTrue(d.current() instanceof TodayActivity);
        String screen = d.screen();
        // The header names the member's club.
        assertTrue(screen, screen.contains("Today at Silver Lakes Country Club"));
        // The latest status posted today; yesterday's is not the club's day any more.
        assertTrue(screen, screen.contains("Course Open"));
        assertTrue(screen, screen.contains("Carts allowed on all fairways"));
        assertFalse(screen, screen.contains("Course Closed"));
        assertTrue(screen, screen.contains("Carts are available, 90-degree rule"));
        assertTrue(screen, screen.contains("Lobster Roll"));
        assertTrue(screen, screen.contains("Lunch Menu"));
        d.tap("Wine List");
        // The last intent recorded in d.external is the one Wine List fired; its data string must
        // end with the club's docs path.
        String opened = d.external.get(d.external.size() - 1).getDataString();
        assertTrue(opened, opened.endsWith("/silver/docs/wine-list.pdf"));
        RecyclerView details = (RecyclerView) d.view("detailsRecyclerView");
        // A RecyclerView only lays out rows near the visible ones, so the list is scrolled to its
        // last item and settled before the later entries can appear in the screen text.
        details.scrollToPosition(details.getAdapter().getItemCount() - 1);
        d.settle();
        assertTrue(d.screen(), d.screen().contains("Spring Newsletter"));
        assertTrue(d.screen(), d.screen().contains("Aeration Notice"));
    }
}

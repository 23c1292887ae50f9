/*
 * Drives the app's pro shop screens under Robolectric against the server replacement's shop, then
 * checks what the server stored and which page the app handed to the browser. Each test creates
 * its AppDriver in openShop, so tearDown stops it only when one was made. Shop answers arrive off
 * the main thread, so the tests poll the screen (waitFor) or the browser intents instead of
 * relying on a single settle. One test walks collection, category, product detail and cart to a
 * server-side checkout of two items; the other checks that an empty cart gives a message and
 * creates nothing.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renratix.outings.activities.ProShopActivity;
import com.renratix.outings.activities.ProShopSpecificCategoryActivity;
import com.renratix.outings.activities.ProshopDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** J45 pro shop: from Home's "Pro Shop" against the server replacement's shop (ShopApi). */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Stays null until openShop runs, which is why tearDown checks it.
     */
    private AppDriver d;

    @After
    public void tearDown() {
        if (d != null) {
            d.stop();
        }
    }

    /** The member is stored as after an earlier log-in; the splash (which sets up the shop client) leads to Home. */
    private void openShop() {
        d = new AppDriver("silver");
        d.home("silver", 101);
        d.tap("Pro Shop");
        assertTrue(d.current() instanceof ProShopActivity);
    }

    /** The shop client answers on its own threads, which settle() does not wait for. */
    private void waitFor(String text) {
        // The text is checked before each pause, so one already shown returns at once; otherwise
        // up to 100 rounds of 50 ms, about five seconds, before the assertion below fails with a
        // dump of the screen.
        for (int i = 0; i < 100 && !d.texts().contains(text); i++) {
            sleep();
            d.settle();
        }
        assertTrue(d.screen(), d.texts().contains(text));
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the caller's loop simply goes on
            // to its next round.
            Thread.currentThread().interrupt();
        }
    }

    private void assertShows(boolean shown, String... texts) {
        // Each text is asserted on its own, with the whole screen as the failure message.
        for (String t : texts) {
            assertEquals(d.screen(), shown, d.texts().contains(t));
        }
    }

    /** The pages the app opened in the browser (d.external also holds e.g. the permission request). */
    private List<Intent> browser() {
        List<Intent> views = new ArrayList<>();
        for (Intent i : d.external) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                views.add(i);
            }
        }
        return views;
    }

    /** Taps the grid cell that shows {@code text}: a touch down and up on the grid, as a finger. */
    private void tapCell(String text) {
        View cell = d.find(text);
        // Climbs from the matched text view to the grid's direct child, the cell itself; the text
        // must lie inside a RecyclerView, since the climb stops only there.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        RecyclerView grid = (RecyclerView) cell.getParent();
        // getLeft and getTop are relative to the parent, which is the grid, so this is the cell's
        // centre in the grid's coordinates; a cell at left 0 and 180 wide gives x = 90.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and the up comes 50 ms later, so the pair goes through the
        // grid's own touch handling as one short tap rather than a click called on the cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        d.settle();
    }

    @Test
    public void collectionsProductAndCheckoutOfTwoItemsOpenTheServersCheckoutPage() throws Exception {
        openShop();
        // The featured collection 411927620, and only its products.
        waitFor("Pro V1 Golf Balls");
        assertShows(true, "Stand Bag", "Divot Tool", "$ 54.99", "Titleist");
        assertShows(false, "Rain Jacket", "Golf Socks", "Golf Towel");
        assertEquals(View.GONE, d.view("checkout_button").getVisibility());

        d.menu("categories");
        waitFor("Apparel");
        assertShows(true, "Featured", "Accessories");
        d.tap("Apparel");
        assertEquals("Collection Selected", d.toast());
        assertTrue(d.current() instanceof ProShopSpecificCategoryActivity);
        // Its five products come on two pages of the shop; nothing of other collections is added.
        waitFor("Golf Socks");
        assertShows(true, "Club Logo Polo", "Rain Jacket", "Tour Cap", "Quarter-Zip Pullover");
        assertShows(false, "Pro V1 Golf Balls", "Stand Bag", "Golf Towel");

        tapCell("Rain Jacket");
        assertTrue(d.current() instanceof ProshopDetailActivity);
        waitFor("$ 159.99");
        assertShows(true, "Rain Jacket");
        assertTrue(d.screen(), d.screen().contains("Waterproof full-zip jacket."));
        d.tap("Add to cart");
        assertEquals("1 Item added to cart", d.toast());
        // Add to cart returns to the category grid (asserted below), so the next product is tapped
        // there.
        tapCell("Tour Cap");
        waitFor("$ 32.00");
        d.tap("Add to cart");
        // The count in the toast grows to 2, so the cart survives leaving and reopening the detail
        // screen.
        assertEquals("2 Items added to cart", d.toast());
        assertTrue(d.current() instanceof ProShopSpecificCategoryActivity);

        d.back();
        assertTrue(d.current() instanceof ProShopActivity);
        d.tap("Checkout");
        // The same polling as waitFor, but on the browser intents, because the checkout is created
        // on the shop client's threads.
        for (int i = 0; i < 100 && browser().isEmpty(); i++) {
            sleep();
            d.settle();
        }
        assertEquals(1, browser().size());
        JsonArray checkouts = d.server.store().list("silver", "shop_checkouts");
        assertEquals(1, checkouts.size());
        JsonObject checkout = checkouts.get(0).getAsJsonObject();
        Intent browser = browser().get(0);
        // The opened URL is built from the id of the one stored checkout, tying the browser page
        // to that record.
        assertEquals(d.server.clubUrl("silver") + "shop/checkouts/" + checkout.get("id").getAsInt(), browser.getDataString());
        // 159.99 for the jacket plus 32.00 for the cap gives 191.99.
        assertEquals("191.99", checkout.get("total_price").getAsString());
        // Fetches the checkout page over HTTP from the server replacement to check its line items
        // and total.
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("<td>Rain Jacket</td><td>1</td>"));
            assertTrue(page, page.contains("<td>Tour Cap</td><td>1</td>"));
            assertTrue(page, page.contains("Total: $ 191.99"));
        }
    }

    @Test
    public void checkoutWithAnEmptyCartShowsTheMessageAndCreatesNoCheckout() {
        openShop();
        waitFor("Stand Bag");
        // The list's own checkout button stays hidden while the cart is empty.
        assertEquals(View.GONE, d.view("checkout_button").getVisibility());
        tapCell("Stand Bag");
        waitFor("$ 249.00");
        // Checkout is asked for from the detail screen's menu, since the list's own button is
        // hidden.
        d.menu("action_checkout");
        assertTrue(d.screen(), d.texts().contains("Please add items to cart first"));
        assertEquals(0, d.server.store().list("silver", "shop_checkouts").size());
        assertTrue(browser().isEmpty());
    }
}

/*
 * End-to-end Robolectric tests of the auctions module, driven through AppDriver against the local
 * club server for the "silver" club. Each test stores a member and an outing with signIn, launches
 * Home and taps through to the list or an item's detail. The checks then read both the screens and
 * the server's auction_bids records. Price changes reach the app over Pusher on another thread, so
 * await keeps the main looper running until the screen shows the change. tearDown reaches into
 * PusherManager's private static instance to disconnect it and clear it, so a later test does not
 * find this test's connection.
 */
package com.renratix.outings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pusher.client.Pusher;
import com.renratix.outings.activities.AuctionDetailActivity;
import com.renratix.outings.activities.AuctionPicturesActivity;
import com.renratix.outings.activities.AuctionsActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.SignUpActivity;
import com.renratix.outings.adapters.AuctionsListAdapter;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.fragments.AllAuctionsFragment;
import com.renratix.outings.fragments.MyBidsFragment;
import com.renratix.outings.objects.AuctionObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.support.PusherManager;
import com.renratix.outings.support.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import clubserver.Js;

/**
 * Auctions and bidding (J34) against the club server replacement and its Pusher replacement, from
 * Home's Auctions module. Outing 1 (Spring Member-Guest) holds item 1 "Signed Ryder Cup Flag"
 * ($100, +$10, no bid), item 2 "Weekend Golf Getaway" (John leads at $550, +$25) and item 3
 * (ended).
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionJobsTest {

    /**
     * Built fresh in setUp and stopped in tearDown; it holds the app, the server and the tap and
     * read helpers.
     */
    private AppDriver d;

    @Before
    public void setUp() {
        d = new AppDriver("silver");
        // The FCM token fetch needs Play services' transport, which is not here.
        Utils.setDeviceRegistered(d.app, true);
    }

    @After
    public void tearDown() throws Exception {
        // A device would start a new process: drop the Pusher connection this test's server had.
        Field shared = PusherManager.class.getDeclaredField("sharedInstance");
        shared.setAccessible(true);
        Object manager = shared.get(null);
        if (manager != null) {
            Field pusher = PusherManager.class.getDeclaredField("pusher");
            pusher.setAccessible(true);
            ((Pusher) pusher.get(manager)).disconnect();
            // Clearing the static means the next test does not reuse a disconnected manager.
            shared.set(null, null);
        }
        d.stop();
    }

    /** The member signed in, or nobody (null); the outing stored, or none (null). */
    private void signIn(Integer memberId, Integer outingId) throws Exception {
        // The member record is taken from the server's own members list, so the stored user
        // matches what the server knows; a null id stores no user.
        Utils.setUser(d.app, memberId == null ? null
                : new Gson().fromJson(Js.findById(d.server.store().list("silver", "members"), memberId), UserObject.class));
        OutingsResponseObject outing = null;
        // The outing list is always fetched as member 101. The stored outing is the one whose id
        // equals outingId, or null when outingId is null or none matches.
        for (OutingsResponseObject o : new Gson().fromJson(http("GET", "outings/all?member_id=101", null), OutingsResponseObject[].class)) {
            if (outingId != null && o.getId() == outingId) {
                outing = o;
            }
        }
        Utils.setOuting(d.app, outing);
        Utils.setFirstLogin(d.app, false);
    }

    /**
     * Calls api/v1 on the club's URL, writing a UTF-8 JSON body only when json is non-null. For a
     * status of 400 or above it reads the error stream, so tests can see the server's error text.
     */
    private String http(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(d.server.clubUrl("silver") + "api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the app until the condition holds (Pusher events arrive on their own thread). */
    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds 20 ms apart, roughly six seconds plus settle time, then fails with the
        // current screen in the message.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            d.settle();
        }
        assertTrue(what + " on " + d.screen(), condition.getAsBoolean());
    }

    private String text(String idName) {
        return ((TextView) d.view(idName)).getText().toString();
    }

    private String top(String idName) {
        // LabelAuctionView's upper text, where the price and bid count appear.
        return ((LabelAuctionView) d.view(idName)).getTopText().toString();
    }

    /** Bids on the item in the server, newest last, as "member:price". */
    private List<String> bids(int itemId) {
        List<String> out = new ArrayList<>();
        // Keeps bids whose item_id (0 when missing) matches and formats each as member and whole
        // price; a bid of 120.0 by 101 becomes "101:120", in store order.
        for (JsonObject b : Js.filter(d.server.store().list("silver", "auction_bids"), b -> Js.integer(b, "item_id", 0) == itemId)) {
            out.add(Js.integer(b, "member_id") + ":" + (int) Js.dbl(b, "price", 0));
        }
        return out;
    }

    /** The texts shown by the AuctionsActivity tab held by a fragment of that class. */
    private String tab(Class<? extends Fragment> cls) {
        List<String> out = new ArrayList<>();
        // Walks every fragment of the current activity, which must be a FragmentActivity; texts of
        // more than one match are joined together.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                texts(f.getView(), out);
            }
        }
        return String.join(" | ", out);
    }

    private static void texts(View v, List<String> out) {
        // A hidden view hides its whole subtree. Empty texts are dropped, and children are visited
        // in order, so the texts follow the layout.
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

    /** John Smith at Home switches to his outing "Spring Member-Guest" and opens its Auctions. */
    private void openAuctions() throws Exception {
        // No outing is stored, so the outing has to be picked on Home before Auctions opens.
        signIn(101, null);
        d.launch();
        d.tapId("change_club_outing");
        d.tap("Spring Member-Guest");
        d.tap("Auctions");
        assertTrue(d.current() + ": " + d.screen(), d.current() instanceof AuctionsActivity);
    }

    /** From the list, the item's detail, once its live channel is subscribed. */
    private void openItem(String name, int id) throws Exception {
        d.tap(name);
        assertTrue(d.current() + ": " + d.screen(), d.current() instanceof AuctionDetailActivity);
        // The channel name comes from the club and the item id; item 1 gives
        // silver_auction_item_1_bids_channel. Without this wait, a bid's push could arrive before
        // the subscription.
        await("subscribed", () -> PusherManager.getInstance().isSubscribed("silver_auction_item_" + id + "_bids_channel"));
    }

    @Test
    public void twoBidsRaiseTheItemsPriceInTheServerAndOnScreen() throws Exception {
        openAuctions();
        // The code builds its fragment tags from the pager's id number.
        assertEquals(2131297465, d.view("viewPager").getId());
        String all = tab(AllAuctionsFragment.class);
        // Item 1 has no bid yet and shows its starting price. Item 2 shows its current bid, two
        // bids and that the member leads. An ended item shows its final bid.
        assertTrue(all, all.contains("Signed Ryder Cup Flag | $100 | Starting price | 0 | bids"));
        assertTrue(all, all.contains("Weekend Golf Getaway | $550 | Current bid | 2 | bids"));
        assertTrue(all, all.contains("You are the highest bidder"));
        assertTrue(all, all.contains("Pro Lesson Package | $160 | Final bid | Peter Brown"));
        d.tap("My bids");
        // Only items the member has bid on belong in My bids: item 2 but not item 1.
        String mine = tab(MyBidsFragment.class);
        assertTrue(mine, mine.contains("Weekend Golf Getaway"));
        assertFalse(mine, mine.contains("Signed Ryder Cup Flag"));
        // A row that fails to bind (its last bid came without the bidder) is still given to the list.
        AuctionObject noBidder = new Gson().fromJson("{\"id\": 9, \"name\": \"Umbrella\", \"final_date\": 1, \"last_bid\": {\"price\": 30, \"item_id\": 9}}", AuctionObject.class);
        assertNotNull(new AuctionsListAdapter(d.current(), new ArrayList<>(List.of(noBidder)), null).getView(0, null, new ListView(d.current())));
        d.tap("All items");

        openItem("Signed Ryder Cup Flag", 1);
        assertEquals("$100", top("startingPrice"));
        // Minimum is price plus increment: 100 + 10 = 110.
        assertEquals("Minimum: $110", text("minimum_bid_value"));

        d.tap("Place my bid");
        // The bid field starts at the minimum, and one increment adds $10: 110 → 120.
        assertEquals("$110", text("bid_value"));
        d.tapId("increment_bid");
        assertEquals("$120", text("bid_value"));
        d.tap("Confirm bid");
        assertEquals("Bid Successful", d.toast());
        // The server stores the bid when it is confirmed, but the screen changes only when the
        // push arrives; then the minimum becomes 120 + 10 = 130.
        assertEquals(List.of("101:120"), bids(1));
        await("the first bid shown", () -> "Minimum: $130".equals(text("minimum_bid_value")));
        assertEquals("$120", top("startingPrice"));
        assertEquals("John Smith", text("last_bidder_name"));

        d.tap("Place my bid");
        // Confirming without changing the value bids the shown minimum, 130. That makes the next
        // minimum 140 and the bid count 2.
        d.tap("Confirm bid");
        assertEquals(List.of("101:120", "101:130"), bids(1));
        await("the second bid shown", () -> "Minimum: $140".equals(text("minimum_bid_value")));
        assertEquals("$130", top("startingPrice"));
        assertEquals("2", top("bids"));

        d.menu("see_pictures");
        assertTrue(d.current() + ": " + d.screen(), d.current() instanceof AuctionPicturesActivity);
        // Item 1 has three pictures in the server's data, one pager page each.
        assertEquals(3, ((ViewPager) d.view("pager")).getAdapter().getCount());
    }

    @Test
    public void aBidBelowThePriceAndIncrementShowsTheServersError() throws Exception {
        openAuctions();
        openItem("Weekend Golf Getaway", 2);
        // Item 2: 550 + 25 = 575.
        assertEquals("Minimum: $575", text("minimum_bid_value"));
        d.tap("Place my bid");
        // One decrement takes the field from 575 to 550, below the minimum. The app still sends
        // it, the server refuses it, and the two earlier bids remain the only ones stored.
        d.tapId("decrement_bid");
        assertEquals("$550", text("bid_value"));
        d.tap("Confirm bid");
        assertTrue(d.screen(), d.screen().contains("Your bid must be at least $575"));
        assertEquals(List.of("102:525", "101:550"), bids(2));
    }

    @Test
    public void auctionsNeedAnOutingThenAUser() throws Exception {
        signIn(101, null);
        d.launch();
        d.tap("Auctions");
        // A member with no stored outing gets a toast and stays on Main.
        assertEquals("Please register an event first", d.toast());
        assertTrue(d.current() + ": " + d.screen(), d.current() instanceof MainActivity);

        // A guest in the event without an account.
        signIn(null, 1);
        // A new Main is launched so it is built from the user and outing stored just before.
        d.launch(new Intent(d.app, MainActivity.class));
        d.tap("Auctions");
        assertTrue(d.screen(), d.screen().contains("Please register or login to view this feature."));
        d.tap("Register");
        assertTrue(d.current() + ": " + d.screen(), d.current() instanceof SignUpActivity);
    }

    @Test
    public void anItemTheClubRemovesLeavesTheListAndTheOthersStay() throws Exception {
        openAuctions();
        // Without this subscription the server's removal push would never reach the list.
        await("subscribed", () -> PusherManager.getInstance().isSubscribed("silver_auction_items_channel"));
        http("POST", "auctions/remove_item", "{\"item_id\": 1}");
        // Removal goes straight to the server; the list changes only when the push is handled.
        await("the item removed", () -> !tab(AllAuctionsFragment.class).contains("Signed Ryder Cup Flag"));
        String all = tab(AllAuctionsFragment.class);
        assertTrue(all, all.contains("Weekend Golf Getaway") && all.contains("Pro Lesson Package"));
        // My bids, not opened yet, has no list: a removal reaching it loads the list.
        ((AuctionsActivity) d.current()).getMyBidsFragment().itemDeleted(new Gson().fromJson("{\"id\": 1}", AuctionObject.class));
        // Lets the list load started by itemDeleted finish before the tab is read.
        d.settle();
        assertTrue(tab(MyBidsFragment.class), tab(MyBidsFragment.class).contains("Weekend Golf Getaway"));
    }

    @Test
    public void anotherMembersBidReachesAnOpenDetailScreen() throws Exception {
        openAuctions();
        openItem("Signed Ryder Cup Flag", 1);
        assertEquals("Minimum: $110", text("minimum_bid_value"));

        // Mary Jones bids from her own phone.
        String reply = http("POST", "auctions/new_bid", "{\"member_id\": 102, \"price\": 150, \"item_id\": 1}");
        // The server answers with the stored bid, echoing its price.
        assertTrue(reply, reply.contains("\"price\":150"));
        // 150 + 10 = 160 once the push arrives, and the detail now names member 102 as the last
        // bidder.
        await("Mary's bid shown", () -> "Minimum: $160".equals(text("minimum_bid_value")));
        assertEquals("$150", top("startingPrice"));
        assertEquals("Mary Jones", text("last_bidder_name"));
    }
}

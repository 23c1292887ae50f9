package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the auctions of an outing (JOBS J34).
 * auctions.json holds per club "auction_items" ({id, outing_id, name, description, start_price,
 * bid_increment, final_date, main_image, photos}) and "auction_bids" ({id, item_id, member_id,
 * price, created_at}). An item runs until its final_date (epoch seconds); its price is its last
 * bid's, or its start price while it has no bid.
 * <ul>
 * <li>GET auctions/all_up_coming_auction_items {outing_id [, member_id]} → the outing's items as
 * AuctionObject (last_bid, total_bids, active), by id; with member_id only those the member has
 * bid on.</li>
 * <li>GET auctions/detail {item_id} → {item: AuctionDetailObject}, bids newest first. Unknown item
 * → 404.</li>
 * <li>POST auctions/new_bid {member_id, price, item_id} → the AuctionBidObject {member, price,
 * item_id}. Unknown item or member → 404; the item has ended → 422; a price below the item's price
 * plus its increment → 422 "Your bid must be at least $N".</li>
 * <li>The club's back office, which the app does not call: POST auctions/add_item {outing_id, name,
 * description, start_price, bid_increment, final_date, main_image, photos} → the item; POST
 * auctions/remove_item {item_id} → the removed item.</li>
 * </ul>
 * Live updates go through the {@link PusherServer} (${...} filled in as in the replies) on the
 * channels the app binds, named after the club's settings.subdomain:
 * "&lt;sub&gt;_auction_items_channel" item_added / item_removed /
 * item_finished with {"data": {"item": AuctionObject}} (item_finished at the item's final_date),
 * and "&lt;sub&gt;_auction_items_bids_channel" and "&lt;sub&gt;_auction_item_&lt;id&gt;_bids_channel"
 * bid_placed with {"data": {"bid": AuctionBidObject}}.
 */
public class AuctionsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "auctions/all_up_coming_auction_items", AuctionsApi::upcoming);
        router.api("GET", "auctions/detail", AuctionsApi::detail);
        router.api("POST", "auctions/new_bid", AuctionsApi::newBid);
        router.api("POST", "auctions/add_item", AuctionsApi::addItem);
        router.api("POST", "auctions/remove_item", AuctionsApi::removeItem);
    }

    static JsonArray items(Request r) {
        return r.store().list(r.club(), "auction_items");
    }

    static JsonArray bids(Request r) {
        return r.store().list(r.club(), "auction_bids");
    }

    static JsonObject item(Request r, Integer id) {
        JsonObject item = Js.findById(items(r), id);
        if (item == null) {
            throw ApiError.notFound("Auction item not found");
        }
        return item;
    }

    /** The item's bids, newest first. */
    static List<JsonObject> bidsOf(Request r, int itemId) {
        List<JsonObject> list = Js.filter(bids(r), b -> Js.integer(b, "item_id", -1) == itemId);
        list.sort((a, b) -> Integer.compare(Js.integer(b, "id", 0), Js.integer(a, "id", 0)));
        return list;
    }

    static double price(Request r, JsonObject item) {
        List<JsonObject> bids = bidsOf(r, Js.integer(item, "id", -1));
        return bids.isEmpty() ? Js.dbl(item, "start_price", 0) : Js.dbl(bids.get(0), "price", 0);
    }

    static boolean running(JsonObject item) {
        return Js.dbl(item, "final_date", 0) > Times.now();
    }

    /** A bid as the app's AuctionBidObject. */
    static JsonObject bidView(Request r, JsonObject bid) {
        JsonObject v = new JsonObject();
        JsonObject m = MembersApi.memberOrNull(r, Js.integer(bid, "member_id"));
        if (m != null) {
            v.add("member", MembersApi.view(r, m));
        }
        v.add("price", bid.get("price"));
        v.add("item_id", bid.get("item_id"));
        return v;
    }

    /** An item as the app's AuctionObject. */
    static JsonObject view(Request r, JsonObject item) {
        JsonObject v = Js.without(item, "outing_id");
        v.addProperty("active", running(item));
        List<JsonObject> bids = bidsOf(r, Js.integer(item, "id", -1));
        if (!bids.isEmpty()) {
            v.add("last_bid", bidView(r, bids.get(0)));
        }
        v.addProperty("total_bids", bids.size());
        return v;
    }

    static JsonArray upcoming(Request r) {
        announceEnds(r);
        Integer outingId = r.intParam("outing_id");
        Integer memberId = r.intParam("member_id");
        JsonArray list = new JsonArray();
        for (JsonObject item : Js.objects(items(r))) {
            int id = Js.integer(item, "id", -1);
            if ((outingId == null || outingId.equals(Js.integer(item, "outing_id")))
                    && (memberId == null || Js.find(bids(r), b -> Js.integer(b, "item_id", -1) == id
                    && memberId.equals(Js.integer(b, "member_id"))) != null)) {
                list.add(view(r, item));
            }
        }
        return list;
    }

    static JsonObject detail(Request r) {
        announceEnds(r);
        JsonObject item = item(r, r.requireInt("item_id", "id"));
        JsonObject v = Js.without(item, "outing_id");
        v.addProperty("active", running(item));
        JsonArray list = new JsonArray();
        for (JsonObject b : bidsOf(r, Js.integer(item, "id", -1))) {
            list.add(bidView(r, b));
        }
        v.add("bids", list);
        JsonObject res = new JsonObject();
        res.add("item", v);
        return res;
    }

    static JsonObject newBid(Request r) {
        JsonObject item = item(r, r.requireInt("item_id"));
        int itemId = Js.integer(item, "id", -1);
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        Double price = Js.toDouble(r.require("price"));
        if (price == null) {
            throw ApiError.badRequest("price must be a number");
        }
        if (!running(item)) {
            throw ApiError.unprocessable("This auction has finished");
        }
        double minimum = price(r, item) + Js.dbl(item, "bid_increment", 0);
        if (price < minimum) {
            throw ApiError.unprocessable("Your bid must be at least $" + amount(minimum));
        }
        JsonArray bids = bids(r);
        JsonObject bid = new JsonObject();
        bid.addProperty("id", Js.nextId(bids));
        bid.addProperty("item_id", itemId);
        bid.addProperty("member_id", memberId);
        bid.addProperty("price", price);
        bid.addProperty("created_at", Times.now());
        bids.add(bid);
        JsonObject v = bidView(r, bid);
        String sub = subdomain(r);
        publish(r, sub + "_auction_items_bids_channel", "bid_placed", "bid", v);
        publish(r, sub + "_auction_item_" + itemId + "_bids_channel", "bid_placed", "bid", v);
        announceEnds(r);
        return v;
    }

    static JsonObject addItem(Request r) {
        JsonObject outing = OutingsApi.outing(r, r.requireInt("outing_id"));
        Long end = Times.parse(r.require("final_date"), Times.zone(r));
        Double start = Js.toDouble(r.require("start_price"));
        Double increment = Js.toDouble(r.require("bid_increment"));
        if (end == null || start == null || increment == null) {
            throw ApiError.badRequest("final_date, start_price and bid_increment must be a date and numbers");
        }
        JsonArray items = items(r);
        JsonObject item = new JsonObject();
        item.addProperty("id", Js.nextId(items));
        item.addProperty("outing_id", Js.integer(outing, "id", -1));
        item.addProperty("name", r.require("name"));
        item.addProperty("description", r.param("description") == null ? "" : r.param("description"));
        item.addProperty("start_price", start);
        item.addProperty("bid_increment", increment);
        item.addProperty("final_date", end);
        item.addProperty("main_image", r.param("main_image"));
        JsonArray photos = r.element("photos") == null ? null : Js.asArray(r.element("photos"));
        item.add("photos", photos == null ? new JsonArray() : photos);
        items.add(item);
        publish(r, subdomain(r) + "_auction_items_channel", "item_added", "item", view(r, item));
        announceEnds(r);
        return view(r, item);
    }

    static JsonObject removeItem(Request r) {
        JsonObject item = item(r, r.requireInt("item_id", "id"));
        int itemId = Js.integer(item, "id", -1);
        JsonObject v = view(r, item);
        Js.removeIf(items(r), x -> Js.integer(x, "id", -1) == itemId);
        Js.removeIf(bids(r), b -> Js.integer(b, "item_id", -1) == itemId);
        PusherServer pusher = PusherServer.of(r);
        if (pusher != null) {
            pusher.cancel(r.club() + "/auction_item/" + itemId);
        }
        publish(r, subdomain(r) + "_auction_items_channel", "item_removed", "item", v);
        return v;
    }

    /** "120" for 120.0, "120.5" otherwise. */
    static String amount(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String subdomain(Request r) {
        return Js.str(Js.obj(r.data(), "settings"), "subdomain", r.club());
    }

    /** Sends {"data": {key: value}} as the event on the channel. */
    static void publish(Request r, String channel, String event, String key, JsonElement value) {
        PusherServer pusher = PusherServer.of(r);
        if (pusher != null) {
            JsonObject inner = new JsonObject();
            inner.add(key, value);
            JsonObject data = new JsonObject();
            data.add("data", inner);
            pusher.publish(channel, event, ClubServer.fill(data, r.host(), r.club()));
        }
    }

    /**
     * Has item_finished sent at the end of each running item, with the item as it stands now (a
     * later call, after a bid, replaces the pending one).
     */
    static void announceEnds(Request r) {
        PusherServer pusher = PusherServer.of(r);
        if (pusher == null) {
            return;
        }
        String channel = subdomain(r) + "_auction_items_channel";
        for (JsonObject item : Js.objects(items(r))) {
            if (running(item)) {
                JsonObject inner = new JsonObject();
                JsonObject v = view(r, item);
                v.addProperty("active", false);
                inner.add("item", v);
                JsonObject data = new JsonObject();
                data.add("data", inner);
                pusher.publishAt(r.club() + "/auction_item/" + Js.integer(item, "id", -1),
                        (long) (Js.dbl(item, "final_date", 0) * 1000), channel, "item_finished",
                        ClubServer.fill(data, r.host(), r.club()));
            }
        }
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): devices registered for push, the members'
 * notification inbox, the notice board and the Home promotion banners (JOBS J09, J11, J12). Data:
 * notifications.json ("notifications", "notice_boards", "promotions"); devices are kept in
 * "devices". Paths keep the app's own spelling "notfications".
 * <ul>
 * <li>POST notfications/update_device_token {fcm_token, physical_address, device_type, member_id}
 * → RegisterResponseObject {device}.</li>
 * <li>POST notfications/update_device_token_for_pair {…, pair_id} → PairingRegisterResponseObject;
 * an unknown pairing id → 404 error.</li>
 * <li>GET notfications/unread_notification {id} → {count}.</li>
 * <li>GET notfications/read_notification {id} → marks the member's notifications read, answers them.</li>
 * <li>GET notfications/member_notifications {id} → the member's notifications, newest first.</li>
 * <li>DELETE notfications/delete_member_notification {notification_id} → the deleted one; it is gone.</li>
 * <li>GET notice_boards/notice_boards_by_date {member_id, notice_datetime} → the notice on show at
 * that time (NoticeBoardObject), or 204 when none is.</li>
 * <li>GET promotions/promotion_banners_by_date {promotion_datetime} → the banners on show then.</li>
 * </ul>
 */
public class NotificationsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("POST", "notfications/update_device_token", NotificationsApi::updateDeviceToken);
        router.api("POST", "notfications/update_device_token_for_pair", NotificationsApi::updateDeviceTokenForPair);
        router.api("GET", "notfications/unread_notification", NotificationsApi::unreadCount);
        router.api("GET", "notfications/read_notification", NotificationsApi::read);
        router.api("GET", "notfications/member_notifications", r -> inbox(r, r.requireInt("id", "member_id")));
        router.api("DELETE", "notfications/delete_member_notification", NotificationsApi::delete);
        router.api("GET", "notice_boards/notice_boards_by_date", NotificationsApi::noticeBoard);
        router.api("GET", "promotions/promotion_banners_by_date", NotificationsApi::promotions);
    }

    static JsonArray notifications(Request r) {
        return r.store().list(r.club(), "notifications");
    }

    /** Adds or updates the device (by physical_address) with the request's token and owner. */
    static JsonObject saveDevice(Request r, String ownerKey, String owner) {
        JsonArray devices = r.store().list(r.club(), "devices");
        String address = r.param("physical_address");
        JsonObject d = address == null ? null : Js.find(devices, x -> address.equals(Js.str(x, "physical_address")));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("id", Js.nextId(devices));
            devices.add(d);
        }
        d.addProperty("fcm_token", r.param("fcm_token"));
        d.addProperty("physical_address", address);
        d.addProperty("device_type", r.param("device_type"));
        d.add(ownerKey, Js.value(owner));
        return d;
    }

    static JsonObject updateDeviceToken(Request r) {
        int memberId = r.requireInt("member_id", "id");
        MembersApi.member(r, memberId);
        JsonObject d = saveDevice(r, "member_id", String.valueOf(memberId));
        JsonObject device = new JsonObject();
        for (String k : new String[]{"fcm_token", "physical_address", "device_type"}) {
            device.add(k, d.get(k));
        }
        device.addProperty("member_id", memberId);
        JsonObject res = new JsonObject();
        res.add("device", device);
        return res;
    }

    static JsonObject updateDeviceTokenForPair(Request r) {
        String pairId = r.require("pair_id").replaceAll("\\D+", "");
        if (Js.find(r.store().list(r.club(), "pairs"), p -> pairId.equals(Js.str(p, "pair_id"))) == null) {
            throw ApiError.notFound("No pairing with id " + pairId);
        }
        JsonObject d = saveDevice(r, "pair_id", pairId);
        JsonObject res = new JsonObject();
        res.addProperty("id", Js.str(d, "id"));
        for (String k : new String[]{"fcm_token", "physical_address", "device_type"}) {
            res.add(k, d.get(k));
        }
        return res;
    }

    static List<JsonObject> ofMember(Request r, int memberId) {
        List<JsonObject> list = Js.filter(notifications(r), n -> Js.integer(n, "member_id", -1) == memberId);
        list.sort(Comparator.comparingLong((JsonObject n) -> (long) Js.dbl(n, "created_at", 0)).reversed());
        return list;
    }

    static JsonObject unreadCount(Request r) {
        int memberId = r.requireInt("id", "member_id");
        long count = ofMember(r, memberId).stream().filter(n -> !Js.bool(n, "is_read")).count();
        JsonObject res = new JsonObject();
        res.addProperty("count", count);
        return res;
    }

    static JsonArray inbox(Request r, int memberId) {
        JsonArray list = new JsonArray();
        for (JsonObject n : ofMember(r, memberId)) {
            list.add(n.deepCopy());
        }
        return list;
    }

    static JsonArray read(Request r) {
        int memberId = r.requireInt("id", "member_id");
        for (JsonObject n : ofMember(r, memberId)) {
            n.addProperty("is_read", true);
        }
        return inbox(r, memberId);
    }

    static JsonObject delete(Request r) {
        int id = r.requireInt("notification_id", "id");
        JsonObject n = Js.findById(notifications(r), id);
        if (n == null) {
            throw ApiError.notFound("Notification not found");
        }
        Js.removeIf(notifications(r), x -> x == n);
        return n;
    }

    /** Epoch seconds of the request's time parameter (text read in the given zone), or now. */
    static long when(Request r, String key, ZoneId zone) {
        Long t = Times.parse(r.param(key), zone);
        return t == null ? Times.now() : t;
    }

    static boolean onShow(JsonObject o, long t) {
        Double start = Js.dbl(o, "start_datetime");
        Double end = Js.dbl(o, "end_datetime");
        return (start == null || start <= t) && (end == null || t <= end);
    }

    static Object noticeBoard(Request r) {
        long t = when(r, "notice_datetime", Times.zone(r));
        JsonObject best = null;
        for (JsonObject n : Js.objects(r.store().list(r.club(), "notice_boards"))) {
            if (onShow(n, t) && (best == null || Js.dbl(n, "start_datetime", 0) > Js.dbl(best, "start_datetime", 0))) {
                best = n;
            }
        }
        return best == null ? Reply.noContent() : best;
    }

    static JsonArray promotions(Request r) {
        long t = when(r, "promotion_datetime", ZoneOffset.UTC);
        JsonArray list = new JsonArray();
        for (JsonObject p : Js.objects(r.store().list(r.club(), "promotions"))) {
            if (onShow(p, t)) {
                list.add(p);
            }
        }
        return list;
    }
}

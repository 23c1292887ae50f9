package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the Konnect tee sheet, a third-party server
 * the app reaches through KonnectClubAPI at KonnectConstants.BASE_URL (JOBS J23). Its paths (v1/...)
 * are answered at the server root, where the first club's data answers. Data: konnect.json
 * ("konnect_sheet", "konnect_games", "konnect_bookings"). Times are epoch seconds, lengths seconds.
 * <p>
 * A booking holds its start time for its length; a start (every interval_minutes from open until
 * close, in the club's zone) is available while no booking holds it, for as long as the next
 * booking or the close leaves. Bookings are kept per account: an account (a member's Konnectgolf
 * ID) lists the bookings it made or plays in.
 * <ul>
 * <li>GET v1/booking/findAllByAccountId/{accountId} → List&lt;BookingResponseObject&gt;, by start time.</li>
 * <li>POST v1/booking/delete/{bookingId} → the deleted booking; unknown → 404 {"message": ...}.</li>
 * <li>GET v1/games → List&lt;KonnectBookingGameObject&gt;.</li>
 * <li>GET v1/teeSheetAvailability/{startTime}/{endTime}/{lengthRequested} → the coming starts in
 * that range with at least lengthRequested free (List&lt;BookingTimeSlotObject&gt;).</li>
 * <li>POST v1/booking/add KonnectBookTeeTimeReqResObject → the booking with its confirmationId; a
 * start that is not free for the game's length, or a left-handed group before rh_only_before, is
 * refused with {"error": ...}.</li>
 * </ul>
 */
public class KonnectApi implements Area {

    @Override
    public void register(Router router) {
        router.root("GET", "v1/booking/findAllByAccountId/{accountId}", KonnectApi::byAccount);
        router.root("POST", "v1/booking/delete/{bookingId}", KonnectApi::delete);
        router.root("GET", "v1/games", r -> r.store().list(r.club(), "konnect_games"));
        router.root("GET", "v1/teeSheetAvailability/{startTime}/{endTime}/{lengthRequested}", KonnectApi::availability);
        router.root("POST", "v1/booking/add", KonnectApi::add);
    }

    static JsonArray bookings(Request r) {
        return r.store().list(r.club(), "konnect_bookings");
    }

    static JsonObject sheet(Request r) {
        return r.store().object(r.club(), "konnect_sheet");
    }

    static long num(JsonObject o, String key) {
        return (long) Js.dbl(o, key, 0);
    }

    static JsonObject game(Request r, Integer id) {
        return Js.findById(r.store().list(r.club(), "konnect_games"), id);
    }

    /** A booking in BookingResponseObject's keys (gameDescription = the game's name). */
    static JsonObject view(Request r, JsonObject b) {
        JsonObject v = b.deepCopy();
        JsonObject game = game(r, Js.integer(b, "gameId"));
        v.addProperty("gameDescription", game == null ? "" : Js.str(game, "name"));
        return v;
    }

    static Object byAccount(Request r) {
        String account = r.pathParam("accountId");
        List<JsonObject> list = Js.filter(bookings(r), b -> account.equals(Js.str(b, "primaryBookingMemberId"))
                || Js.find(Js.arr(b, "otherPlayers"), p -> account.equals(Js.str(p, "memberId"))) != null);
        list.sort(Comparator.comparingLong(b -> num(b, "startTime")));
        JsonArray a = new JsonArray();
        for (JsonObject b : list) {
            a.add(view(r, b));
        }
        return a;
    }

    static Object delete(Request r) {
        Integer id = Js.toInt(r.pathParam("bookingId"));
        JsonObject b = Js.find(bookings(r), o -> id != null && id.equals(Js.integer(o, "confirmationId")));
        if (b == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Booking not found");
            return Reply.json(404, error);
        }
        bookings(r).remove(b);
        return view(r, b);
    }

    /** The booking holding this moment, or null. */
    static JsonObject holder(Request r, long t) {
        return Js.find(bookings(r), b -> num(b, "startTime") <= t && t < num(b, "startTime") + num(b, "lengthOfBooking"));
    }

    /** Seconds free from t until the next booking or the day's close. */
    static long freeFrom(Request r, long t, long close) {
        long end = close;
        for (JsonObject b : Js.objects(bookings(r))) {
            long s = num(b, "startTime");
            if (s >= t && s < end) {
                end = s;
            }
        }
        return end - t;
    }

    static long at(LocalDate day, String time, ZoneId zone) {
        return day.atTime(LocalTime.parse(time)).atZone(zone).toEpochSecond();
    }

    static JsonArray availability(Request r) {
        long from = Long.parseLong(r.pathParam("startTime"));
        long to = Long.parseLong(r.pathParam("endTime"));
        long length = Long.parseLong(r.pathParam("lengthRequested"));
        ZoneId zone = Times.zone(r);
        JsonObject sheet = sheet(r);
        long step = 60L * Math.max(1, Js.integer(sheet, "interval_minutes", 30));
        long now = Times.now();
        JsonArray list = new JsonArray();
        LocalDate last = Instant.ofEpochSecond(to).atZone(zone).toLocalDate();
        for (LocalDate day = Instant.ofEpochSecond(from).atZone(zone).toLocalDate(); !day.isAfter(last); day = day.plusDays(1)) {
            long close = at(day, Js.str(sheet, "close", "22:00"), zone);
            long rhOnlyBefore = at(day, Js.str(sheet, "rh_only_before", "00:00"), zone);
            for (long t = at(day, Js.str(sheet, "open", "07:00"), zone); t < close; t += step) {
                if (t < from || t > to || t < now || holder(r, t) != null) {
                    continue;
                }
                long free = freeFrom(r, t, close);
                if (free >= length) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("date", day.toString());
                    slot.addProperty("startTime", t);
                    slot.addProperty("lengthAvailable", free);
                    slot.addProperty("onlyRHPlayers", t < rhOnlyBefore);
                    list.add(slot);
                }
            }
        }
        return list;
    }

    static JsonObject add(Request r) {
        JsonObject req = r.jsonObject();
        String primary = Js.str(req, "primaryBookingMemberId");
        if (primary == null || primary.trim().isEmpty()) {
            throw ApiError.badRequest("primaryBookingMemberId is required");
        }
        JsonObject game = game(r, Js.integer(req, "gameId"));
        if (game == null) {
            throw ApiError.unprocessable("Unknown game");
        }
        long start = num(req, "startTime");
        long length = req.has("lengthOfBooking") && !req.get("lengthOfBooking").isJsonNull()
                ? num(req, "lengthOfBooking") : num(game, "lengthofbooking");
        boolean leftHanded = Js.bool(req, "leftHandedPlayerInGroup");
        ZoneId zone = Times.zone(r);
        LocalDate day = Instant.ofEpochSecond(start).atZone(zone).toLocalDate();
        JsonObject sheet = sheet(r);
        long open = at(day, Js.str(sheet, "open", "07:00"), zone);
        long close = at(day, Js.str(sheet, "close", "22:00"), zone);
        long step = 60L * Math.max(1, Js.integer(sheet, "interval_minutes", 30));
        if (start < Times.now() || start < open || (start - open) % step != 0) {
            throw ApiError.unprocessable("This start time is not available");
        }
        if (holder(r, start) != null || freeFrom(r, start, close) < length) {
            throw ApiError.unprocessable("The bay is not free for " + (length / 60) + " minutes from this start time");
        }
        if (leftHanded && start < at(day, Js.str(sheet, "rh_only_before", "00:00"), zone)) {
            throw ApiError.unprocessable("Left Hand Booking not available at this time");
        }
        JsonArray bookings = bookings(r);
        int id = 1;
        for (JsonObject b : Js.objects(bookings)) {
            id = Math.max(id, Js.integer(b, "confirmationId", 0) + 1);
        }
        JsonObject b = new JsonObject();
        b.addProperty("confirmationId", id);
        b.addProperty("primaryBookingMemberId", primary);
        b.addProperty("primaryBookingMemberName", Js.str(req, "primaryBookingMemberName", ""));
        b.addProperty("startTime", start);
        b.addProperty("lengthOfBooking", length);
        b.addProperty("leftHandedPlayerInGroup", leftHanded);
        JsonArray others = Js.arr(req, "otherPlayers").deepCopy();
        b.addProperty("numberOfPlayers", Js.integer(req, "numberOfPlayers", 1 + others.size()));
        b.add("otherPlayers", others);
        b.addProperty("gameId", Js.integer(game, "id"));
        bookings.add(b);
        return view(r, b);
    }
}

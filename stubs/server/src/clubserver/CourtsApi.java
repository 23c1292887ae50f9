package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): court booking (JOBS J24). Data:
 * bookings.json ("court_players" = the courts with their slot_times, "court_schedules",
 * "court_bookings"). A court's slot is one schedule record; a booking takes it (status "booked")
 * and a cancel frees it again.
 * <ul>
 * <li>GET court_bookings/all_players → List&lt;CourtPlayerObject&gt; {id, name}.</li>
 * <li>GET court_bookings/player_slots {date [, member_id = the court's id]} → the court's free
 * future slots that day (List&lt;CourtPlayerSlotObject&gt;); without a court, each time once, on
 * the first court free then.</li>
 * <li>POST court_bookings/book_court_new {court_schedule_id, member_id, courts_length_mins, notes}
 * → CourtMemberBookingsResponse; a taken or past slot → 422 error.</li>
 * <li>GET court_bookings/member_bookings {member_id} → the member's bookings.</li>
 * <li>DELETE court_bookings/delete_booking {booking_id} → {}; the slot is free again.</li>
 * </ul>
 */
public class CourtsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "court_bookings/all_players", r -> courtList(r));
        router.api("GET", "court_bookings/player_slots", CourtsApi::slots);
        router.api("POST", "court_bookings/book_court_new", CourtsApi::book);
        router.api("GET", "court_bookings/member_bookings", CourtsApi::memberBookings);
        router.api("DELETE", "court_bookings/delete_booking", CourtsApi::delete);
    }

    static JsonArray courts(Request r) {
        return r.store().list(r.club(), "court_players");
    }

    static JsonArray courtList(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Js.objects(courts(r))) {
            a.add(Js.without(c, "slot_times"));
        }
        return a;
    }

    static List<JsonObject> day(Request r, JsonObject court, LocalDate day) {
        return Schedules.ofDay(r, "court_schedules", "court_player_id", Js.integer(court, "id", 0),
                "court_slot_id", court, day);
    }

    static Object slots(Request r) {
        LocalDate day = Schedules.day(r);
        Integer courtId = r.intParam("member_id");
        List<JsonObject> free = new ArrayList<>();
        if (courtId != null) {
            JsonObject court = Js.findById(courts(r), courtId);
            if (court == null) {
                throw ApiError.notFound("Court not found");
            }
            for (JsonObject s : day(r, court, day)) {
                if (Schedules.isFree(s)) {
                    free.add(s);
                }
            }
            return free;
        }
        List<Long> taken = new ArrayList<>();
        for (JsonObject court : Js.objects(courts(r))) {
            for (JsonObject s : day(r, court, day)) {
                long t = (long) Js.dbl(s, "schedule_datetime", 0);
                if (Schedules.isFree(s) && !taken.contains(t)) {
                    taken.add(t);
                    free.add(s);
                }
            }
        }
        free.sort(Comparator.comparingLong(s -> (long) Js.dbl(s, "schedule_datetime", 0)));
        return free;
    }

    static Object book(Request r) {
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject schedule = Js.findById(r.store().list(r.club(), "court_schedules"), r.requireInt("court_schedule_id"));
        if (schedule == null) {
            throw ApiError.notFound("Court slot not found");
        }
        if ("booked".equals(Js.str(schedule, "status"))) {
            throw ApiError.unprocessable("This court is already booked at that time");
        }
        if (Schedules.isPast(schedule)) {
            throw ApiError.unprocessable("This slot has passed");
        }
        JsonArray bookings = r.store().list(r.club(), "court_bookings");
        JsonObject b = new JsonObject();
        b.addProperty("id", Js.nextId(bookings));
        b.addProperty("member_id", memberId);
        b.addProperty("court_schedule_id", Js.integer(schedule, "id", 0));
        Integer length = r.intParam("courts_length_mins");
        b.addProperty("courts_length_mins", length == null ? 30 : length);
        b.addProperty("notes", r.param("notes"));
        bookings.add(b);
        schedule.addProperty("status", "booked");
        return view(r, b);
    }

    /** A booking as CourtMemberBookingsResponse {id, courts_length_mins, notes, court_player, court_schedule}. */
    static JsonObject view(Request r, JsonObject b) {
        JsonObject v = Js.without(b, "member_id", "court_schedule_id");
        JsonObject schedule = Js.findById(r.store().list(r.club(), "court_schedules"), Js.integer(b, "court_schedule_id"));
        if (schedule != null) {
            v.add("court_schedule", schedule.deepCopy());
            JsonObject court = Js.findById(courts(r), Js.integer(schedule, "court_player_id"));
            if (court != null) {
                v.add("court_player", Js.without(court, "slot_times"));
            }
        }
        return v;
    }

    static Object memberBookings(Request r) {
        int memberId = r.requireInt("member_id");
        JsonArray list = new JsonArray();
        for (JsonObject b : Js.filter(r.store().list(r.club(), "court_bookings"), b -> Js.integer(b, "member_id", -1) == memberId)) {
            list.add(view(r, b));
        }
        return list;
    }

    static Object delete(Request r) {
        int id = r.requireInt("booking_id");
        JsonArray bookings = r.store().list(r.club(), "court_bookings");
        JsonObject b = Js.findById(bookings, id);
        if (b == null) {
            throw ApiError.notFound("Booking not found");
        }
        JsonObject schedule = Js.findById(r.store().list(r.club(), "court_schedules"), Js.integer(b, "court_schedule_id"));
        if (schedule != null) {
            schedule.addProperty("status", "available");
        }
        Js.removeIf(bookings, x -> Js.integer(x, "id", -1) == id);
        return new JsonObject();
    }
}

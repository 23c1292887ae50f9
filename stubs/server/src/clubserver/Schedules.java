package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the day's slots shared by the booking areas
 * (CourtsApi, LessonsApi, RoomsApi, BookingsApi). An owner (a court, a pro, a room, a bookable
 * resource) lists its "slot_times" ("08:00", "09:00" ...) in the club's time zone; a schedule
 * record {id, &lt;owner key&gt;, &lt;slot key&gt;, schedule_datetime, status} is made for a slot the
 * first time a day is asked for, so that its id stays the same for the booking that follows.
 */
final class Schedules {

    private Schedules() {
    }

    /** The club day of the request's "date" (epoch seconds of any time of that day, or a date text). */
    static LocalDate day(Request r) {
        ZoneId zone = Times.zone(r);
        Long t = Times.parse(r.require("date"), zone);
        if (t == null) {
            throw ApiError.badRequest("date is not a date");
        }
        return Instant.ofEpochSecond(t).atZone(zone).toLocalDate();
    }

    /** Epoch seconds of the owner's slot times on that day, in the order of its slot_times. */
    static List<Long> times(Request r, JsonObject owner, LocalDate day) {
        ZoneId zone = Times.zone(r);
        List<Long> list = new ArrayList<>();
        for (JsonElement e : Js.arr(owner, "slot_times")) {
            list.add(day.atTime(LocalTime.parse(e.getAsString())).atZone(zone).toEpochSecond());
        }
        return list;
    }

    /** True when t is one of the owner's slot times on its own day. */
    static boolean isSlotTime(Request r, JsonObject owner, long t) {
        LocalDate day = Instant.ofEpochSecond(t).atZone(Times.zone(r)).toLocalDate();
        return times(r, owner, day).contains(t);
    }

    /**
     * The schedule records of the owner's slots on that day (made when missing), in time order.
     * ownerKey/slotKey name the record's owner and slot fields, e.g. court_player_id and court_slot_id.
     */
    static List<JsonObject> ofDay(Request r, String listKey, String ownerKey, int ownerId, String slotKey,
                                  JsonObject owner, LocalDate day) {
        JsonArray records = r.store().list(r.club(), listKey);
        List<JsonObject> list = new ArrayList<>();
        List<Long> times = times(r, owner, day);
        for (int i = 0; i < times.size(); i++) {
            long t = times.get(i);
            JsonObject s = Js.find(records, o -> Js.integer(o, ownerKey, -1) == ownerId
                    && (long) Js.dbl(o, "schedule_datetime", 0) == t);
            if (s == null) {
                s = new JsonObject();
                s.addProperty("id", Js.nextId(records));
                s.addProperty(ownerKey, ownerId);
                s.addProperty(slotKey, i + 1);
                s.addProperty("schedule_datetime", t);
                s.addProperty("status", "available");
                records.add(s);
            }
            list.add(s);
        }
        return list;
    }

    static boolean isPast(JsonObject schedule) {
        return (long) Js.dbl(schedule, "schedule_datetime", 0) <= Times.now();
    }

    static boolean isFree(JsonObject schedule) {
        return !"booked".equals(Js.str(schedule, "status")) && !isPast(schedule);
    }
}

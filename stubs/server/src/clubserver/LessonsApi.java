package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the club server replacement (stubs/server): pro lessons (JOBS J25). Data: bookings.json
 * ("pro_players" = the pros, {player_id, name, slot_times}; "pro_schedules"; "pro_lessons"). A
 * pro's slot is one schedule record; a lesson takes it (status "booked"), a deleted lesson frees it.
 * <ul>
 * <li>GET pro_lessons/all_players → List&lt;ProPlayersObject&gt; {player_id, name}.</li>
 * <li>GET pro_lessons/player_slots {member_id = the pro's player_id, date} → the pro's free future
 * slots that day (List&lt;PlayersSlotObject&gt;).</li>
 * <li>POST pro_lessons/book_lesson {pro_schedule_id, member_id, player_id, lessons_length_mins, notes}
 * → BookResponseObject {id, pro_player_id, lessons_length_mins, notes}; a taken or past slot → 422.</li>
 * <li>GET pro_lessons/member_bookings {member_id} → List&lt;ProLessonResponseObject&gt;.</li>
 * <li>DELETE pro_lessons/delete_booking {booking_id} → true, or false when there is no such lesson.</li>
 * </ul>
 */
public class LessonsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "pro_lessons/all_players", LessonsApi::pros);
        router.api("GET", "pro_lessons/player_slots", LessonsApi::slots);
        router.api("POST", "pro_lessons/book_lesson", LessonsApi::book);
        router.api("GET", "pro_lessons/member_bookings", LessonsApi::memberLessons);
        router.api("DELETE", "pro_lessons/delete_booking", LessonsApi::delete);
    }

    static JsonObject pro(Request r, Integer playerId) {
        return Js.find(r.store().list(r.club(), "pro_players"),
                p -> playerId != null && playerId.equals(Js.integer(p, "player_id")));
    }

    static Object pros(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : Js.objects(r.store().list(r.club(), "pro_players"))) {
            a.add(Js.without(p, "slot_times"));
        }
        return a;
    }

    static Object slots(Request r) {
        JsonObject pro = pro(r, r.requireInt("member_id", "player_id"));
        if (pro == null) {
            throw ApiError.notFound("Pro not found");
        }
        List<JsonObject> day = Schedules.ofDay(r, "pro_schedules", "pro_player_id", Js.integer(pro, "player_id", 0),
                "pro_lesson_slot_id", pro, Schedules.day(r));
        day.removeIf(s -> !Schedules.isFree(s));
        return day;
    }

    static Object book(Request r) {
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject schedule = Js.findById(r.store().list(r.club(), "pro_schedules"), r.requireInt("pro_schedule_id"));
        if (schedule == null) {
            throw ApiError.notFound("Lesson slot not found");
        }
        if ("booked".equals(Js.str(schedule, "status"))) {
            throw ApiError.unprocessable("This lesson slot is already booked");
        }
        if (Schedules.isPast(schedule)) {
            throw ApiError.unprocessable("This slot has passed");
        }
        JsonArray lessons = r.store().list(r.club(), "pro_lessons");
        JsonObject l = new JsonObject();
        l.addProperty("id", Js.nextId(lessons));
        l.addProperty("member_id", memberId);
        l.addProperty("pro_player_id", Js.integer(schedule, "pro_player_id", 0));
        l.addProperty("pro_schedule_id", Js.integer(schedule, "id", 0));
        Integer length = r.intParam("lessons_length_mins");
        l.addProperty("lessons_length_mins", String.valueOf(length == null ? 30 : length));
        l.addProperty("notes", r.param("notes"));
        lessons.add(l);
        schedule.addProperty("status", "booked");
        return Js.without(l, "member_id", "pro_schedule_id");
    }

    /** A lesson as ProLessonResponseObject {id, pro_player, pro_schedule, lessons_length_mins, notes}. */
    static JsonObject view(Request r, JsonObject l) {
        JsonObject v = Js.without(l, "member_id", "pro_schedule_id", "pro_player_id");
        JsonObject pro = pro(r, Js.integer(l, "pro_player_id"));
        if (pro != null) {
            v.add("pro_player", Js.without(pro, "slot_times"));
        }
        JsonObject schedule = Js.findById(r.store().list(r.club(), "pro_schedules"), Js.integer(l, "pro_schedule_id"));
        if (schedule != null) {
            v.add("pro_schedule", schedule.deepCopy());
        }
        return v;
    }

    static Object memberLessons(Request r) {
        int memberId = r.requireInt("member_id");
        JsonArray list = new JsonArray();
        for (JsonObject l : Js.filter(r.store().list(r.club(), "pro_lessons"), l -> Js.integer(l, "member_id", -1) == memberId)) {
            list.add(view(r, l));
        }
        return list;
    }

    static Object delete(Request r) {
        int id = r.requireInt("booking_id");
        JsonArray lessons = r.store().list(r.club(), "pro_lessons");
        JsonObject l = Js.findById(lessons, id);
        if (l == null) {
            return false;
        }
        JsonObject schedule = Js.findById(r.store().list(r.club(), "pro_schedules"), Js.integer(l, "pro_schedule_id"));
        if (schedule != null) {
            schedule.addProperty("status", "available");
        }
        Js.removeIf(lessons, x -> Js.integer(x, "id", -1) == id);
        return true;
    }
}

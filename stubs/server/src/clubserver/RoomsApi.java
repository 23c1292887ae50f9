package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): room reservations (JOBS J27). Data:
 * bookings.json ("rooms" {id, name, capacity = seats per slot, slot_times}; "reserv_schedules";
 * "reservations" {id, member_id, reserv_schedule_id, room_id, people, notes}). A slot is offered
 * while its reservations leave seats free; a deleted reservation gives its seats back.
 * <ul>
 * <li>GET reservations/all_rooms → List&lt;RoomObject&gt; {id, name, capacity}.</li>
 * <li>GET reservations/room_slots {room_id, date} → the room's future slots with seats left that day
 * (List&lt;ReservationScheduleObject&gt; {id, schedule_datetime, seats_left}).</li>
 * <li>POST reservations/reserve_spot {member_id, reserv_schedule_id, room_id, people, notes} →
 * ReservationObject; more people than seats left → 422. The slow-play report (SlowPlayApi) posts
 * an empty object to the same path: a body without room_id and reserv_schedule_id is passed on.</li>
 * <li>GET reservations/member_reservations {member_id} → List&lt;ReservationObject&gt;.</li>
 * <li>DELETE reservations/delete_reservation {id} → {}.</li>
 * </ul>
 */
public class RoomsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "reservations/all_rooms", RoomsApi::rooms);
        router.api("GET", "reservations/room_slots", RoomsApi::slots);
        router.api("POST", "reservations/reserve_spot", RoomsApi::reserve);
        router.api("GET", "reservations/member_reservations", RoomsApi::memberReservations);
        router.api("DELETE", "reservations/delete_reservation", RoomsApi::delete);
    }

    static JsonObject room(Request r, Integer id) {
        return Js.findById(r.store().list(r.club(), "rooms"), id);
    }

    static Object rooms(Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject room : Js.objects(r.store().list(r.club(), "rooms"))) {
            a.add(Js.without(room, "slot_times"));
        }
        return a;
    }

    /** Seats of the slot not yet taken by reservations. */
    static int seatsLeft(Request r, JsonObject room, JsonObject schedule) {
        int id = Js.integer(schedule, "id", -1);
        int taken = 0;
        for (JsonObject res : Js.filter(r.store().list(r.club(), "reservations"), x -> Js.integer(x, "reserv_schedule_id", -2) == id)) {
            taken += Js.integer(res, "people", 1);
        }
        return Js.integer(room, "capacity", 1) - taken;
    }

    static Object slots(Request r) {
        JsonObject room = room(r, r.requireInt("room_id"));
        if (room == null) {
            throw ApiError.notFound("Room not found");
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject s : Schedules.ofDay(r, "reserv_schedules", "room_id", Js.integer(room, "id", 0),
                "room_slot_id", room, Schedules.day(r))) {
            int left = seatsLeft(r, room, s);
            if (left > 0 && !Schedules.isPast(s)) {
                JsonObject v = s.deepCopy();
                v.addProperty("seats_left", left);
                open.add(v);
            }
        }
        return open;
    }

    static Object reserve(Request r) {
        Integer roomId = r.intParam("room_id");
        Integer scheduleId = r.intParam("reserv_schedule_id");
        if ((roomId == null || roomId <= 0) && (scheduleId == null || scheduleId <= 0)) {
            return Router.NEXT;
        }
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject schedule = Js.findById(r.store().list(r.club(), "reserv_schedules"), scheduleId);
        JsonObject room = room(r, roomId);
        if (schedule == null || room == null || !roomId.equals(Js.integer(schedule, "room_id"))) {
            throw ApiError.notFound("Reservation slot not found");
        }
        Integer people = r.intParam("people");
        if (people == null || people < 1) {
            throw ApiError.badRequest("people is required");
        }
        if (Schedules.isPast(schedule)) {
            throw ApiError.unprocessable("This slot has passed");
        }
        int left = seatsLeft(r, room, schedule);
        if (people > left) {
            throw ApiError.unprocessable(left <= 0 ? "This slot is fully booked"
                    : left == 1 ? "Only 1 seat is left in this slot" : "Only " + left + " seats are left in this slot");
        }
        JsonArray reservations = r.store().list(r.club(), "reservations");
        JsonObject res = new JsonObject();
        res.addProperty("id", Js.nextId(reservations));
        res.addProperty("member_id", memberId);
        res.addProperty("reserv_schedule_id", scheduleId);
        res.addProperty("room_id", roomId);
        res.addProperty("people", people);
        res.addProperty("notes", r.param("notes"));
        reservations.add(res);
        return view(r, res);
    }

    /** A reservation as ReservationObject {id, people, notes, reserv_schedule, room}. */
    static JsonObject view(Request r, JsonObject res) {
        JsonObject v = Js.without(res, "member_id", "reserv_schedule_id", "room_id");
        JsonObject schedule = Js.findById(r.store().list(r.club(), "reserv_schedules"), Js.integer(res, "reserv_schedule_id"));
        if (schedule != null) {
            v.add("reserv_schedule", schedule.deepCopy());
        }
        JsonObject room = room(r, Js.integer(res, "room_id"));
        if (room != null) {
            v.add("room", Js.without(room, "slot_times"));
        }
        return v;
    }

    static Object memberReservations(Request r) {
        int memberId = r.requireInt("member_id");
        JsonArray list = new JsonArray();
        for (JsonObject res : Js.filter(r.store().list(r.club(), "reservations"), x -> Js.integer(x, "member_id", -1) == memberId)) {
            list.add(view(r, res));
        }
        return list;
    }

    static Object delete(Request r) {
        int id = r.requireInt("id");
        if (!Js.removeIf(r.store().list(r.club(), "reservations"), x -> Js.integer(x, "id", -1) == id)) {
            throw ApiError.notFound("Reservation not found");
        }
        return new JsonObject();
    }
}

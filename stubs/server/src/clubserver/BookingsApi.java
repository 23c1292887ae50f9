package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Part of the club server replacement (stubs/server): the generic bookings module, one per Home
 * module "loadBooking:" whose id is the permission_id (JOBS J26). Data: bookings.json
 * ("booking_modules": the BookingsSettingsResponseObj keys plus "capacity" and "slot_times";
 * each bookable resource may have its own "capacity", "slot_times" and extra_fields; "bookings"
 * {id, permission_id, resource_id, member_id, slot_time, no_of_people, members_name, length,
 * extra_info, notes}). A booking takes 1 + no_of_people places of its slot; a slot is bookable
 * while places are left and it has not passed; a cancel gives the places back.
 * <ul>
 * <li>GET bookings/settings {permission_id} → BookingsSettingsResponseObj.</li>
 * <li>GET bookings/all_slots {permission_id, date [, resource_id]} → {slots: [BookingSlotObject]}
 * (capacity, no_of_people = places taken, remaining_capacity, allow_booking, users = who booked).</li>
 * <li>GET bookings/users_list {permission_id, slot_time [, resource_id]} → {users: [{first_name,
 * last_name, capacity = additional people}]}.</li>
 * <li>POST bookings/reserve_booking {permission_id, slot_time, member_id, resource_id, no_of_people,
 * members_name, length, extra_info, notes} → BookingsByMemberResponse; no place left, a group
 * too big, a missing required answer or a length not offered → 422.</li>
 * <li>GET bookings/booking_by_member_id {member_id, permission_id} → List&lt;BookingsByMemberResponse&gt;
 * {id, slot_time, no_of_people, length, player_name = the resource, or the party's names}.</li>
 * <li>DELETE bookings/delete_booking {booking_id, permission_id} → {}.</li>
 * </ul>
 */
public class BookingsApi implements Area {

    private static final String[] INTERNAL = {"permission_id", "capacity", "slot_times"};

    @Override
    public void register(Router router) {
        router.api("GET", "bookings/settings", r -> settingsView(module(r)));
        router.api("GET", "bookings/all_slots", BookingsApi::slots);
        router.api("GET", "bookings/users_list", BookingsApi::usersList);
        router.api("POST", "bookings/reserve_booking", BookingsApi::reserve);
        router.api("GET", "bookings/booking_by_member_id", BookingsApi::memberBookings);
        router.api("DELETE", "bookings/delete_booking", BookingsApi::delete);
    }

    /** The module of the request's permission_id; 404 when there is none. */
    static JsonObject module(Request r) {
        int id = r.requireInt("permission_id");
        JsonObject m = Js.find(r.store().list(r.club(), "booking_modules"), x -> Js.integer(x, "permission_id", -1) == id);
        if (m == null) {
            throw ApiError.notFound("No bookings for this module");
        }
        return m;
    }

    static JsonObject settingsView(JsonObject m) {
        JsonObject v = Js.without(m, INTERNAL);
        JsonArray resources = new JsonArray();
        for (JsonObject res : Js.objects(Js.arr(m, "bookable_resources"))) {
            resources.add(Js.without(res, INTERNAL));
        }
        v.add("bookable_resources", resources);
        return v;
    }

    /** The module's resource of the request (null when the module books no resources); 404 for an unknown one. */
    static JsonObject resource(Request r, JsonObject m) {
        if (!Js.bool(m, "allow_bookable_resoursce")) {
            return null;
        }
        Integer id = r.intParam("resource_id");
        JsonObject res = Js.findById(Js.arr(m, "bookable_resources"), id);
        if (res == null) {
            throw ApiError.notFound(id == null ? "resource_id is required" : "Resource not found");
        }
        return res;
    }

    /** What defines the slots: the resource's own slot_times and capacity, else the module's. */
    static JsonObject owner(JsonObject m, JsonObject res) {
        JsonObject o = new JsonObject();
        JsonObject from = res != null && res.has("slot_times") ? res : m;
        o.add("slot_times", Js.arr(from, "slot_times"));
        o.addProperty("capacity", Js.integer(res != null && res.has("capacity") ? res : m, "capacity", 1));
        return o;
    }

    static List<JsonObject> bookingsAt(Request r, JsonObject m, JsonObject res, long slotTime) {
        int permission = Js.integer(m, "permission_id", -1);
        Integer resId = res == null ? null : Js.integer(res, "id");
        return Js.filter(r.store().list(r.club(), "bookings"), b -> Js.integer(b, "permission_id", -2) == permission
                && (long) Js.dbl(b, "slot_time", 0) == slotTime
                && (resId == null || resId.equals(Js.integer(b, "resource_id"))));
    }

    /** Places taken at a slot: the member plus the additional people of each booking. */
    static int taken(List<JsonObject> bookings) {
        int n = 0;
        for (JsonObject b : bookings) {
            n += 1 + Js.integer(b, "no_of_people", 0);
        }
        return n;
    }

    static Object slots(Request r) {
        JsonObject m = module(r);
        JsonObject res = resource(r, m);
        JsonObject owner = owner(m, res);
        int capacity = Js.integer(owner, "capacity", 1);
        LocalDate day = Schedules.day(r);
        ZoneId zone = Times.zone(r);
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("hh:mm", Locale.US);
        DateTimeFormatter ampm = DateTimeFormatter.ofPattern("a", Locale.US);
        JsonArray slots = new JsonArray();
        List<Long> times = Schedules.times(r, owner, day);
        for (int i = 0; i < times.size(); i++) {
            long t = times.get(i);
            List<JsonObject> booked = bookingsAt(r, m, res, t);
            int left = capacity - taken(booked);
            JsonObject s = new JsonObject();
            s.addProperty("index", i);
            s.addProperty("date", t);
            java.time.ZonedDateTime at = java.time.Instant.ofEpochSecond(t).atZone(zone);
            s.addProperty("time", at.format(hhmm));
            s.addProperty("day_night", at.format(ampm));
            if (res != null) {
                s.addProperty("resource", Js.str(res, "name"));
                s.addProperty("bookable_resource_id", Js.integer(res, "id", 0));
            }
            s.addProperty("capacity", capacity);
            s.addProperty("no_of_people", capacity - left);
            s.addProperty("remaining_capacity", Math.max(0, left));
            s.addProperty("allow_booking", left > 0 && t > Times.now());
            s.add("users", users(r, booked));
            slots.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("slots", slots);
        return o;
    }

    /** Who booked, as UserObject/PrivatePlayerObject: names, capacity = additional people, members_name. */
    static JsonArray users(Request r, List<JsonObject> bookings) {
        JsonArray a = new JsonArray();
        for (JsonObject b : bookings) {
            JsonObject member = MembersApi.memberOrNull(r, Js.integer(b, "member_id"));
            JsonObject u = new JsonObject();
            u.addProperty("id", Js.integer(b, "member_id", 0));
            u.addProperty("first_name", member == null ? "" : Js.str(member, "first_name", ""));
            u.addProperty("last_name", member == null ? "" : Js.str(member, "last_name", ""));
            u.addProperty("capacity", Js.integer(b, "no_of_people", 0));
            u.addProperty("members_name", Js.str(b, "members_name", ""));
            a.add(u);
        }
        return a;
    }

    static Object usersList(Request r) {
        JsonObject m = module(r);
        JsonObject res = resource(r, m);
        Long t = r.longParam("slot_time");
        if (t == null) {
            throw ApiError.badRequest("slot_time is required");
        }
        JsonObject o = new JsonObject();
        o.add("users", users(r, bookingsAt(r, m, res, t)));
        return o;
    }

    static Object reserve(Request r) {
        JsonObject m = module(r);
        JsonObject res = resource(r, m);
        JsonObject owner = owner(m, res);
        int memberId = r.requireInt("member_id");
        JsonObject member = MembersApi.member(r, memberId);
        Long t = r.longParam("slot_time");
        if (t == null || !Schedules.isSlotTime(r, owner, t)) {
            throw ApiError.notFound("Slot not found");
        }
        if (t <= Times.now()) {
            throw ApiError.unprocessable("Slot not available");
        }
        Integer extra = r.intParam("no_of_people");
        int additional = extra == null ? 0 : extra;
        if (additional < 0) {
            throw ApiError.badRequest("no_of_people is not a number of people");
        }
        int left = Js.integer(owner, "capacity", 1) - taken(bookingsAt(r, m, res, t));
        if (left <= 0) {
            throw ApiError.unprocessable("Slot not available");
        }
        if (1 + additional > left) {
            throw ApiError.unprocessable("Additional people capacity is " + (left - 1));
        }
        Integer length = r.intParam("length");
        if (Js.bool(m, "allow_booking_length") && length != null
                && Js.find(Js.arr(m, "booking_lengths"), l -> length.equals(Js.integer(l, "length"))) == null) {
            throw ApiError.unprocessable("A booking of " + length + " mins is not offered");
        }
        JsonObject answers = Js.asObject(r.element("extra_info"));
        if (res != null) {
            for (JsonObject field : Js.objects(Js.arr(res, "extra_fields"))) {
                String value = answers == null ? null : Js.str(answers, String.valueOf(Js.integer(field, "id", 0)));
                boolean missing = value == null || value.trim().isEmpty()
                        || ("checkbox".equals(Js.str(field, "field_type")) && !("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim())));
                if (Js.bool(field, "is_required") && missing) {
                    throw ApiError.unprocessable(Js.str(field, "title") + " is required");
                }
            }
        }
        JsonArray bookings = r.store().list(r.club(), "bookings");
        JsonObject b = new JsonObject();
        b.addProperty("id", Js.nextId(bookings));
        b.addProperty("permission_id", Js.integer(m, "permission_id", 0));
        if (res != null) {
            b.addProperty("resource_id", Js.integer(res, "id", 0));
        }
        b.addProperty("member_id", memberId);
        b.addProperty("slot_time", t);
        b.addProperty("no_of_people", additional);
        b.addProperty("members_name", r.param("members_name"));
        if (length != null) {
            b.addProperty("length", length);
        }
        if (answers != null) {
            b.add("extra_info", answers);
        }
        b.addProperty("notes", r.param("notes"));
        bookings.add(b);
        return view(r, m, b, member);
    }

    /** A booking as BookingsByMemberResponse. */
    static JsonObject view(Request r, JsonObject m, JsonObject b, JsonObject member) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Js.integer(b, "id", 0));
        v.addProperty("slot_time", (long) Js.dbl(b, "slot_time", 0));
        v.addProperty("no_of_people", Js.integer(b, "no_of_people", 0));
        v.addProperty("length", Js.integer(b, "length", 0));
        JsonObject res = Js.findById(Js.arr(m, "bookable_resources"), Js.integer(b, "resource_id"));
        String party = member == null ? "" : MembersApi.fullName(member);
        String others = Js.str(b, "members_name");
        if (others != null && !others.trim().isEmpty()) {
            party += ", " + others.trim();
        }
        v.addProperty("player_name", res != null ? Js.str(res, "name") : party);
        v.addProperty("notes", Js.str(b, "notes"));
        JsonElement info = b.get("extra_info");
        if (info != null) {
            v.add("extra_info", info.deepCopy());
        }
        return v;
    }

    static Object memberBookings(Request r) {
        JsonObject m = module(r);
        int memberId = r.requireInt("member_id");
        int permission = Js.integer(m, "permission_id", -1);
        JsonObject member = MembersApi.memberOrNull(r, memberId);
        JsonArray list = new JsonArray();
        for (JsonObject b : Js.filter(r.store().list(r.club(), "bookings"),
                b -> Js.integer(b, "member_id", -1) == memberId && Js.integer(b, "permission_id", -2) == permission)) {
            list.add(view(r, m, b, member));
        }
        return list;
    }

    static Object delete(Request r) {
        int id = r.requireInt("booking_id");
        Integer permission = r.intParam("permission_id");
        boolean removed = Js.removeIf(r.store().list(r.club(), "bookings"), b -> Js.integer(b, "id", -1) == id
                && (permission == null || permission.equals(Js.integer(b, "permission_id"))));
        if (!removed) {
            throw ApiError.notFound("Booking not found");
        }
        return new JsonObject();
    }
}

/*
 * Routes seven tee-sheet requests to static handlers that read and change the JSON arrays the
 * request's store gives for the club. sheet builds a day's sheet and its slots on first request,
 * and slotsAll and byMember (through slotAt) go through it, so reading can add slots. A slot's
 * bookings are matched by tee_time, not slot_id, in used, checkRoom and the views. reserve and
 * update build the new booking (update on a deep copy) and run checkRoom before changing stored
 * bookings, so a refused request leaves them as they were.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's tee sheets and tee-time bookings
 * (JOBS J20, J21). Data: teetimes.json ("tee_sheet" settings, "member_classes", "tee_bookings").
 * <p>
 * Each day from today to tee_sheet.days_ahead gets a sheet of slots (first_tee to last_tee every
 * interval_minutes, in the club's zone), made when the day is first asked for and kept
 * ("tee_sheets", "tee_slots"). A booking takes places in a slot for its host and its other players
 * (members, guests with a class, or a hold); a slot holds players_per_slot players, so a group that
 * does not fit in the places left is refused, and a member is booked once per slot. A booking is
 * listed for each member in it; cancelling it (by its host) frees its places.
 * <ul>
 * <li>GET tee_sheets/slots_all {member_id, date} → TeeTimeSlotResponseObject {current_slots: [the
 * day's sheet], slots: [every slot with its players, total_used and registrants = places]}; a day
 * outside the booking window has no sheet.</li>
 * <li>GET tee_sheets/new_tee_sheets_by_member_id {member_id} → TeeTimeObject {slots}: the member's
 * coming bookings, id = booking id, bookings = its players (host first), other_members = the other
 * players in that slot.</li>
 * <li>POST tee_sheets/reserve_spot {member_id, slot_id, tee_date_time, other_people: "{members:
 * [ids], guests: [{name, class_id}]}", notes, looking_for_game} → ReservedTeeTimeObject.</li>
 * <li>POST tee_sheets/update_spot (same body) → the member's booking in that slot gets the new
 * players, notes and looking_for_game.</li>
 * <li>DELETE tee_sheets/cancel_tee_sheet {id, member_id}: the host cancels the booking; another
 * player in it takes only himself out.</li>
 * <li>GET tee_sheets/all_member_classes {type, member_id} → List&lt;GuestObject&gt; of that class type.</li>
 * <li>GET club_members/member_list → List&lt;TeeTimesMemberObject&gt; {id, first_name, last_name}.</li>
 * </ul>
 */
public class TeeTimesApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "tee_sheets/slots_all", TeeTimesApi::slotsAll);
        router.api("GET", "tee_sheets/new_tee_sheets_by_member_id", TeeTimesApi::byMember);
        router.api("POST", "tee_sheets/reserve_spot", TeeTimesApi::reserve);
        router.api("POST", "tee_sheets/update_spot", TeeTimesApi::update);
        router.api("DELETE", "tee_sheets/cancel_tee_sheet", TeeTimesApi::cancel);
        router.api("GET", "tee_sheets/all_member_classes", TeeTimesApi::memberClasses);
        router.api("GET", "club_members/member_list", TeeTimesApi::memberList);
    }

    static JsonArray bookings(Request r) {
        return r.store().list(r.club(), "tee_bookings");
    }

    static JsonArray slots(Request r) {
        return r.store().list(r.club(), "tee_slots");
    }

    static JsonObject settings(Request r) {
        return r.store().object(r.club(), "tee_sheet");
    }

    // ------------------------------------------------------------------ sheets and slots

    /** The day's sheet, made with its slots on first use; null outside today .. today + days_ahead. */
    static JsonObject sheet(Request r, LocalDate day) {
        ZoneId zone = Times.zone(r);
        LocalDate today = LocalDate.now(zone);
        JsonObject s = settings(r);
        if (day.isBefore(today) || day.isAfter(today.plusDays(Js.integer(s, "days_ahead", 30)))) {
            return null;
        }
        JsonArray sheets = r.store().list(r.club(), "tee_sheets");
        JsonObject sheet = Js.find(sheets, o -> day.toString().equals(Js.str(o, "date")));
        if (sheet != null) {
            return sheet;
        }
        sheet = new JsonObject();
        int sheetId = Js.nextId(sheets);
        sheet.addProperty("id", sheetId);
        sheet.addProperty("date", day.toString());
        sheet.addProperty("time", day.atStartOfDay(zone).toEpochSecond());
        sheets.add(sheet);
        LocalTime last = LocalTime.parse(Js.str(s, "last_tee", "16:00"));
        int interval = Math.max(1, Js.integer(s, "interval_minutes", 10));
        JsonArray slots = slots(r);
        for (LocalTime t = LocalTime.parse(Js.str(s, "first_tee", "07:00")); !t.isAfter(last); t = t.plusMinutes(interval)) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", Js.nextId(slots));
            slot.addProperty("tee_sheet_id", sheetId);
            slot.addProperty("time", day.atTime(t).atZone(zone).toEpochSecond());
            slot.addProperty("capacity", Js.integer(s, "players_per_slot", 4));
            for (JsonObject note : Js.objects(Js.arr(s, "slot_notes"))) {
                if (!t.isBefore(LocalTime.parse(Js.str(note, "from"))) && !t.isAfter(LocalTime.parse(Js.str(note, "to")))) {
                    slot.addProperty("slot_notes", Js.str(note, "slot_notes"));
                    slot.addProperty("label_color", Js.str(note, "label_color"));
                }
            }
            slots.add(slot);
            if (t.plusMinutes(interval).isBefore(t)) {
                break;
            }
        }
        return sheet;
    }

    /** The slot at this time (its day's sheet made if needed), or null. */
    static JsonObject slotAt(Request r, long time) {
        LocalDate day = Instant.ofEpochSecond(time).atZone(Times.zone(r)).toLocalDate();
        if (sheet(r, day) == null) {
            return null;
        }
        return Js.find(slots(r), s -> Js.dbl(s, "time", -1) == time);
    }

    static JsonObject slot(Request r, Integer slotId) {
        JsonObject slot = Js.findById(slots(r), slotId);
        if (slot == null) {
            throw ApiError.notFound("Tee time slot not found");
        }
        return slot;
    }

    static long time(JsonObject o, String key) {
        return (long) Js.dbl(o, key, 0);
    }

    static List<JsonObject> bookingsAt(Request r, JsonObject slot) {
        long t = time(slot, "time");
        return Js.filter(bookings(r), b -> time(b, "tee_time") == t);
    }

    /** Host plus other players. */
    static int size(JsonObject booking) {
        return 1 + Js.arr(booking, "players").size();
    }

    static int used(Request r, JsonObject slot, JsonObject except) {
        int used = 0;
        for (JsonObject b : bookingsAt(r, slot)) {
            if (b != except) {
                used += size(b);
            }
        }
        return used;
    }

    /** The members (host and member players) of a booking. */
    static List<Integer> memberIds(JsonObject booking) {
        List<Integer> ids = new ArrayList<>();
        ids.add(Js.integer(booking, "member_id"));
        for (JsonObject p : Js.objects(Js.arr(booking, "players"))) {
            if (p.has("member_id")) {
                ids.add(Js.integer(p, "member_id"));
            }
        }
        return ids;
    }

    // ------------------------------------------------------------------ views

    /** One player in TeeTimeMember's keys: {member} or {guest_name, guest_class}. */
    static JsonObject playerView(Request r, JsonObject p) {
        JsonObject v = new JsonObject();
        if (p.has("member_id")) {
            JsonObject m = MembersApi.memberOrNull(r, Js.integer(p, "member_id"));
            if (m != null) {
                v.add("member", MembersApi.view(r, m));
            }
            return v;
        }
        v.addProperty("guest_name", Js.str(p, "guest_name"));
        Integer classId = Js.integer(p, "guest_class_id");
        JsonObject cls = Js.findById(r.store().list(r.club(), "member_classes"), classId);
        if (cls == null) {
            cls = new JsonObject();
            cls.addProperty("id", classId);
        }
        v.add("guest_class", cls.deepCopy());
        return v;
    }

    static JsonArray playersView(Request r, JsonObject booking) {
        JsonArray a = new JsonArray();
        JsonObject host = new JsonObject();
        host.addProperty("member_id", Js.integer(booking, "member_id"));
        a.add(playerView(r, host));
        for (JsonObject p : Js.objects(Js.arr(booking, "players"))) {
            a.add(playerView(r, p));
        }
        return a;
    }

    /** A slot as TeeTimeSlotsObject, without players. */
    static JsonObject slotView(Request r, JsonObject slot) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Js.integer(slot, "id"));
        v.addProperty("slot_id", Js.integer(slot, "id"));
        v.addProperty("time", time(slot, "time"));
        v.addProperty("capacity", Js.integer(slot, "capacity", 4));
        v.addProperty("registrants", Js.integer(slot, "capacity", 4));
        v.addProperty("total_used", used(r, slot, null));
        v.add("slot_notes", slot.has("slot_notes") ? slot.get("slot_notes") : JsonNull.INSTANCE);
        v.add("label_color", slot.has("label_color") ? slot.get("label_color") : JsonNull.INSTANCE);
        return v;
    }

    // ------------------------------------------------------------------ handlers

    static JsonObject slotsAll(Request r) {
        MembersApi.member(r, r.requireInt("member_id"));
        ZoneId zone = Times.zone(r);
        Long date = Times.parse(r.require("date"), zone);
        if (date == null) {
            throw ApiError.badRequest("date is not a date");
        }
        JsonObject sheet = sheet(r, Instant.ofEpochSecond(date).atZone(zone).toLocalDate());
        JsonArray current = new JsonArray();
        JsonArray list = new JsonArray();
        if (sheet != null) {
            current.add(sheet.deepCopy());
            int sheetId = Js.integer(sheet, "id");
            for (JsonObject slot : Js.filter(slots(r), s -> Js.integer(s, "tee_sheet_id", -1) == sheetId)) {
                JsonObject v = slotView(r, slot);
                JsonArray players = new JsonArray();
                boolean lookingForGame = false;
                for (JsonObject b : bookingsAt(r, slot)) {
                    players.addAll(playersView(r, b));
                    lookingForGame |= Js.bool(b, "looking_for_game");
                }
                v.add("bookings", players);
                v.add("other_members", new JsonArray());
                v.addProperty("looking_for_game", lookingForGame);
                list.add(v);
            }
        }
        JsonObject o = new JsonObject();
        o.add("current_slots", current);
        o.add("slots", list);
        return o;
    }

    static JsonObject byMember(Request r) {
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        long now = Times.now();
        List<JsonObject> mine = Js.filter(bookings(r),
                b -> time(b, "tee_time") >= now && memberIds(b).contains(memberId));
        mine.sort(Comparator.comparingLong(b -> time(b, "tee_time")));
        JsonArray list = new JsonArray();
        for (JsonObject b : mine) {
            JsonObject slot = slotAt(r, time(b, "tee_time"));
            if (slot == null) {
                continue;
            }
            JsonObject v = slotView(r, slot);
            v.addProperty("id", Js.integer(b, "id"));
            v.addProperty("notes", Js.str(b, "notes", ""));
            v.addProperty("looking_for_game", Js.bool(b, "looking_for_game"));
            v.add("bookings", playersView(r, b));
            JsonArray others = new JsonArray();
            for (JsonObject other : bookingsAt(r, slot)) {
                if (other != b) {
                    others.addAll(playersView(r, other));
                }
            }
            v.add("other_members", others);
            list.add(v);
        }
        JsonObject o = new JsonObject();
        o.add("slots", list);
        return o;
    }

    /** The other players of a reserve/update request (other_people JSON), checked. */
    static JsonArray players(Request r) {
        JsonArray players = new JsonArray();
        JsonObject other = Js.asObject(r.element("other_people"));
        if (other == null) {
            return players;
        }
        for (JsonElement e : Js.arr(other, "members")) {
            int id = e.getAsInt();
            MembersApi.member(r, id);
            JsonObject p = new JsonObject();
            p.addProperty("member_id", id);
            players.add(p);
        }
        for (JsonObject g : Js.objects(Js.arr(other, "guests"))) {
            JsonObject p = new JsonObject();
            p.addProperty("guest_name", Js.str(g, "name", ""));
            p.addProperty("guest_class_id", Js.integer(g, "class_id"));
            players.add(p);
        }
        return players;
    }

    /** Refuses a booking whose group does not fit in the slot or whose members are already in it. */
    static void checkRoom(Request r, JsonObject slot, JsonObject booking, JsonObject replaced) {
        if (time(slot, "time") < Times.now()) {
            throw ApiError.unprocessable("This tee time has passed");
        }
        int free = Js.integer(slot, "capacity", 4) - used(r, slot, replaced);
        if (size(booking) > free) {
            throw ApiError.unprocessable(free <= 0 ? "Slot is already booked"
                    : "Only " + free + (free == 1 ? " place is" : " places are") + " left at this tee time");
        }
        List<Integer> ids = memberIds(booking);
        for (JsonObject other : bookingsAt(r, slot)) {
            if (other == replaced) {
                continue;
            }
            for (Integer id : memberIds(other)) {
                if (ids.contains(id)) {
                    throw ApiError.unprocessable(MembersApi.fullName(MembersApi.member(r, id)) + " is already booked at this tee time");
                }
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            if (ids.subList(0, i).contains(ids.get(i))) {
                throw ApiError.unprocessable(MembersApi.fullName(MembersApi.member(r, ids.get(i))) + " is in the group twice");
            }
        }
    }

    static JsonObject reserved(Request r, JsonObject booking) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Js.integer(booking, "id"));
        o.addProperty("tee_date_time", time(booking, "tee_time"));
        o.add("card_id", JsonNull.INSTANCE);
        o.addProperty("notes", Js.str(booking, "notes", ""));
        o.addProperty("players", size(booking));
        JsonArray members = new JsonArray();
        for (Integer id : memberIds(booking)) {
            JsonObject m = MembersApi.memberOrNull(r, id);
            if (m != null) {
                members.add(MembersApi.view(r, m));
            }
        }
        o.add("tee_members", members);
        return o;
    }

    static JsonObject reserve(Request r) {
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject slot = slot(r, r.requireInt("slot_id"));
        JsonObject booking = new JsonObject();
        booking.addProperty("id", Js.nextId(bookings(r)));
        booking.addProperty("tee_time", time(slot, "time"));
        booking.addProperty("slot_id", Js.integer(slot, "id"));
        booking.addProperty("member_id", memberId);
        booking.add("players", players(r));
        booking.addProperty("notes", r.param("notes") == null ? "" : r.param("notes"));
        booking.addProperty("looking_for_game", Boolean.parseBoolean(r.param("looking_for_game")));
        booking.addProperty("created_at", Times.now());
        checkRoom(r, slot, booking, null);
        bookings(r).add(booking);
        return reserved(r, booking);
    }

    static JsonObject update(Request r) {
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject slot = slot(r, r.requireInt("slot_id"));
        List<JsonObject> here = bookingsAt(r, slot);
        JsonObject booking = here.stream().filter(b -> Js.integer(b, "member_id", -1) == memberId).findFirst()
                .orElse(here.stream().filter(b -> memberIds(b).contains(memberId)).findFirst().orElse(null));
        if (booking == null) {
            throw ApiError.notFound("Tee time not found");
        }
        int hostId = Js.integer(booking, "member_id");
        JsonArray players = new JsonArray();
        if (memberId != hostId) {
            // A player who edits stays in the group; the host stays its host.
            JsonObject self = new JsonObject();
            self.addProperty("member_id", memberId);
            players.add(self);
        }
        for (JsonObject p : Js.objects(players(r))) {
            Integer id = Js.integer(p, "member_id");
            if (id == null || (id != hostId && id != memberId)) {
                players.add(p);
            }
        }
        JsonObject changed = booking.deepCopy();
        changed.add("players", players);
        changed.addProperty("notes", r.param("notes") == null ? "" : r.param("notes"));
        changed.addProperty("looking_for_game", Boolean.parseBoolean(r.param("looking_for_game")));
        checkRoom(r, slot, changed, booking);
        booking.add("players", players);
        booking.addProperty("notes", Js.str(changed, "notes"));
        booking.addProperty("looking_for_game", Js.bool(changed, "looking_for_game"));
        return reserved(r, booking);
    }

    static JsonObject cancel(Request r) {
        int memberId = r.requireInt("member_id");
        JsonObject booking = Js.findById(bookings(r), r.requireInt("id"));
        if (booking == null) {
            throw ApiError.notFound("Tee time not found");
        }
        JsonObject o = new JsonObject();
        if (Js.integer(booking, "member_id", -1) == memberId) {
            bookings(r).remove(booking);
            o.addProperty("message", "Tee time cancelled");
        } else if (Js.removeIf(Js.arr(booking, "players"), p -> Js.integer(p, "member_id", -1) == memberId)) {
            o.addProperty("message", "You are taken out of this tee time");
        } else {
            throw new ApiError(403, "This tee time is not yours");
        }
        return o;
    }

    static JsonArray memberClasses(Request r) {
        String type = r.param("type");
        JsonArray list = new JsonArray();
        for (JsonObject c : Js.objects(r.store().list(r.club(), "member_classes"))) {
            if (type == null || type.isEmpty() || type.equalsIgnoreCase(Js.str(c, "class_type"))) {
                list.add(c.deepCopy());
            }
        }
        return list;
    }

    static JsonArray memberList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : Js.objects(MembersApi.members(r))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Js.integer(m, "id"));
            v.addProperty("first_name", Js.str(m, "first_name"));
            v.addProperty("last_name", Js.str(m, "last_name"));
            list.add(v);
        }
        return list;
    }
}

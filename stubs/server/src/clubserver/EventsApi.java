package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the club server replacement (stubs/server): the events module beyond what OutingsApi
 * answers (JOBS J30, J31, J32 direct registration and deletion, J33, J48, J49). The outings, their
 * lists and the registrations are outings.json's ("outings", "outing_lists", "registrations", one
 * registration per member: {id, outing_id, member_id, owner_id}); events.json adds "itineraries"
 * ({outing_id, date, itinerary_times}), "club_events" and "event_reservations".
 * <ul>
 * <li>GET outings/all {outing_list_id, member_id} → the outings of the list (all when the list id
 * is absent or 0), each as OutingsResponseObject for that member.</li>
 * <li>GET outings/all_outing_lists → the lists [{id, name}].</li>
 * <li>POST registrations/registration_new {outing_id, member_id} → the new registration; the
 * member then is among the outing's registrants and has it in member_outings. Unknown outing or
 * member → 404; registration closed or already registered → 422. A request carrying packages,
 * members, guests or extra info (the stepper's) is passed on (Router.NEXT).</li>
 * <li>GET registrations/delete_registration {outing_id, member_id} → OutingMemberObject {id, member}
 * of the removed registration; the members that member registered go with it. Not registered →
 * 404.</li>
 * <li>GET outings/registered_members_by_groups {id} → [{group, members: [UserObject]}], one group per
 * registering member, in registration order.</li>
 * <li>GET outings/registration_info {outing_id, member_id} → {keys, values} of the member's
 * registration; not registered → 404.</li>
 * <li>GET itineraries/by_outing_id {outing_id, date} → TodaysResponseObject {itineraries}: the
 * outing's itinerary days from the day of date on (all when date is absent), by date.</li>
 * <li>GET club_events/all [member_id] → EventObject list, is_reserved for that member.</li>
 * <li>POST events/reserve_for_event {event_id, member_id, seating_id, people} → the reservation;
 * the event then is reserved for that member. Unknown event, seating or member → 404; event or
 * seating not taking reservations, already reserved → 422; people outside 1-12 → 400.</li>
 * <li>GET /&lt;club&gt;/docs/{name}: an outing's PDF (its pdf_url) made from events.json's "documents"
 * ({name, title, pages: [text of each page]}); other names are passed on (Router.NEXT).</li>
 * </ul>
 */
public class EventsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "outings/all", EventsApi::allOutings);
        router.api("GET", "outings/all_outing_lists", r -> r.store().list(r.club(), "outing_lists"));
        router.api("POST", "registrations/registration_new", EventsApi::register);
        router.api("GET", "registrations/delete_registration", EventsApi::deleteRegistration);
        router.api("GET", "outings/registered_members_by_groups", EventsApi::registrantsByGroups);
        router.api("GET", "outings/registration_info", EventsApi::registrationInfo);
        router.api("GET", "itineraries/by_outing_id", EventsApi::itineraries);
        router.api("GET", "club_events/all", EventsApi::clubEvents);
        router.api("POST", "events/reserve_for_event", EventsApi::reserveForEvent);
        router.club("GET", "docs/{name}", EventsApi::document);
    }

    static JsonArray allOutings(Request r) {
        Integer listId = r.intParam("outing_list_id");
        Integer memberId = r.intParam("member_id");
        JsonArray list = new JsonArray();
        for (JsonObject o : Js.objects(OutingsApi.outings(r))) {
            if (listId != null && listId > 0 && !listId.equals(Js.integer(o, "outing_list_id"))) {
                continue;
            }
            list.add(OutingsApi.view(r, o, memberId));
        }
        return list;
    }

    static Object register(Request r) {
        for (String key : new String[]{"packages_info", "members", "guests", "extra_info"}) {
            String v = r.param(key);
            if (v != null && !v.trim().isEmpty() && !v.trim().equals("[]") && !v.trim().equals("{}")) {
                return Router.NEXT;
            }
        }
        return RegistrationApi.add(r).deepCopy();
    }

    static JsonObject ownRegistration(Request r, int outingId, int memberId) {
        JsonObject g = Js.find(OutingsApi.registrations(r),
                x -> Js.integer(x, "outing_id", -1) == outingId && Js.integer(x, "member_id", -1) == memberId);
        if (g == null) {
            throw ApiError.notFound("No registration found for this event");
        }
        return g;
    }

    static JsonObject deleteRegistration(Request r) {
        int outingId = r.requireInt("outing_id");
        int memberId = r.requireInt("member_id");
        JsonObject g = ownRegistration(r, outingId, memberId);
        Js.removeIf(OutingsApi.registrations(r), x -> Js.integer(x, "outing_id", -1) == outingId
                && (Js.integer(x, "member_id", -1) == memberId || Js.integer(x, "owner_id", -1) == memberId));
        JsonObject res = new JsonObject();
        res.addProperty("id", Js.integer(g, "id", 0));
        JsonObject m = MembersApi.memberOrNull(r, memberId);
        if (m != null) {
            res.add("member", MembersApi.view(r, m));
        }
        return res;
    }

    static JsonArray registrantsByGroups(Request r) {
        int outingId = r.requireInt("id", "outing_id");
        OutingsApi.outing(r, outingId);
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject g : Js.filter(OutingsApi.registrations(r), x -> Js.integer(x, "outing_id", -1) == outingId)) {
            int memberId = Js.integer(g, "member_id", -1);
            int ownerId = Js.integer(g, "owner_id", memberId);
            JsonObject m = MembersApi.memberOrNull(r, memberId);
            if (m != null) {
                groups.computeIfAbsent(ownerId, k -> new JsonArray()).add(MembersApi.view(r, m));
            }
        }
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonArray members : groups.values()) {
            JsonObject group = new JsonObject();
            group.addProperty("group", "Group " + (++n));
            group.add("members", members);
            list.add(group);
        }
        return list;
    }

    static JsonObject registrationInfo(Request r) {
        JsonObject outing = OutingsApi.outing(r, r.requireInt("outing_id"));
        int outingId = Js.integer(outing, "id", -1);
        int memberId = r.requireInt("member_id");
        JsonObject g = ownRegistration(r, outingId, memberId);
        int ownerId = Js.integer(g, "owner_id", memberId);
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("Event");
        values.add(Js.str(outing, "name", ""));
        ZoneId zone = Times.zone(r);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US);
        Long start = Times.parse(Js.str(outing, "start_date"), zone);
        if (start != null) {
            keys.add("Starts");
            values.add(f.format(Instant.ofEpochSecond(start).atZone(zone)));
        }
        keys.add("Registration no.");
        values.add(String.valueOf(Js.integer(g, "id", 0)));
        JsonObject member = MembersApi.memberOrNull(r, memberId);
        keys.add("Member");
        values.add(member == null ? String.valueOf(memberId) : MembersApi.fullName(member));
        JsonObject owner = MembersApi.memberOrNull(r, ownerId);
        keys.add("Registered by");
        values.add(owner == null ? String.valueOf(ownerId) : MembersApi.fullName(owner));
        List<String> group = new ArrayList<>();
        for (JsonObject x : Js.filter(OutingsApi.registrations(r),
                x -> Js.integer(x, "outing_id", -1) == outingId && Js.integer(x, "owner_id", -1) == ownerId)) {
            JsonObject m = MembersApi.memberOrNull(r, Js.integer(x, "member_id"));
            if (m != null) {
                group.add(MembersApi.fullName(m));
            }
        }
        keys.add("Group");
        values.add(String.join(", ", group));
        JsonObject res = new JsonObject();
        res.add("keys", Js.array(keys.stream().map(com.google.gson.JsonPrimitive::new).toList()));
        res.add("values", Js.array(values.stream().map(com.google.gson.JsonPrimitive::new).toList()));
        return res;
    }

    static JsonObject itineraries(Request r) {
        int outingId = r.requireInt("outing_id");
        OutingsApi.outing(r, outingId);
        ZoneId zone = Times.zone(r);
        Long date = Times.parse(r.param("date"), zone);
        Long from = date == null ? null
                : Instant.ofEpochSecond(date).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
        List<JsonObject> days = Js.filter(r.store().list(r.club(), "itineraries"),
                x -> Js.integer(x, "outing_id", -1) == outingId
                        && (from == null || Times.parse(Js.str(x, "date"), zone) >= from));
        days.sort((a, b) -> Long.compare(Times.parse(Js.str(a, "date"), zone), Times.parse(Js.str(b, "date"), zone)));
        JsonArray list = new JsonArray();
        for (JsonObject d : days) {
            list.add(Js.without(d, "outing_id"));
        }
        JsonObject res = new JsonObject();
        res.add("itineraries", list);
        return res;
    }

    static boolean isReserved(Request r, int eventId, Integer memberId) {
        return memberId != null && Js.find(r.store().list(r.club(), "event_reservations"),
                x -> Js.integer(x, "event_id", -1) == eventId && memberId.equals(Js.integer(x, "member_id"))) != null;
    }

    static JsonArray clubEvents(Request r) {
        Integer memberId = r.intParam("member_id");
        ZoneId zone = Times.zone(r);
        long today = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        List<JsonObject> events = Js.filter(r.store().list(r.club(), "club_events"),
                e -> Js.dbl(e, "event_date", 0) >= today);
        events.sort((a, b) -> Double.compare(Js.dbl(a, "event_date", 0), Js.dbl(b, "event_date", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject e : events) {
            JsonObject v = e.deepCopy();
            v.addProperty("is_reserved", isReserved(r, Js.integer(e, "id", -1), memberId));
            list.add(v);
        }
        return list;
    }

    static JsonObject reserveForEvent(Request r) {
        int eventId = r.requireInt("event_id");
        JsonObject event = Js.findById(r.store().list(r.club(), "club_events"), eventId);
        if (event == null) {
            throw ApiError.notFound("Event not found");
        }
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        int people = r.requireInt("people");
        if (people < 1 || people > 12) {
            throw ApiError.badRequest("people must be between 1 and 12");
        }
        if (!Js.bool(event, "allow_seatings")) {
            throw ApiError.unprocessable("This event does not take reservations");
        }
        JsonArray seatings = Js.arr(event, "seatings");
        Integer seatingId = r.intParam("seating_id");
        if (seatings.size() > 0) {
            JsonObject seating = Js.findById(seatings, seatingId);
            if (seating == null) {
                throw ApiError.notFound("Seating not found");
            }
            if (!Js.bool(seating, "accept_reservations")) {
                throw ApiError.unprocessable("This seating does not take reservations");
            }
        }
        if (isReserved(r, eventId, memberId)) {
            throw ApiError.unprocessable("You have already reserved for this event");
        }
        JsonArray reservations = r.store().list(r.club(), "event_reservations");
        JsonObject res = new JsonObject();
        res.addProperty("id", Js.nextId(reservations));
        res.addProperty("event_id", eventId);
        res.addProperty("member_id", memberId);
        res.addProperty("seating_id", seatings.size() > 0 ? seatingId : 0);
        res.addProperty("people", people);
        reservations.add(res);
        return res.deepCopy();
    }

    static Object document(Request r) {
        String name = r.pathParam("name");
        JsonObject doc = Js.find(r.store().list(r.club(), "documents"), x -> name.equals(Js.str(x, "name")));
        if (doc == null) {
            return Router.NEXT;
        }
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < Js.arr(doc, "pages").size(); i++) {
            pages.add(Js.arr(doc, "pages").get(i).getAsString());
        }
        return Reply.bytes("application/pdf", pdf(Js.str(doc, "title", ""), pages));
    }

    /** A plain PDF with one page per text: the title and the page's text in Helvetica. */
    static byte[] pdf(String title, List<String> pages) {
        int n = pages.size();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            String text = "BT /F1 18 Tf 72 720 Td (" + esc(title) + ") Tj /F1 12 Tf 0 -30 Td (" + esc(pages.get(i)) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").replaceAll("[^\\x20-\\x7e]", "?");
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the outings (events) a member sees from Home
 * and an event log-in with a pairing id (JOBS J04, J09, J10, J12). Data: outings.json ("outings",
 * "outing_lists", "registrations"); the pairings are golf.json's "pairs".
 * <ul>
 * <li>GET outings/outing_by_pairid {pair_id} → OutingByPairingResponseObject {course_id, outing};
 * an unknown pairing id → 404 error.</li>
 * <li>GET outings/member_outings {member_id [, outing_list_id]} → the outings the member registered
 * for (List&lt;OutingsResponseObject&gt;); member -1 (no user) → [].</li>
 * <li>GET outings/outing_by_id {outing_id [, member_id]} → OutingsResponseObject.</li>
 * </ul>
 * Other areas use {@link #outing}, {@link #view} and {@link #isRegistered}.
 */
public class OutingsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "outings/outing_by_pairid", OutingsApi::byPairId);
        router.api("GET", "outings/member_outings", OutingsApi::memberOutings);
        router.api("GET", "outings/outing_by_id", r -> view(r, outing(r, r.requireInt("outing_id", "id")), r.intParam("member_id")));
    }

    public static JsonArray outings(Request r) {
        return r.store().list(r.club(), "outings");
    }

    public static JsonArray registrations(Request r) {
        return r.store().list(r.club(), "registrations");
    }

    /** The outing with this id; 404 {"error": "Outing not found"} when there is none. */
    public static JsonObject outing(Request r, Integer id) {
        JsonObject o = Js.findById(outings(r), id);
        if (o == null) {
            throw ApiError.notFound("Outing not found");
        }
        return o;
    }

    public static boolean isRegistered(Request r, int outingId, Integer memberId) {
        return memberId != null && Js.find(registrations(r),
                g -> Js.integer(g, "outing_id", -1) == outingId && memberId.equals(Js.integer(g, "member_id"))) != null;
    }

    /** The outing as OutingsResponseObject for this member: course, is_register, is_owner, register_members_count. */
    public static JsonObject view(Request r, JsonObject o, Integer memberId) {
        JsonObject v = Js.without(o, "course_ids");
        int id = Js.integer(o, "id", -1);
        List<JsonObject> regs = Js.filter(registrations(r), g -> Js.integer(g, "outing_id", -1) == id);
        v.addProperty("register_members_count", regs.size());
        JsonObject mine = memberId == null ? null
                : regs.stream().filter(g -> memberId.equals(Js.integer(g, "member_id"))).findFirst().orElse(null);
        v.addProperty("is_register", mine != null);
        v.addProperty("is_owner", mine != null && memberId.equals(Js.integer(mine, "owner_id", memberId)));
        JsonArray courseIds = Js.arr(o, "course_ids");
        if (courseIds.size() > 0) {
            JsonObject c = Js.findById(r.store().list(r.club(), "courses"), courseIds.get(0).getAsInt());
            if (c != null) {
                v.add("course", CoursesApi.view(c));
            }
        }
        return v;
    }

    static JsonObject byPairId(Request r) {
        String pairId = r.require("pair_id").replaceAll("\\D+", "");
        JsonObject pair = Js.find(r.store().list(r.club(), "pairs"), p -> pairId.equals(Js.str(p, "pair_id")));
        if (pair == null) {
            throw ApiError.notFound("No outing found for pairing id " + pairId);
        }
        JsonObject res = new JsonObject();
        res.addProperty("course_id", Js.integer(pair, "course_id", 0));
        res.add("outing", view(r, outing(r, Js.integer(pair, "outing_id")), null));
        return res;
    }

    static JsonArray memberOutings(Request r) {
        Integer memberId = r.intParam("member_id", "id");
        Integer listId = r.intParam("outing_list_id");
        JsonArray list = new JsonArray();
        if (memberId == null || memberId < 0) {
            return list;
        }
        for (JsonObject o : Js.objects(outings(r))) {
            if (listId != null && listId > 0 && !listId.equals(Js.integer(o, "outing_list_id"))) {
                continue;
            }
            if (isRegistered(r, Js.integer(o, "id", -1), memberId)) {
                list.add(view(r, o, memberId));
            }
        }
        return list;
    }
}

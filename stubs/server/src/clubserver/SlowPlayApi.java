package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): the slow-play report of the course map
 * (JOBS J15). The app posts an empty CreateSlowPlayRequestObject to reservations/reserve_spot,
 * the same path as a room reservation: a body that names a room (room_id &gt; 0) or a schedule is
 * not a slow-play report and is passed on (Router.NEXT) to the area that books rooms.
 * <ul>
 * <li>POST reservations/reserve_spot {} → CreateSlowPlayResponseObject {id, created_at, solved};
 * the report is kept in "slow_play_reports".</li>
 * </ul>
 */
public class SlowPlayApi implements Area {

    @Override
    public void register(Router router) {
        router.api("POST", "reservations/reserve_spot", SlowPlayApi::report);
    }

    static Object report(Request r) {
        Integer room = r.intParam("room_id");
        Integer schedule = r.intParam("reserv_schedule_id");
        if ((room != null && room > 0) || (schedule != null && schedule > 0)) {
            return Router.NEXT;
        }
        JsonArray reports = r.store().list(r.club(), "slow_play_reports");
        JsonObject o = new JsonObject();
        o.addProperty("id", Js.nextId(reports));
        o.addProperty("created_at", Times.now());
        o.addProperty("solved", false);
        Integer member = r.intParam("member_id");
        if (member != null && member > 0) {
            o.addProperty("member_id", member);
        }
        reports.add(o);
        return o;
    }
}

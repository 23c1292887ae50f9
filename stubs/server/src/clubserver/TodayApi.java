package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's day (JOBS J29). Data: today.json,
 * "today" in the keys of TodaysResponseObject; each course status also carries posted_at (epoch
 * seconds).
 * <ul>
 * <li>GET todays/today → TodaysResponseObject: the statuses posted on the club's current day (in
 * its time zone), oldest first, so that the app's "last status" is the latest one; the updates,
 * newsletters, specials (with their week days), lunch/dinner menu settings and other menus as
 * kept.</li>
 * </ul>
 */
public class TodayApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "todays/today", TodayApi::today);
    }

    static JsonObject today(Request r) {
        JsonObject kept = r.store().object(r.club(), "today");
        JsonObject today = Js.without(kept, "club_Statuses");
        ZoneId zone = Times.zone(r);
        LocalDate day = LocalDate.now(zone);
        List<JsonObject> statuses = Js.filter(Js.arr(kept, "club_Statuses"),
                s -> Instant.ofEpochSecond(posted(s)).atZone(zone).toLocalDate().equals(day));
        statuses.sort((a, b) -> Long.compare(posted(a), posted(b)));
        JsonArray list = new JsonArray();
        for (JsonObject s : statuses) {
            list.add(Js.without(s, "posted_at"));
        }
        today.add("club_Statuses", list);
        return today;
    }

    private static long posted(JsonObject status) {
        return (long) Js.dbl(status, "posted_at", 0);
    }
}

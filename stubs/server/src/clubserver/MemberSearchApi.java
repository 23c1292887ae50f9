package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Part of the club server replacement (stubs/server): the member search of the club server
 * (JOBS J51, AddNewPlayerActivity). Searches the members of MembersApi (seed.json "members").
 * <ul>
 * <li>GET club_members/search {ghin_eq, first_name_or_last_name_cont, hdcp} → List&lt;UserObject&gt;:
 * the members whose GHIN equals ghin_eq and whose first or last name contains
 * first_name_or_last_name_cont (ignoring case); a filter that is not sent (or is empty) does not
 * filter. With hdcp=true each member also carries "hdcp", its handicap index. No match → [].</li>
 * </ul>
 */
public class MemberSearchApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "club_members/search", MemberSearchApi::search);
    }

    static JsonArray search(Request r) {
        String ghin = r.param("ghin_eq") == null ? "" : r.param("ghin_eq").trim();
        String name = r.param("first_name_or_last_name_cont") == null ? ""
                : r.param("first_name_or_last_name_cont").trim().toLowerCase(Locale.ROOT);
        boolean hdcp = "true".equalsIgnoreCase(r.param("hdcp"));
        JsonArray list = new JsonArray();
        for (JsonObject m : Js.objects(MembersApi.members(r))) {
            if (!ghin.isEmpty() && !ghin.equals(Js.str(m, "ghin", "").trim())) {
                continue;
            }
            if (!name.isEmpty() && !Js.str(m, "first_name", "").toLowerCase(Locale.ROOT).contains(name)
                    && !Js.str(m, "last_name", "").toLowerCase(Locale.ROOT).contains(name)) {
                continue;
            }
            JsonObject v = MembersApi.view(r, m);
            if (hdcp) {
                v.addProperty("hdcp", Js.dbl(m, "handicap_value", 0));
            }
            list.add(v);
        }
        return list;
    }
}

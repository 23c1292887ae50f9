package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): the club's settings and the list of clubs
 * (JOBS J01, J02). Data: seed.json, "settings" of each club.
 * <ul>
 * <li>GET settings/setting → SettingObject (modules = the Home grid, remote_configs with
 * app_shopify_domain = this server's host:port/&lt;club&gt;/shop and app_version_android 12).</li>
 * <li>GET settings/all_clubs → List&lt;ClubObject&gt;, club_url = this server's URL for each club.</li>
 * </ul>
 */
public class StartApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "settings/setting", StartApi::setting);
        router.api("GET", "settings/all_clubs", StartApi::allClubs);
    }

    static JsonObject setting(Request r) {
        JsonObject s = settingsOf(r, r.club());
        JsonArray lists = Js.arr(r.data(), "outing_lists");
        if (lists.size() > 0) {
            s.addProperty("outing_list_count", lists.size());
        }
        return s;
    }

    /** A copy of the club's settings with its own ${club_url} etc. filled in. */
    static JsonObject settingsOf(Request r, String club) {
        JsonObject s = Js.obj(r.store().club(club), "settings");
        if (s == null) {
            throw ApiError.notFound("No settings for " + club);
        }
        return ClubServer.fill(s, r.host(), club).getAsJsonObject();
    }

    static JsonArray allClubs(Request r) {
        JsonArray list = new JsonArray();
        String[] keys = {"id", "name", "subdomain", "address1", "address2", "site_link", "video_link", "city",
                "state", "zipcode", "country", "email", "phone", "facebook", "twitter", "instagram",
                "contact_person", "logo", "color_logo", "time_zone", "about", "background_image", "modules",
                "global_gallery", "leaderboard_type", "remote_configs", "colors"};
        for (String club : r.store().clubs()) {
            JsonObject s = settingsOf(r, club);
            JsonObject c = new JsonObject();
            for (String k : keys) {
                JsonElement v = s.get(k);
                if (v != null) {
                    c.add(k, v);
                }
            }
            if (s.has("time_zone") && !s.get("time_zone").isJsonNull()) {
                c.addProperty("time_zone", s.get("time_zone").getAsString());
            }
            c.addProperty("club_url", r.clubUrl(club));
            list.add(c);
        }
        return list;
    }
}

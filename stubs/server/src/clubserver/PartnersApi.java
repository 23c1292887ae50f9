package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): the club's partner clubs, grouped in regions
 * (JOBS J40). Data: partners.json, per club "partner_regions" and "partner_clubs" (each with the
 * region_id it is listed in).
 * <ul>
 * <li>GET partner_lists/all → List&lt;PartnerClubRegionObject&gt; {id, name, description}.</li>
 * <li>GET partner_lists/partner_list_by_id {id} → PartnerClubListObject {partner_clubs}: the clubs
 * of that region; unknown region → 404.</li>
 * <li>GET partner_lists/partner_by_id {id} → PartnerClubObject with partner_images; unknown club →
 * 404.</li>
 * </ul>
 */
public class PartnersApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "partner_lists/all", r -> r.store().list(r.club(), "partner_regions"));
        router.api("GET", "partner_lists/partner_list_by_id", PartnersApi::clubsOfRegion);
        router.api("GET", "partner_lists/partner_by_id", PartnersApi::club);
    }

    static JsonObject clubsOfRegion(Request r) {
        int regionId = r.requireInt("id");
        if (Js.findById(r.store().list(r.club(), "partner_regions"), regionId) == null) {
            throw ApiError.notFound("Region not found");
        }
        JsonArray clubs = new JsonArray();
        for (JsonObject c : Js.filter(r.store().list(r.club(), "partner_clubs"), c -> Js.integer(c, "region_id", -1) == regionId)) {
            clubs.add(Js.without(c, "region_id"));
        }
        JsonObject list = new JsonObject();
        list.add("partner_clubs", clubs);
        return list;
    }

    static JsonObject club(Request r) {
        JsonObject c = Js.findById(r.store().list(r.club(), "partner_clubs"), r.requireInt("id"));
        if (c == null) {
            throw ApiError.notFound("Partner club not found");
        }
        return Js.without(c, "region_id");
    }
}

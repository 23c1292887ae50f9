package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): the listings modules (JOBS J41), lists of
 * club items (dining, fitness ...) under a Home "loadListing:" module. Data: listings.json, per
 * club "listings" (with permission_id = the module's id) and "listing_items" (with list_id).
 * <ul>
 * <li>GET listings/all {permission_id} → List&lt;ListObject&gt; {id, name}: the lists of that
 * module.</li>
 * <li>GET listings/list_item_by_list_id {list_id} → List&lt;ListDetailObject&gt;: the items of that
 * list, with their listing_extra_infos; unknown list → 404.</li>
 * </ul>
 */
public class ListingsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "listings/all", ListingsApi::lists);
        router.api("GET", "listings/list_item_by_list_id", ListingsApi::items);
    }

    static JsonArray lists(Request r) {
        int moduleId = r.requireInt("permission_id");
        JsonArray out = new JsonArray();
        for (JsonObject l : Js.filter(r.store().list(r.club(), "listings"), l -> Js.integer(l, "permission_id", -1) == moduleId)) {
            out.add(Js.without(l, "permission_id"));
        }
        return out;
    }

    static JsonArray items(Request r) {
        int listId = r.requireInt("list_id");
        if (Js.findById(r.store().list(r.club(), "listings"), listId) == null) {
            throw ApiError.notFound("List not found");
        }
        JsonArray out = new JsonArray();
        for (JsonObject i : Js.filter(r.store().list(r.club(), "listing_items"), i -> Js.integer(i, "list_id", -1) == listId)) {
            out.add(Js.without(i, "list_id"));
        }
        return out;
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): members refer friends to the club (JOBS
 * J44). The referrals are kept per club under "refers" (no data file: the list starts empty).
 * <ul>
 * <li>POST refers/create_refer {first_name, last_name, phone_number, email, member_id, notes} →
 * the kept referral (CreateReferResponseObject keys, with id and created_at). A missing first
 * name, last name, phone number or email → 400; an unknown member → 404.</li>
 * </ul>
 */
public class RefersApi implements Area {

    @Override
    public void register(Router router) {
        router.api("POST", "refers/create_refer", RefersApi::create);
    }

    static JsonObject create(Request r) {
        JsonObject refer = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "phone_number", "email"}) {
            refer.addProperty(k, r.require(k));
        }
        Integer memberId = r.intParam("member_id");
        if (memberId != null) {
            MembersApi.member(r, memberId);
            refer.addProperty("member_id", memberId);
        }
        refer.addProperty("notes", r.param("notes") == null ? "" : r.param("notes"));
        JsonArray refers = r.store().list(r.club(), "refers");
        refer.addProperty("id", Js.nextId(refers));
        refer.addProperty("created_at", Times.now());
        refers.add(refer);
        return refer;
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): the membership card (JOBS J38). Data:
 * membership_cards.json, per club "membership_card" {show_image, fields [{id, title, field_type,
 * member_key | extra_field_id}]}.
 * <ul>
 * <li>GET membership_cards/membership_field_values {member_id} → MemberShipExtraFieldsResponse:
 * extra_field_values, one MemberShipExtraFields {id, title, field_type, extra_field_value} per card
 * field whose value the member has (read from the member's record at answer time, so a custom
 * field the member updates shows on the card), and settings {show_image}. Unknown member → 404.</li>
 * </ul>
 */
public class MembershipCardsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "membership_cards/membership_field_values", MembershipCardsApi::fieldValues);
    }

    static JsonObject fieldValues(Request r) {
        JsonObject member = MembersApi.member(r, r.requireInt("member_id", "id"));
        JsonObject card = r.store().object(r.club(), "membership_card");
        JsonArray values = new JsonArray();
        for (JsonObject field : Js.objects(Js.arr(card, "fields"))) {
            String value;
            if (field.has("member_key")) {
                value = Js.str(member, Js.str(field, "member_key"));
            } else {
                JsonObject info = Js.findById(Js.arr(member, "club_extra_infos"), Js.integer(field, "extra_field_id"));
                value = Js.str(info, "extra_field_value");
            }
            if (value == null || value.trim().isEmpty()) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Js.integer(field, "id", 0));
            row.addProperty("title", Js.str(field, "title", ""));
            row.addProperty("field_type", Js.str(field, "field_type", "text_input"));
            row.addProperty("extra_field_value", value);
            values.add(row);
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("show_image", Js.bool(card, "show_image"));
        JsonObject answer = new JsonObject();
        answer.add("extra_field_values", values);
        answer.add("settings", settings);
        return answer;
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the club server replacement (stubs/server): members and their accounts (JOBS J03, J05,
 * J07, J13, J14). Data: seed.json, "members" (with their password, never answered) and
 * "profile_fields" (the club's custom fields, answered as club_extra_infos).
 * <ul>
 * <li>POST club_members/member_login {email, password} → UserObject; a wrong pair → 401 error.</li>
 * <li>POST club_members/create_member, JSON or multipart (photo part "picture") → the new member
 * (UserObject); an email already taken → 422 error. The member can log in at once. The profile
 * screen (MyAccountActivity) sends a new photo through this multipart form, with the member's own
 * email and custom_fields but no id: a multipart form with custom_fields whose email is taken
 * updates that member.</li>
 * <li>GET club_members/reset_password {email} → the member; unknown email → 404 error.</li>
 * <li>GET club_members/member_by_id {id} → UserObject.</li>
 * <li>POST club_members/update_member, JSON or multipart {id, fields, custom_fields} → UserObject;
 * a JSON "picture" (base64 JPEG, PersonalInfoActivity) becomes the member's photo.</li>
 * <li>GET club_members/extra_fields_by_member_id {id} → the member with club_extra_infos (read both
 * as ExtraInfoResponseObj and as UserObject).</li>
 * <li>POST club_members/update_custom_fields {id, custom_fields: "{fieldId: value}"} → UserObject.
 * A checkbox field keeps "1" when ticked and "" otherwise (the app sends "1"/"0" and shows any
 * non-empty value as ticked).</li>
 * </ul>
 * Other areas use {@link #member} and {@link #view} to name and answer members.
 */
public class MembersApi implements Area {

    /** Text fields a member request may set (RegisterMemberRequestObject / UpdateMemberRequestObject keys). */
    static final String[] FIELDS = {"title", "first_name", "last_name", "email", "address", "zip", "country", "city",
            "state", "mobile_phone", "home_phone", "office_phone", "ghin", "gender", "player_type", "da"};

    @Override
    public void register(Router router) {
        router.api("POST", "club_members/member_login", MembersApi::login);
        router.api("POST", "club_members/create_member", MembersApi::create);
        router.api("GET", "club_members/reset_password", MembersApi::resetPassword);
        router.api("GET", "club_members/member_by_id", r -> view(r, member(r, r.requireInt("id", "member_id"))));
        router.api("POST", "club_members/update_member", MembersApi::update);
        router.api("GET", "club_members/extra_fields_by_member_id", r -> view(r, member(r, r.requireInt("id", "member_id"))));
        router.api("POST", "club_members/update_custom_fields", MembersApi::updateCustomFields);
    }

    /** The club's members. */
    public static JsonArray members(Request r) {
        return r.store().list(r.club(), "members");
    }

    /** The member with this id; 404 {"error": "Member not found"} when there is none. */
    public static JsonObject member(Request r, Integer id) {
        JsonObject m = Js.findById(members(r), id);
        if (m == null) {
            throw ApiError.notFound("Member not found");
        }
        return m;
    }

    /** The member with this id, or null. */
    public static JsonObject memberOrNull(Request r, Integer id) {
        return Js.findById(members(r), id);
    }

    public static JsonObject byEmail(Request r, String email) {
        if (email == null) {
            return null;
        }
        String e = email.trim();
        return Js.find(members(r), m -> e.equalsIgnoreCase(Js.str(m, "email", "").trim()));
    }

    /** "First Last" of a member. */
    public static String fullName(JsonObject m) {
        return (Js.str(m, "first_name", "") + " " + Js.str(m, "last_name", "")).trim();
    }

    /**
     * The member as the app's UserObject: no password; club_extra_infos are the club's
     * profile_fields, with their settings and the member's value where one is stored.
     */
    public static JsonObject view(Request r, JsonObject m) {
        JsonObject v = Js.without(m, "password");
        JsonArray infos = new JsonArray();
        for (JsonObject def : Js.objects(r.store().list(r.club(), "profile_fields"))) {
            JsonObject info = Js.findById(Js.arr(m, "club_extra_infos"), Js.integer(def, "id"));
            infos.add(extraInfo(info != null ? info : field(def), def));
        }
        v.add("club_extra_infos", infos);
        return v;
    }

    /** A member's entry for the club's field def, with no value yet. */
    static JsonObject field(JsonObject def) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "title", "field_type", "extra_field_options"}) {
            if (def.has(k)) {
                info.add(k, def.get(k).deepCopy());
            }
        }
        return info;
    }

    /** One custom field of a member in the keys of both ClubExtraInfo and ExtraInfosObject. */
    static JsonObject extraInfo(JsonObject info, JsonObject def) {
        JsonObject o = info.deepCopy();
        String value = Js.str(info, "extra_field_value", "");
        o.addProperty("extra_field_value", value);
        o.addProperty("is_required", Js.bool(def, "required"));
        o.addProperty("is_editable", !def.has("editable") || Js.bool(def, "editable"));
        o.addProperty("sort", Js.integer(def, "sort", 0));
        return o;
    }

    static JsonObject login(Request r) {
        String email = r.param("email");
        String password = r.param("password");
        JsonObject m = byEmail(r, email);
        if (m == null || password == null || !password.equals(Js.str(m, "password"))) {
            throw new ApiError(401, "Invalid email or password");
        }
        return view(r, m);
    }

    static JsonObject create(Request r) {
        String email = r.require("email").trim();
        r.require("first_name");
        r.require("last_name");
        JsonObject own = byEmail(r, email);
        if (own != null && r.isMultipart() && r.part("custom_fields") != null) {
            apply(r, own);
            return view(r, own);
        }
        if (own != null) {
            throw ApiError.unprocessable("Email has already been taken");
        }
        JsonArray members = members(r);
        JsonObject m = new JsonObject();
        m.addProperty("id", Js.nextId(members));
        m.addProperty("authentication_token", UUID.randomUUID().toString());
        m.addProperty("player_type", "member");
        m.addProperty("staff", false);
        m.addProperty("handicap_value", 0);
        m.addProperty("hdcp", 0);
        m.addProperty("notifications", true);
        apply(r, m);
        m.addProperty("email", email);
        members.add(m);
        return view(r, m);
    }

    static JsonObject update(Request r) {
        JsonObject m = member(r, r.requireInt("id", "member_id"));
        String email = r.param("email");
        if (email != null && !email.trim().isEmpty()) {
            JsonObject other = byEmail(r, email);
            if (other != null && other != m) {
                throw ApiError.unprocessable("Email has already been taken");
            }
        }
        apply(r, m);
        return view(r, m);
    }

    static JsonObject updateCustomFields(Request r) {
        JsonObject m = member(r, r.requireInt("id", "member_id"));
        applyCustomFields(r, m, r.element("custom_fields"));
        return view(r, m);
    }

    /** Copies the request's member fields, password, staff flag, custom fields and photo onto m. */
    static void apply(Request r, JsonObject m) {
        Map<String, String> p = r.allParams();
        for (String k : FIELDS) {
            String v = p.get(k);
            if (v != null && !(k.equals("email") && v.trim().isEmpty())) {
                m.addProperty(k, v);
            }
        }
        String password = p.get("password");
        if (password != null && !password.isEmpty()) {
            m.addProperty("password", password);
        }
        if (p.get("staff") != null) {
            m.addProperty("staff", Boolean.parseBoolean(p.get("staff")));
        }
        applyCustomFields(r, m, r.element("custom_fields"));
        for (Request.Part f : r.files()) {
            String path = r.store().saveUpload(r.club(), f.filename, f.contentType, f.data);
            m.addProperty("picture", "${club_url}" + path);
            break;
        }
        String picture = r.isMultipart() ? null : p.get("picture");
        if (picture != null && !picture.trim().isEmpty()) {
            byte[] jpeg = Base64.getMimeDecoder().decode(picture);
            m.addProperty("picture", "${club_url}" + r.store().saveUpload(r.club(), "member_" + Js.integer(m, "id") + ".jpg", "image/jpeg", jpeg));
        }
    }

    /** custom_fields = {"fieldId": "value"} (an object or its JSON text) sets club_extra_infos values. */
    static void applyCustomFields(Request r, JsonObject m, JsonElement customFields) {
        JsonObject values = Js.asObject(customFields);
        if (values == null) {
            return;
        }
        if (!m.has("club_extra_infos") || !m.get("club_extra_infos").isJsonArray()) {
            m.add("club_extra_infos", new JsonArray());
        }
        JsonArray infos = m.getAsJsonArray("club_extra_infos");
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            Integer id = Js.toInt(e.getKey());
            String value = e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            JsonObject info = Js.findById(infos, id);
            if (info == null) {
                JsonObject def = Js.findById(r.store().list(r.club(), "profile_fields"), id);
                if (def == null) {
                    continue;
                }
                info = field(def);
                infos.add(info);
            }
            boolean unticked = "checkbox".equals(Js.str(info, "field_type", "")) && !"1".equals(value);
            info.addProperty("extra_field_value", unticked ? "" : value);
        }
    }

    static JsonObject resetPassword(Request r) {
        String email = r.require("email");
        JsonObject m = byEmail(r, email);
        if (m == null) {
            throw ApiError.notFound("No member found with this email");
        }
        JsonObject reset = new JsonObject();
        JsonArray resets = r.store().list(r.club(), "password_resets");
        reset.addProperty("id", Js.nextId(resets));
        reset.addProperty("member_id", Js.integer(m, "id"));
        reset.addProperty("email", Js.str(m, "email"));
        reset.addProperty("requested_at", Times.now());
        resets.add(reset);
        return view(r, m);
    }
}

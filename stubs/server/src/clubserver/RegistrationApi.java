package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the club server replacement (stubs/server): an outing registration made in steps, with
 * packages, a group of members and guests, answers to the outing's questions and payment (JOBS
 * J32, NewRegistrationActivity). Data: registration.json, per club "registration_packages" ({id,
 * outing_id, title, description, price, no_of_golfers}) and "registration_fields" ({id, outing_id,
 * title, field_type, extra_field_options, is_required, sort}); it also adds outings and an outing
 * list. The registration is outings.json's "registrations" entry of the registering member (the
 * owner), which here also keeps "packages" {packageId: count}, "guests" [{name, email, hdcp, gender,
 * ghin}], "extra_info" {fieldId: answer}, "total_price", "paid", "payment_method" and "gateway";
 * each member of the group gets an entry of its own with owner_id = the owner, so that the group
 * shows among the registrants (EventsApi, OutingsApi).
 * <ul>
 * <li>GET registrations/packages {outing_id, member_id} → List&lt;PackageObject&gt;: the outing's
 * packages, with count and selected as the member registered them.</li>
 * <li>GET registrations/all_invites {outing_id, member_id} → List&lt;OutingMemberObject&gt; {id,
 * member}: the group the member registered, in the order the app lays out its slots (the member,
 * a guest, the next member, the next guest ...); guests come as UserObject with player_type
 * "guest". Not registered → [].</li>
 * <li>GET registrations/all_extra_fields {outing_id, member_id} → List&lt;ExtraInfosObject&gt;: the
 * outing's questions, extra_field_value = the member's answer ("" when none).</li>
 * <li>GET registrations/all_payments {outing_id, member_id} → PaymentObject {paid}: what the
 * member has paid for the registration so far ("0" when nothing).</li>
 * <li>POST registrations/registration_new (the stepper's request, which EventsApi passes on) and
 * registrations/registration_with_heard (the Heard gateway's) {outing_id, member_id, packages_info
 * "{packageId: count}", members "[{member_id}]", guests "[{name, hdcp, gender, ghin, email}]",
 * extra_info "{fieldId: answer}", stripe_token, total_price, total_paid} → the registration.
 * Unknown outing, member or group member → 404;
 * registration closed, already registered, a group member registered already, an unknown package
 * or question, no package chosen for an outing that has packages, a required question unanswered
 * → 422. Empty slots (member id 0, guest without a name) are left out. The price is the server's
 * own (package price × count). The registration is paid by check (nothing is paid yet); a
 * stripe_token → 422 and nothing is kept: charging a card is the billing service's work, which
 * can't be had here.</li>
 * <li>POST registrations/update_registration_new, same body → the changed registration: package,
 * group and answers are replaced. Not registered → 404; registered by another member, a
 * stripe_token → 422.</li>
 * <li>POST billings/ephemeral_keys {member_id} → a Stripe ephemeral key JSON for that member's
 * customer (kept in "ephemeral_keys"); no member_id → 400; the club has no Stripe key → 422.</li>
 * <li>GET club_members/new_all_members {is_guest, is_staff} → List&lt;UserObject&gt;: the members,
 * only guests or only non-guests when is_guest is given, only staff or only non-staff when
 * is_staff is given.</li>
 * </ul>
 */
public class RegistrationApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "registrations/packages", RegistrationApi::packages);
        router.api("GET", "registrations/all_invites", RegistrationApi::invites);
        router.api("GET", "registrations/all_extra_fields", RegistrationApi::extraFields);
        router.api("GET", "registrations/all_payments", RegistrationApi::payments);
        router.api("POST", "registrations/registration_new", r -> create(r, gateway(r)));
        router.api("POST", "registrations/registration_with_heard", r -> create(r, "Heard"));
        router.api("POST", "registrations/update_registration_new", RegistrationApi::update);
        router.api("POST", "billings/ephemeral_keys", RegistrationApi::ephemeralKey);
        router.api("GET", "club_members/new_all_members", RegistrationApi::allMembers);
    }

    static List<JsonObject> outingPackages(Request r, int outingId) {
        return Js.filter(r.store().list(r.club(), "registration_packages"), p -> Js.integer(p, "outing_id", -1) == outingId);
    }

    static List<JsonObject> outingFields(Request r, int outingId) {
        return Js.filter(r.store().list(r.club(), "registration_fields"), f -> Js.integer(f, "outing_id", -1) == outingId);
    }

    /** The registration the member made as its owner, or null. */
    static JsonObject owned(Request r, int outingId, int memberId) {
        return Js.find(OutingsApi.registrations(r), g -> Js.integer(g, "outing_id", -1) == outingId
                && Js.integer(g, "member_id", -1) == memberId && Js.integer(g, "owner_id", memberId) == memberId);
    }

    static int outingId(Request r) {
        return Js.integer(OutingsApi.outing(r, r.requireInt("outing_id")), "id", -1);
    }

    static JsonArray packages(Request r) {
        int outingId = outingId(r);
        Integer memberId = r.intParam("member_id");
        JsonObject reg = memberId == null ? null : owned(r, outingId, memberId);
        JsonObject counts = reg == null ? new JsonObject() : Js.asObject(reg.get("packages"));
        JsonArray list = new JsonArray();
        for (JsonObject p : outingPackages(r, outingId)) {
            JsonObject v = Js.without(p, "outing_id");
            int count = Js.integer(counts, Js.str(p, "id"), 0);
            v.addProperty("count", count);
            v.addProperty("selected", count > 0);
            list.add(v);
        }
        return list;
    }

    static JsonArray invites(Request r) {
        int outingId = outingId(r);
        int memberId = r.requireInt("member_id");
        JsonArray list = new JsonArray();
        JsonObject reg = owned(r, outingId, memberId);
        if (reg == null) {
            return list;
        }
        List<JsonObject> members = new ArrayList<>();
        members.add(reg);
        members.addAll(Js.filter(OutingsApi.registrations(r), g -> Js.integer(g, "outing_id", -1) == outingId
                && Js.integer(g, "owner_id", -1) == memberId && Js.integer(g, "member_id", -1) != memberId));
        List<JsonObject> guests = Js.objects(Js.arr(reg, "guests"));
        for (int i = 0; i < Math.max(members.size(), guests.size()); i++) {
            if (i < members.size()) {
                JsonObject m = MembersApi.memberOrNull(r, Js.integer(members.get(i), "member_id"));
                if (m != null) {
                    JsonObject invite = new JsonObject();
                    invite.addProperty("id", Js.integer(members.get(i), "id", 0));
                    invite.add("member", MembersApi.view(r, m));
                    list.add(invite);
                }
            }
            if (i < guests.size()) {
                JsonObject g = guests.get(i);
                String name = Js.str(g, "name", "").trim();
                int space = name.indexOf(' ');
                JsonObject user = new JsonObject();
                user.addProperty("id", 0);
                user.addProperty("first_name", space < 0 ? name : name.substring(0, space));
                user.addProperty("last_name", space < 0 ? "" : name.substring(space + 1));
                user.addProperty("email", Js.str(g, "email", ""));
                user.addProperty("hdcp", Js.dbl(g, "hdcp", 0));
                user.addProperty("ghin", Js.str(g, "ghin", ""));
                user.addProperty("gender", Js.str(g, "gender", ""));
                user.addProperty("player_type", "guest");
                JsonObject invite = new JsonObject();
                invite.addProperty("id", 0);
                invite.add("member", user);
                list.add(invite);
            }
        }
        return list;
    }

    static JsonArray extraFields(Request r) {
        int outingId = outingId(r);
        Integer memberId = r.intParam("member_id");
        JsonObject reg = memberId == null ? null : owned(r, outingId, memberId);
        JsonObject answers = reg == null ? new JsonObject() : Js.asObject(reg.get("extra_info"));
        JsonArray list = new JsonArray();
        for (JsonObject f : outingFields(r, outingId)) {
            JsonObject v = Js.without(f, "outing_id");
            v.addProperty("extra_field_value", Js.str(answers, Js.str(f, "id"), ""));
            if (!v.has("is_editable")) {
                v.addProperty("is_editable", true);
            }
            list.add(v);
        }
        return list;
    }

    static JsonObject payments(Request r) {
        int outingId = outingId(r);
        JsonObject reg = owned(r, outingId, r.requireInt("member_id"));
        JsonObject res = new JsonObject();
        res.addProperty("paid", amount(reg == null ? 0 : Js.dbl(reg, "paid", 0)));
        return res;
    }

    static String amount(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    /** The club's gateway name as settings give it ("Stripe", "Heard" ...). */
    static String gateway(Request r) {
        return Js.str(Js.obj(r.data(), "settings"), "payment_gateway_type", "");
    }

    static JsonObject create(Request r, String gateway) {
        JsonObject reg = add(r);
        reg.addProperty("gateway", gateway);
        reg.addProperty("paid", 0);
        try {
            fill(r, reg, Js.integer(reg, "outing_id", -1), Js.integer(reg, "member_id", -1));
        } catch (RuntimeException e) {
            OutingsApi.registrations(r).remove(reg);
            throw e;
        }
        return reg.deepCopy();
    }

    /**
     * Checks that the request's member may register for its outing (open, not yet registered),
     * then adds the registration's entry and returns it.
     */
    static JsonObject add(Request r) {
        JsonObject outing = OutingsApi.outing(r, r.requireInt("outing_id"));
        int outingId = Js.integer(outing, "id", -1);
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        if (!Js.bool(outing, "registration_open")) {
            throw ApiError.unprocessable("Registration is closed for this event");
        }
        if (OutingsApi.isRegistered(r, outingId, memberId)) {
            throw ApiError.unprocessable("You are already registered for this event");
        }
        JsonArray regs = OutingsApi.registrations(r);
        JsonObject reg = new JsonObject();
        reg.addProperty("id", Js.nextId(regs));
        reg.addProperty("outing_id", outingId);
        reg.addProperty("member_id", memberId);
        reg.addProperty("owner_id", memberId);
        reg.addProperty("created_at", Times.now());
        regs.add(reg);
        return reg;
    }

    static JsonObject update(Request r) {
        int outingId = outingId(r);
        int memberId = r.requireInt("member_id");
        MembersApi.member(r, memberId);
        JsonObject reg = EventsApi.ownRegistration(r, outingId, memberId);
        if (Js.integer(reg, "owner_id", memberId) != memberId) {
            throw ApiError.unprocessable("Only the member who made the registration can change it");
        }
        fill(r, reg, outingId, memberId);
        reg.addProperty("updated_at", Times.now());
        return reg.deepCopy();
    }

    /**
     * Checks the request's packages, group and answers against the outing (throwing before it
     * changes anything), then writes them and the price to reg and replaces the group's member
     * entries.
     */
    static void fill(Request r, JsonObject reg, int outingId, int ownerId) {
        // Packages: {"id": count}, the outing's own only.
        List<JsonObject> offered = outingPackages(r, outingId);
        JsonObject chosen = new JsonObject();
        double price = 0;
        JsonObject asked = Js.asObject(r.element("packages_info"));
        if (asked != null) {
            for (Map.Entry<String, JsonElement> e : asked.entrySet()) {
                Integer id = Js.toInt(e.getKey());
                JsonObject p = Js.find(Js.array(offered), x -> id != null && id.equals(Js.integer(x, "id")));
                if (p == null) {
                    throw ApiError.unprocessable("Unknown package " + e.getKey());
                }
                Integer count = Js.toInt(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null);
                if (count != null && count > 0) {
                    chosen.addProperty(String.valueOf(id), count);
                    price += count * Js.dbl(p, "price", 0);
                }
            }
        }
        if (!offered.isEmpty() && chosen.size() == 0) {
            throw ApiError.unprocessable("Select a package first");
        }

        // Answers: {"fieldId": answer}, the outing's questions only, the required ones answered.
        List<JsonObject> fields = outingFields(r, outingId);
        JsonObject answers = new JsonObject();
        JsonObject given = Js.asObject(r.element("extra_info"));
        if (given != null) {
            for (Map.Entry<String, JsonElement> e : given.entrySet()) {
                Integer id = Js.toInt(e.getKey());
                if (Js.find(Js.array(fields), x -> id != null && id.equals(Js.integer(x, "id"))) == null) {
                    throw ApiError.unprocessable("Unknown question " + e.getKey());
                }
                answers.addProperty(String.valueOf(id), e.getValue().isJsonNull() ? ""
                        : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        for (JsonObject f : fields) {
            if (Js.bool(f, "is_required") && Js.str(answers, Js.str(f, "id"), "").trim().isEmpty()) {
                throw ApiError.unprocessable(Js.str(f, "title", "A question") + " must be answered");
            }
        }

        // The group: members by id (empty slots and the owner left out), guests with a name.
        Map<Integer, JsonObject> members = new LinkedHashMap<>();
        JsonArray memberList = Js.asArray(r.element("members"));
        for (JsonObject m : Js.objects(memberList)) {
            Integer id = Js.integer(m, "member_id");
            if (id == null || id <= 0 || id == ownerId) {
                continue;
            }
            JsonObject member = MembersApi.member(r, id);
            JsonObject other = Js.find(OutingsApi.registrations(r), g -> Js.integer(g, "outing_id", -1) == outingId
                    && id.equals(Js.integer(g, "member_id")) && Js.integer(g, "owner_id", -1) != ownerId);
            if (other != null) {
                throw ApiError.unprocessable(MembersApi.fullName(member) + " is already registered for this event");
            }
            members.put(id, member);
        }
        JsonArray guests = new JsonArray();
        for (JsonObject g : Js.objects(Js.asArray(r.element("guests")))) {
            String name = Js.str(g, "name", "").trim();
            if (name.isEmpty()) {
                continue;
            }
            JsonObject guest = new JsonObject();
            guest.addProperty("name", name);
            guest.addProperty("email", Js.str(g, "email", ""));
            guest.addProperty("hdcp", Js.dbl(g, "hdcp", 0));
            guest.addProperty("gender", Js.str(g, "gender", ""));
            guest.addProperty("ghin", Js.str(g, "ghin", ""));
            guests.add(guest);
        }

        // Payment: a card can't be charged here (the billing service's work), so it is paid by check.
        String token = r.param("stripe_token");
        if (token != null && !token.isEmpty()) {
            throw ApiError.unprocessable("Card payments are not available");
        }

        reg.add("packages", chosen);
        reg.add("extra_info", answers);
        reg.add("guests", guests);
        reg.addProperty("total_price", price);
        reg.addProperty("payment_method", "check");

        // The group's member entries are replaced by the new group.
        JsonArray regs = OutingsApi.registrations(r);
        Js.removeIf(regs, g -> Js.integer(g, "outing_id", -1) == outingId && Js.integer(g, "owner_id", -1) == ownerId
                && Js.integer(g, "member_id", -1) != ownerId);
        for (Integer id : members.keySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Js.nextId(regs));
            entry.addProperty("outing_id", outingId);
            entry.addProperty("member_id", id);
            entry.addProperty("owner_id", ownerId);
            entry.addProperty("created_at", Times.now());
            regs.add(entry);
        }
    }

    static JsonObject ephemeralKey(Request r) {
        JsonObject gateway = Js.obj(Js.obj(r.data(), "settings"), "payment_gateway");
        String key = Js.str(gateway, "stripe_publishable_key");
        if (key == null || key.isEmpty()) {
            throw ApiError.unprocessable("The club takes no card payments");
        }
        int memberId = r.requireInt("member_id", "customer_id");
        MembersApi.member(r, memberId);
        long now = Times.now();
        JsonObject customer = new JsonObject();
        customer.addProperty("type", "customer");
        customer.addProperty("id", "cus_" + r.club() + "_" + memberId);
        JsonArray associated = new JsonArray();
        associated.add(customer);
        JsonObject k = new JsonObject();
        k.addProperty("id", "ephkey_" + UUID.randomUUID().toString().replace("-", ""));
        k.addProperty("object", "ephemeral_key");
        k.add("associated_objects", associated);
        k.addProperty("created", now);
        k.addProperty("expires", now + 3600);
        k.addProperty("livemode", key.startsWith("pk_live"));
        k.addProperty("secret", "ek_" + (key.startsWith("pk_live") ? "live_" : "test_") + UUID.randomUUID().toString().replace("-", ""));
        r.store().list(r.club(), "ephemeral_keys").add(k.deepCopy());
        return k;
    }

    static JsonArray allMembers(Request r) {
        String guest = r.param("is_guest");
        String staff = r.param("is_staff");
        JsonArray list = new JsonArray();
        for (JsonObject m : Js.objects(MembersApi.members(r))) {
            boolean isGuest = "guest".equalsIgnoreCase(Js.str(m, "player_type", ""));
            if (guest != null && isGuest != Boolean.parseBoolean(guest)) {
                continue;
            }
            if (staff != null && Js.bool(m, "staff") != Boolean.parseBoolean(staff)) {
                continue;
            }
            list.add(MembersApi.view(r, m));
        }
        return list;
    }
}

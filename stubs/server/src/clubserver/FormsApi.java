package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's forms and what members send
 * through them (JOBS J42). Data: forms.json, per club "forms" (FormObject with its extra_fields)
 * and "form_submissions".
 * <ul>
 * <li>GET forms/all → List&lt;FormObject&gt;.</li>
 * <li>POST forms/form_submit, multipart {form_id, member_id, extra_info "{fieldId: value}", one
 * file part "media[][file]" per image field in the fields' sort order} → the kept answers
 * [{id, form_extra_field_id, title, value}]. Unknown form or member → 404; no form_id or unreadable
 * extra_info → 400; a required text or select field left empty, a required checkbox not ticked
 * ("1"), a required image field without a file, or an answer to a field the form does not have
 * → 422. The submission is kept with its answers and the uploaded files (served under
 * /&lt;club&gt;/uploads/).</li>
 * </ul>
 */
public class FormsApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "forms/all", r -> r.store().list(r.club(), "forms"));
        router.api("POST", "forms/form_submit", FormsApi::submit);
    }

    static JsonArray submit(Request r) {
        JsonObject form = Js.findById(r.store().list(r.club(), "forms"), r.requireInt("form_id"));
        if (form == null) {
            throw ApiError.notFound("Form not found");
        }
        Integer memberId = r.intParam("member_id");
        if (memberId != null) {
            MembersApi.member(r, memberId);
        }
        JsonObject answers = Js.asObject(Js.value(r.param("extra_info") == null ? "{}" : r.param("extra_info")));
        if (answers == null) {
            throw ApiError.badRequest("extra_info is not a JSON object");
        }
        List<JsonObject> fields = Js.objects(Js.arr(form, "extra_fields"));
        fields.sort(Comparator.comparingInt(f -> Js.integer(f, "sort", 0)));
        for (String key : answers.keySet()) {
            if (Js.find(Js.arr(form, "extra_fields"), f -> key.equals(Js.str(f, "id"))) == null) {
                throw ApiError.unprocessable("Unknown field " + key);
            }
        }
        List<Request.Part> media = new ArrayList<>();
        for (Request.Part p : r.files()) {
            if (p.name.equals("media[][file]")) {
                media.add(p);
            }
        }
        JsonObject values = new JsonObject();
        JsonObject files = new JsonObject();
        int image = 0;
        for (JsonObject f : fields) {
            String id = Js.str(f, "id");
            String type = Js.str(f, "field_type", "");
            boolean required = Js.bool(f, "is_required");
            if (type.equals("image_input")) {
                Request.Part p = image < media.size() ? media.get(image) : null;
                image++;
                if (p == null || p.data.length == 0) {
                    if (required) {
                        throw ApiError.unprocessable(Js.str(f, "title") + " is required");
                    }
                    continue;
                }
                files.addProperty(id, "${club_url}" + r.store().saveUpload(r.club(), p.filename, p.contentType, p.data));
                continue;
            }
            JsonElement v = answers.get(id);
            String value = v == null || v.isJsonNull() ? "" : v.getAsString().trim();
            boolean missing = type.equals("checkbox") ? !value.equals("1") : value.isEmpty();
            if (required && missing) {
                throw ApiError.unprocessable(Js.str(f, "title") + " is required");
            }
            if (v != null) {
                values.addProperty(id, value);
            }
        }
        JsonArray submissions = r.store().list(r.club(), "form_submissions");
        JsonObject s = new JsonObject();
        int submissionId = Js.nextId(submissions);
        s.addProperty("id", submissionId);
        s.addProperty("form_id", Js.integer(form, "id"));
        if (memberId != null) {
            s.addProperty("member_id", memberId);
        }
        s.add("answers", values);
        s.add("media", files);
        s.addProperty("submitted_at", Times.now());
        submissions.add(s);

        JsonArray reply = new JsonArray();
        for (JsonObject f : fields) {
            String id = Js.str(f, "id");
            String value = values.has(id) ? values.get(id).getAsString() : files.has(id) ? files.get(id).getAsString() : null;
            if (value == null) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", submissionId);
            a.addProperty("form_extra_field_id", Js.integer(f, "id"));
            a.addProperty("title", Js.str(f, "title"));
            a.addProperty("value", value);
            reply.add(a);
        }
        return reply;
    }
}

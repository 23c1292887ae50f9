package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the club server replacement (stubs/server): photo galleries and the photos members
 * upload to them (JOBS J43). Data: galleries.json, per club "galleries" (GalleryObject with
 * gallery_photos, plus outing_id: the outing it belongs to, null for the club's own).
 * <ul>
 * <li>GET galleries/all {outing_id} → List&lt;GalleryObject&gt;: the galleries of that outing, or,
 * without outing_id, the club's own galleries.</li>
 * <li>POST galleries/upload_gallery_photo, multipart {photo (file), gallery_id} →
 * GalleryUploadResponseObject {id, photo, medium_photo, thumb_photo, is_published}: the photo is
 * kept (served under /&lt;club&gt;/uploads/) and listed in the gallery from then on. Unknown
 * gallery → 404; no photo → 400.</li>
 * </ul>
 */
public class GalleriesApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "galleries/all", GalleriesApi::all);
        router.api("POST", "galleries/upload_gallery_photo", GalleriesApi::upload);
    }

    static JsonArray galleries(Request r) {
        return r.store().list(r.club(), "galleries");
    }

    static JsonArray all(Request r) {
        Integer outingId = r.intParam("outing_id");
        JsonArray out = new JsonArray();
        for (JsonObject g : Js.filter(galleries(r), g -> outingId == null ? Js.integer(g, "outing_id") == null
                : outingId.equals(Js.integer(g, "outing_id")))) {
            out.add(Js.without(g, "outing_id"));
        }
        return out;
    }

    static JsonObject upload(Request r) {
        JsonObject gallery = Js.findById(galleries(r), r.requireInt("gallery_id"));
        if (gallery == null) {
            throw ApiError.notFound("Gallery not found");
        }
        Request.Part file = r.part("photo");
        if (file == null || !file.isFile() || file.data.length == 0) {
            throw ApiError.badRequest("photo is required");
        }
        int next = 1;
        for (JsonObject g : Js.objects(galleries(r))) {
            next = Math.max(next, Js.nextId(Js.arr(g, "gallery_photos")));
        }
        String url = "${club_url}" + r.store().saveUpload(r.club(), file.filename, file.contentType, file.data);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", next);
        photo.addProperty("photo", url);
        photo.addProperty("medium_photo", url);
        photo.addProperty("thumb_photo", url);
        photo.addProperty("is_published", true);
        if (!gallery.has("gallery_photos") || !gallery.get("gallery_photos").isJsonArray()) {
            gallery.add("gallery_photos", new JsonArray());
        }
        gallery.getAsJsonArray("gallery_photos").add(photo);
        return photo;
    }
}

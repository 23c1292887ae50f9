package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the club server replacement (stubs/server): the club's courses and their holes (JOBS
 * J09, J10, J15, J16). Data: courses.json, "courses" with tee_boxes and holes (par, yards and
 * handicap per tee in lengths[], GPS of the tee and of the green's front, centre and back).
 * <ul>
 * <li>GET courses/all → List&lt;CourseObject&gt; (without holes).</li>
 * <li>GET courses/courses_by_outing_id {outing_id} → the outing's courses.</li>
 * <li>GET courses/holes_by_course_id {course_id} → List&lt;HoleObject&gt;; unknown course → 404 error.</li>
 * </ul>
 */
public class CoursesApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "courses/all", CoursesApi::all);
        router.api("GET", "courses/courses_by_outing_id", CoursesApi::byOuting);
        router.api("GET", "courses/holes_by_course_id", r -> Js.arr(course(r, r.requireInt("course_id", "id")), "holes"));
    }

    public static JsonArray courses(Request r) {
        return r.store().list(r.club(), "courses");
    }

    public static JsonObject course(Request r, Integer id) {
        JsonObject c = Js.findById(courses(r), id);
        if (c == null) {
            throw ApiError.notFound("Course not found");
        }
        return c;
    }

    /** The course as CourseObject (holes left out). */
    public static JsonObject view(JsonObject c) {
        return Js.without(c, "holes");
    }

    static JsonArray all(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : Js.objects(courses(r))) {
            list.add(view(c));
        }
        return list;
    }

    static JsonArray byOuting(Request r) {
        JsonObject o = OutingsApi.outing(r, r.requireInt("outing_id", "id"));
        JsonArray list = new JsonArray();
        for (Integer id : ids(Js.arr(o, "course_ids"))) {
            JsonObject c = Js.findById(courses(r), id);
            if (c != null) {
                list.add(view(c));
            }
        }
        return list;
    }

    private static List<Integer> ids(JsonArray a) {
        List<Integer> ids = new ArrayList<>();
        a.forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Part of the club server replacement (stubs/server): the GHIN handicap service the club server
 * proxies (JOBS J19, post score). Data: ghin.json, given to every club: "ghin_golfers" (GHIN
 * number, name, handicap index), "ghin_courses" (rated courses and their tees per gender); posted
 * scores are kept in "ghin_scores" with their score differential.
 * <ul>
 * <li>GET ghin_services/get_handicap_value {ghin} → GhinLookupResponseObject; unknown → 404 error.</li>
 * <li>GET ghin_services/get_course_list_with_club_name {club_name, state} → {courses: [CourseListObject]}
 * (every word of club_name must be in the club or course name; state filters when given).</li>
 * <li>GET ghin_services/get_tee_list {CRPClubID, CRPCourseID, gender, holes} → {tee_list: [TeeListObject]};
 * 9 holes give a front and a back nine (crdbSide 1 and 2), 18 holes crdbSide 0.</li>
 * <li>POST ghin_services/post_score {ghin, holes, CRPTeeID, crdbSide, score_date, score, course_rating,
 * slope, score_type ...} → the posted score; checks the golfer, the tee and the score.</li>
 * </ul>
 */
public class GhinApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "ghin_services/get_handicap_value", GhinApi::handicap);
        router.api("GET", "ghin_services/get_course_list_with_club_name", GhinApi::courses);
        router.api("GET", "ghin_services/get_tee_list", GhinApi::tees);
        router.api("POST", "ghin_services/post_score", GhinApi::postScore);
    }

    static JsonObject golfer(Request r, String ghin) {
        String g = ghin == null ? "" : ghin.trim();
        JsonObject golfer = g.isEmpty() ? null : Js.find(r.store().list(r.club(), "ghin_golfers"), x -> g.equals(Js.str(x, "ghin")));
        if (golfer == null) {
            throw ApiError.notFound("GHIN number is not valid");
        }
        return golfer;
    }

    static JsonObject handicap(Request r) {
        JsonObject g = golfer(r, r.param("ghin"));
        JsonObject o = new JsonObject();
        o.addProperty("first_name", Js.str(g, "first_name"));
        o.addProperty("last_name", Js.str(g, "last_name"));
        o.addProperty("handicap_value", Js.dbl(g, "handicap_value", 0));
        return o;
    }

    static JsonObject courses(Request r) {
        String name = r.param("club_name") == null ? "" : r.param("club_name").toLowerCase(Locale.ROOT);
        String state = r.param("state") == null ? "" : r.param("state").trim();
        JsonArray list = new JsonArray();
        for (JsonObject c : Js.objects(r.store().list(r.club(), "ghin_courses"))) {
            String hay = (Js.str(c, "club_name", "") + " " + Js.str(c, "course_name", "")).toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String w : name.split("\\s+")) {
                if (!w.isEmpty() && !hay.contains(w)) {
                    match = false;
                }
            }
            if (match && (state.isEmpty() || state.equalsIgnoreCase(Js.str(c, "state", "")))) {
                JsonObject o = new JsonObject();
                o.addProperty("club_name", Js.str(c, "club_name"));
                o.addProperty("course_name", Js.str(c, "course_name"));
                o.addProperty("CRPClubID", Js.integer(c, "CRPClubID", 0));
                o.addProperty("CRPCourseID", Js.integer(c, "CRPCourseID", 0));
                o.addProperty("state", Js.str(c, "state"));
                o.addProperty("city", Js.str(c, "city"));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            throw ApiError.notFound("Course not exist with this name");
        }
        JsonObject res = new JsonObject();
        res.add("courses", list);
        return res;
    }

    static JsonObject course(Request r, int clubId, int courseId) {
        JsonObject c = Js.find(r.store().list(r.club(), "ghin_courses"),
                x -> Js.integer(x, "CRPClubID", -1) == clubId && Js.integer(x, "CRPCourseID", -1) == courseId);
        if (c == null) {
            throw ApiError.notFound("Course not found");
        }
        return c;
    }

    static String genderCode(String gender) {
        return gender != null && gender.trim().toLowerCase(Locale.ROOT).startsWith("f") ? "F" : "M";
    }

    static JsonObject tee(JsonObject t, String name, int side, String ratingKey, String slopeKey, String parKey) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("CRPTeeID", Js.integer(t, "CRPTeeID", 0));
        o.addProperty("course_rating", Js.dbl(t, ratingKey, 0));
        o.addProperty("slope", Js.integer(t, slopeKey, 113));
        o.addProperty("par", Js.integer(t, parKey, 0));
        o.addProperty("crdbSide", side);
        return o;
    }

    static JsonObject tees(Request r) {
        JsonObject c = course(r, r.requireInt("CRPClubID"), r.requireInt("CRPCourseID"));
        String gender = genderCode(r.param("gender"));
        int holes = r.intParam("holes") == null ? 18 : r.intParam("holes");
        JsonArray list = new JsonArray();
        for (JsonObject t : Js.objects(Js.arr(c, "tees"))) {
            if (!gender.equals(Js.str(t, "gender", "M"))) {
                continue;
            }
            String name = Js.str(t, "name", "");
            if (holes == 9) {
                list.add(tee(t, name + " (Front 9)", 1, "rating_front_9", "slope_front_9", "par_front_9"));
                list.add(tee(t, name + " (Back 9)", 2, "rating_back_9", "slope_back_9", "par_back_9"));
            } else {
                list.add(tee(t, name, 0, "rating_18", "slope_18", "par_18"));
            }
        }
        JsonObject res = new JsonObject();
        res.add("tee_list", list);
        return res;
    }

    static JsonObject postScore(Request r) {
        JsonObject golfer = golfer(r, r.param("ghin"));
        Integer score = r.intParam("score");
        if (score == null || score <= 0) {
            throw ApiError.unprocessable("Please enter score");
        }
        Integer teeId = r.intParam("CRPTeeID");
        JsonObject tee = null;
        for (JsonObject c : Js.objects(r.store().list(r.club(), "ghin_courses"))) {
            for (JsonObject t : Js.objects(Js.arr(c, "tees"))) {
                if (teeId != null && teeId.equals(Js.integer(t, "CRPTeeID"))) {
                    tee = t;
                }
            }
        }
        if (tee == null) {
            throw ApiError.unprocessable("Please select tee box");
        }
        int holes = r.intParam("holes") == null ? 18 : r.intParam("holes");
        double rating = r.param("course_rating") != null ? Js.toDouble(r.param("course_rating")) : Js.dbl(tee, "rating_18", 72);
        int slope = r.intParam("slope") != null && r.intParam("slope") > 0 ? r.intParam("slope") : Js.integer(tee, "slope_18", 113);
        if ((holes == 18 && (score < 18 || score > 250)) || (holes == 9 && (score < 9 || score > 125))) {
            throw ApiError.unprocessable("Score is not valid for " + holes + " holes");
        }
        JsonArray scores = r.store().list(r.club(), "ghin_scores");
        JsonObject s = new JsonObject();
        s.addProperty("id", Js.nextId(scores));
        s.addProperty("ghin", Js.str(golfer, "ghin"));
        s.addProperty("first_name", Js.str(golfer, "first_name"));
        s.addProperty("last_name", Js.str(golfer, "last_name"));
        s.addProperty("holes", holes);
        s.addProperty("CRPTeeID", teeId);
        s.addProperty("crdbSide", r.intParam("crdbSide") == null ? 0 : r.intParam("crdbSide"));
        s.addProperty("score_date", r.longParam("score_date") == null ? Times.now() : r.longParam("score_date"));
        s.addProperty("score", score);
        s.addProperty("course_rating", rating);
        s.addProperty("slope", slope);
        s.addProperty("score_type", r.param("score_type"));
        s.addProperty("course_id", r.intParam("course_id"));
        // The differential is 113 ÷ slope × (score − course rating), rounded to a tenth, taken
        // from the score exactly as posted. The World Handicap System's score differential uses
        // the adjusted gross score and also subtracts the playing conditions calculation, and this
        // stub applies neither. Example: score 90, rating 72.0 and slope 130 give 113/130 × 18 =
        // 15.646…, which is kept as 15.6.
        s.addProperty("differential", Math.round((113.0 / slope) * (score - rating) * 10) / 10.0);
        scores.add(s);
        return s;
    }
}

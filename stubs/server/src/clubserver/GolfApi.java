package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the club server replacement (stubs/server): live scoring by pairing id, scorecards and
 * leaderboards (JOBS J16, J17, J18). Data: golf.json ("rounds", "flights", "pairs" with teams and
 * players, "scores" kept per pair, hole and player) and the courses of courses.json.
 * <p>
 * A pairing plays the holes of its round from its starting hole (number of holes, cross9 and team
 * score entry come from the round's round_scoring_options, as the app reads them). Gross = the sum
 * of strokes. A player's handicap strokes: his handicap index (PlayerObject hdcp) rounded, scaled
 * to the number of holes played, given one per hole in the order of the holes' handicap index for
 * his tee (a second round of strokes when it exceeds the number of holes); net = gross less those
 * strokes. A team's hole score is the best (lowest) of its players', or, with team score entry,
 * the one shared score less the team's strokes (handicap 35%/15% of low/high for two players,
 * 25/20/15/10% for four). Leaderboards rank the teams of the outing's round, per flight.
 * <ul>
 * <li>GET pairs/by_pair_id {pair_id, outing_id} → PairScoreResponseObject.</li>
 * <li>GET score_sheets/get_score_by_hole {pair_id, hole_id} → ScoreByHoleResponseObject {scores, pair}.</li>
 * <li>POST score_sheets/submit_scores {pair_id, hole_id, payload: "{memberId: score}"} → the same.</li>
 * <li>GET score_sheets/get_score_card {pair_id} → ScoreCardResponseObject.</li>
 * <li>GET score_sheets/score_card {pair_id} → the scorecard table {"1": [cells], "2": [...], ...}.</li>
 * <li>POST outings/completed_score_by_teams {pair_id, teams_ids: "[1,2]"} → {} (the card is submitted).</li>
 * <li>GET outings/flights_by_outing {outing_id [, flight_id]} → List&lt;FlightObject&gt;.</li>
 * <li>GET leaderboards/current_round_formats {outing_id} → CurrentFormatResponseObject.</li>
 * <li>GET leaderboards/new_leaderboard_by_outing_id {outing_id [, flight_id]} → {titles, gross, net}.</li>
 * </ul>
 */
public class GolfApi implements Area {

    @Override
    public void register(Router router) {
        router.api("GET", "pairs/by_pair_id", GolfApi::byPairId);
        router.api("GET", "score_sheets/get_score_by_hole", GolfApi::scoreByHole);
        router.api("POST", "score_sheets/submit_scores", GolfApi::submitScores);
        router.api("GET", "score_sheets/get_score_card", GolfApi::getScoreCard);
        router.api("GET", "score_sheets/score_card", GolfApi::scoreCardTable);
        router.api("POST", "outings/completed_score_by_teams", GolfApi::completedByTeams);
        router.api("GET", "outings/flights_by_outing", GolfApi::flights);
        router.api("GET", "leaderboards/current_round_formats", GolfApi::currentRoundFormats);
        router.api("GET", "leaderboards/new_leaderboard_by_outing_id", GolfApi::leaderboard);
    }

    // ------------------------------------------------------------------ the model of one pairing

    /** One player of a pairing with what scoring needs to know about him. */
    static final class Player {
        JsonObject data;
        JsonObject member;
        JsonObject tee;
        int teeIndex;
        int handicap;
    }

    static final class Team {
        JsonObject data;
        List<Player> players = new ArrayList<>();
        int teamHandicap;
    }

    /** A pairing with its round, course, holes in play and scores. */
    static final class Card {
        final Request r;
        final JsonObject pair;
        final JsonObject round;
        final JsonObject course;
        final List<JsonObject> holes;
        final List<Team> teams = new ArrayList<>();
        final boolean teamScoring;
        final boolean cross9;
        final int holesCount;

        Card(Request r, JsonObject pair) {
            this.r = r;
            this.pair = pair;
            this.round = Js.findById(r.store().list(r.club(), "rounds"), Js.integer(pair, "round_id"));
            this.course = CoursesApi.course(r, Js.integer(pair, "course_id"));
            this.teamScoring = Boolean.parseBoolean(option(round, "team score entry"));
            this.cross9 = Boolean.parseBoolean(option(round, "cross9"));
            Integer n = Js.toInt(option(round, "number of holes"));
            this.holesCount = n == null ? 18 : n;
            this.holes = playHoles();
            JsonArray tees = Js.arr(course, "tee_boxes");
            for (JsonObject t : Js.objects(Js.arr(pair, "teams"))) {
                Team team = new Team();
                team.data = t;
                for (JsonObject p : Js.objects(Js.arr(t, "players"))) {
                    Player pl = new Player();
                    pl.data = p;
                    pl.member = MembersApi.memberOrNull(r, Js.integer(p, "member_id"));
                    if (pl.member == null) {
                        pl.member = new JsonObject();
                        pl.member.addProperty("id", Js.integer(p, "member_id", 0));
                    }
                    Integer teeId = Js.integer(p, "tee_box_id");
                    pl.teeIndex = 0;
                    for (int i = 0; i < tees.size(); i++) {
                        if (teeId != null && teeId.equals(Js.integer(tees.get(i).getAsJsonObject(), "id"))) {
                            pl.teeIndex = i;
                        }
                    }
                    pl.tee = tees.size() > 0 ? tees.get(pl.teeIndex).getAsJsonObject() : null;
                    // The handicap index is rounded and used as the player's handicap as it
                    // stands. The World Handicap System first turns the index into a course
                    // handicap, index × slope ÷ 113 + (course rating − par), and this stub never
                    // does, so a tee's slope and rating do not change a player's strokes here.
                    // Example: hdcp 12.4 gives 12 on every tee.
                    pl.handicap = (int) Math.round(Js.dbl(p, "hdcp", Js.dbl(pl.member, "hdcp", 0)));
                    team.players.add(pl);
                }
                team.teamHandicap = teamHandicap(team.players);
                teams.add(team);
            }
        }

        static String option(JsonObject round, String name) {
            for (JsonObject o : Js.objects(Js.arr(round, "round_scoring_options"))) {
                if (name.equalsIgnoreCase(Js.str(o, "scoring_option_name", ""))) {
                    return Js.str(o, "scoring_option_value");
                }
            }
            return null;
        }

        /** The holes of the round in playing order, from the starting hole. */
        private List<JsonObject> playHoles() {
            List<JsonObject> all = Js.objects(Js.arr(course, "holes"));
            all.sort(Comparator.comparingInt(h -> Js.integer(h, "hole_number", 0)));
            int start = Js.integer(pair, "starting_hole", 1);
            int startIndex = 0;
            for (int i = 0; i < all.size(); i++) {
                if (Js.integer(all.get(i), "hole_number", 0) == start) {
                    startIndex = i;
                }
            }
            List<JsonObject> play = new ArrayList<>();
            if (holesCount >= all.size() || all.size() <= 9) {
                for (int i = 0; i < all.size(); i++) {
                    play.add(all.get((startIndex + i) % all.size()));
                }
            } else if (cross9) {
                for (int i = 0; i < holesCount; i++) {
                    play.add(all.get((startIndex + i) % all.size()));
                }
            } else {
                int from = startIndex < 9 ? 0 : 9;
                int to = Math.min(all.size(), from + holesCount);
                List<JsonObject> nine = all.subList(from, to);
                int offset = Math.max(0, startIndex - from);
                for (int i = 0; i < nine.size(); i++) {
                    play.add(nine.get((offset + i) % nine.size()));
                }
            }
            return play;
        }

        String pairId() {
            return Js.str(pair, "pair_id");
        }

        List<Player> players() {
            List<Player> list = new ArrayList<>();
            for (Team t : teams) {
                list.addAll(t.players);
            }
            return list;
        }

        Player player(int memberId) {
            for (Player p : players()) {
                if (Js.integer(p.member, "id", -1) == memberId) {
                    return p;
                }
            }
            return null;
        }

        JsonObject hole(int holeId) {
            for (JsonObject h : holes) {
                if (Js.integer(h, "id", -1) == holeId) {
                    return h;
                }
            }
            return null;
        }

        JsonObject storedScore(JsonObject hole, Player p) {
            int holeId = Js.integer(hole, "id", -1);
            int memberId = Js.integer(p.member, "id", -1);
            String pid = pairId();
            return Js.find(r.store().list(r.club(), "scores"), s -> pid.equals(Js.str(s, "pair_id"))
                    && Js.integer(s, "hole_id", -2) == holeId && Js.integer(s, "member_id", -2) == memberId);
        }

        /** The player's strokes on the hole, or null when none is kept. */
        Integer gross(JsonObject hole, Player p) {
            JsonObject s = storedScore(hole, p);
            return s == null ? null : Js.integer(s, "score");
        }

        int par(JsonObject hole, Player p) {
            JsonObject len = length(hole, p);
            return len != null && Js.integer(len, "par") != null ? Js.integer(len, "par") : Js.integer(hole, "par", 0);
        }

        JsonObject length(JsonObject hole, Player p) {
            Integer teeId = p.tee == null ? null : Js.integer(p.tee, "id");
            return teeId == null ? null : Js.find(Js.arr(hole, "lengths"), l -> teeId.equals(Js.integer(l, "tee_box_id")));
        }

        /** The hole's handicap index for the player's tee (or by gender when the tee has none). */
        int holeIndex(JsonObject hole, Player p) {
            JsonObject len = length(hole, p);
            if (len != null && Js.integer(len, "hdcp", 0) > 0) {
                return Js.integer(len, "hdcp");
            }
            boolean woman = "female".equalsIgnoreCase(Js.str(p.member, "gender", ""));
            return Js.integer(hole, woman ? "handicap_w" : "handicap_m", Js.integer(hole, "hole_number", 1));
        }

        /** Handicap strokes given on the hole for a handicap spread over the holes in play. */
        int strokes(JsonObject hole, Player p, int handicap) {
            List<JsonObject> ranked = new ArrayList<>(holes);
            ranked.sort(Comparator.comparingInt((JsonObject h) -> holeIndex(h, p)).thenComparingInt(h -> Js.integer(h, "hole_number", 0)));
            int n = ranked.size();
            if (n == 0) {
                return 0;
            }
            int rank = ranked.indexOf(hole) + 1;
            int scaled = (int) Math.round(handicap * n / 18.0);
            if (scaled >= 0) {
                return scaled / n + (rank <= scaled % n ? 1 : 0);
            }
            int plus = -scaled;
            return -(plus / n + (rank > n - plus % n ? 1 : 0));
        }

        int strokes(JsonObject hole, Player p) {
            return strokes(hole, p, p.handicap);
        }

        /** The team's gross on the hole (null when nobody has a score there). */
        Integer teamGross(JsonObject hole, Team t) {
            Integer best = null;
            for (Player p : t.players) {
                Integer g = gross(hole, p);
                if (g != null && (best == null || g < best)) {
                    best = g;
                }
            }
            return best;
        }

        Integer teamNet(JsonObject hole, Team t) {
            if (teamScoring) {
                Integer g = teamGross(hole, t);
                return g == null || t.players.isEmpty() ? g : g - strokes(hole, t.players.get(0), t.teamHandicap);
            }
            Integer best = null;
            for (Player p : t.players) {
                Integer g = gross(hole, p);
                if (g != null) {
                    int net = g - strokes(hole, p);
                    if (best == null || net < best) {
                        best = net;
                    }
                }
            }
            return best;
        }

        boolean complete(JsonObject hole) {
            for (Player p : players()) {
                if (gross(hole, p) == null) {
                    return false;
                }
            }
            return !players().isEmpty();
        }

        int completedHoles() {
            int n = 0;
            for (JsonObject h : holes) {
                if (complete(h)) {
                    n++;
                }
            }
            return n;
        }

        /** The first hole in playing order still missing a score, else the last one. */
        JsonObject currentHole() {
            for (JsonObject h : holes) {
                if (!complete(h)) {
                    return h;
                }
            }
            return holes.isEmpty() ? null : holes.get(holes.size() - 1);
        }
    }

    /** Team handicap for team score entry: weighted shares of the players' handicaps, low to high. */
    static int teamHandicap(List<Player> players) {
        List<Integer> hs = new ArrayList<>();
        for (Player p : players) {
            hs.add(p.handicap);
        }
        hs.sort(Integer::compare);
        double[] w;
        switch (hs.size()) {
            case 1:
                w = new double[]{1.0};
                break;
            case 2:
                w = new double[]{0.35, 0.15};
                break;
            case 3:
                w = new double[]{0.30, 0.20, 0.10};
                break;
            default:
                w = new double[]{0.25, 0.20, 0.15, 0.10};
        }
        double sum = 0;
        for (int i = 0; i < hs.size() && i < w.length; i++) {
            sum += hs.get(i) * w[i];
        }
        return (int) Math.round(sum);
    }

    static JsonObject pair(Request r, String pairId) {
        if (pairId == null || pairId.trim().isEmpty()) {
            throw ApiError.badRequest("pair_id is required");
        }
        String id = pairId.replaceAll("\\D+", "");
        JsonObject p = Js.find(r.store().list(r.club(), "pairs"), x -> id.equals(Js.str(x, "pair_id")));
        if (p == null) {
            throw ApiError.notFound("Invalid pairing id " + pairId);
        }
        return p;
    }

    static Card card(Request r) {
        return new Card(r, pair(r, r.param("pair_id")));
    }

    // ------------------------------------------------------------------ views in the app's shapes

    static JsonObject roundView(JsonObject round) {
        return round == null ? new JsonObject() : Js.without(round, "outing_id", "scoring_formats", "completed");
    }

    static JsonObject playerView(Card c, Player p) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Js.integer(p.data, "id", 0));
        v.addProperty("hdcp", Js.dbl(p.data, "hdcp", 0));
        v.add("member", p.member.has("first_name") ? MembersApi.view(c.r, p.member) : p.member);
        if (p.tee != null) {
            v.add("tee_box", p.tee.deepCopy());
        }
        v.addProperty("teeBoxIndex", p.teeIndex);
        return v;
    }

    static JsonObject teamView(Card c, Team t) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Js.integer(t.data, "id", 0));
        v.addProperty("name", Js.str(t.data, "name", ""));
        v.addProperty("hole_number", Js.integer(c.pair, "starting_hole", 1));
        JsonArray members = new JsonArray();
        JsonArray tees = new JsonArray();
        for (Player p : t.players) {
            members.add(playerView(c, p));
            if (p.tee != null) {
                tees.add(p.tee.deepCopy());
            }
        }
        v.add("team_members", members);
        v.add("tee_box", tees);
        JsonObject totals = teamTotals(c, t);
        for (String[] k : new String[][]{{"front_9_gross_score", "front_9_gross_score"}, {"back_9_gross_score", "back_9_gross_score"},
                {"total_gorss_score", "total_gross_score"}, {"front_9_net_score", "front_9_net_score"}, {"back_9_net_score", "back_9_net_score"},
                {"total_net_Score", "total_net_score"}, {"front_9_gross_total", "front_9_gross_total"}, {"back_9_gross_total", "back_9_gross_total"},
                {"gross_total", "gross_total"}, {"front_9_net_total", "front_9_net_total"}, {"back_9_net_total", "back_9_net_total"},
                {"net_total", "net_total"}}) {
            v.add(k[0], totals.get(k[1]));
        }
        return v;
    }

    static JsonObject pairView(Card c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Js.integer(c.pair, "id", 0));
        v.addProperty("pair_id", c.pairId());
        v.add("outing", OutingsApi.view(c.r, OutingsApi.outing(c.r, Js.integer(c.pair, "outing_id")), null));
        JsonArray teams = new JsonArray();
        List<String> names = new ArrayList<>();
        for (Team t : c.teams) {
            teams.add(teamView(c, t));
            for (Player p : t.players) {
                names.add(MembersApi.fullName(p.member));
            }
        }
        v.add("teams", teams);
        JsonObject current = c.currentHole();
        int currentNumber = current == null ? 1 : Js.integer(current, "hole_number", 1);
        v.addProperty("hole_number", currentNumber);
        v.addProperty("current_index", currentNumber);
        v.addProperty("course_id", Js.integer(c.course, "id", 0));
        v.addProperty("hole_count", c.completedHoles());
        v.addProperty("user_info", String.join(", ", names));
        v.addProperty("starting_hole", Js.integer(c.pair, "starting_hole", 1));
        v.add("round", roundView(c.round));
        return v;
    }

    static JsonObject scoreView(Card c, JsonObject hole, Player p) {
        JsonObject s = new JsonObject();
        Integer g = c.gross(hole, p);
        s.addProperty("hole_number", Js.integer(hole, "hole_number", 0));
        s.addProperty("name", MembersApi.fullName(p.member));
        s.addProperty("email", Js.str(p.member, "email", ""));
        s.addProperty("score", g == null ? 0 : g);
        s.addProperty("stokes", c.strokes(hole, p));
        s.addProperty("member_id", Js.integer(p.member, "id", 0));
        s.addProperty("submit_score", g != null);
        return s;
    }

    static JsonObject scoresOfHole(Card c, JsonObject hole) {
        JsonArray scores = new JsonArray();
        for (Player p : c.players()) {
            scores.add(scoreView(c, hole, p));
        }
        JsonObject res = new JsonObject();
        res.add("scores", scores);
        res.add("pair", pairView(c));
        return res;
    }

    // ------------------------------------------------------------------ handlers

    static JsonObject byPairId(Request r) {
        JsonObject p = pair(r, r.param("pair_id"));
        Integer outingId = r.intParam("outing_id");
        if (outingId != null && outingId > 0 && outingId != Js.integer(p, "outing_id", -1)) {
            throw ApiError.notFound("Pairing id " + Js.str(p, "pair_id") + " is not part of this event");
        }
        return pairView(new Card(r, p));
    }

    static JsonObject holeOf(Card c, Request r) {
        int holeId = r.requireInt("hole_id");
        JsonObject hole = c.hole(holeId);
        if (hole == null) {
            throw ApiError.notFound("Hole " + holeId + " is not part of this round");
        }
        return hole;
    }

    static JsonObject scoreByHole(Request r) {
        Card c = card(r);
        return scoresOfHole(c, holeOf(c, r));
    }

    static JsonObject submitScores(Request r) {
        Card c = card(r);
        JsonObject hole = holeOf(c, r);
        if (Js.bool(c.pair, "submitted")) {
            throw ApiError.unprocessable("The scores of this pairing have already been submitted");
        }
        JsonObject payload = Js.asObject(r.element("payload"));
        if (payload == null || payload.size() == 0) {
            throw ApiError.badRequest("payload is required");
        }
        Map<Player, Integer> updates = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : payload.entrySet()) {
            Integer memberId = Js.toInt(e.getKey());
            Player p = memberId == null ? null : c.player(memberId);
            if (p == null) {
                throw ApiError.unprocessable("Player " + e.getKey() + " is not in this pairing");
            }
            Integer score = e.getValue().isJsonPrimitive() ? Js.toInt(e.getValue().getAsString()) : null;
            if (score == null || score <= 0) {
                throw ApiError.unprocessable("Score cannot be zero");
            }
            updates.put(p, score);
        }
        JsonArray scores = r.store().list(r.club(), "scores");
        for (Map.Entry<Player, Integer> u : updates.entrySet()) {
            JsonObject s = c.storedScore(hole, u.getKey());
            if (s == null) {
                s = new JsonObject();
                s.addProperty("pair_id", c.pairId());
                s.addProperty("hole_id", Js.integer(hole, "id", 0));
                s.addProperty("hole_number", Js.integer(hole, "hole_number", 0));
                s.addProperty("member_id", Js.integer(u.getKey().member, "id", 0));
                scores.add(s);
            }
            s.addProperty("score", u.getValue());
            s.addProperty("updated_at", Times.now());
        }
        return scoresOfHole(c, hole);
    }

    static JsonObject teamTotals(Card c, Team t) {
        int[] gross = new int[3];
        int[] net = new int[3];
        int[] par = new int[3];
        for (JsonObject h : c.holes) {
            Integer g = c.teamGross(h, t);
            if (g == null) {
                continue;
            }
            Integer n = c.teamNet(h, t);
            int p = t.players.isEmpty() ? Js.integer(h, "par", 0) : c.par(h, t.players.get(0));
            int side = Js.integer(h, "hole_number", 1) <= 9 ? 0 : 1;
            gross[side] += g;
            gross[2] += g;
            net[side] += n;
            net[2] += n;
            par[side] += p;
            par[2] += p;
        }
        JsonObject o = new JsonObject();
        o.addProperty("team_id", Js.integer(t.data, "id", 0));
        o.addProperty("team_name", Js.str(t.data, "name", ""));
        o.addProperty("front_9_gross_score", gross[0]);
        o.addProperty("back_9_gross_score", gross[1]);
        o.addProperty("total_gross_score", gross[2]);
        o.addProperty("front_9_net_score", net[0]);
        o.addProperty("back_9_net_score", net[1]);
        o.addProperty("total_net_score", net[2]);
        o.addProperty("front_9_gross_total", gross[0] - par[0]);
        o.addProperty("back_9_gross_total", gross[1] - par[1]);
        o.addProperty("gross_total", gross[2] - par[2]);
        o.addProperty("front_9_net_total", net[0] - par[0]);
        o.addProperty("back_9_net_total", net[1] - par[1]);
        o.addProperty("net_total", net[2] - par[2]);
        return o;
    }

    static JsonObject getScoreCard(Request r) {
        Card c = card(r);
        JsonObject res = new JsonObject();
        int front = 0;
        int back = 0;
        Player first = c.players().isEmpty() ? null : c.players().get(0);
        for (JsonObject h : c.holes) {
            int p = first == null ? Js.integer(h, "par", 0) : c.par(h, first);
            if (Js.integer(h, "hole_number", 1) <= 9) {
                front += p;
            } else {
                back += p;
            }
        }
        res.addProperty("front_9_par", front);
        res.addProperty("back_9_par", back);
        res.addProperty("total_par", front + back);
        JsonArray scores = new JsonArray();
        for (JsonObject h : c.holes) {
            for (Player p : c.players()) {
                if (c.gross(h, p) != null) {
                    scores.add(scoreView(c, h, p));
                }
            }
        }
        res.add("scores", scores);
        res.add("pair", pairView(c));
        JsonArray teamScores = new JsonArray();
        JsonArray teamTotals = new JsonArray();
        for (Team t : c.teams) {
            int grossRun = 0;
            int netRun = 0;
            for (JsonObject h : c.holes) {
                Integer g = c.teamGross(h, t);
                if (g == null) {
                    continue;
                }
                int n = c.teamNet(h, t);
                int par = t.players.isEmpty() ? Js.integer(h, "par", 0) : c.par(h, t.players.get(0));
                grossRun += g;
                netRun += n;
                JsonObject ts = new JsonObject();
                ts.addProperty("hole_number", Js.integer(h, "hole_number", 0));
                ts.addProperty("team_name", Js.str(t.data, "name", ""));
                ts.addProperty("team_id", Js.integer(t.data, "id", 0));
                ts.addProperty("gross_score", g);
                ts.addProperty("net_score", n);
                ts.addProperty("display_gross", g - par);
                ts.addProperty("display_net", n - par);
                ts.addProperty("gross_total", grossRun);
                ts.addProperty("net_total", netRun);
                teamScores.add(ts);
            }
            teamTotals.add(teamTotals(c, t));
        }
        res.add("team_scores", teamScores);
        res.add("team_totals", teamTotals);
        res.add("tee_boxes", Js.arr(c.course, "tee_boxes").deepCopy());
        return res;
    }

    static JsonObject cell(String title, String subTitle, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("sub_title", subTitle);
        o.addProperty("type", type);
        return o;
    }

    /** The scorecard as the app's table: row "1" = hole numbers, then par, handicap, players and teams. */
    static JsonObject scoreCardTable(Request r) {
        Card c = card(r);
        List<JsonObject> holes = new ArrayList<>(c.holes);
        holes.sort(Comparator.comparingInt(h -> Js.integer(h, "hole_number", 0)));
        List<JsonObject> front = new ArrayList<>();
        List<JsonObject> back = new ArrayList<>();
        for (JsonObject h : holes) {
            (Js.integer(h, "hole_number", 1) <= 9 ? front : back).add(h);
        }
        boolean both = !front.isEmpty() && !back.isEmpty();
        List<Object> columns = new ArrayList<>();
        columns.addAll(front);
        if (both) {
            columns.add("Out");
        }
        columns.addAll(back);
        if (both) {
            columns.add("In");
        }
        columns.add("Total");

        List<JsonArray> rows = new ArrayList<>();
        JsonArray header = new JsonArray();
        header.add(cell("Hole", "", "close"));
        for (Object col : columns) {
            header.add(col instanceof JsonObject ? cell(Js.str((JsonObject) col, "hole_number"), "", "hole_number") : cell((String) col, "", "total"));
        }
        rows.add(header);

        Player first = c.players().isEmpty() ? null : c.players().get(0);
        rows.add(holeRow(columns, "Par", "", "dark_gray", h -> first == null ? Js.integer(h, "par", 0) : c.par(h, first)));
        rows.add(holeRow(columns, "Hdcp", first != null && first.tee != null ? Js.str(first.tee, "name", "") : "", "light_gray",
                h -> first == null ? Js.integer(h, "handicap_m", 0) : c.holeIndex(h, first)));

        for (Team t : c.teams) {
            for (Player p : t.players) {
                JsonArray row = new JsonArray();
                String tee = p.tee == null ? "" : " · " + Js.str(p.tee, "name", "");
                row.add(cell(MembersApi.fullName(p.member), "HCP " + p.handicap + tee, "player"));
                int[] sums = new int[3];
                for (Object col : columns) {
                    if (col instanceof JsonObject) {
                        JsonObject h = (JsonObject) col;
                        Integer g = c.gross(h, p);
                        int strokes = c.strokes(h, p);
                        row.add(cell(g == null ? "" : String.valueOf(g), String.valueOf(strokes), "player_score"));
                        if (g != null) {
                            sums[Js.integer(h, "hole_number", 1) <= 9 ? 0 : 1] += g;
                            sums[2] += g;
                        }
                    } else {
                        int v = col.equals("Out") ? sums[0] : col.equals("In") ? sums[1] : sums[2];
                        row.add(cell(String.valueOf(v), "", "total"));
                    }
                }
                rows.add(row);
            }
            if (t.players.size() > 1 || c.teamScoring) {
                rows.add(teamRow(c, t, columns, "Gross", true));
                rows.add(teamRow(c, t, columns, "Net", false));
            }
        }
        JsonObject table = new JsonObject();
        for (int i = 0; i < rows.size(); i++) {
            table.add(String.valueOf(i + 1), rows.get(i));
        }
        return table;
    }

    interface HoleValue {
        int of(JsonObject hole);
    }

    static JsonArray holeRow(List<Object> columns, String title, String subTitle, String type, HoleValue value) {
        JsonArray row = new JsonArray();
        row.add(cell(title, subTitle, type));
        int[] sums = new int[3];
        for (Object col : columns) {
            if (col instanceof JsonObject) {
                JsonObject h = (JsonObject) col;
                int v = value.of(h);
                row.add(cell(String.valueOf(v), "", type));
                sums[Js.integer(h, "hole_number", 1) <= 9 ? 0 : 1] += v;
                sums[2] += v;
            } else if (title.equals("Par")) {
                int v = col.equals("Out") ? sums[0] : col.equals("In") ? sums[1] : sums[2];
                row.add(cell(String.valueOf(v), "", "total"));
            } else {
                row.add(cell("", "", type));
            }
        }
        return row;
    }

    static JsonArray teamRow(Card c, Team t, List<Object> columns, String kind, boolean gross) {
        JsonArray row = new JsonArray();
        row.add(cell(Js.str(t.data, "name", ""), kind, "light_gray"));
        int[] sums = new int[3];
        for (Object col : columns) {
            if (col instanceof JsonObject) {
                JsonObject h = (JsonObject) col;
                Integer v = gross ? c.teamGross(h, t) : c.teamNet(h, t);
                row.add(cell(v == null ? "" : String.valueOf(v), "", "light_gray"));
                if (v != null) {
                    sums[Js.integer(h, "hole_number", 1) <= 9 ? 0 : 1] += v;
                    sums[2] += v;
                }
            } else {
                int v = col.equals("Out") ? sums[0] : col.equals("In") ? sums[1] : sums[2];
                row.add(cell(String.valueOf(v), "", "total"));
            }
        }
        return row;
    }

    static JsonObject completedByTeams(Request r) {
        Card c = card(r);
        JsonArray ids = Js.asArray(r.element("teams_ids"));
        List<Integer> teamIds = new ArrayList<>();
        if (ids != null) {
            for (JsonElement e : ids) {
                Integer id = e.isJsonPrimitive() ? Js.toInt(e.getAsString()) : null;
                if (id == null || c.teams.stream().noneMatch(t -> id.equals(Js.integer(t.data, "id")))) {
                    throw ApiError.unprocessable("Team " + e + " is not in this pairing");
                }
                teamIds.add(id);
            }
        }
        for (Team t : c.teams) {
            if (teamIds.isEmpty() || teamIds.contains(Js.integer(t.data, "id"))) {
                t.data.addProperty("completed", true);
            }
        }
        c.pair.addProperty("submitted", true);
        c.pair.addProperty("submitted_at", Times.now());
        return new JsonObject();
    }

    static JsonArray flights(Request r) {
        int outingId = r.requireInt("outing_id", "id");
        Integer flightId = r.intParam("flight_id");
        JsonArray list = new JsonArray();
        for (JsonObject f : Js.objects(r.store().list(r.club(), "flights"))) {
            if (Js.integer(f, "outing_id", -1) == outingId && (flightId == null || flightId <= 0 || flightId.equals(Js.integer(f, "id")))) {
                list.add(Js.without(f, "outing_id"));
            }
        }
        return list;
    }

    /** The outing's round being played: the first not completed, else its last. */
    static JsonObject currentRound(Request r, int outingId) {
        List<JsonObject> rounds = Js.filter(r.store().list(r.club(), "rounds"), x -> Js.integer(x, "outing_id", -1) == outingId);
        if (rounds.isEmpty()) {
            return null;
        }
        rounds.sort(Comparator.comparingInt(x -> Js.integer(x, "round_number", 0)));
        for (JsonObject x : rounds) {
            if (!Js.bool(x, "completed")) {
                return x;
            }
        }
        return rounds.get(rounds.size() - 1);
    }

    static JsonObject currentRoundFormats(Request r) {
        int outingId = r.requireInt("outing_id", "id");
        OutingsApi.outing(r, outingId);
        JsonObject round = currentRound(r, outingId);
        if (round == null) {
            throw ApiError.notFound("No round for this event");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Js.integer(round, "id", 0));
        o.addProperty("completed", Js.str(round, "completed", "false"));
        o.addProperty("name", Js.str(round, "name", ""));
        o.addProperty("scoring_type", Js.str(round, "scoring_type", ""));
        o.add("scoring_formats", Js.arr(round, "scoring_formats").deepCopy());
        o.add("round_scoring_options", Js.arr(round, "round_scoring_options").deepCopy());
        return o;
    }

    /** One leaderboard line before ranking. */
    static final class Line {
        String team;
        int thru;
        int gross;
        int net;
        int par;
        boolean finished;
    }

    static JsonObject leaderboard(Request r) {
        int outingId = r.requireInt("outing_id", "id");
        OutingsApi.outing(r, outingId);
        Integer flightId = r.intParam("flight_id");
        JsonObject round = currentRound(r, outingId);
        List<Line> lines = new ArrayList<>();
        for (JsonObject pair : Js.objects(r.store().list(r.club(), "pairs"))) {
            if (Js.integer(pair, "outing_id", -1) != outingId
                    || (round != null && Js.integer(pair, "round_id", -1) != Js.integer(round, "id", -2))) {
                continue;
            }
            Card c = new Card(r, pair);
            for (Team t : c.teams) {
                if (flightId != null && flightId > 0 && !flightId.equals(Js.integer(t.data, "flight_id"))) {
                    continue;
                }
                Line l = new Line();
                l.team = Js.str(t.data, "name", "");
                for (JsonObject h : c.holes) {
                    Integer g = c.teamGross(h, t);
                    if (g == null) {
                        continue;
                    }
                    l.thru++;
                    l.gross += g;
                    l.net += c.teamNet(h, t);
                    l.par += t.players.isEmpty() ? Js.integer(h, "par", 0) : c.par(h, t.players.get(0));
                }
                l.finished = l.thru == c.holes.size() || Js.bool(t.data, "completed");
                lines.add(l);
            }
        }
        JsonObject res = new JsonObject();
        JsonArray titles = new JsonArray();
        for (String t : new String[]{"#", "Team", "Thru", "To Par", "Total"}) {
            titles.add(t);
        }
        res.add("titles", titles);
        res.add("gross", board(lines, true));
        res.add("net", board(lines, false));
        return res;
    }

    static JsonArray board(List<Line> lines, boolean gross) {
        List<Line> sorted = new ArrayList<>(lines);
        sorted.sort(Comparator.comparing((Line l) -> l.thru == 0)
                .thenComparingInt(l -> (gross ? l.gross : l.net) - l.par)
                .thenComparing(l -> l.team));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            Line l = sorted.get(i);
            int toPar = (gross ? l.gross : l.net) - l.par;
            String rank;
            if (l.thru == 0) {
                rank = "-";
            } else {
                int first = i;
                while (first > 0 && sorted.get(first - 1).thru > 0 && ((gross ? sorted.get(first - 1).gross : sorted.get(first - 1).net) - sorted.get(first - 1).par) == toPar) {
                    first--;
                }
                boolean tie = (first < i) || (i + 1 < sorted.size() && sorted.get(i + 1).thru > 0
                        && ((gross ? sorted.get(i + 1).gross : sorted.get(i + 1).net) - sorted.get(i + 1).par) == toPar);
                rank = (tie ? "T" : "") + (first + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("#", rank);
            row.addProperty("Team", l.team);
            row.addProperty("Thru", l.thru == 0 ? "-" : l.finished ? "F" : String.valueOf(l.thru));
            row.addProperty("To Par", l.thru == 0 ? "-" : toPar == 0 ? "E" : (toPar > 0 ? "+" : "") + toPar);
            row.addProperty("Total", l.thru == 0 ? "-" : String.valueOf(gross ? l.gross : l.net));
            rows.add(row);
        }
        return rows;
    }
}

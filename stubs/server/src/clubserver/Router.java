package clubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the club server replacement (stubs/server). Maps request paths to handlers. Each area
 * class (StartApi, GolfApi ...) registers its own routes here, so adding an area touches no other
 * file.
 * <ul>
 * <li>{@link #api}: an endpoint of the app's GoClubAPI, answered at /&lt;club&gt;/api/v1/&lt;path&gt;
 * (and at /api/v1/&lt;path&gt; for the first club, when the stored base URL is the bare server).</li>
 * <li>{@link #club}: any other path under /&lt;club&gt;/ (uploaded pictures, the shop ...).</li>
 * <li>{@link #root}: a path at the server root, also reachable under /&lt;club&gt;/ (e.g. Konnect's v1/...).</li>
 * </ul>
 * Paths may hold {name} segments, read with Request.pathParam(name). The method "*" matches any.
 * Several areas may register the same path (the app sends two kinds of request to some paths, e.g.
 * reservations/reserve_spot): a handler that does not own a request returns {@link #NEXT}, and the
 * next route for that path (in area-name order) gets it.
 */
public class Router {

    /** Answers one request. Returns a Gson-serialisable value (JsonElement, List, Map ...), a Reply, or null for {}. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    enum Kind { API, CLUB, ROOT }

    static final class Route {
        final String method;
        final Kind kind;
        final String[] segments;
        final Handler handler;

        Route(String method, Kind kind, String path, Handler handler) {
            this.method = method;
            this.kind = kind;
            this.segments = split(path);
            this.handler = handler;
        }
    }

    static final class Match {
        final Route route;
        final String club;
        final String path;
        final Map<String, String> params;

        Match(Route route, String club, String path, Map<String, String> params) {
            this.route = route;
            this.club = club;
            this.path = path;
            this.params = params;
        }
    }

    /** Returned by a handler to pass the request on to the next route that matches its path. */
    public static final Object NEXT = new Object();

    private final List<Route> routes = new ArrayList<>();

    public Router api(String method, String path, Handler handler) {
        routes.add(new Route(method, Kind.API, path, handler));
        return this;
    }

    public Router club(String method, String path, Handler handler) {
        routes.add(new Route(method, Kind.CLUB, path, handler));
        return this;
    }

    public Router root(String method, String path, Handler handler) {
        routes.add(new Route(method, Kind.ROOT, path, handler));
        return this;
    }

    /** Every registered API path, e.g. "GET settings/setting", for listing. */
    public List<String> apiPaths() {
        List<String> list = new ArrayList<>();
        for (Route r : routes) {
            if (r.kind == Kind.API) {
                list.add(r.method + " " + String.join("/", r.segments));
            }
        }
        return list;
    }

    /** The routes for a full request path such as /silver/api/v1/settings/setting, best first. */
    List<Match> match(String method, String fullPath, Store store) {
        String[] segs = split(fullPath);
        String club;
        String[] rest;
        boolean underClub = segs.length > 0 && store.hasClub(segs[0]);
        if (underClub) {
            club = segs[0];
            rest = Arrays.copyOfRange(segs, 1, segs.length);
        } else {
            club = store.defaultClub();
            rest = segs;
        }
        List<Match> found = new ArrayList<>();
        if (rest.length >= 2 && rest[0].equals("api") && rest[1].equals("v1")) {
            find(found, Kind.API, method, club, Arrays.copyOfRange(rest, 2, rest.length));
        }
        if (underClub) {
            find(found, Kind.CLUB, method, club, rest);
        }
        find(found, Kind.ROOT, method, club, rest);
        return found;
    }

    private void find(List<Match> found, Kind kind, String method, String club, String[] segs) {
        for (Route r : routes) {
            if (r.kind != kind || !(r.method.equals("*") || r.method.equalsIgnoreCase(method))) {
                continue;
            }
            if (r.segments.length != segs.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = r.segments[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), segs[i]);
                } else {
                    ok = p.equals(segs[i]);
                }
            }
            if (ok) {
                found.add(new Match(r, club, String.join("/", segs), params));
            }
        }
    }

    static String[] split(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list.toArray(new String[0]);
    }
}

package clubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The club server replacement: it stands for the club back end that the app reaches through
 * Retrofit (com.renratix.outings.interfaces.GoClubAPI, base URL = the club URL + "api/v1/").
 * Plain Java 17 (the JDK's HttpServer) and Gson; it speaks JSON in the shapes of the app's
 * objects/ classes and does not use any Android or app class.
 * <p>
 * Every club answers at its own path: http://127.0.0.1:PORT/silver/ and .../gold/, so that picking
 * a club in the app (settings/all_clubs, which lists these URLs) switches the settings, members and
 * modules it gets. Requests arrive at /&lt;club&gt;/api/v1/&lt;endpoint&gt;; the bare server URL
 * answers as the first club. The answers come from an in-memory {@link Store} seeded from
 * stubs/server/data/*.json, and requests change it (a login checks the password, a created member
 * can log in, a deleted notification is gone ...). Errors answer {"error": "..."} with a 4xx status.
 * <p>
 * The areas (StartApi, GolfApi ...) are the classes of this package named *Api that implement
 * {@link Area}; each registers its routes with the {@link Router}. Strings in the data may hold
 * ${server} (http://host:port), ${host} (host:port), ${club} (the slug) and ${club_url}; they are
 * filled in at answer time with the address the request came to.
 * <p>
 * Use: {@code ClubServer s = ClubServer.start(0); ... s.clubUrl("silver") ... s.stop();} (each start
 * loads a fresh store; {@link #reset()} reloads it). Alone: {@code java -cp <classes>:gson.jar:java-websocket.jar
 * clubserver.ClubServer [port]} (default 8080) from the project root, or set -Dclubserver.data=DIR.
 */
public final class ClubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Path dataDir;
    private final Object lock = new Object();
    private volatile Store store;
    private final boolean verbose = Boolean.getBoolean("clubserver.verbose");
    private final PusherServer pusher;

    private ClubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.store = Store.load(dataDir);
        for (Area area : findAreas()) {
            area.register(router);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "club-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        pusher = PusherServer.start(port());
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh store read from the data folder. */
    public static ClubServer start(int port) {
        return start(port, findDataDir());
    }

    public static ClubServer start(int port, Path dataDir) {
        try {
            return new ClubServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the club server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The loopback port of the Pusher replacement (PusherServer) that goes with this server. */
    public int pusherPort() {
        return pusher.port();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base URL the app stores for a club, e.g. http://127.0.0.1:PORT/silver/ */
    public String clubUrl(String club) {
        store.club(club);
        return baseUrl() + club + "/";
    }

    /** Club slugs, the first being the default club. */
    public List<String> clubs() {
        return store.clubs();
    }

    /** The live store, e.g. for a test that checks what a request changed (lock on it while reading). */
    public Store store() {
        return store;
    }

    /** Throws away every change and reloads the data files. */
    public void reset() {
        synchronized (lock) {
            store = Store.load(dataDir);
        }
    }

    public List<String> apiPaths() {
        return router.apiPaths();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        pusher.shutdown();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = "127.0.0.1:" + port();
            }
            Object value;
            String club;
            synchronized (lock) {
                value = Router.NEXT;
                club = store.defaultClub();
                for (Router.Match m : router.match(method, path, store)) {
                    club = m.club;
                    Request req = new Request(store, m.club, method, m.path, ex.getRequestURI().getRawQuery(),
                            m.params, ex.getRequestHeaders(), body, host);
                    value = m.route.handler.handle(req);
                    if (value != Router.NEXT) {
                        break;
                    }
                }
                if (value == Router.NEXT) {
                    throw ApiError.notFound("No such endpoint: " + method + " " + path);
                }
            }
            status = 200;
            if (value instanceof Reply) {
                Reply r = (Reply) value;
                status = r.status;
                if (r.bytes != null) {
                    contentType = r.contentType;
                    out = r.bytes;
                } else {
                    out = toJson(r.json, host, club);
                }
            } else {
                out = toJson(value, host, club);
            }
        } catch (ApiError e) {
            status = e.status();
            out = errorJson(e.getMessage());
            if (status == 404 && e.getMessage() != null && e.getMessage().startsWith("No such endpoint")) {
                System.err.println("[club-server] " + e.getMessage());
            }
        } catch (Exception e) {
            status = 500;
            out = errorJson(String.valueOf(e));
            System.err.println("[club-server] " + method + " " + path + " failed:");
            e.printStackTrace();
        }
        if (verbose) {
            System.err.println("[club-server] " + method + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out.length > 0) {
                os.write(out);
            }
        }
    }

    private static byte[] errorJson(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message == null ? "An error occured" : message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] toJson(Object value, String host, String club) {
        JsonElement tree = value == null ? new JsonObject()
                : value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        return GSON.toJson(fill(tree, host, club)).getBytes(StandardCharsets.UTF_8);
    }

    /** A copy of e with ${server}, ${host}, ${club} and ${club_url} filled in. */
    static JsonElement fill(JsonElement e, String host, String club) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), fill(m.getValue(), host, club));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(fill(x, host, club));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("${")) {
            return new JsonPrimitive(fill(e.getAsString(), host, club));
        }
        return e;
    }

    static String fill(String s, String host, String club) {
        return s.replace("${club_url}", "http://" + host + "/" + club + "/")
                .replace("${server}", "http://" + host)
                .replace("${host}", host)
                .replace("${club}", club);
    }

    /** -Dclubserver.data, else stubs/server/data found upward from the working folder or from these classes. */
    static Path findDataDir() {
        String prop = System.getProperty("clubserver.data");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            URL loc = ClubServer.class.getProtectionDomain().getCodeSource().getLocation();
            starts.add(Paths.get(loc.toURI()).toAbsolutePath());
        } catch (Exception ignored) {
            // no code source: only the working folder is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                for (Path c : new Path[]{p.resolve("stubs/server/data"), p.resolve("data")}) {
                    if (Files.isRegularFile(c.resolve("seed.json"))) {
                        return c;
                    }
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; run from the project root or set -Dclubserver.data");
    }

    /** The classes of this package named *Api that implement Area, in name order. */
    private static List<Area> findAreas() {
        TreeSet<String> names = new TreeSet<>();
        String pkg = ClubServer.class.getPackage().getName();
        try {
            Enumeration<URL> roots = ClubServer.class.getClassLoader().getResources(pkg.replace('.', '/'));
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                    if (files != null) {
                        for (File f : files) {
                            names.add(f.getName());
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                            String n = en.nextElement().getName();
                            if (n.startsWith(pkg + "/") && n.indexOf('/', pkg.length() + 1) < 0) {
                                names.add(n.substring(pkg.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list the server areas", e);
        }
        List<Area> areas = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith("Api.class") || n.contains("$")) {
                continue;
            }
            try {
                Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - ".class".length()));
                if (Area.class.isAssignableFrom(c) && !c.isInterface()) {
                    areas.add((Area) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the area " + n, e);
            }
        }
        if (areas.isEmpty()) {
            throw new IllegalStateException("No *Api area found in package " + pkg);
        }
        return areas;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ClubServer s = start(port);
        System.out.println("Club server on " + s.baseUrl() + " (data: " + s.dataDir.toAbsolutePath() + ")");
        System.out.println("  Pusher replacement: ws://127.0.0.1:" + s.pusherPort());
        for (String club : s.clubs()) {
            System.out.println("  " + club + ": " + s.clubUrl(club));
        }
        new CountDownLatch(1).await();
    }
}

package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Part of the club server replacement (stubs/server). The in-memory data of every club, loaded
 * from data/*.json and changed by the requests (a created member can log in, a deleted
 * notification is gone ...). Each data file holds one object per club slug
 * ({"silver": {...}, "gold": {...}}); "*" holds data every club (known so far) gets its own copy of;
 * keys starting with "_" are comments. The files are merged
 * per club: arrays under the same key are joined, objects merged, other values replaced. seed.json
 * is read first and sets the order of the clubs; the first club is the default one. A string
 * "@day+N HH:MM" (or "@day-N", "@day+0") becomes the epoch seconds of that day and time in the
 * club's settings.time_zone_region, so that seeded events stay current.
 * <p>
 * All handlers run under the store's lock (see ClubServer), so they may change the trees freely.
 */
public class Store {

    /** A file received in an upload (a member's picture ...), served back under /<club>/uploads/. */
    public static final class Upload {
        public final String contentType;
        public final byte[] data;

        Upload(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, JsonObject> clubs = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Path dataDir;

    private Store(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Reads every data/*.json file into a fresh store. */
    public static Store load(Path dataDir) {
        Store store = new Store(dataDir);
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.list(dataDir)) {
            s.filter(p -> p.getFileName().toString().endsWith(".json")).sorted((a, b) -> {
                boolean sa = a.getFileName().toString().equals("seed.json");
                boolean sb = b.getFileName().toString().equals("seed.json");
                return sa == sb ? a.getFileName().toString().compareTo(b.getFileName().toString()) : (sa ? -1 : 1);
            }).forEach(files::add);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the data folder " + dataDir, e);
        }
        for (Path f : files) {
            JsonElement root;
            try {
                root = Js.parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read " + f + ": " + e.getMessage(), e);
            }
            if (!root.isJsonObject()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (e.getKey().startsWith("_") || !e.getValue().isJsonObject()) {
                    continue;
                }
                if (e.getKey().equals("*")) {
                    for (JsonObject each : store.clubs.values()) {
                        merge(each, e.getValue().getAsJsonObject().deepCopy());
                    }
                    continue;
                }
                JsonObject club = store.clubs.computeIfAbsent(e.getKey(), k -> new JsonObject());
                merge(club, e.getValue().getAsJsonObject());
            }
        }
        if (store.clubs.isEmpty()) {
            throw new IllegalStateException("No club in " + dataDir);
        }
        for (JsonObject club : store.clubs.values()) {
            ZoneId zone = ZoneOffset.UTC;
            String region = Js.str(Js.obj(club, "settings"), "time_zone_region");
            if (region != null) {
                try {
                    zone = ZoneId.of(region);
                } catch (RuntimeException ignored) {
                    // unknown region: dates stay in UTC
                }
            }
            fillDates(club, zone);
        }
        return store;
    }

    private static final Pattern DAY = Pattern.compile("@day([+-]\\d+)(?: (\\d{1,2}):(\\d{2}))?");

    /** Turns "@day+N HH:MM" (N days from today, at that time in the club's zone) into epoch seconds. */
    private static void fillDates(JsonElement e, ZoneId zone) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                Long t = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? epoch(v.getAsString(), zone) : null;
                if (t != null) {
                    m.setValue(new JsonPrimitive(t));
                } else {
                    fillDates(v, zone);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                Long t = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? epoch(v.getAsString(), zone) : null;
                if (t != null) {
                    a.set(i, new JsonPrimitive(t));
                } else {
                    fillDates(v, zone);
                }
            }
        }
    }

    static Long epoch(String s, ZoneId zone) {
        Matcher m = DAY.matcher(s);
        if (!m.matches()) {
            return null;
        }
        LocalDate day = LocalDate.now(zone).plusDays(Long.parseLong(m.group(1)));
        LocalTime time = m.group(2) == null ? LocalTime.MIDNIGHT
                : LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return ZonedDateTime.of(day, time, zone).toEpochSecond();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            }
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Club slugs in seed order. */
    public List<String> clubs() {
        return new ArrayList<>(clubs.keySet());
    }

    public boolean hasClub(String slug) {
        return clubs.containsKey(slug);
    }

    public String defaultClub() {
        return clubs.keySet().iterator().next();
    }

    public JsonObject club(String slug) {
        JsonObject c = clubs.get(slug);
        if (c == null) {
            throw ApiError.notFound("Unknown club " + slug);
        }
        return c;
    }

    /** The club's array under key, created empty when absent. */
    public JsonArray list(String slug, String key) {
        JsonObject c = club(slug);
        if (!c.has(key) || !c.get(key).isJsonArray()) {
            c.add(key, new JsonArray());
        }
        return c.getAsJsonArray(key);
    }

    /** The club's object under key, created empty when absent. */
    public JsonObject object(String slug, String key) {
        JsonObject c = club(slug);
        if (!c.has(key) || !c.get(key).isJsonObject()) {
            c.add(key, new JsonObject());
        }
        return c.getAsJsonObject(key);
    }

    /** Keeps an uploaded file and returns its path under the club URL, e.g. "uploads/3-photo.jpg". */
    public String saveUpload(String slug, String filename, String contentType, byte[] data) {
        String safe = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = (uploads.size() + 1) + "-" + safe;
        uploads.put(slug + "/" + name, new Upload(contentType == null ? "application/octet-stream" : contentType, data));
        return "uploads/" + name;
    }

    public Upload upload(String slug, String name) {
        return uploads.get(slug + "/" + name);
    }
}

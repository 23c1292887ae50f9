package clubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the club server replacement (stubs/server). One request as a handler sees it: the club
 * it was sent to, the query, the path parameters of its route and the body, read as JSON,
 * form-urlencoded or multipart (the app sends multipart for create_member with a photo and for
 * form_submit). param(...) looks a key up in all of them, so a handler need not care how the app
 * sent a value (Retrofit @QueryMap for GETs and DELETEs, @Body JSON or @Part for POSTs).
 */
public class Request {

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        public boolean isFile() {
            return filename != null;
        }
    }

    private final Store store;
    private final String club;
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final String host;

    private JsonElement json;
    private boolean jsonRead;
    private Map<String, String> form;
    private List<Part> parts;

    Request(Store store, String club, String method, String path, String rawQuery,
            Map<String, String> pathParams, Map<String, List<String>> headers, byte[] body, String host) {
        this.store = store;
        this.club = club;
        this.method = method;
        this.path = path;
        this.query = parseUrlEncoded(rawQuery);
        this.pathParams = pathParams;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        this.host = host;
    }

    public Store store() {
        return store;
    }

    /** The club's slug, e.g. "silver". */
    public String club() {
        return club;
    }

    /** The club's whole data tree (settings, members, courses ...) as merged from data/*.json. */
    public JsonObject data() {
        return store.club(club);
    }

    public String method() {
        return method;
    }

    /** The path the route matched, e.g. "settings/setting". */
    public String path() {
        return path;
    }

    /** host:port the app used to reach this server. */
    public String host() {
        return host;
    }

    /** http://host:port */
    public String serverUrl() {
        return "http://" + host;
    }

    /** http://host:port/<club>/ */
    public String clubUrl() {
        return clubUrl(club);
    }

    public String clubUrl(String slug) {
        return serverUrl() + "/" + slug + "/";
    }

    public Map<String, String> query() {
        return Collections.unmodifiableMap(query);
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public byte[] body() {
        return body;
    }

    public String contentType() {
        String ct = header("Content-Type");
        return ct == null ? "" : ct.toLowerCase(Locale.ROOT);
    }

    /** The body parsed as JSON, or null when it is not JSON. */
    public JsonElement json() {
        if (!jsonRead) {
            jsonRead = true;
            String ct = contentType();
            if (body.length > 0 && !ct.startsWith("multipart/") && !ct.startsWith("application/x-www-form-urlencoded")) {
                try {
                    json = Js.parse(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The body as a JSON object; an empty object when the body is not one. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The fields of a form-urlencoded body. */
    public Map<String, String> form() {
        if (form == null) {
            form = contentType().startsWith("application/x-www-form-urlencoded")
                    ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }
        return form;
    }

    /** The parts of a multipart body, in order. */
    public List<Part> parts() {
        if (parts == null) {
            parts = contentType().startsWith("multipart/") ? parseMultipart(header("Content-Type"), body) : new ArrayList<>();
        }
        return parts;
    }

    public Part part(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    /** The file parts of a multipart body. */
    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part p : parts()) {
            if (p.isFile()) {
                files.add(p);
            }
        }
        return files;
    }

    public boolean isMultipart() {
        return contentType().startsWith("multipart/");
    }

    /**
     * The first of the given keys found in the path, the query, the JSON body, the form or the
     * multipart text parts; null when none is there. JSON objects/arrays come back as JSON text.
     */
    public String param(String... keys) {
        for (String k : keys) {
            String v = pathParams.get(k);
            if (v == null) {
                v = query.get(k);
            }
            if (v == null) {
                v = Js.str(jsonObject(), k);
            }
            if (v == null) {
                v = form().get(k);
            }
            if (v == null) {
                Part p = part(k);
                if (p != null && !p.isFile()) {
                    v = p.text();
                }
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Like param, but the raw JSON element when the body is JSON (objects stay objects). */
    public JsonElement element(String... keys) {
        JsonObject o = jsonObject();
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k);
            }
        }
        String v = param(keys);
        return v == null ? null : Js.value(v);
    }

    public Integer intParam(String... keys) {
        return Js.toInt(param(keys));
    }

    public Long longParam(String... keys) {
        Double d = Js.toDouble(param(keys));
        return d == null ? null : d.longValue();
    }

    /** Like intParam, but answers 400 {"error": "<key> is required"} when absent. */
    public int requireInt(String... keys) {
        Integer i = intParam(keys);
        if (i == null) {
            throw ApiError.badRequest(keys[0] + " is required");
        }
        return i;
    }

    public String require(String... keys) {
        String s = param(keys);
        if (s == null || s.trim().isEmpty()) {
            throw ApiError.badRequest(keys[0] + " is required");
        }
        return s;
    }

    /** Every text value the request carries (query, JSON primitives, form, text parts), for copying fields. */
    public Map<String, String> allParams() {
        Map<String, String> all = new LinkedHashMap<>();
        for (Part p : parts()) {
            if (!p.isFile()) {
                all.put(p.name, p.text());
            }
        }
        all.putAll(form());
        for (Map.Entry<String, JsonElement> e : jsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) {
                all.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        all.putAll(query);
        all.putAll(pathParams);
        return all;
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8);
            v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> list = new ArrayList<>();
        Matcher bm = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!bm.find()) {
            return list;
        }
        byte[] delim = ("--" + bm.group(2)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0, body.length);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start < body.length && body[start] == '\r') {
                start++;
            }
            if (start < body.length && body[start] == '\n') {
                start++;
            }
            int next = indexOf(body, delim, start, body.length);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end > start && body[end - 1] == '\n') {
                end--;
            }
            if (end > start && body[end - 1] == '\r') {
                end--;
            }
            byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int headerEnd = indexOf(body, sep, start, end);
            int contentStart = headerEnd + 4;
            if (headerEnd < 0) {
                sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
                headerEnd = indexOf(body, sep, start, end);
                contentStart = headerEnd + 2;
            }
            if (headerEnd >= 0) {
                String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = null;
                String filename = null;
                String type = null;
                for (String line : headerText.split("\r?\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        Matcher nm = NAME.matcher(line);
                        if (nm.find()) {
                            name = nm.group(1);
                        }
                        Matcher fm = FILENAME.matcher(line);
                        if (fm.find()) {
                            filename = fm.group(1);
                        }
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                byte[] data = new byte[Math.max(0, end - contentStart)];
                System.arraycopy(body, contentStart, data, 0, data.length);
                list.add(new Part(name, filename, type, data));
            }
            pos = next;
        }
        return list;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from, int to) {
        outer:
        for (int i = Math.max(0, from); i <= to - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

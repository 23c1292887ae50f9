package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Part of the club server replacement (stubs/server): small helpers for reading and building the
 * Gson trees that the Store holds and the handlers answer.
 */
public final class Js {

    private Js() {
    }

    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** The member's value as text (numbers and booleans as written), or null when absent/null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    public static Integer integer(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    public static int integer(JsonObject o, String key, int def) {
        Integer i = integer(o, key);
        return i == null ? def : i;
    }

    public static Double dbl(JsonObject o, String key) {
        return toDouble(str(o, key));
    }

    public static double dbl(JsonObject o, String key, double def) {
        Double d = dbl(o, key);
        return d == null ? def : d;
    }

    public static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    /** Parses "5", "5.0" or " 5 " to 5; null for anything else. */
    public static Integer toInt(String s) {
        Double d = toDouble(s);
        return d == null ? null : (int) Math.round(d);
    }

    public static Double toDouble(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonObject()) {
            return null;
        }
        return o.getAsJsonObject(key);
    }

    public static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) {
            return new JsonArray();
        }
        return o.getAsJsonArray(key);
    }

    public static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    public static JsonObject findById(JsonArray a, Integer id) {
        return id == null ? null : find(a, o -> id.equals(integer(o, "id")));
    }

    public static JsonObject find(JsonArray a, Predicate<JsonObject> test) {
        for (JsonObject o : objects(a)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objects(a)) {
            if (test.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    public static boolean removeIf(JsonArray a, Predicate<JsonObject> test) {
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                a.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** One more than the largest "id" in the array (1 for an empty one). */
    public static int nextId(JsonArray a) {
        int max = 0;
        for (JsonObject o : objects(a)) {
            max = Math.max(max, integer(o, "id", 0));
        }
        return max + 1;
    }

    public static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** A deep copy of o without the given members. */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    /** Turns request text into a JSON value: numbers and booleans stay typed, the rest is a string. */
    public static JsonElement value(String s) {
        if (s == null) {
            return JsonNull.INSTANCE;
        }
        if (s.equals("true") || s.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(s));
        }
        return new JsonPrimitive(s);
    }

    /** Reads a JSON object that may come as an object or as JSON text (the app nests some as strings). */
    public static JsonObject asObject(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        if (e.isJsonPrimitive()) {
            try {
                JsonElement p = parse(e.getAsString());
                return p.isJsonObject() ? p.getAsJsonObject() : null;
            } catch (RuntimeException ex) {
                return null;
            }
        }
        return null;
    }

    /** Reads a JSON array that may come as an array or as JSON text. */
    public static JsonArray asArray(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonPrimitive()) {
            try {
                JsonElement p = parse(e.getAsString());
                return p.isJsonArray() ? p.getAsJsonArray() : null;
            } catch (RuntimeException ex) {
                return null;
            }
        }
        return null;
    }
}

/*
 * Stand-in game server for tests and the start (not the real server).
 * Json: tiny JSON helpers over Gson, so the handlers stay short.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    /** Builds an object from key/value pairs; a null value leaves the key out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    /** Parses request text; empty or broken text gives an empty object, a JSON string is unwrapped once. */
    static JsonObject parse(String text) {
        try {
            if (text == null || text.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String s(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return def;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k) {
        return s(o, k, "").trim();
    }

    static long n(JsonObject o, String k, long def) {
        try {
            return (long) Double.parseDouble(s(o, k, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        return Boolean.parseBoolean(s(o, k, "false").trim());
    }

    /** Copy with "en" first, then the reply fields. */
    static JsonObject withEn(String en, JsonObject reply) {
        JsonObject o = o("en", en);
        for (var e : reply.entrySet()) if (!e.getKey().equals("en")) o.add(e.getKey(), e.getValue());
        return o;
    }
}

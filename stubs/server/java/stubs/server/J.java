// Stands in for the app's REST backend (see BackendServer): small helpers to build and read the
// Gson trees the server keeps its state in and answers with.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Short helpers over Gson's tree: build objects from key/value pairs, read fields with defaults. */
public final class J {
  private J() {
  }

  /** An object from alternating keys and values; values go through {@link #el}. */
  public static JsonObject o(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) {
      o.add((String) kv[i], el(kv[i + 1]));
    }
    return o;
  }

  /** An array of the given values. */
  public static JsonArray a(Object... items) {
    JsonArray a = new JsonArray();
    for (Object v : items) {
      a.add(el(v));
    }
    return a;
  }

  /** Any value as a tree: null, strings, numbers, booleans, trees, collections and maps. */
  public static JsonElement el(Object v) {
    if (v == null) {
      return JsonNull.INSTANCE;
    }
    if (v instanceof JsonElement) {
      return (JsonElement) v;
    }
    if (v instanceof String) {
      return new JsonPrimitive((String) v);
    }
    if (v instanceof Number) {
      return new JsonPrimitive((Number) v);
    }
    if (v instanceof Boolean) {
      return new JsonPrimitive((Boolean) v);
    }
    if (v instanceof Collection) {
      JsonArray a = new JsonArray();
      for (Object x : (Collection<?>) v) {
        a.add(el(x));
      }
      return a;
    }
    if (v instanceof Map) {
      JsonObject o = new JsonObject();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        o.add(String.valueOf(e.getKey()), el(e.getValue()));
      }
      return o;
    }
    return new JsonPrimitive(String.valueOf(v));
  }

  private static JsonElement get(JsonObject o, String key) {
    if (o == null) {
      return null;
    }
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? null : e;
  }

  public static String s(JsonObject o, String key) {
    return s(o, key, null);
  }

  public static String s(JsonObject o, String key, String def) {
    JsonElement e = get(o, key);
    return e == null ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  public static int i(JsonObject o, String key) {
    return i(o, key, 0);
  }

  public static int i(JsonObject o, String key, int def) {
    JsonElement e = get(o, key);
    if (e == null || !e.isJsonPrimitive()) {
      return def;
    }
    try {
      return (int) e.getAsDouble();
    } catch (NumberFormatException ex) {
      return def;
    }
  }

  public static double d(JsonObject o, String key) {
    JsonElement e = get(o, key);
    if (e == null || !e.isJsonPrimitive()) {
      return 0;
    }
    try {
      return e.getAsDouble();
    } catch (NumberFormatException ex) {
      return 0;
    }
  }

  public static long l(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
  }

  public static boolean b(JsonObject o, String key) {
    JsonElement e = get(o, key);
    if (e == null || !e.isJsonPrimitive()) {
      return false;
    }
    JsonPrimitive p = e.getAsJsonPrimitive();
    return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : "true".equals(p.getAsString());
  }

  public static JsonObject obj(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
  }

  /** The field as an array, or a new empty one (not attached) when it is missing. */
  public static JsonArray arr(JsonObject o, String key) {
    JsonElement e = get(o, key);
    return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
  }

  /** The objects of an array field, in order. */
  public static List<JsonObject> objs(JsonObject o, String key) {
    return objs(arr(o, key));
  }

  public static List<JsonObject> objs(JsonArray a) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : a) {
      if (e.isJsonObject()) {
        list.add(e.getAsJsonObject());
      }
    }
    return list;
  }

  /** Copies the named fields (those present) from one object to another. */
  public static JsonObject pick(JsonObject to, JsonObject from, String... keys) {
    for (String k : keys) {
      if (from != null && from.has(k)) {
        to.add(k, from.get(k).deepCopy());
      }
    }
    return to;
  }

  /** A money amount rounded to cents, as the app shows it. */
  public static double money(double v) {
    return Math.round(v * 100) / 100.0;
  }
}

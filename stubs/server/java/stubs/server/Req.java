// Stands in for the app's REST backend (see BackendServer): one request as the handlers read it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method, path variables, query, body and headers of one request. The body kind is sniffed, not
 * taken from Content-Type (the app's signing interceptor sends form content types on JSON bodies):
 * a body starting with { or [ is JSON, a multipart boundary gives form fields and files, anything
 * else is read as form fields.
 */
public final class Req {
  public final String method;
  public final String path;
  public final Map<String, String> vars = new LinkedHashMap<>();
  public final Map<String, String> query;
  public final Map<String, String> form = new LinkedHashMap<>();
  /** Multipart files by field name: the file name and the bytes. */
  public final Map<String, Map.Entry<String, byte[]>> files = new LinkedHashMap<>();
  public final byte[] bodyBytes;
  public final JsonElement json;
  final State state;
  private final HttpExchange exchange;

  Req(HttpExchange ex, State state) throws IOException {
    this.exchange = ex;
    this.state = state;
    this.method = ex.getRequestMethod().toUpperCase();
    this.path = ex.getRequestURI().getPath();
    this.query = parseForm(ex.getRequestURI().getRawQuery());
    this.bodyBytes = readAll(ex.getRequestBody());
    String text = new String(bodyBytes, StandardCharsets.UTF_8).trim();
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    JsonElement parsed = null;
    if (text.startsWith("{") || text.startsWith("[")) {
      try {
        parsed = JsonParser.parseString(text);
      } catch (RuntimeException e) {
        parsed = null;
      }
    } else if (type.contains("multipart/") && type.contains("boundary=")) {
      parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
    } else if (!text.isEmpty()) {
      form.putAll(parseForm(text));
    }
    this.json = parsed;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  static Map<String, String> parseForm(String raw) {
    Map<String, String> map = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) {
      return map;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String k = eq < 0 ? pair : pair.substring(0, eq);
      String v = eq < 0 ? "" : pair.substring(eq + 1);
      map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return map;
  }

  private void parseMultipart(String boundary) {
    String all = new String(bodyBytes, StandardCharsets.ISO_8859_1);
    for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) {
        continue;
      }
      String head = part.substring(0, split);
      String content = part.substring(split + 4);
      if (content.endsWith("\r\n")) {
        content = content.substring(0, content.length() - 2);
      }
      String name = attr(head, "name");
      String file = attr(head, "filename");
      if (name == null) {
        continue;
      }
      byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
      if (file != null) {
        files.put(name, Map.entry(file, bytes));
      } else {
        form.put(name, new String(bytes, StandardCharsets.UTF_8));
      }
    }
  }

  private static String attr(String head, String key) {
    int i = head.indexOf(" " + key + "=\"");
    if (i < 0) {
      i = head.indexOf(";" + key + "=\"");
    }
    if (i < 0) {
      return null;
    }
    int from = i + key.length() + 3;
    int to = head.indexOf('"', from);
    return to < 0 ? null : head.substring(from, to);
  }

  /** The JSON body as an object, or an empty object. */
  public JsonObject body() {
    return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
  }

  /** A parameter by name: path variable, then query, then form field, then JSON body field. */
  public String p(String name) {
    if (vars.containsKey(name)) {
      return vars.get(name);
    }
    if (query.containsKey(name)) {
      return query.get(name);
    }
    if (form.containsKey(name)) {
      return form.get(name);
    }
    return J.s(body(), name);
  }

  public String p(String name, String def) {
    String v = p(name);
    return v == null || v.isEmpty() ? def : v;
  }

  public int pi(String name, int def) {
    String v = p(name);
    try {
      return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public double pd(String name, double def) {
    String v = p(name);
    try {
      return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim());
    } catch (NumberFormatException e) {
      return def;
    }
  }

  /** The last value of a header, or null. */
  public String header(String name) {
    List<String> all = headers(name);
    return all.isEmpty() ? null : all.get(all.size() - 1);
  }

  public List<String> headers(String name) {
    List<String> all = exchange.getRequestHeaders().get(name);
    return all == null ? Collections.emptyList() : all;
  }

  /**
   * Where the user is, "lat,lng": the "lat" query parameter when given, else the User-Location
   * header the app sends with every request; null when neither holds a usable pair.
   */
  public String location() {
    String v = p("lat");
    if (Geo.parse(v) == null) {
      v = header("User-Location");
    }
    return Geo.parse(v) == null ? null : v.trim();
  }

  /**
   * The signed-in user, or null. The app sends the access token as User-Token; after a refresh it
   * retries with the new token added beside the old one, so every value is tried, the last first.
   */
  public JsonObject user() {
    List<String> tokens = new ArrayList<>(headers("User-Token"));
    Collections.reverse(tokens);
    for (String t : tokens) {
      JsonObject u = state.userForToken(t, false);
      if (u != null) {
        return u;
      }
    }
    return null;
  }

  /**
   * The signed-in user; without one the request is refused with 20000 when a known token has
   * expired (the app refreshes it and retries) or 20001 otherwise (the app asks to log in again).
   */
  public JsonObject needUser() {
    JsonObject u = user();
    if (u != null) {
      return u;
    }
    for (String t : headers("User-Token")) {
      if (state.userForToken(t, true) != null) {
        throw new Env.Fail(Env.TOKEN_EXPIRED, "Access token expired");
      }
    }
    throw new Env.Fail(Env.TOKEN_INVALID, "Please log in again");
  }
}

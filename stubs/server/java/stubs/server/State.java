// Stands in for the app's REST backend (see BackendServer): the server's in-memory state, seeded
// from stubs/server/seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows. Tables are the arrays of {@link #data} (seeded ones such as
 * "shops", "foods", "users", and ones made at run time such as "group_orders"); rows are objects
 * with an int "id". Settings are the seed's plain objects ("settings", "config", ...). Sessions and SMS
 * codes live beside them. All access happens on the server's one worker thread.
 */
public final class State {
  public static final String SEED = "stubs/server/seed.json";

  public final JsonObject data;
  public final ZoneId zone;
  /** The address the app reaches this server by: the Host of the request in hand. */
  String host = "127.0.0.1";
  private final Map<String, JsonObject> sessions = new HashMap<>();
  private final Map<String, String[]> smsCodes = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  /** How far the stand-in's clock runs ahead of the machine's (see {@link #pass}). */
  private long ahead;

  public State(JsonObject seed) {
    this.data = seed.deepCopy();
    this.zone = ZoneId.of(J.s(setting("settings"), "timezone", "UTC"));
  }

  /** The seed from stubs/server/seed.json under the working directory, else from the class path. */
  public static State load() throws IOException {
    Path file = Paths.get(SEED);
    String text;
    if (Files.isRegularFile(file)) {
      text = Files.readString(file, StandardCharsets.UTF_8);
    } else {
      InputStream in = State.class.getClassLoader().getResourceAsStream(SEED);
      if (in == null) {
        in = State.class.getClassLoader().getResourceAsStream("seed.json");
      }
      if (in == null) {
        throw new IOException("No " + SEED + " in " + Paths.get("").toAbsolutePath() + " nor on the class path");
      }
      try (InputStream s = in) {
        text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    return new State(JsonParser.parseString(text).getAsJsonObject());
  }

  // ---- tables ----

  /** The named table, made empty when it does not exist yet. */
  public JsonArray table(String name) {
    JsonElement e = data.get(name);
    if (e == null || !e.isJsonArray()) {
      JsonArray a = new JsonArray();
      data.add(name, a);
      return a;
    }
    return e.getAsJsonArray();
  }

  public List<JsonObject> rows(String table) {
    return J.objs(table(table));
  }

  public JsonObject find(String table, int id) {
    for (JsonObject row : rows(table)) {
      if (J.i(row, "id", Integer.MIN_VALUE) == id) {
        return row;
      }
    }
    return null;
  }

  /** Adds the row, giving it the next free id when it has none; returns it. */
  public JsonObject insert(String table, JsonObject row) {
    if (!row.has("id")) {
      int max = 0;
      for (JsonObject r : rows(table)) {
        max = Math.max(max, J.i(r, "id"));
      }
      row.addProperty("id", max + 1);
    }
    table(table).add(row);
    return row;
  }

  public boolean remove(String table, int id) {
    for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
      JsonElement e = it.next();
      if (e.isJsonObject() && J.i(e.getAsJsonObject(), "id", Integer.MIN_VALUE) == id) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  /** A plain object of the seed (settings, config...), or an empty one. */
  public JsonObject setting(String key) {
    JsonObject o = J.obj(data, key);
    return o == null ? new JsonObject() : o;
  }

  /** A path of this server ("pages/help") as the URL the app opens it by; empty texts and URLs stay as they are. */
  public String url(String path) {
    return path.isEmpty() || path.matches("\\w+://.*") ? path : "http://" + host + "/" + path;
  }

  // ---- time ----

  public long now() {
    return System.currentTimeMillis() + ahead;
  }

  /** Lets that much time pass at once on the stand-in's clock: paid orders move on, pay times run out. */
  public void pass(long ms) {
    ahead += ms;
  }

  public ZonedDateTime zoned(long ms) {
    return Instant.ofEpochMilli(ms).atZone(zone);
  }

  /** "yyyy-MM-dd HH:mm:ss" in the server's time zone. */
  public String time(long ms) {
    return zoned(ms).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
  }

  // ---- users and sessions ----

  /** Digits only, without a leading 0 (local numbers) or the country prefix. */
  public static String phoneKey(String countryCode, String phone) {
    String cc = countryCode == null ? "" : countryCode.replaceAll("\\D", "");
    String p = phone == null ? "" : phone.replaceAll("\\D", "");
    if (!cc.isEmpty() && p.startsWith(cc) && p.length() > cc.length() + 6) {
      p = p.substring(cc.length());
    }
    return cc + ":" + p.replaceFirst("^0+", "");
  }

  public JsonObject userByPhone(String countryCode, String phone) {
    String key = phoneKey(countryCode, phone);
    for (JsonObject u : rows("users")) {
      if (key.equals(phoneKey(J.s(u, "country_code"), J.s(u, "phone_number")))) {
        return u;
      }
    }
    return null;
  }

  /** A random hex text of that many bytes (tokens, secrets, file names). */
  public String hex(int bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes; i++) {
      sb.append(String.format("%02x", random.nextInt(256)));
    }
    return sb.toString();
  }

  /** Opens a session for the user; the OAuthToken the app stores (token pair and user_info). */
  public JsonObject newSession(JsonObject user) {
    long ttl = J.i(setting("settings"), "access_token_seconds", 7200);
    String access = hex(16);
    String refresh = hex(16);
    sessions.put(access, J.o("user_id", J.i(user, "id"), "refresh_token", refresh, "expires_at", now() + ttl * 1000));
    return J.o("access_token", access, "refresh_token", refresh, "expires_in", ttl, "login", true,
        "user_info", Users.userInfo(this, user));
  }

  /** Swaps a refresh token for a new session, closing the old one; null when it is unknown. */
  public JsonObject refresh(String refreshToken) {
    for (Iterator<Map.Entry<String, JsonObject>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
      JsonObject s = it.next().getValue();
      if (refreshToken != null && refreshToken.equals(J.s(s, "refresh_token"))) {
        it.remove();
        JsonObject user = find("users", J.i(s, "user_id"));
        return user == null ? null : newSession(user);
      }
    }
    return null;
  }

  /** The token's user; an expired token counts only when evenExpired is set. */
  public JsonObject userForToken(String token, boolean evenExpired) {
    JsonObject s = token == null ? null : sessions.get(token.trim());
    if (s == null || (!evenExpired && J.l(s, "expires_at") < now())) {
      return null;
    }
    return find("users", J.i(s, "user_id"));
  }

  public void endSession(String token) {
    if (token != null) {
      sessions.remove(token.trim());
    }
  }

  /**
   * Makes a 6-digit code for the number, valid for ten minutes, and prints it to the log as an SMS
   * gateway would deliver it.
   */
  public String sendSms(String countryCode, String phone) {
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(phoneKey(countryCode, phone), new String[] {code, String.valueOf(now() + 600_000)});
    BackendServer.log("SMS to +" + phoneKey(countryCode, phone).replace(":", " ") + ": your code is " + code);
    return code;
  }

  /** The code last sent to the number, as the phone received it; null when none was sent. */
  public String sentSms(String countryCode, String phone) {
    String[] sent = smsCodes.get(phoneKey(countryCode, phone));
    return sent == null ? null : sent[0];
  }

  /** Whether the code is the one last sent to the number and still valid; a good code is used up. */
  public boolean checkSms(String countryCode, String phone, String code) {
    String key = phoneKey(countryCode, phone);
    String[] sent = smsCodes.get(key);
    if (sent == null || code == null || !sent[0].equals(code.trim()) || Long.parseLong(sent[1]) < now()) {
      return false;
    }
    smsCodes.remove(key);
    return true;
  }
}

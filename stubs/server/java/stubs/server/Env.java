// Stands in for the app's REST backend (see BackendServer): the answer envelope the app's
// Result / Results classes read (code, message, data, next, next_key, count, prev).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * One answer: an HTTP status and a JSON body. Handlers return one of these, or any other value,
 * which becomes the data of a code-0 envelope. Code 0 is success; the app's TokenInterceptor reads
 * 20000 as "token expired, refresh" and 20001 as "log in again".
 */
public final class Env {
  public static final int TOKEN_EXPIRED = 20000;
  public static final int TOKEN_INVALID = 20001;

  final int status;
  final JsonElement body;
  /** A file answer (uploaded pictures): its bytes and content type instead of a JSON body. */
  final byte[] bytes;
  final String type;

  private Env(int status, JsonElement body) {
    this(status, body, null, null);
  }

  private Env(int status, JsonElement body, byte[] bytes, String type) {
    this.status = status;
    this.body = body;
    this.bytes = bytes;
    this.type = type;
  }

  private static JsonObject envelope(int code, String message, Object data) {
    return J.o("code", code, "message", message == null ? "" : message, "data", data);
  }

  public static Env ok(Object data) {
    return ok(data, "");
  }

  public static Env ok(Object data, String message) {
    return new Env(200, envelope(0, message, data));
  }

  /** A refusal the app reads from the code (with HTTP 200, as the backend sends it). */
  public static Env fail(int code, String message) {
    return fail(code, message, null);
  }

  public static Env fail(int code, String message, Object data) {
    return new Env(200, envelope(code, message, data));
  }

  /**
   * One page of a list: "page" counts from 1, "page_size" defaults to the given size. next says
   * whether more follow, next_key is the next page number, count the whole list's size.
   */
  public static Env page(List<? extends JsonElement> all, Req q, int defSize) {
    int size = Math.max(1, q.pi("page_size", defSize));
    int page = Math.max(1, q.pi("page", 1));
    int from = Math.min(all.size(), (page - 1) * size);
    int to = Math.min(all.size(), from + size);
    JsonArray data = new JsonArray();
    for (JsonElement e : all.subList(from, to)) {
      data.add(e);
    }
    JsonObject body = envelope(0, "", data);
    boolean next = to < all.size();
    body.addProperty("next", next);
    body.addProperty("next_key", next ? String.valueOf(page + 1) : "");
    body.addProperty("count", all.size());
    body.addProperty("prev", page > 1);
    return new Env(200, body);
  }

  /** Adds a top-level field beside data (next, count... for an object holding a list). */
  public Env with(String key, Object value) {
    body.getAsJsonObject().add(key, J.el(value));
    return this;
  }

  /** The whole list as one page. */
  public static Env list(List<? extends JsonElement> all) {
    JsonArray data = new JsonArray();
    for (JsonElement e : all) {
      data.add(e);
    }
    JsonObject body = envelope(0, "", data);
    body.addProperty("next", false);
    body.addProperty("count", all.size());
    return new Env(200, body);
  }

  /** A body sent as it is, without the envelope (the cashier's bare objects and its errors). */
  public static Env raw(int status, JsonElement body) {
    return new Env(status, body);
  }

  /** A file sent as it is. */
  public static Env file(String type, byte[] bytes) {
    return new Env(200, JsonNull.INSTANCE, bytes, type);
  }

  static Env notFound(String method, String path) {
    return new Env(404, envelope(404, "No route for " + method + " " + path, null));
  }

  /** Thrown by a handler (or by Req.needUser) to answer with a refusal code. */
  public static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    public Fail(int code, String message) {
      super(message);
      this.code = code;
    }
  }
}

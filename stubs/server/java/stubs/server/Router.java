// Stands in for the app's REST backend (see BackendServer): the route table, method + path
// pattern -> handler.
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Patterns are paths with {name} segments; a last segment {name*} takes the rest of the path.
 * Empty segments are ignored, so "/api/v7//user/x" and "/api/v7/user/x" are the same path. When
 * several patterns match, the one with the most literal segments wins (so orders/v2 is not taken
 * for orders/{order_id}); among equals the first registered wins.
 */
public final class Router {
  public static final String V7 = "/api/v7/";

  /** Answers one request; see Env for what it may return. */
  public interface Handler {
    Object handle(Req q) throws Exception;
  }

  /** One area of routes (one file); BackendServer lists them. */
  public interface Area {
    void register(Router r, State s);
  }

  private static final class Route {
    final String method;
    final String[] segs;
    final boolean tail;
    final int literals;
    final Handler handler;

    Route(String method, String pattern, Handler handler) {
      this.method = method;
      this.segs = split(pattern).toArray(new String[0]);
      this.tail = segs.length > 0 && segs[segs.length - 1].endsWith("*}");
      int n = 0;
      for (String s : segs) {
        if (!s.startsWith("{")) {
          n++;
        }
      }
      this.literals = n;
      this.handler = handler;
    }
  }

  private final List<Route> routes = new ArrayList<>();

  public void get(String pattern, Handler h) {
    add("GET", pattern, h);
  }

  public void post(String pattern, Handler h) {
    add("POST", pattern, h);
  }

  public void put(String pattern, Handler h) {
    add("PUT", pattern, h);
  }

  public void delete(String pattern, Handler h) {
    add("DELETE", pattern, h);
  }

  public void add(String method, String pattern, Handler h) {
    routes.add(new Route(method, pattern, h));
  }

  static List<String> split(String path) {
    List<String> list = new ArrayList<>();
    for (String s : path.split("/")) {
      if (!s.isEmpty()) {
        list.add(s);
      }
    }
    return list;
  }

  /** The best route for the request, its path variables put into vars; null when none matches. */
  Handler match(String method, List<String> segs, Map<String, String> vars) {
    Route best = null;
    for (Route r : routes) {
      if (r.method.equals(method) && fits(r, segs) && (best == null || r.literals > best.literals)) {
        best = r;
      }
    }
    if (best == null) {
      return null;
    }
    for (int i = 0; i < best.segs.length; i++) {
      String p = best.segs[i];
      if (p.startsWith("{")) {
        if (best.tail && i == best.segs.length - 1) {
          vars.put(p.substring(1, p.length() - 2), String.join("/", segs.subList(i, segs.size())));
        } else {
          vars.put(p.substring(1, p.length() - 1), segs.get(i));
        }
      }
    }
    return best.handler;
  }

  private static boolean fits(Route r, List<String> segs) {
    if (r.tail ? segs.size() < r.segs.length : segs.size() != r.segs.length) {
      return false;
    }
    for (int i = 0; i < r.segs.length; i++) {
      if (!r.segs[i].startsWith("{") && !r.segs[i].equals(segs.get(i))) {
        return false;
      }
    }
    return true;
  }
}

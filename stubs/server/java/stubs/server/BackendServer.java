// Stands in for the app's REST backend (the routes of HttpService and ToShopApi under /api/v7/,
// /api/ts/v1/ and /api/payment/, and those of the cashier under /v2/cashier/), which cannot be
// reached here. A plain JDK HTTP server with in-memory state seeded from stubs/server/seed.json;
// the app reaches it through its base-URL setting.
// Start: java -cp <classes>:<gson.jar> stubs.server.BackendServer <port>
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: listens on 127.0.0.1, routes each request through the {@link Router} and answers
 * with the envelope the app reads. Requests are handled one at a time on one worker thread, so
 * the state needs no locking. Each request is logged with its method, path and status; unknown
 * routes answer 404 with the envelope and are logged as such.
 */
public final class BackendServer {
  /** The route areas, one file each; a new area is one more entry here. */
  static Router.Area[] areas() {
    return new Router.Area[] {new Launch(), new Shops(), new Users(), new Cart(), new Orders(), new Pay(), new Reviews(),
        new Coupons(), new Me(), new ToShop(), new Xdd()};
  }

  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  public final State state;
  private final Router router = new Router();
  private final HttpServer http;
  private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "backend-stand-in");
    t.setDaemon(true);
    return t;
  });

  private BackendServer(int port, State state) throws IOException {
    this.state = state;
    for (Router.Area area : areas()) {
      area.register(router, state);
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.setExecutor(worker);
    http.start();
  }

  /** Starts a server seeded from stubs/server/seed.json; port 0 takes any free port. */
  public static BackendServer start(int port) throws IOException {
    return start(port, State.load());
  }

  public static BackendServer start(int port, State state) throws IOException {
    return new BackendServer(port, state);
  }

  /** The port the server listens on. */
  public int port() {
    return http.getAddress().getPort();
  }

  /** "http://127.0.0.1:port/", the base URL to give the app. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  /** Runs the job on the worker, between requests (so it may read and change the state): its result. */
  public <T> T call(Callable<T> job) throws Exception {
    return worker.submit(job).get();
  }

  public void stop() {
    http.stop(0);
    worker.shutdownNow();
  }

  static void log(String line) {
    System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " [backend] " + line);
  }

  private void serve(HttpExchange ex) throws IOException {
    Env env;
    String method = ex.getRequestMethod().toUpperCase();
    String path = ex.getRequestURI().getPath();
    try {
      Req q = new Req(ex, state);
      state.host = q.header("Host");
      Router.Handler h = router.match(method, Router.split(path), q.vars);
      if (h == null) {
        log("UNKNOWN ROUTE " + method + " " + path);
        env = Env.notFound(method, path);
      } else {
        Object out = h.handle(q);
        env = out instanceof Env ? (Env) out : Env.ok(out);
      }
    } catch (Env.Fail f) {
      env = Env.fail(f.code, f.getMessage());
    } catch (Exception e) {
      log("ERROR " + method + " " + path + ": " + e);
      env = Env.raw(500, J.o("code", 500, "message", String.valueOf(e), "data", null));
    }
    byte[] bytes = env.bytes != null ? env.bytes : GSON.toJson(env.body).getBytes(StandardCharsets.UTF_8);
    String code = env.body.isJsonObject() && env.body.getAsJsonObject().has("code")
        ? " code " + env.body.getAsJsonObject().get("code") : "";
    log(method + " " + ex.getRequestURI() + " -> " + env.status + code);
    ex.getResponseHeaders().set("Content-Type", env.type != null ? env.type : "application/json; charset=utf-8");
    ex.getResponseHeaders().set("server_time", String.valueOf(state.now()));
    ex.sendResponseHeaders(env.status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    BackendServer s = start(port);
    log("listening on " + s.baseUrl() + " (seed " + State.SEED + ")");
    // The worker thread is a daemon; the HTTP dispatcher thread keeps the program running.
  }
}

package launcher;

import com.ralleria.customer.App;
import com.ralleria.customer.utils.CustomerPrefs;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubs.server.BackendServer;

/**
 * The app as the host runs it: before App starts, a freshly seeded backend stand-in is started
 * in-process (one per app, so each test starts from the seed) and the app's base-URL setting
 * (NET_BASE_URL, saved as SettingUrlDialog saves it) points at it.
 */
public class ServerApp extends App {
  public static BackendServer server;

  @Override
  public void onCreate() {
    try {
      if (server != null) {
        server.stop();
      }
      server = BackendServer.start(0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    CustomerPrefs.putString2(this, NET_BASE_URL, server.baseUrl());
    super.onCreate();
  }
}

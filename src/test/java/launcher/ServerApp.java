package launcher;

import app.channel.ChannelHolder;

import com.beltenix.cashier.http.CashierHelper;
import com.ralleria.customer.App;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.control.ShoppingCartManager;
import com.ralleria.customer.control.AdvsHelper;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.control.ConfigHelper;
import com.ralleria.customer.control.CountryHelper;
import com.ralleria.customer.control.PendingIdQueue;
import com.ralleria.customer.control.UpdateHelper;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.control.location.MainLocationControl;
import com.ralleria.customer.ui.me.new_ui.MeFragmentV2;
import com.ralleria.customer.ui.order.OrderFragment;
import com.ralleria.customer.sdk.http.HttpManager;
import com.ralleria.customer.sdk.local.DefaultLocalContext;
import com.ralleria.customer.utils.CustomerPrefs;

import im.core.ImManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;

import java.lang.reflect.Field;
import java.util.Map;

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
      // onCreate cannot throw IOException, so a failed start is rethrown unchecked and app
      // creation fails.
      throw new UncheckedIOException(e);
    }
    // This must precede super.onCreate so App reads the new URL when it starts.
    CustomerPrefs.putString2(this, NET_BASE_URL, server.baseUrl());
    stopTimers();
    forgetApis();
    forgetPlace();
    super.onCreate();
  }

  /**
   * The previous app's timers (RxJava intervals, such as a group order's reload) end with it, as a
   * process's would; the schedulers start afresh for this app.
   */
  private static void stopTimers() {
    // Both the RxJava 2 and RxJava 3 schedulers are shut down and restarted, since the app uses
    // both packages.
    io.reactivex.schedulers.Schedulers.shutdown();
    io.reactivex.schedulers.Schedulers.start();
    io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
    io.reactivex.rxjava3.schedulers.Schedulers.start();
  }

  /**
   * HttpManager keeps the API services it made in a static map, bound to the first app's token
   * store; a later app in the same sandbox (the next test) must make its own. So must the
   * cashier's SDK, which CashierHelper keeps bound to the first app's server, and the chat
   * manager's channels.
   */
  private static void forgetApis() {
    try {
      // These private static fields are reached by name. A renamed field surfaces as an
      // IllegalStateException wrapping NoSuchFieldException.
      Field apis = HttpManager.class.getDeclaredField("apis");
      apis.setAccessible(true);
      ((Map<?, ?>) apis.get(null)).clear();
      Field chats = ImManager.class.getDeclaredField("instances");
      chats.setAccessible(true);
      ((Map<?, ?>) chats.get(null)).clear();
      Field helper = CashierHelper.class.getDeclaredField("sCashierHelper");
      Field sdk = CashierHelper.class.getDeclaredField("cashierSDK");
      helper.setAccessible(true);
      sdk.setAccessible(true);
      // Only the SDK on the existing CashierHelper singleton is cleared; the helper itself is
      // kept.
      sdk.set(helper.get(null), null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The location, config and launch singletons keep the first app's context, location, city and
   * home state (MainLocationControl replays its last state to a new main screen), and the single
   * orders and me tab fragments stay added to the first app's main screen, and the cart manager
   * keeps the first app's carts and screens, the pop-up queue its first listener, the header settings
   * their cached language, the chat its channel options; each app starts with
   * fresh ones, as a new process would.
   */
  private static void forgetPlace() {
    try {
      // Each of these gets a new object from its no-argument constructor, made accessible because
      // it may be private, and the object is stored in its static instance field.
      for (Class<?> c : new Class<?>[] {CusLocationManager.class, ConfigHelper.class, CityHelper.class,
          CountryHelper.class, UpdateHelper.class, AdvsHelper.class, OrderFragment.class, MeFragmentV2.class,
          PendingIdQueue.class}) {
        Constructor<?> fresh = c.getDeclaredConstructor();
        fresh.setAccessible(true);
        instance(c).set(null, fresh.newInstance());
      }
      // These singletons are set to null rather than rebuilt.
      for (Class<?> c : new Class<?>[] {MainLocationControl.class, OrderCartManager.class, ChannelHolder.class}) {
        instance(c).set(null, null);
      }
      // ShoppingCartManager keeps its singleton, and only its carts are cleared.
      ShoppingCartManager.getInstance().clearCarts();
      Field local = DefaultLocalContext.class.getDeclaredField("mLocal");
      local.setAccessible(true);
      local.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Every reset here assumes a static field named exactly "instance". A class without one throws
   * NoSuchFieldException, which the callers wrap in IllegalStateException.
   */
  private static Field instance(Class<?> c) throws NoSuchFieldException {
    Field instance = c.getDeclaredField("instance");
    instance.setAccessible(true);
    return instance;
  }
}

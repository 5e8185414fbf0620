/*
 * Plays a phone around the app under Robolectric. The constructor sets the screen size,
 * permissions, a share target, a picture store and the location; logIn, request and placeOrder
 * then talk to ServerApp's server over HTTP. start and follow keep a back stack of
 * ActivityControllers in step with what the app starts and finishes. settle moves the main looper
 * on in 50 ms steps while real time passes for background threads, also sending location updates
 * and drawing frames. find, tap, swipe, type, enter, back and showCode act on the windows of the
 * top activity, which roots lists topmost first; a start or finish by the app only reaches the
 * stack on the next settle.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.PreferenceUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNativeImageDecoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Plays Android's part for the app under Robolectric: starts the launcher intent the manifest
 * names, starts each activity the app asks for (resolving implicit intents through the manifest),
 * keeps the back stack with its lifecycle, hands results back, and lets time pass for the main
 * looper and the app's network threads, drawing the shown windows as frames. Finds, touches and
 * prints the views of the screen on top.
 */
public final class Device {
  /**
   * One activity on the back stack. It holds its controller and the request code it was started
   * with (-1 when no result is wanted). It also holds the entry whose activity receives its
   * result, and whether it is stopped, which resume checks to decide on a restart.
   */
  private static final class Entry {
    ActivityController<? extends Activity> controller;
    int requestCode;
    Entry caller;
    boolean stopped;
  }

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The back stack, bottom first; top() reads the last entry.
   */
  private final List<Entry> stack = new ArrayList<>();
  /**
   * One location per provider, all at the same point, resent by fix().
   */
  private final List<Location> fixes = new ArrayList<>();
  private LocationManager locationManager;
  /**
   * The fake uptime at or after which fix() sends its next round.
   */
  private long nextFix;
  /**
   * The activity started last. Only its started-activity queue is drained by follow(), so a start
   * requested by an activity lower in the stack is not seen.
   */
  private Activity last;
  /**
   * The field passed to type() last; enter() acts on it.
   */
  private EditText typed;
  /**
   * A bitmap reused by draw(); it only ever grows.
   */
  private Bitmap frame;
  /** How many toasts the app has shown; each new one is printed, as a phone shows it over the screen. */
  private int toasts = ShadowToast.shownToastCount();
  /** The screen of another app last started, while it is the last thing started. */
  private Entry away;
  /** What the app asked other apps to do (dial, share, view...), in order. */
  public final List<Intent> outside = new ArrayList<>();

  /**
   * A phone (411 x 891 dp) that has run the app before (so no walkthrough, unless firstRun), whose
   * user allowed the permissions the app asks for, standing at the given "lat,lng", with one app
   * that takes shared text and pictures and a picture store (MediaStore's provider).
   */
  public Device(boolean firstRun, String latLng)
      throws PackageManager.NameNotFoundException, IntentFilter.MalformedMimeTypeException {
    // These Robolectric qualifiers apply to all later configuration: a screen of 411 by 891 dp.
    RuntimeEnvironment.setQualifiers("w411dp-h891dp");
    // Grants every permission the manifest requests up front, so no permission prompt appears.
    shadowOf(app).grantPermissions(app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    // Adds a share target with this filter. ACTION_SEND intents for text or images resolve to it,
    // and start() then treats them as leaving the app.
    ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.Share");
    IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
    send.addDataType("image/*");
    send.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(messages);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(messages, send);
    // Registers Pictures under MediaStore's authority, so the app's queries and inserts reach it.
    Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    if (!firstRun) {
      // Sets the preference the app reads to skip the walkthrough.
      PreferenceUtils.putForeverString(app, "is_first_in", "false");
    }
    locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
    for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
      Location location = new Location(provider);
      // Example: "-37.8136,144.9631" gives latitude -37.8136 and longitude 144.9631; a string
      // without a comma fails here.
      location.setLatitude(Double.parseDouble(latLng.split(",")[0].trim()));
      location.setLongitude(Double.parseDouble(latLng.split(",")[1].trim()));
      shadowOf(locationManager).setProviderEnabled(provider, true);
      fixes.add(location);
    }
    // Sends the first round at once, since nextFix starts at 0.
    fix();
  }

  /** The phone's receivers report where it is, once a second. */
  private void fix() {
    // Throttled by the fake clock: settle calls this every 50 ms step, but a round goes out at
    // most once per 1000 ms of uptime.
    if (SystemClock.uptimeMillis() >= nextFix) {
      nextFix = SystemClock.uptimeMillis() + 1000;
      for (Location location : fixes) {
        // Refreshes the times so listeners see current locations rather than old ones.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Sends a copy, so later setTime calls cannot change a location a listener kept.
        shadowOf(locationManager).simulateLocation(new Location(location));
      }
    }
  }

  /** Taps the app's icon: the manifest's MAIN/LAUNCHER activity. */
  public void launch() {
    // A request code of -1 means no result; there is no caller.
    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null);
  }

  /** Starts a screen directly, as the app's own intent to it would (on top of what is shown). */
  public void open(Intent intent) {
    // The current top becomes the caller, though with -1 no result reaches it.
    start(intent, -1, stack.isEmpty() ? null : stack.get(stack.size() - 1));
  }

  /**
   * Logs the seed user in through the server's password login and keeps the token and the user's
   * fields as the login screen does (LoginPresenterV2.loginSuccess).
   */
  public OAuthToken logIn() throws IOException {
    // Posts form-encoded credentials; the answer's data object maps onto OAuthToken.
    JsonObject data = request("POST", "api/v7/oauth/access_token",
        "country_code=61&number=412345678&password=secret123").getAsJsonObject("data");
    OAuthToken token = new Gson().fromJson(data, OAuthToken.class);
    CustomerPrefs.putString2(app, "phone_number", token.getUser_info().getPhone_number());
    CustomerPrefs.putString2(app, "user_id", String.valueOf(token.getUser_info().getId()));
    CustomerPrefs.putString2(app, "invite_code", token.getUser_info().getInvite_code());
    CustomerPrefs.putString2(app, "country_code", token.getUser_info().getCountry_code());
    // Stores the token through the app's OAuth context, which request() and the app read for the
    // User-Token header.
    App.getInstance().getOAuthContext().store(token);
    CustomerPrefs.putObject(app, "user_info", token.getUser_info());
    return token;
  }

  /** A form (or, starting with "{", JSON) request to the backend stand-in as the logged-in app (its token as User-Token): the answer. */
  public JsonObject request(String method, String path, String form) throws IOException {
    // path is relative to the server's base URL, e.g. "api/v7/oauth/access_token".
    HttpURLConnection c = (HttpURLConnection) new URL(ServerApp.server.baseUrl() + path).openConnection();
    c.setRequestMethod(method);
    OAuthToken token = App.getInstance().getOAuthContext().load();
    // Before logIn there is no token, and the request goes without the header.
    if (token != null) {
      c.setRequestProperty("User-Token", token.getAccessToken());
    }
    if (form != null) {
      c.setDoOutput(true);
      // Example: "{\"a\":1}" goes as JSON and "a=1&b=2" as a form; either body is UTF-8.
      c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
      c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
    }
    // A status of 400 or more reads the error stream, so an error's JSON body is returned rather
    // than thrown; a body that is not a JSON object fails here.
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  /**
   * Places a delivery order of the items (item id, count, item id, count...) at the shop, to the
   * user's first address at the first time offered, through orders/v3 as the checkout sends it:
   * the new (unpaid) order's id.
   */
  public int placeOrder(int shopId, int... itemsAndCounts) throws IOException {
    // Takes the first day the shop offers for delivery type 0.
    JsonObject day = request("GET", "api/v7/shops/" + shopId + "/delivery_time?delivery_type=0", null)
        .getAsJsonArray("data").get(0).getAsJsonObject();
    // A date D and a first slot T give "D T", which is URL-encoded into delivery_time.
    String time = day.get("date").getAsString() + " " + day.getAsJsonArray("times").get(0).getAsString();
    StringBuilder form = new StringBuilder("shop_id=" + shopId + "&delivery_type=0&user_address_id=1&delivery_time="
        + URLEncoder.encode(time, "UTF-8"));
    // Pairs become indexed fields: (1002, 2) gives &items-0-item_id=1002&items-0-count=2. The
    // array must hold whole pairs, or itemsAndCounts[i + 1] runs past its end.
    for (int i = 0; i < itemsAndCounts.length; i += 2) {
      form.append("&items-").append(i / 2).append("-item_id=").append(itemsAndCounts[i])
          .append("&items-").append(i / 2).append("-count=").append(itemsAndCounts[i + 1]);
    }
    JsonObject answer = request("POST", "api/v7/orders/v3", form.toString());
    // A non-zero code means the server refused the order; the whole answer goes into the
    // exception.
    if (answer.get("code").getAsInt() != 0) {
      throw new IllegalStateException("orders/v3: " + answer);
    }
    return answer.getAsJsonObject("data").get("id").getAsInt();
  }

  public Activity top() {
    // Null once the stack is empty, e.g. after the last screen finishes.
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
  }

  /** Lets ms of (fake and real) time pass in steps, following the activities the app starts and ends. */
  public void settle(long ms) {
    // Works in 50 ms steps, so ms rounds up: settle(120) makes three steps.
    for (long t = 0; t < ms; t += 50) {
      fix();
      // Calling follow() before idling applies the starts and finishes of the last step, so the
      // looper's work runs against the current stack.
      follow();
      // Moves the fake clock on and runs the main looper's tasks that fall due.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      draw();
      // Prints only when the shown-toast count changes, using the latest text.
      if (ShadowToast.shownToastCount() != toasts) {
        toasts = ShadowToast.shownToastCount();
        System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
      }
      try {
        // A real sleep lets the app's network threads, which run on real time, make progress;
        // their results post to the looper and are handled on later steps.
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      // Runs again after the sleep, so an activity started or finished in this step is on the
      // stack when settle returns.
      follow();
    }
  }

  /** Draws the shown, laid-out windows onto a bitmap, as a frame would (smooth scrolls and animations go on). */
  private void draw() {
    for (View root : roots()) {
      if (root.isLaidOut() && root.getWidth() > 0 && root.getHeight() > 0) {
        // The bitmap is kept between frames and only grows to the widest and tallest root seen, so
        // a dialog smaller than the screen reuses it.
        if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
          frame = Bitmap.createBitmap(Math.max(root.getWidth(), frame == null ? 0 : frame.getWidth()),
              Math.max(root.getHeight(), frame == null ? 0 : frame.getHeight()), Bitmap.Config.ARGB_8888);
        }
        // Cleared first, since each root draws alone over whatever the previous one left.
        frame.eraseColor(0);
        root.draw(new Canvas(frame));
      }
    }
  }

  /** Lets time pass (up to maxMs) until done holds: whether it does. */
  public boolean settleUntil(BooleanSupplier done, long maxMs) {
    // Checks done before each 100 ms step and once more at the end, so a condition that already
    // holds costs no time; a maxMs of 250 makes up to three steps.
    for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 100) {
      settle(100);
    }
    return done.getAsBoolean();
  }

  /** Lets up to 30 s pass until done holds; fails with the screen if it never does. */
  public void waitFor(BooleanSupplier done) {
    // Uses the screen dump as the message, showing what was on screen when the wait ran out.
    if (!settleUntil(done, 30000)) {
      throw new AssertionError(screen());
    }
  }

  /** The text of the view with that id name or visible text; null if there is none. */
  public String text(String what) {
    View v = find(what);
    // Also null for a found view that is not a TextView.
    return v instanceof TextView ? ((TextView) v).getText().toString() : null;
  }

  /** Waits (up to maxMs) until the screen has not changed for quietMs; false if it never stays. */
  public boolean settleUntilStable(long quietMs, long maxMs) {
    String seen = null;
    // since marks when the screen text last changed; the fake clock moves with each settle.
    long since = SystemClock.uptimeMillis();
    long end = since + maxMs;
    while (SystemClock.uptimeMillis() < end) {
      settle(100);
      String now = screen();
      // The first pass always counts as a change, because seen starts null.
      if (!now.equals(seen)) {
        seen = now;
        since = SystemClock.uptimeMillis();
      } else if (top() != null && SystemClock.uptimeMillis() - since >= quietMs) {
        return true;
      }
    }
    return false;
  }

  /**
   * Presses back: leaves another app's screen the app started (RESULT_CANCELED to its caller when
   * started for a result), else the key goes to the top window that takes keys: a dialog or focusable
   * popup handles it (a dialog is cancelled, a popup dismissed), else the page's focused views (a
   * showing bottom sheet closes), and only when none takes it does the activity get it.
   */
  public void back() {
    Activity top = top();
    if (away != null) {
      // Sends the cancel only if the caller asked for a result and is still on the stack.
      if (away.requestCode >= 0 && stack.contains(away.caller)) {
        shadowOf(away.caller.controller.get()).internalCallDispatchActivityResult(null, away.requestCode,
            Activity.RESULT_CANCELED, null);
      }
      away = null;
    } else if (top != null) {
      // The first window in roots() order (topmost first) without FLAG_NOT_FOCUSABLE takes the
      // key; the decor view is the fallback.
      View window = roots().stream().filter(r -> (((WindowManager.LayoutParams) r.getLayoutParams()).flags
          & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0).findFirst().orElse(top.getWindow().getDecorView());
      long down = SystemClock.uptimeMillis();
      key(window, new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
      // Down and up share the same down time, as one press.
      key(window, new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }
    // A settle lets a finish caused by the key pop the stack.
    settle(100);
  }

  /**
   * A key through the window as a phone's input stages hand it: to its focused views before the
   * keyboard, then through the window (the activity or dialog last).
   */
  private static void key(View window, KeyEvent event) {
    // A view that consumes the pre-IME pass stops the event there, and the normal pass does not
    // run.
    if (!window.dispatchKeyEventPreIme(event)) {
      window.dispatchKeyEvent(event);
    }
  }

  /** Touches the shown view with this text or id name at its centre. */
  public boolean tap(String what) {
    return tap(what, 50);
  }

  /**
   * Touches the shown view with this text or id name, percent of its width from its left and half
   * way down (scrolled into view first, as a user would): a touch down and up through its window.
   * A view that stays out of a finger's reach (its layout puts it off the screen, gives it no size
   * or covers it with another) is not touched: false, saying so.
   */
  public boolean tap(String what, int percent) {
    // Runs pending layout first, so sizes and positions are current.
    shadowOf(Looper.getMainLooper()).idle();
    View v = find(what);
    if (v == null) {
      return false;
    }
    // percent is capped at 99 so x stays inside the view: 100 would land on its right edge, which
    // the visible rect excludes. Example: a 200 px wide view at 50 gives x = 100.
    float x = v.getWidth() * Math.min(percent, 99) / 100f;
    // Allows up to three scroll rounds, because scrolling an outer parent can move the view within
    // an inner one.
    for (int i = 0; i < 3 && !reached(v, x); i++) {
      scrollTo(v);
    }
    if (!reached(v, x)) {
      System.out.println("(" + what + " is out of a finger's reach)");
      return false;
    }
    View to = v.getRootView();
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Converts from view coordinates to the window coordinates the root view expects.
    x += at[0];
    float y = at[1] + v.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    touch(to, down, MotionEvent.ACTION_DOWN, x, y);
    // 50 ms between down and up keeps the touch short of a long press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    touch(to, down, MotionEvent.ACTION_UP, x, y);
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }

  /** Scrolls each scrolling parent, innermost first, just far enough to show the view in its shown part, as a user's swipe would. */
  private static void scrollTo(View v) {
    // Tries every ancestor, not only the first one that scrolls. The view's screen position is
    // read again at each, since inner scrolls have moved it.
    for (View p = v; p.getParent() instanceof View; ) {
      p = (View) p.getParent();
      int[] at = new int[2];
      Rect in = new Rect();
      v.getLocationOnScreen(at);
      p.getGlobalVisibleRect(in);
      // Only a parent that can scroll either way along an axis is moved on that axis.
      int dx = p.canScrollHorizontally(1) || p.canScrollHorizontally(-1) ? into(at[0], v.getWidth(), in.left, in.width()) : 0;
      int dy = p.canScrollVertically(1) || p.canScrollVertically(-1) ? into(at[1], v.getHeight(), in.top, in.height()) : 0;
      if (dx != 0 || dy != 0) {
        p.scrollBy(dx, dy);
        shadowOf(Looper.getMainLooper()).idle();
      }
    }
  }

  /** How far to scroll so that [start, start + size) lies within [from, from + length): 0 if it does. */
  private static int into(int start, int size, int from, int length) {
    // A negative result scrolls back, a positive one forward. Example: start 900, size 100, from
    // 0, length 891: the end at 1000 overshoots 891, so min(900, 109) = 109; start -50 gives -50.
    return start < from ? start - from : start + size > from + length ? Math.min(start - from, start + size - from - length) : 0;
  }

  /**
   * Whether a finger reaches the point x along the view, half way down: it is on the screen, and
   * the first clickable view under it (topmost first, as a touch is handed down) is not another's.
   */
  private static boolean reached(View v, float x) {
    Rect shown = new Rect();
    // False when the view is wholly clipped or the point lies in its clipped part.
    if (!v.getLocalVisibleRect(shown) || !shown.contains((int) x, v.getHeight() / 2)) {
      return false;
    }
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // Hit-tests from the window's root using window coordinates.
    View hit = under(v.getRootView(), at[0] + x, at[1] + v.getHeight() / 2f);
    // Nothing clickable under the point also counts as reached; a clickable ancestor of v, such as
    // a list row, or a clickable descendant counts as v.
    return hit == null || within(v, hit) || within(hit, v);
  }

  /** The view a touch at (x, y) of the window goes to: the deepest clickable one, topmost first. */
  private static View under(View v, float x, float y) {
    // Goes through children last to first, as later children draw on top; a plain view starts at
    // -1 and skips the loop.
    for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
      View child = ((ViewGroup) v).getChildAt(i);
      int[] at = new int[2];
      child.getLocationInWindow(at);
      // Enters only visible children whose bounds in the window hold the point; the right and
      // bottom edges count as outside.
      if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
          && y >= at[1] && y < at[1] + child.getHeight()) {
        View hit = under(child, x, y);
        if (hit != null) {
          return hit;
        }
      }
    }
    // With no clickable child under the point, returns the view itself if it is clickable, else
    // null so the parent decides.
    return v.isClickable() ? v : null;
  }

  private static boolean within(View outer, View v) {
    // Walks v's parents up to outer or the root; true when outer is v or one of its ancestors.
    while (v != outer && v.getParent() instanceof View) {
      v = (View) v.getParent();
    }
    return v == outer;
  }

  /**
   * Drags a finger across the middle of the top window (a dialog's, else the activity's) towards
   * left, right, up or down, in ten moves 20 ms apart: false for another direction.
   */
  public boolean swipe(String direction) {
    // Indexes 0 to 3 are left, right, up and down; even indexes move toward the lower coordinate.
    int way = Arrays.asList("left", "right", "up", "down").indexOf(direction);
    if (way < 0 || top() == null) {
      return false;
    }
    // roots() lists the topmost window first, which is a dialog's when one is shown.
    View root = roots().get(0);
    float[] at = {root.getWidth() / 2f, root.getHeight() / 2f};
    // Each step is 6% of the width (sideways) or the height (up or down), negative for left and
    // up. Example: swiping left on a 1080 px root gives step -64.8, a start x of 540 + 324 = 864
    // and an end x of 216, so the drag covers 60% of the width across the centre.
    float step = (way < 2 ? root.getWidth() : root.getHeight()) * 0.06f * (way % 2 == 0 ? -1 : 1);
    at[way / 2] -= step * 5;
    long down = SystemClock.uptimeMillis();
    touch(root, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
    for (int i = 0; i < 10; i++) {
      // Fake time passes between moves, so each move event carries a later time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      at[way / 2] += step;
      touch(root, down, MotionEvent.ACTION_MOVE, at[0], at[1]);
    }
    touch(root, down, MotionEvent.ACTION_UP, at[0], at[1]);
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }

  /**
   * One finger's touch event at (x, y) of the view (a window's root hands it to its activity or
   * dialog). A touch down first puts the phone in touch mode, as a phone's input stage does: each
   * window, and those added later.
   */
  private static void touch(View v, long downTime, int action, float x, float y) {
    if (action == MotionEvent.ACTION_DOWN) {
      // Robolectric's events skip the input stage that would enter touch mode, so touch mode is
      // set by hand: on the instrumentation and, through a non-public method, on each existing
      // window's ViewRootImpl.
      ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
      for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
        ViewRootImpl root = WindowManagerGlobal.getInstance().getRootView(name).getViewRootImpl();
        ReflectionHelpers.callInstanceMethod(root, "ensureTouchModeLocally", ClassParameter.from(boolean.class, true));
      }
    }
    // The event time is the current fake uptime; the shared down time ties the gesture together.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
    v.dispatchTouchEvent(event);
    // Recycled once dispatched, so a handler must not keep the event.
    event.recycle();
  }

  /**
   * Presses the keyboard's action key (search, done, go...) on the field typed into last, as the
   * keyboard does: its editor action (false when that field is no longer shown).
   */
  public boolean enter() {
    // False before any type() and once that field is hidden.
    if (typed == null || !typed.isShown()) {
      return false;
    }
    EditorInfo info = new EditorInfo();
    // Fills info from the field's settings, including its imeOptions.
    typed.onCreateInputConnection(info);
    // Passes only the action bits: imeOptions of IME_ACTION_SEARCH plus IME_FLAG_NO_EXTRACT_UI
    // sends IME_ACTION_SEARCH.
    typed.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    return true;
  }

  /**
   * Holds a printed QR code of the text before the back camera: one preview frame for the scanner
   * shown on top (false when no scanner has its camera open).
   */
  public boolean showCode(String text) throws Exception {
    QRCodeView scanner = scanner(top() == null ? null : top().getWindow().getDecorView());
    // QRCodeView keeps its camera in a non-public field, read by reflection; it is null until the
    // scanner opens the camera.
    Field field = QRCodeView.class.getDeclaredField("camera");
    field.setAccessible(true);
    Camera camera = scanner == null ? null : (Camera) field.get(scanner);
    if (camera == null) {
      return false;
    }
    Camera.Size size = camera.getParameters().getPreviewSize();
    // Example: a 640x480 preview gives 460800 bytes; the first 307200 are filled with 0xff and the
    // remaining 153600 with 0x80.
    byte[] frame = new byte[size.width * size.height * 3 / 2];
    Arrays.fill(frame, (byte) 0xff);
    Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
    // The code spans three quarters of the shorter side: 360 for a 640x480 preview.
    int side = Math.min(size.width, size.height) * 3 / 4;
    BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    for (int y = 0; y < side; y++) {
      for (int x = 0; x < side; x++) {
        if (code.get(x, y)) {
          // Dark modules become 0 within the first width*height bytes, centred: for 640x480 with
          // side 360 the square starts at column 140, row 60.
          frame[((size.height - side) / 2 + y) * size.width + (size.width - side) / 2 + x] = 0;
        }
      }
    }
    // Hands the frame to the preview callback the scanner set on the camera.
    shadowOf(camera).invokePreviewCallback(frame);
    return true;
  }

  /**
   * Searches depth-first and returns the first QRCodeView; null for a null view or a tree without
   * one.
   */
  private static QRCodeView scanner(View v) {
    if (v instanceof QRCodeView) {
      return (QRCodeView) v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      QRCodeView found = scanner(((ViewGroup) v).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  public boolean type(String idName, String text) {
    View v = find(idName);
    if (!(v instanceof EditText)) {
      return false;
    }
    // Kept for enter(); setText replaces the text at once, with no key events.
    typed = (EditText) v;
    typed.setText(text);
    return true;
  }

  /** The shown view whose text or id name is what: dialogs first, then the activity. */
  public View find(String what) {
    // roots() is topmost first, so a match in a dialog wins over the activity beneath it.
    for (View root : roots()) {
      View v = find(root, what);
      if (v != null) {
        return v;
      }
    }
    return null;
  }

  private View find(View v, String what) {
    // Skips a hidden view's whole subtree, so views on an off-screen pager page never match.
    if (!visible(v)) {
      return null;
    }
    // Checks a parent before its children, so a labelled container can match before its text
    // child.
    if (what.equals(idName(v)) || what.equals(text(v))) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), what);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The resumed activity's name and its visible views (id names and texts) in tree order. */
  public String screen() {
    StringBuilder out = new StringBuilder();
    // The first line names the top activity; tests pass this string as a failure message.
    out.append(top() == null ? "(no activity: the app has ended)" : top().getClass().getName()).append('\n');
    List<View> roots = roots();
    for (View root : roots) {
      // Marks every root except the last, the activity's own window, as a dialog.
      if (root != roots.get(roots.size() - 1)) {
        out.append("  [dialog]\n");
      }
      print(root, 1, out);
    }
    return out.toString();
  }

  private void print(View v, int depth, StringBuilder out) {
    if (!visible(v)) {
      return;
    }
    String id = idName(v);
    String text = text(v);
    // Prints only views with an id name or text, and only those indent their children, so
    // unlabelled layouts add no depth.
    if (id != null || text != null) {
      out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
      out.append(id == null ? "" : " #" + id).append(text == null ? "" : " \"" + text + "\"").append('\n');
      depth++;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        print(((ViewGroup) v).getChildAt(i), depth, out);
      }
    }
  }

  /** Writes a picture of the screen; only Robolectric's native graphics draw one. */
  public String shot(String file) throws IOException {
    // Robolectric's legacy graphics render no pixels, so without native mode no file is written
    // and the returned message says why.
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE || top() == null) {
      return "no picture: Robolectric's native graphics are off (-Drobolectric.graphicsMode=NATIVE, on x86-64 Linux, macOS or Windows)";
    }
    View root = top().getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return "wrote " + file;
  }

  /** The resumed activity's shown windows, topmost first: its popups and dialogs, then its own. */
  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    if (top() != null) {
      View own = top().getWindow().getDecorView();
      // The windows attached with the activity's token are its dialogs and popups.
      for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(top().getWindow().getAttributes().token)) {
        if (root.getView() != own && root.getView() != null && root.getView().isShown()) {
          // Puts each one first, reversing WindowManagerGlobal's order, so the window added last
          // comes first.
          roots.add(0, root.getView());
        }
      }
      // The activity's own window always comes last.
      roots.add(own);
    }
    return roots;
  }

  /** Shown, and not on a page scrolled off to the side. */
  private static boolean visible(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    int width = v.getRootView().getWidth();
    // A width of 0 means the root is not laid out yet, and the position check is skipped. Example:
    // with a root 1080 wide, a pager page at x 1080 fails at[0] < width and counts as hidden.
    return v.isShown() && (width == 0 || at[0] < width && at[0] + v.getWidth() > 0);
  }

  private static String idName(View v) {
    try {
      // An id whose top byte is 0 carries no resource package, so it gets no name; a lookup that
      // throws also gives null.
      return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? null : v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static String text(View v) {
    CharSequence s = v instanceof TextView ? ((TextView) v).getText() : null;
    // Empty text falls back to the content description, so views without text can be found by it.
    if (s == null || s.length() == 0) {
      s = v.getContentDescription();
    }
    return s == null || s.length() == 0 ? null : s.toString();
  }

  /** Starts what the app asked for since the last look, then ends what it finished. */
  private void follow() {
    if (last != null) {
      List<IntentForResult> started = new ArrayList<>();
      // Drains everything the last activity started; putting each one first reverses the order the
      // shadow hands them out in, before any of them starts.
      for (IntentForResult r; (r = shadowOf(last).getNextStartedActivityForResult()) != null; ) {
        started.add(0, r);
      }
      for (IntentForResult r : started) {
        // Each start takes the current top as its caller, so a later start in this loop stacks on
        // the one before it.
        start(r.intent, r.requestCode, stack.isEmpty() ? null : stack.get(stack.size() - 1));
      }
    }
    // Runs top down, so removing an entry does not shift those still to be checked.
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry e = stack.get(i);
      if (e.controller.get().isFinishing()) {
        boolean wasTop = i == stack.size() - 1;
        stack.remove(i);
        // Closing runs the rest of its lifecycle down to destroy.
        e.controller.close();
        // Delivers the result only when one was asked for and the caller is still on the stack; a
        // caller that finished too gets nothing.
        if (e.requestCode >= 0 && stack.contains(e.caller)) {
          shadowOf(e.caller.controller.get()).internalCallDispatchActivityResult(null, e.requestCode,
              shadowOf(e.controller.get()).getResultCode(), shadowOf(e.controller.get()).getResultIntent());
        }
        // The entry beneath resumes only when the one removed was the top.
        if (wasTop && !stack.isEmpty()) {
          resume(stack.get(stack.size() - 1));
        }
      }
    }
  }

  private static void resume(Entry e) {
    // A stopped activity is restarted first, so it passes through restart and start before resume.
    if (e.stopped) {
      e.controller.restart();
      e.stopped = false;
    }
    e.controller.resume().visible();
  }

  private void start(Intent intent, int requestCode, Entry caller) {
    // Any start leaves another app's screen, so back() then acts on the app again.
    away = null;
    ComponentName cn = intent.getComponent();
    if (cn == null) {
      // An implicit intent resolves through the package manager, which knows the manifest and the
      // share target added in the constructor.
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      cn = ri == null || ri.activityInfo == null ? null
          : new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
    }
    // An unresolved intent, or one for another package's activity, is recorded in outside and held
    // in away, so back() can send its caller RESULT_CANCELED.
    if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
      System.out.println("(outside the app: " + intent + ")");
      outside.add(intent);
      away = new Entry();
      away.requestCode = requestCode;
      away.caller = caller;
      return;
    }
    int flags = intent.getFlags();
    // Walks the stack top down. CLEAR_TASK removes every entry; CLEAR_TOP removes entries down to
    // the topmost instance of cn. Example: with stack A, B, C and CLEAR_TOP to B, C goes, then B
    // goes and the loop stops, and a new B starts on A.
    for (int i = stack.size() - 1; i >= 0; i--) {
      Entry e = stack.get(i);
      boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
      // hasInstance(cn, i) stops CLEAR_TOP once no instance of cn is left at or below i, so an
      // intent for an activity that is not stacked clears nothing.
      if (clearTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && hasInstance(cn, i)) {
        // With SINGLE_TOP the existing instance receives the intent through onNewIntent and
        // resumes instead of being recreated: A, B, C becomes A, B.
        if (!clearTask && e.controller.get().getComponentName().equals(cn)
            && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
          if (!e.stopped) {
            e.controller.pause();
          }
          e.controller.newIntent(intent);
          resume(e);
          return;
        }
        stack.remove(i);
        e.controller.close();
        // Removing the instance of cn ends the clearing; a fresh one is built below.
        if (!clearTask && e.controller.get().getComponentName().equals(cn)) {
          break;
        }
      }
    }
    Entry prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    // The old top pauses before the new one is created.
    if (prev != null && !prev.stopped) {
      prev.controller.pause();
    }
    Entry e = new Entry();
    e.requestCode = requestCode;
    e.caller = caller;
    try {
      // The class named by the component must be an Activity on the classpath.
      e.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent);
    } catch (ClassNotFoundException ex) {
      throw new IllegalStateException(ex);
    }
    stack.add(e);
    // setup() creates, starts and resumes the activity and makes it visible; last records it for
    // follow().
    last = e.controller.setup().get();
    // Stops the old top only after the new one is shown, and only if it is still on the stack.
    if (prev != null && !prev.stopped && stack.contains(prev)) {
      prev.controller.stop();
      prev.stopped = true;
    }
  }

  private boolean hasInstance(ComponentName cn, int upTo) {
    // Counts from the bottom; upTo is inclusive.
    for (int i = 0; i <= upTo; i++) {
      if (stack.get(i).controller.get().getComponentName().equals(cn)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The phone decodes a picture file by its descriptor, as Android 15's ImageDecoder does for
   * ImageView.setImageURI of a file, which Robolectric's legacy graphics lack: it reads the file
   * as a stream (native graphics keep their own decoder). Named in the launcher's shadows.
   */
  @Implements(value = ImageDecoder.class, isInAndroidSdk = false, shadowPicker = FileDecoder.Picker.class)
  public static class FileDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
      // Reads the descriptor as a stream through a 16 KB buffer.
      return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16384], source);
    }

    public static final class Picker extends GraphicsShadowPicker<Object> {
      public Picker() {
        // The first class serves the legacy graphics mode, the second the native one.
        super(FileDecoder.class, ShadowNativeImageDecoder.class);
      }
    }
  }

  /**
   * The phone's picture store (MediaStore's "media" provider), keeping its pictures as files under
   * target/pictures: two plain ones (one solid colour each) from the start, then each one inserted.
   * An insert names a picture by its DISPLAY_NAME, and the bytes written to it go to its file (its
   * path printed). A query answers a row for each picture, newest first, with the columns asked for
   * (id, path, type, size, dates, width and height); it reads no selection (the pictures are no GIFs).
   */
  public static final class Pictures extends ContentProvider {
    /**
     * Picture files, oldest first. A copy-on-write list, so a query walks a snapshot while insert
     * changes it.
     */
    private final List<File> kept = new CopyOnWriteArrayList<>();

    @Override
    public boolean onCreate() {
      // Writes two 480x480 PNGs, one colour each, to target/pictures on every create, replacing
      // any from an earlier run.
      for (int rgb : new int[] {0x2e7d32, 0xf57c00}) {
        File file = new File("target/pictures", String.format("plain-%06x.png", rgb)).getAbsoluteFile();
        BufferedImage image = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[480 * 480];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 480, 480, pixels, 0, 480);
        file.getParentFile().mkdirs();
        try {
          ImageIO.write(image, "png", file);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
        kept.add(file);
      }
      return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      // The new picture's Uri is the insert Uri with the display name appended, so the same name
      // always maps to the same file.
      Uri picture = Uri.withAppendedPath(uri, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
      File file = new File("target/pictures", picture.getLastPathSegment()).getAbsoluteFile();
      // The file is only created when the app opens an output stream to the Uri; until then query
      // skips it.
      shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(picture, () -> {
        file.getParentFile().mkdirs();
        System.out.println("(picture kept: " + file + ")");
        try {
          return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
          throw new UncheckedIOException(e);
        }
      });
      // Removing and then adding moves a re-inserted name to the end, making it the newest.
      kept.remove(file);
      kept.add(file);
      return picture;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      // A null projection means all eight columns.
      String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID,
          MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
          MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
          MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
      MatrixCursor cursor = new MatrixCursor(columns);
      // Reads the list from the end, giving newest first.
      for (int i = kept.size() - 1; i >= 0; i--) {
        File file = kept.get(i);
        if (!file.exists()) {
          continue;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the header for width and height, without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // _ID is the file's position in kept plus 1, so ids follow list order, and dates are in
        // seconds. Example: the second of three files has id 2.
        Map<String, Object> row = Map.of(MediaStore.MediaColumns._ID, i + 1, MediaStore.MediaColumns.DATA, file.getPath(),
            MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()),
            MediaStore.MediaColumns.SIZE, file.length(), MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000,
            MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000,
            MediaStore.MediaColumns.WIDTH, bounds.outWidth, MediaStore.MediaColumns.HEIGHT, bounds.outHeight);
        MatrixCursor.RowBuilder values = cursor.newRow();
        for (String column : columns) {
          // A requested column outside these eight gets null.
          values.add(row.get(column));
        }
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      // Updates, like deletes, change nothing and report 0 rows.
      return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }
  }
}

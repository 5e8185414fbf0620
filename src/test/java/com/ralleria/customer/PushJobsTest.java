/*
 * Feeds push payloads to the app's Firebase or HMS messaging service as those libraries hand them
 * over, then checks the single notification that results and the intent its tap would start.
 * push() builds the data map, clears old notifications, delivers the message, checks the title and
 * text, and returns the tap intent. Tests either inspect that intent or open it on a Device. The
 * click event is checked through the analytics helper's recorded EVENTS list, which is cleared
 * just before the tap.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.huawei.hms.push.HmsMessageService;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.web.PushOpenWebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J34: a push message as Firebase or HMS hands it to the app's push service becomes one
 * notification whose tap leads through the splash to the linked screen and sends the push-click
 * event (a VIEW link through the splash: BrowseJobsTest's shop list link); a link flagged login=1
 * asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class PushJobsTest {
  private static final String MELBOURNE = "-37.8136,144.9631";

  /** Hands the message over as Firebase (or HMS) would: the notification's tap intent. */
  private static Intent push(boolean huawei, String... keysAndValues) {
    Map<String, String> data = new HashMap<>();
    // Arguments alternate key and value; an odd count throws when the last key has no value.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      data.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Clearing first makes the one-notification check count only this message.
    nm.cancelAll();
    Context app = RuntimeEnvironment.getApplication();
    // deliver returns a count that must be 1; the huawei flag chooses which service receives the
    // message.
    assertEquals(1, huawei ? HmsMessageService.deliver(app, new com.huawei.hms.push.RemoteMessage(data))
        : FirebaseMessagingService.deliver(app, new RemoteMessage(data, null)));
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    assertEquals(1, shown.size());
    Notification n = shown.get(0);
    assertEquals(data.get("title"), n.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(data.get("body"), n.extras.getString(Notification.EXTRA_TEXT));
    // The PendingIntent's saved intent is what tapping the notification would start.
    return shadowOf(n.contentIntent).getSavedIntent();
  }

  @Test
  public void tappingALinkPushOpensTheLinkedShop() throws Exception {
    Device device = new Device(false, MELBOURNE);
    Intent tap = push(false, "type", "2", "title", "Pizza night", "body", "Two for one tonight",
        "url", "au.com.ralleria.customer://shop/2", "job_id", "J-77");
    // The list is cleared after delivery, so the only noticeClick found comes from opening the tap
    // intent.
    SensorsDataAutoTrackHelper.EVENTS.clear();
    device.open(tap);
    device.waitFor(() -> device.top() instanceof ShopDetailActivityV2 && device.find("Margherita") != null);
    assertTrue(device.find("Bella Pizza") != null);
    // If no noticeClick event was recorded, the whole event list becomes the message, so a failure
    // shows what was sent.
    String click = SensorsDataAutoTrackHelper.EVENTS.stream().filter(e -> e.startsWith("noticeClick "))
        .findFirst().orElse(SensorsDataAutoTrackHelper.EVENTS.toString());
    // The channel is fcm because push was called with huawei false.
    assertTrue(click, click.contains("\"notice_name\":\"Pizza night\"") && click.contains("\"job_id\":\"J-77\"")
        && click.contains("\"notice_channel\":\"fcm\""));
    // Back from the linked shop lands on the main screen, since the tap went through the splash.
    device.back();
    device.waitFor(() -> device.top() instanceof MainActivityV2);
  }

  @Test
  public void aNoticePushOpensItsPageAndAPushWithoutLinkOnlyTheApp() throws Exception {
    // Type 1 with an id opens the notice page whose link ends in that id. Type 2 without a url and
    // type 1 without an id both fall back to the splash with no link.
    Intent notice = push(false, "type", "1", "id", "42", "title", "Service update", "body", "Read more");
    assertEquals(PushOpenWebActivity.class.getName(), notice.getComponent().getClassName());
    assertTrue(notice.getDataString(), notice.getDataString().endsWith("/notify/view/42"));

    Intent plain = push(true, "type", "2", "title", "Hello", "body", "We miss you");
    assertEquals(SplashActivityV2.class.getName(), plain.getComponent().getClassName());
    assertNull(plain.getData());

    Intent noId = push(false, "type", "1", "title", "Hi", "body", "No page");
    assertEquals(SplashActivityV2.class.getName(), noId.getComponent().getClassName());
  }

  @Test
  public void aLinkThatNeedsLoginAsksForItFirst() throws Exception {
    Device device = new Device(false, MELBOURNE);
    // A VIEW intent is opened directly, since the login check belongs to the link, not the push.
    // No logIn() was called, so login=1 leads to LoginActivity.
    device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("au.com.ralleria.customer://shop/2?login=1")));
    device.waitFor(() -> device.top() instanceof LoginActivity);
  }
}

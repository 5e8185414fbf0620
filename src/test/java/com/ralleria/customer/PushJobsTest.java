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

import com.google.firebase.messaging.RemoteMessage;
import com.ralleria.customer.service.PushReceive;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.web.PushOpenWebActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J34: a push message handed to the app's push service becomes a notification whose tap leads
 * through the splash to the linked screen (a VIEW link through the splash: BrowseJobsTest's shop
 * list link); a link flagged login=1 asks for the login first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class PushJobsTest {
  private static final String MELBOURNE = "-37.8136,144.9631";

  /** Hands the message to PushReceive as Firebase would: the notification's tap intent. */
  private static Intent push(String... keysAndValues) {
    Map<String, String> data = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      data.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancelAll();
    Robolectric.buildService(PushReceive.class).create().get().onMessageReceived(new RemoteMessage(data, null));
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    assertEquals(1, shown.size());
    Notification n = shown.get(0);
    assertEquals(data.get("title"), n.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(data.get("body"), n.extras.getString(Notification.EXTRA_TEXT));
    return shadowOf(n.contentIntent).getSavedIntent();
  }

  @Test
  public void tappingALinkPushOpensTheLinkedShop() throws Exception {
    Device device = new Device(false, MELBOURNE);
    Intent tap = push("type", "2", "title", "Pizza night", "body", "Two for one tonight",
        "url", "au.com.ralleria.customer://shop/2");
    device.open(tap);
    device.waitFor(() -> device.top() instanceof ShopDetailActivityV2 && device.find("Margherita") != null);
    assertTrue(device.find("Bella Pizza") != null);
    device.back();
    device.waitFor(() -> device.top() instanceof MainActivityV2);
  }

  @Test
  public void aNoticePushOpensItsPageAndAPushWithoutLinkOnlyTheApp() throws Exception {
    Intent notice = push("type", "1", "id", "42", "title", "Service update", "body", "Read more");
    assertEquals(PushOpenWebActivity.class.getName(), notice.getComponent().getClassName());
    assertTrue(notice.getDataString(), notice.getDataString().endsWith("/notify/view/42"));

    Intent plain = push("type", "2", "title", "Hello", "body", "We miss you");
    assertEquals(SplashActivityV2.class.getName(), plain.getComponent().getClassName());
    assertNull(plain.getData());
    assertNull(plain.getAction());

    Intent noId = push("type", "1", "title", "Hi", "body", "No page");
    assertEquals(SplashActivityV2.class.getName(), noId.getComponent().getClassName());
  }

  @Test
  public void aLinkThatNeedsLoginAsksForItFirst() throws Exception {
    Device device = new Device(false, MELBOURNE);
    device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("au.com.ralleria.customer://shop/2?login=1")));
    device.waitFor(() -> device.top() instanceof LoginActivity);
  }
}

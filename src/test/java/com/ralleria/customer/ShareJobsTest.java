/*
 * Robolectric tests of ShareActivity, reached from a shop page, from a dish's detail, and opened
 * directly. They tap the share actions by view id and then check three things: the intents the
 * Device collected in outside, the clipboard's contents, and the latest toast. LINK is shop 1's
 * deep link; a dish's share appends its item_id as a query parameter. Each test logs in, waits for
 * a stable layout, and passes the shop's notice before acting.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.ralleria.customer.ui.shop.ShareActivity;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J33: the share screen of a shop offers the server's share links: the phone's share sheet gets
 * the shop's link, "copy" puts it on the clipboard, and the WeChat ways need WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ShareJobsTest {
  private static final String LINK = "au.com.ralleria.customer://shop/1";

  @Test
  public void shopPageSharesTheShopsLink() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(app, ShopDetailActivityV2.class).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    // The tap's result is not asserted, so the test goes on whether or not a Confirm button was on
    // screen.
    device.tap("Confirm");
    assertTrue(device.tap("toolbar_right_menu_bookmark_btn_rt"));
    device.settleUntilStable(500, 10000);
    assertTrue(device.screen(), device.top() instanceof ShareActivity);
    // All four action icons must have a drawable, so a missing icon is caught even for the actions
    // that are never tapped.
    for (String action : new String[] {"action_1", "action_2", "action_3", "action_4"}) {
      assertNotNull(action + " has no icon", ((ImageView) device.find(action)).getDrawable());
    }

    // action_3 sends exactly one intent out of the app; the ACTION_SEND wrapped under EXTRA_INTENT
    // carries the shop name, a newline and LINK as its text, and the name alone as its subject.
    assertTrue(device.tap("action_3"));
    device.settle(500);
    assertEquals(1, device.outside.size());
    Intent send = device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Lucky Noodle House\n" + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("Lucky Noodle House", send.getStringExtra(Intent.EXTRA_SUBJECT));

    // action_4 copies only the bare link, without the shop name.
    assertTrue(device.tap("action_4"));
    device.settle(500);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void foodDetailSharesTheDishsLink() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    device.tap("Confirm");
    // Opens the detail of dish 1003, whose shared link is checked below.
    assertTrue(device.tap("Pork Dumplings (12)"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("shareButton"));
    device.settleUntilStable(500, 10000);
    assertTrue(device.screen(), device.top() instanceof ShareActivity);
    assertTrue(device.tap("action_4"));
    device.settle(500);
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    // The dish share is the shop link with the dish's id added, here ?item_id=1003.
    assertEquals(LINK + "?item_id=1003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void weChatShareNeedsWeChat() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Opened directly with the shop id under the extra shop, without going through the shop page.
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("shop", 1));
    device.settleUntilStable(500, 10000);
    assertTrue(device.screen(), device.tap("action_1"));
    device.settle(500);
    // In this environment no WeChat app is present, so action_1 only toasts and nothing leaves the
    // app.
    assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
    assertTrue(device.outside.isEmpty());
  }
}

/*
 * Checks the Me tab's "Help centre" in two server setups. Without a udesk setting, the tap sends
 * one dial intent out of the app. With it, no dial intent leaves the app, and the chat's sender
 * singleton holds the logged-in user's uid as its token.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.ralleria.customer.ui.main.MainActivityV2;

import im.channel.udesk.queue.UdeskMessageSender;

import java.lang.reflect.Field;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J35: customer service from the Me tab's help centre - the chat where Udesk is set up, else the hotline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ServiceJobsTest {
  @Test
  public void withoutChatTheHelpCentreDialsTheHotline() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    AccountJobsTest.openMeTab(device);
    assertTrue(device.screen(), device.tap("Help centre"));
    device.settleUntilStable(500, 5000);
    // One ACTION_DIAL intent leaves the app and is recorded in device.outside, while the main
    // screen stays on top.
    assertEquals(1, device.outside.size());
    assertEquals(Intent.ACTION_DIAL, device.outside.get(0).getAction());
    assertEquals("tel:+61 3 9000 0000", device.outside.get(0).getDataString());
    assertTrue(device.top() instanceof MainActivityV2);
    device.back();
    // Back only leaves the dialler, so no toast appears.
    assertNull("back leaves the dialler, not the page", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withUdeskSetUpTheHelpCentreOpensTheChatNotTheHotline() throws Exception {
    // The udesk setting, with a city field mapping, is added to the server config before the
    // Device is created and logs in.
    ServerApp.server.state.setting("config").add("udesk", JsonParser.parseString(
        "{\"domain\": \"help.example.com\", \"appkey\": \"k1\", \"appid\": \"a1\", \"fields\": {\"city\": \"c_city\"}}"));
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    AccountJobsTest.openMeTab(device);
    assertTrue(device.screen(), device.tap("Help centre"));
    device.settleUntilStable(500, 5000);
    // No dial intent leaves the app once chat is set up.
    assertEquals(0, device.outside.size());
    assertTrue(device.top() instanceof MainActivityV2);
    // The chat's message queue now sends as the user (the Udesk token is the user's uid).
    Field token = UdeskMessageSender.class.getDeclaredField("token");
    // token is private, so reflection reads it from the sender's singleton.
    token.setAccessible(true);
    assertEquals("u10001", token.get(UdeskMessageSender.getInstance()));
  }
}

/*
 * Tests the QR scanner and power-bank rental screens against the in-process server. For scanning,
 * showCode puts a code before the open camera and the test reads the scanner's result intent: a
 * known code returns its link, unknown text keeps scanning, and select mode returns raw text. For
 * renting, rental() logs in and opens the time-choice screen for one station; tests then tick the
 * terms, choose a way to pay, and check the xdd_orders and users rows. One test also checks that a
 * new unlock code typed by the user replaces the stored one.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.ui.scan.view.ChoosePowerTimeActivity;
import com.ralleria.customer.ui.scan.view.PowerPaySuccessActivity;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;

import java.util.ArrayList;
import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J29 (the scan screen reads a code from the camera and hands on what the server makes of it) and
 * J30 (renting a power bank at a scanned station: choosing how to pay, the unlock code, changing
 * it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ScanJobsTest {
  private static final String STATION = "XDD-MEL-0001";

  private static String string(int id) {
    // Resolves a string resource, so toast checks compare against the app's own text.
    return RuntimeEnvironment.getApplication().getString(id);
  }

  private static List<JsonObject> rows(String table) throws Exception {
    // The list is copied inside the server call, so the test works on a snapshot of the rows and
    // not the server's live list.
    return ServerApp.server.call(() -> new ArrayList<>(ServerApp.server.state.rows(table)));
  }

  /** Holds a printed code of the text before the scanner's camera; lets the app handle it. */
  private static void showCode(Device device, String text) throws Exception {
    // showCode returns false when no camera preview is open, which fails with the message given.
    assertTrue("the scanner has no camera open", device.showCode(text));
    device.settleUntilStable(500, 10000);
  }

  private static Device scanner(boolean selectMode) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // The boolean under BundleKeys.customerEmailAlias turns on select mode, as the select-mode
    // test shows by getting raw text back.
    device.open(new Intent(RuntimeEnvironment.getApplication(), ScanQRActivity.class)
        .putExtra(BundleKeys.customerEmailAlias, selectMode));
    device.settleUntilStable(300, 5000);
    return device;
  }

  @Test
  public void scanningOneOfOurCodesHandsBackItsLink() throws Exception {
    Device device = scanner(false);
    Activity scan = device.top();
    showCode(device, "RL-SHOP-1");
    assertTrue(scan.isFinishing());
    // A known code finishes the scanner with RESULT_OK and puts the link in the data extra.
    assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    assertEquals("au.com.ralleria.customer://shop/1", shadowOf(scan).getResultIntent().getStringExtra("data"));
  }

  @Test
  public void theScannerWorksWithTheCameraAllowedAndThePhotosNot() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // Only storage is denied, so scanning must work without access to photos.
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    device.open(new Intent(RuntimeEnvironment.getApplication(), ScanQRActivity.class));
    device.settleUntilStable(300, 5000);
    Activity scan = device.top();
    showCode(device, "RL-SHOP-1");
    assertTrue(scan.isFinishing());
    assertEquals("au.com.ralleria.customer://shop/1", shadowOf(scan).getResultIntent().getStringExtra("data"));
  }

  @Test
  public void aCodeTheServerDoesNotKnowKeepsTheScannerLooking() throws Exception {
    Device device = scanner(false);
    Activity scan = device.top();
    showCode(device, "just some text");
    // Unknown plain text does not finish the scanner; a web address is handed back as it stands.
    assertFalse(scan.isFinishing());
    showCode(device, "https://example.org/menu");
    assertTrue(scan.isFinishing());
    assertEquals("https://example.org/menu", shadowOf(scan).getResultIntent().getStringExtra("data"));
  }

  @Test
  public void inSelectModeTheRawTextGoesBackUnchecked() throws Exception {
    Device device = scanner(true);
    Activity scan = device.top();
    showCode(device, "just some text");
    // In select mode even text the server does not know finishes the scanner.
    assertTrue(scan.isFinishing());
    assertEquals("just some text", shadowOf(scan).getResultIntent().getStringExtra("data"));
  }

  private static Device rental() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // As ChoosePowerTimeActivity.start sends it for a scanned station.
    device.open(new Intent(RuntimeEnvironment.getApplication(), ChoosePowerTimeActivity.class).putExtra("xdd_val", STATION));
    device.settleUntilStable(500, 10000);
    return device;
  }

  @Test
  public void rentingWithPointsShowsTheUnlockCode() throws Exception {
    Device device = rental();
    // The station's price is offered in bonus points as well as through WeChat Pay.
    assertNotNull(device.screen(), device.find("100 bonus points"));
    assertNotNull(device.screen(), device.find("WeChat Pay"));
    ((CheckBox) device.find("cb_agree")).setChecked(true);
    assertTrue(device.tap("pay"));
    device.settleUntilStable(500, 10000);

    assertTrue(device.screen(), device.top() instanceof PowerPaySuccessActivity);
    // get(0) relies on this rental being the only xdd_orders row.
    JsonObject order = rows("xdd_orders").get(0);
    assertEquals("paid", order.get("status").getAsString());
    assertEquals(250, rows("users").get(0).get("bonus_points").getAsInt());
    // pwd is stored comma-separated and shown with two spaces between digits, so "5,2,7" is found
    // on screen as "5  2  7".
    assertNotNull(device.screen(), device.find(order.get("pwd").getAsString().replace(",", "  ")));

    // A power bank showing E01: the code on it is sent, and becomes the new unlock code.
    assertTrue(device.tap("payPwdLayout"));
    device.settle(300);
    // The digits typed here reach the server and replace pwd with "5,2,7".
    device.type("pin_edittext", "527");
    assertTrue(device.screen(), device.tap("confirm_btn"));
    device.settleUntilStable(500, 10000);
    assertEquals("5,2,7", rows("xdd_orders").get(0).get("pwd").getAsString());
    assertNotNull(device.screen(), device.find("5  2  7"));
  }

  @Test
  public void payingNeedsTheTermsAndAWayTheAppCanPayAndWeChatWaits() throws Exception {
    Device device = rental();
    assertTrue(device.tap("pay"));
    device.settle(300);
    // With the terms box unticked, pay only shows a toast.
    assertEquals(string(R.string.scan_agree_tips), ShadowToast.getTextOfLatestToast());

    ((CheckBox) device.find("cb_agree")).setChecked(true);
    assertTrue(device.tap("Alipay"));
    device.settle(200);
    assertTrue(device.tap("pay"));
    device.settle(300);
    // Alipay is listed but the app cannot pay with it, so pay asks for another channel and no
    // rental row is created.
    assertEquals(string(R.string.pay_select_channel), ShadowToast.getTextOfLatestToast());
    assertTrue(rows("xdd_orders").isEmpty());

    // WeChat Pay: the rental is made and handed to WeChat, and stays unpaid until WeChat pays it.
    assertTrue(device.tap("WeChat Pay"));
    device.settle(200);
    assertTrue(device.tap("pay"));
    device.settleUntilStable(500, 10000);
    JsonObject order = rows("xdd_orders").get(0);
    // The order keeps WeChat's prepay_id and stays unpaid, while the choose screen remains on top.
    assertEquals("unpaid", order.get("status").getAsString());
    assertTrue(order.has("prepay_id"));
    assertTrue(device.screen(), device.top() instanceof ChoosePowerTimeActivity);
  }
}

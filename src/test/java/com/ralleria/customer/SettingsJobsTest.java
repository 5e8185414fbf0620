/*
 * Tests the settings flows: log out, change password with an SMS code, and switching the app's
 * language. The openPage helper opens a settings page inside SimpleBackActivity for a logged-in
 * user. The tests check the device's screen and the server's state, reading the sent code, the
 * user row and the token lookup through ServerApp.server.state. Logout and language changes
 * restart the app, so waitForTheHomeFeed must run before anything on the main screen is touched.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.utils.CustomerPrefs;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J28 settings: log out, change password (J20 from settings), app language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class SettingsJobsTest {
  /**
   * The page is chosen by its enum value in the BUNDLE_KEY_PAGE extra, and a fixed 500 settle
   * follows because the settings pages need no network load to show.
   */
  private Device openPage(SimpleBackPage page) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
        .putExtra("BUNDLE_KEY_PAGE", page.getValue()));
    device.settle(500);
    return device;
  }

  /** The restart through the splash has reached the main screen and its feed (the config's tabs). */
  private static void waitForTheHomeFeed(Device device) {
    // Both conditions are needed: the main activity comes up before its feed does, so the shop's
    // name marks that the feed has loaded.
    device.settleUntil(() -> device.top() instanceof MainActivityV2 && device.find("Lucky Noodle House") != null, 10000);
  }

  @Test
  public void logoutEndsTheSessionAndRestartsTheApp() throws Exception {
    Device device = openPage(SimpleBackPage.ME_SET);
    // The token is read before logout, because afterwards load returns null and the token could no
    // longer be checked on the server.
    String token = App.getInstance().getOAuthContext().load().getAccessToken();
    assertTrue(device.screen(), device.tap("logout"));
    device.settle(300);
    // Logout asks for confirmation first, so the tap alone must not end the session.
    assertNotNull(device.screen(), device.find("Log out?"));
    assertTrue(device.screen(), device.tap("Confirm"));
    waitForTheHomeFeed(device);
    assertTrue(device.screen(), device.top() instanceof MainActivityV2);
    assertNull(App.getInstance().getOAuthContext().load());
    // The server must no longer map the old token to a user, so the session is ended on both
    // sides.
    assertNull(ServerApp.server.state.userForToken(token, true));
  }

  @Test
  public void changePasswordWithTheSmsCode() throws Exception {
    Device device = openPage(SimpleBackPage.ME_SET);
    assertTrue(device.screen(), device.tap("pwd"));
    device.settle(500);
    assertTrue(device.screen(), device.tap("sendCode"));
    device.settle(1000);
    // Reads the code the server recorded for this country code and number, and fails with the
    // screen dump if no SMS was sent.
    String code = ServerApp.server.state.sentSms("61", "412345678");
    assertNotNull(device.screen(), code);
    device.type("edtCode", code);
    device.type("edtPwd", "changed123");
    assertTrue(device.screen(), device.tap("mSave"));
    device.settle(1000);
    assertTrue(device.screen(), device.find("logout") != null);
    // The change is checked in the server's user row, not just by the return to the settings page.
    assertEquals("changed123", ServerApp.server.state.userByPhone("61", "412345678").get("password").getAsString());
  }

  @Test
  public void changePasswordWhenTheNumberIsNotKeptTakesItFromTheServer() throws Exception {
    Device device = openPage(SimpleBackPage.ME_SET);
    // Empties the kept phone number, so the password page has to get the number and its country
    // code, shown as (+61), from the server.
    CustomerPrefs.putString2(RuntimeEnvironment.getApplication(), "phone_number", "");
    assertTrue(device.screen(), device.tap("pwd"));
    device.settle(1000);
    assertEquals(device.screen(), "(+61)", device.text("spinner"));
    assertTrue(device.screen(), device.tap("sendCode"));
    device.settle(1000);
    String code = ServerApp.server.state.sentSms("61", "412345678");
    assertNotNull(device.screen(), code);
    device.type("edtPwd", "changed123");
    // Five characters of the code, with a password already typed, must leave Save disabled, so the
    // full code is needed before it can be sent.
    device.type("edtCode", code.substring(0, 5));
    assertFalse("five digits of the code keep Save off", device.find("mSave").isEnabled());
    device.type("edtCode", code);
    assertTrue(device.screen(), device.tap("mSave"));
    device.settle(1000);
    assertEquals("changed123", ServerApp.server.state.userByPhone("61", "412345678").get("password").getAsString());
  }

  /** From the main screen, Me, its Language option, the language and the page's menu (in the shown language). */
  private static void pickLanguage(Device device, String language, String menu) {
    assertTrue(device.screen(), device.tap("Me"));
    device.settle(500);
    assertTrue(device.screen(), device.tap("Language"));
    device.settle(500);
    assertTrue(device.screen(), device.tap(language));
    device.settle(200);
    assertTrue(device.screen(), device.tap(menu));
    // Choosing a language restarts the app, and the Orders tab is opened afterwards so its label
    // in the new language can be checked.
    waitForTheHomeFeed(device);
    assertTrue(device.screen(), device.tap("Orders"));
    device.settle(1000);
  }

  @Test
  public void languageChoiceIsSavedAndRestartsTheApp() throws Exception {
    // Starts from the launcher with English as the saved language, then switches to Chinese and
    // back, checking the saved language and the tab label after each switch.
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.launch();
    waitForTheHomeFeed(device);
    assertEquals("en", App.getInstance().getLocalProvider().getLanguage());
    pickLanguage(device, "简体中文", "Done");
    assertEquals("zh", App.getInstance().getLocalProvider().getLanguage());
    assertNotNull("the orders tab in Chinese", device.find("到店"));
    // The second call taps the menu by its Chinese label, since Chinese is the language shown at
    // that point.
    pickLanguage(device, "English", "完成");
    assertEquals("en", App.getInstance().getLocalProvider().getLanguage());
    assertNotNull("the orders tab in English", device.find("To-store"));
  }
}

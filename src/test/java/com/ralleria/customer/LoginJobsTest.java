/*
 * Walks the login, registration and password-reset screens on a simulated device. It reads the SMS
 * codes the server records, so each flow can finish without a phone. openLogin starts
 * LoginActivity signed out, pickAustralia must run before any phone field is accepted, and
 * registerUpToTheTerms carries registration through the phone and code steps. Success is judged on
 * the app side (no activity left on top, App.isLoggedIn, the stored OAuth user) and on the server
 * side (user rows, passwords, rejects). Failures are judged by the error text each screen shows,
 * compared with the app's string resources where one exists.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.ralleria.customer.ui.login.FixPwdActivity;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.login.RegisterActivity;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J18 log in (SMS code, password, e-mail; Facebook and WeChat answer not signed in), J19 register
 * and accept the terms, J20 forgot password: through the login screen, the country picker and the
 * register / reset screens, against the backend stand-in's users and SMS codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class LoginJobsTest {
  /**
   * Unlike the other test classes, this helper does not log in, so each flow starts signed out.
   */
  private Device openLogin() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    device.settle(500);
    return device;
  }

  /** Opens the country picker from the given field and picks Australia. */
  private static void pickAustralia(Device device, String countryField) {
    assertTrue(device.screen(), device.tap(countryField));
    // Waits until the row is found instead of settling for a fixed time, because the picker's list
    // appears after the tap.
    device.waitFor(() -> device.find("Australia(+61)") != null);
    assertTrue(device.screen(), device.tap("Australia(+61)"));
    device.settle(300);
    // The field shows a short form of the chosen entry; checking it proves the pick was applied
    // before a number is typed.
    assertEquals("AU(+61)", ((TextView) device.find(countryField)).getText().toString());
  }

  @Test
  public void smsCodeLogsTheUserIn() throws Exception {
    Device device = openLogin();
    pickAustralia(device, "login_country_code");
    device.type("login_phone", "412345678");
    assertTrue(device.tap("send_code"));
    device.settle(1000);
    // sentSms gives the code the server generated for country 61 and this number, or null if none
    // was sent, which the forgot-password test relies on.
    String code = ServerApp.server.state.sentSms("61", "412345678");
    assertNotNull(device.screen(), code);
    device.type("login_sms_code", code);
    assertTrue(device.tap("login_submit"));
    device.settle(1500);
    // A null top activity means the login screen finished itself after success.
    assertNull(device.screen(), device.top());
    assertTrue(App.getInstance().isLoggedIn());
    JsonObject me = device.request("GET", "api/v7/user/info/v2", null);
    // The profile request uses the new session, so the expected nick_name shows that the session
    // belongs to the seeded account.
    assertEquals(me.toString(), "Alex Chen", me.getAsJsonObject("data").get("nick_name").getAsString());
  }

  @Test
  public void smsLogInWantsACountryAndASixDigitCode() throws Exception {
    Device device = openLogin();
    device.type("login_phone", "412345678");
    device.tap("login_submit");
    device.settle(200);
    // Submitting before a country is picked is refused on the device with the select-country
    // error.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_country_error), device.text("error_title"));
    pickAustralia(device, "login_country_code");
    device.type("login_phone", "412345678");
    // A five-digit code fails the six-digit rule without send_code ever being tapped.
    device.type("login_sms_code", "12345");
    device.tap("login_submit");
    device.settle(500);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_error_invalid_code), device.text("error_title"));
    assertFalse(App.getInstance().isLoggedIn());
  }

  @Test
  public void passwordLogInShowsTheServersRefusalThenLogsIn() throws Exception {
    Device device = openLogin();
    // Switches the form from SMS-code entry to password entry.
    assertTrue(device.tap("login_by_account_pwd"));
    device.settle(200);
    pickAustralia(device, "login_country_code");
    device.type("login_phone", "412345678");
    device.type("login_pwd", "wrong123");
    device.tap("login_submit");
    device.settle(1000);
    // This message is not compared with a resource string, because it is the text of the server's
    // refusal.
    assertEquals(device.screen(), "The password is wrong", device.text("error_title"));
    assertFalse(App.getInstance().isLoggedIn());
    // Only the password is retyped; the country and number remain from the first attempt.
    device.type("login_pwd", "secret123");
    device.tap("login_submit");
    device.settle(1000);
    assertNull(device.screen(), device.top());
    assertTrue(App.getInstance().isLoggedIn());
  }

  @Test
  public void emailLogInWantsAnAddressThenLogsIn() throws Exception {
    // A phone in the hand is in touch mode: a cleared focus does not jump to the first field.
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    Device device = openLogin();
    assertTrue(device.tap("login_by_account_pwd"));
    device.settle(200);
    // A second toggle switches the account field from phone to email.
    assertTrue(device.tap("login_by_email_phone"));
    device.settle(200);
    // Without an @ the address fails the local check before any request is made.
    device.type("login_email", "alex.example.com");
    device.type("login_pwd", "secret123");
    device.tap("login_submit");
    device.settle(500);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_error_invalid_email), device.text("error_title"));
    assertFalse(App.getInstance().isLoggedIn());
    device.type("login_email", "alex@example.com");
    device.tap("login_submit");
    device.settle(1000);
    assertNull(device.screen(), device.top());
    // The stored OAuth context, not only the signed-in flag, must hold user 1, the account this
    // email belongs to.
    assertEquals(1, App.getInstance().getOAuthContext().load().getUser_info().getId());
  }

  @Test
  public void facebookAndWechatLogInAnswerNotSignedIn() throws Exception {
    Device device = openLogin();
    assertTrue(device.tap("login_by_facebook"));
    device.settle(500);
    assertTrue(device.screen(), device.top() instanceof LoginActivity);
    // Facebook sign-in ends with no session and no toast, leaving the login screen in place.
    assertNull(ShadowToast.getTextOfLatestToast());
    // The button is hidden in this build, so find returns null; the click below goes through
    // findViewById to reach its handler anyway.
    assertNull("WeChat log-in shows only in the SouthStore build", device.find("login_by_wechat"));
    assertTrue(device.top().findViewById(R.id.login_by_wechat).performClick());
    device.settle(500);
    // The WeChat handler reports its failure only by a toast.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_get_wechat_account_failed),
        ShadowToast.getTextOfLatestToast());
    assertTrue(device.screen(), device.top() instanceof LoginActivity);
    assertFalse(App.getInstance().isLoggedIn());
  }

  /**
   * Stops after the code step. For a new number the next screen holds the terms; for a registered
   * number the flow has already signed in.
   */
  private Device registerUpToTheTerms(String phone) throws Exception {
    Device device = openLogin();
    assertTrue(device.tap("login_signup"));
    device.settle(500);
    assertTrue(device.screen(), device.top() instanceof RegisterActivity);
    pickAustralia(device, "register_country");
    device.type("register_phone", phone);
    assertTrue(device.tap("register_button_phone"));
    device.settle(1000);
    String code = ServerApp.server.state.sentSms("61", phone);
    assertNotNull(device.screen(), code);
    device.type("register_code", code);
    assertTrue(device.tap("register_button_code"));
    device.settle(1000);
    return device;
  }

  @Test
  public void registerAfterAcceptingTheTermsCreatesTheAccount() throws Exception {
    Device device = registerUpToTheTerms("498765432");
    assertTrue(device.screen(), device.tap("agree"));
    device.settle(500);
    device.type("register_name", "Sam Lee");
    device.type("register_email", "sam.example.com");
    assertTrue(device.screen(), device.tap("register_button_email"));
    device.settle(300);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_correct_email),
        device.text("register_email_error"));
    // Continuing with the field cleared shows that the email is optional at this step, after the
    // malformed one was refused inline.
    device.type("register_email", "");
    assertTrue(device.screen(), device.tap("register_button_email"));
    device.settle(500);
    device.type("register_pwd", "newpass123");
    device.type("register_pwd_again", "newpass123");
    assertTrue(device.screen(), device.tap("register_button_pwd"));
    device.settle(1500);
    assertNull(device.screen(), device.top());
    assertTrue(App.getInstance().isLoggedIn());
    JsonObject u = ServerApp.server.state.userByPhone("61", "498765432");
    assertNotNull(u);
    assertEquals("Sam Lee", u.get("nick_name").getAsString());
    // The server keeps the password exactly as it was sent, so the test compares it directly.
    assertEquals("newpass123", u.get("password").getAsString());
  }

  @Test
  public void decliningTheTermsCreatesNoAccount() throws Exception {
    Device device = registerUpToTheTerms("498765432");
    assertTrue(device.screen(), device.tap("decline"));
    device.settle(1000);
    assertTrue(device.screen(), device.top() instanceof RegisterActivity);
    assertNull(ServerApp.server.state.userByPhone("61", "498765432"));
    // Declining is recorded as one registry_rejects row, and no user row is created.
    assertEquals(1, ServerApp.server.state.rows("registry_rejects").size());
    assertFalse(App.getInstance().isLoggedIn());
  }

  @Test
  public void registeringAnExistingNumberLogsIntoThatAccount() throws Exception {
    Device device = registerUpToTheTerms("412345678");
    assertNull(device.screen(), device.top());
    assertEquals(1, App.getInstance().getOAuthContext().load().getUser_info().getId());
    // Still one user row, so no duplicate account is created for a number that is already
    // registered.
    assertEquals(1, ServerApp.server.state.rows("users").size());
  }

  @Test
  public void forgotPasswordForAnUnknownNumberIsRefused() throws Exception {
    Device device = openLogin();
    assertTrue(device.tap("login_forgot_password"));
    device.settle(500);
    pickAustralia(device, "register_country");
    device.type("register_phone", "499999999");
    assertTrue(device.tap("register_button_phone"));
    device.settle(1000);
    // The refusal comes before a code is sent: the phone step stays on screen and no SMS is
    // recorded.
    assertEquals(device.screen(), "There is no account with this number", device.text("register_error"));
    assertNotNull(device.screen(), device.find("register_button_phone"));
    assertNull(ServerApp.server.state.sentSms("61", "499999999"));
  }

  @Test
  public void forgotPasswordSetsTheNewPassword() throws Exception {
    Device device = openLogin();
    assertTrue(device.tap("login_forgot_password"));
    device.settle(500);
    assertTrue(device.screen(), device.top() instanceof FixPwdActivity);
    pickAustralia(device, "register_country");
    device.type("register_phone", "412345678");
    assertTrue(device.tap("register_button_phone"));
    device.settle(1000);
    String code = ServerApp.server.state.sentSms("61", "412345678");
    assertNotNull(device.screen(), code);
    device.type("register_code", code);
    assertTrue(device.tap("register_button_code"));
    device.settle(300);
    device.type("register_pwd", "changed123");
    // A mismatched repeat shows the mismatch error on the device, so the form stays on the
    // password step until it is corrected below.
    device.type("register_pwd_again", "changed124");
    assertTrue(device.tap("register_button_pwd"));
    device.settle(500);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_register_pwd_error),
        device.text("register_pwd_error"));
    device.type("register_pwd_again", "changed123");
    assertTrue(device.tap("register_button_pwd"));
    device.settle(1000);
    // A successful reset returns to the login screen instead of signing the user in.
    assertTrue(device.screen(), device.top() instanceof LoginActivity);
    assertEquals("changed123", ServerApp.server.state.userByPhone("61", "412345678").get("password").getAsString());
  }
}

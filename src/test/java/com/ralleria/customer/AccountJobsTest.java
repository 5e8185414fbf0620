/*
 * Robolectric tests of the account area: the Me tab of the main screen, the invite web page it
 * opens, and the profile page that edits name, title, email and linked accounts. Each test builds
 * a Device at the same location string, usually logs it in, and drives the UI by tapping and
 * typing on visible text or view ids. After each action a settle call waits before the test checks
 * what the screen shows. Server effects are checked in ServerApp.server.state, whose users row 1
 * is the logged-in user that user() returns. Some tests write that row before opening a screen, so
 * the client loads the changed data.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.web.InviteWebActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J21/J22: the Me tab and the profile pages (name, title, email). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class AccountJobsTest {
  /** The logged-in seed user's phone with one SimpleBackActivity page open, as the Me tab opens it. */
  static Device openPage(SimpleBackPage page) throws Exception {
    // Every test starts from this construction; logIn comes before open so the page loads as the
    // logged-in user.
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(pageIntent(page));
    // Waits for the page's loading to finish before the caller looks at it.
    device.settleUntilStable(1000, 15000);
    return device;
  }

  /** The intent SimpleBackNavigator.startSimpleBack sends for the page. */
  static Intent pageIntent(SimpleBackPage page) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class);
    // The page is sent as page.getValue() under the BUNDLE_KEY_PAGE extra rather than as the enum,
    // which is what SimpleBackActivity reads to choose the page.
    intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
    return intent;
  }

  private static JsonObject user() {
    // Tests add properties to the object returned here before opening a screen and expect the
    // server to serve them, so they use it as the server's own row; this helper takes no copy.
    return ServerApp.server.state.find("users", 1);
  }

  /** The main screen of the phone, on its Me tab once the config's tabs are in. */
  static void openMeTab(Device device) {
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    device.settleUntilStable(1000, 15000);
    // The tabs of the server's config replace the fixed ones once the city's config is in.
    device.settleUntil(() -> device.find("action_tab_more_v3") != null, 10000);
    // Passing device.screen() as the assertion message puts a dump of the screen into any failure
    // report.
    assertTrue(device.screen(), device.tap("Me"));
    device.settleUntilStable(1000, 15000);
  }

  @Test
  public void meTabShowsTheUserAndOpensTheServerMenu() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    openMeTab(device);
    assertNotNull(device.screen(), device.find("Alex Chen"));
    assertNotNull(device.screen(), device.find("My coupons"));
    // With no invite banner on the user, the invite entry stays hidden; the invite test below sets
    // both banner fields to make it appear.
    assertNull(device.screen(), device.find("tv_invite"));
    // When logged in, this entry opens the saved address list; the logged-out test expects the
    // login screen instead.
    assertTrue(device.tap("My addresses"));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("200 Bourke St, Melbourne VIC 3000"));
  }

  @Test
  public void meTabsUserPictureListenerHearsTheLoadedPicture() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    openMeTab(device);
    // A one-element array, because locals captured by the anonymous listener must be effectively
    // final, yet the listener has to hand a value back to the test.
    Drawable[] heard = new Drawable[1];
    ImageLoader.loadImageWithListener(device.top(), "bella-pizza.png", R.drawable.ic_new_login_head,
        device.find("icon_iv"), new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false from either callback lets Glide go on to set the drawable on the
            // target view itself.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
              boolean isFirstResource) {
            heard[0] = resource;
            return false;
          }
        });
    // Blocks until onResourceReady has stored the loaded drawable.
    device.waitFor(() -> heard[0] != null);
  }

  @Test
  public void inviteEntryShowsWithABannerAndOpensTheUsersInvitePage() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Both banner fields go onto the server's user row before the Me tab loads, and the URL points
    // at the test server's own invite page.
    user().addProperty("invite_banner", "Give $10, get $10");
    user().addProperty("invite_banner_url", ServerApp.server.baseUrl() + "invite");
    openMeTab(device);
    assertTrue(device.screen(), device.tap("tv_invite"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.top() instanceof InviteWebActivity);
    assertNotNull(device.screen(), device.find("Invite friends"));
    // The web view should have loaded the banner URL with the user's token appended as a query
    // parameter.
    assertEquals(ServerApp.server.baseUrl() + "invite?token=ALEX10",
        shadowOf(webView(device.top().getWindow().getDecorView())).getLastLoadedUrl());
  }

  @Test
  public void aNewlyRegisteredUsersInvitePageShowsTheirCode() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // Starts logged out, so the Me tab offers btn_login, and the test signs up a new phone number
    // through the SMS code login.
    openMeTab(device);
    assertTrue(device.tap("btn_login"));
    device.settleUntilStable(500, 5000);
    device.type("login_phone", "498765432");
    assertTrue(device.tap("send_code"));
    device.settle(1000);
    // No SMS is delivered, so the code is read back from what the server recorded as sent to that
    // prefix and number.
    device.type("login_sms_code", ServerApp.server.state.sentSms("61", "498765432"));
    assertTrue(device.tap("login_submit"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Invite friends"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.top() instanceof InviteWebActivity);
    // Looks up the invite code the server gave the new user by phone number, then fetches the
    // loaded page's HTML directly and requires it to contain that code.
    String code = ServerApp.server.state.userByPhone("61", "498765432").get("invite_code").getAsString();
    String page = shadowOf(webView(device.top().getWindow().getDecorView())).getLastLoadedUrl();
    // Opens the URL with java.net.URL from the test JVM, so the test server must be reachable
    // there; the URL itself is the assertion message.
    assertTrue(page, new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(code));
    device.open(pageIntent(SimpleBackPage.CUSTOMER_INFO));
    device.settleUntilStable(1000, 15000);
    // A newly registered user has no title set, so the title row shows empty text.
    assertEquals(device.screen(), "", ((TextView) device.find("tv_gender")).getText().toString());
  }

  /**
   * Depth-first search of the view tree that returns the first WebView found, or null when there
   * is none.
   */
  private static WebView webView(View v) {
    if (v instanceof WebView) {
      return (WebView) v;
    }
    // The loop condition checks instanceof on each pass, so a view that isn't a ViewGroup ends the
    // loop before any cast.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      WebView found = webView(((ViewGroup) v).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void loggedOutMeTabSendsSavedAddressesToTheLogin() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    openMeTab(device);
    assertNotNull(device.screen(), device.find("btn_login"));
    assertNull(device.screen(), device.find("Alex Chen"));
    assertTrue(device.tap("My addresses"));
    device.settleUntilStable(500, 5000);
    // When logged out, the addresses entry leads to LoginActivity instead of the list.
    assertTrue(device.screen(), device.top() instanceof LoginActivity);
  }

  @Test
  public void editedNameIsSavedAndShown() throws Exception {
    Device device = openPage(SimpleBackPage.CUSTOMER_INFO);
    assertTrue(device.tap("ll_customer_name"));
    device.settleUntilStable(500, 15000);
    // The padded input is expected to be saved as "Sam Lee", so the leading and trailing spaces
    // must be trimmed before sending.
    assertTrue(device.type("id_edit_customer_name_input_layout_edit", "  Sam Lee "));
    assertTrue(device.tap("Save"));
    device.settleUntilStable(500, 15000);
    assertEquals("Sam Lee", user().get("nick_name").getAsString());
    assertNotNull(device.screen(), device.find("Sam Lee"));
  }

  @Test
  public void blankNameIsNotSent() throws Exception {
    Device device = openPage(SimpleBackPage.CUSTOMER_INFO);
    assertTrue(device.tap("ll_customer_name"));
    device.settleUntilStable(500, 15000);
    // A name of only spaces trims to empty. The editor stays open, and the server keeps the seed
    // user's name.
    assertTrue(device.type("id_edit_customer_name_input_layout_edit", "   "));
    assertTrue(device.tap("Save"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("id_edit_customer_name_input_layout_edit"));
    assertEquals("Alex Chen", user().get("nick_name").getAsString());
  }

  @Test
  public void pickedTitleIsSavedAndShown() throws Exception {
    Device device = openPage(SimpleBackPage.CUSTOMER_INFO);
    assertTrue(device.tap("ll_gender"));
    device.settleUntilStable(500, 15000);
    device.tap("Dr.");
    device.settleUntilStable(500, 15000);
    // The title "Dr." is expected to be stored on the server as sex value 6.
    assertEquals(6, user().get("sex").getAsInt());
    assertNotNull(device.screen(), device.find("Dr."));
    assertNotNull(device.screen(), device.find("ll_gender"));
  }

  @Test
  public void emailIsUnlinkedThenLinkedOnceConfirmed() throws Exception {
    Device device = openPage(SimpleBackPage.CUSTOMER_INFO);
    assertTrue(device.tap("ll_email"));
    device.settleUntilStable(500, 15000);
    // Submitting without typing anything unlinks the address: the server's email becomes empty and
    // the page shows the prompt.
    assertTrue(device.tap("submit"));
    device.settleUntilStable(500, 15000);
    assertEquals("", user().get("email").getAsString());
    assertNotNull(device.screen(), device.find("Please enter your email address"));
    assertTrue(device.tap("ll_email"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.type("email", "sam@example.com"));
    assertTrue(device.tap("submit"));
    device.settleUntilStable(500, 15000);
    // A new address is held in email_pending until it is confirmed; it is not written to email.
    assertEquals("sam@example.com", user().get("email_pending").getAsString());
    // The user opens the link of the confirmation mail; the profile shows the address on return.
    device.request("GET", "api/v7/user/email/confirm?token=" + user().get("email_token").getAsString(), null);
    // Opening the email editor and backing out of it makes the profile reload, so it shows the
    // address confirmed above.
    device.tap("ll_email");
    device.settleUntilStable(500, 15000);
    device.back();
    device.settleUntilStable(500, 15000);
    assertNotNull(device.screen(), device.find("sam@example.com"));
  }

  @Test
  public void malformedEmailIsRefused() throws Exception {
    Device device = openPage(SimpleBackPage.CUSTOMER_INFO);
    assertTrue(device.tap("ll_email"));
    device.settleUntilStable(500, 15000);
    // First clears the current email as the test above does, so the second submit is an attempt to
    // link an address.
    assertTrue(device.tap("submit"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.tap("ll_email"));
    device.settleUntilStable(500, 15000);
    // An address with no '@' is refused: the email field stays on screen and no email_pending is
    // stored.
    assertTrue(device.type("email", "sam.example.com"));
    assertTrue(device.tap("submit"));
    device.settleUntilStable(500, 15000);
    assertNotNull(device.screen(), device.find("email"));
    assertTrue(!user().has("email_pending"));
  }

  @Test
  public void linkedAccountIsUnlinkedOnceConfirmed() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // The linked account is added to the server's user row before the profile opens, so the page
    // loads it.
    user().add("third_party_account", JsonParser.parseString(
        "[{\"account_type\": \"google\", \"account_name\": \"alex.chen@gmail.com\"}]"));
    device.open(pageIntent(SimpleBackPage.CUSTOMER_INFO));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("alex.chen@gmail.com"));
    assertTrue(device.tap("id_google_account_layout"));
    device.settleUntilStable(500, 5000);
    // Unlinking asks for confirmation in the common dialog. Confirming empties the server's array
    // and removes the row from the page.
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    assertEquals(0, user().getAsJsonArray("third_party_account").size());
    assertNull(device.screen(), device.find("alex.chen@gmail.com"));
  }
}

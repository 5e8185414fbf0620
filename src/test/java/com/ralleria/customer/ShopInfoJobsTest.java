/*
 * Tests a shop's rating and info screen, and the shop page's coupons and membership offer.
 * openShopInfo fetches the shop through the device's own request to the server and passes the
 * parsed ShopEn into the screen, with the tab index in key_index. openShopPage opens the shop page
 * logged in and dismisses its notice when it shows. Several tests check results in the server's
 * rows inside ServerApp.server.call, and the membership test edits the seed user there before the
 * page opens.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.uiwest.shop.ShopRateInfoActivity;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J09: a shop's reviews and its location and opening hours. J10: the shop page's merchant
 * coupons and its EASI+ membership offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ShopInfoJobsTest {
  /** The rating/info screen of Lucky Noodle House as the shop page opens it (ShopRateInfoActivity.launch). */
  private static Device openShopInfo(int tab) throws Exception {
    // No logIn here, so a test that needs a user logs in after the screen is open.
    Device device = new Device(false, "-37.8136,144.9631");
    // The shop is built with Gson from the data.shop_info object of the server's shop response, so
    // the screen gets the same fields a real open would pass.
    ShopEn shop = new Gson().fromJson(device.request("GET", "api/v7/shops/1/v4?item_query_param_version=1", null)
        .getAsJsonObject("data").getAsJsonObject("shop_info"), ShopEn.class);
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopRateInfoActivity.class)
        .putExtra("BUNDLE_SHOP_INFO_ID", shop.getId()).putExtra("shop", shop).putExtra("key_index", tab));
    device.settleUntilStable(1000, 15000);
    return device;
  }

  @Test
  public void reviewsShowTheShopsScoresAndItsCustomersReviews() throws Exception {
    Device device = openShopInfo(0);
    String screen = device.screen();
    assertTrue(screen, device.top() instanceof ShopRateInfoActivity);
    assertNotNull(screen, device.find("Reviews 2"));
    // The overall score is read from its own view, because the text 4.6 could also appear in other
    // views.
    assertEquals(screen, "4.6", ((TextView) device.find("tv_all_score")).getText().toString());
    assertNotNull(screen, device.find("Packaging"));
    assertNotNull(screen, device.find("Dumplings were good, noodles a bit cold."));
    // the anonymous review hides the reviewer's name
    assertNotNull(screen, device.find("Anonymous"));
    assertTrue(device.tap("Good"));
    // Tapping the Good filter hides the anonymous review, and the test waits until it is gone
    // rather than settling for a fixed time.
    device.waitFor(() -> device.find("Anonymous") == null);
  }

  @Test
  public void aReviewsOrderedItemsSheetReportsItsDishesAsSeen() throws Exception {
    // the English sheet, then the other languages' one
    for (String language : new String[] {"en", "zh"}) {
      // The language is saved before the screen opens, so each loop pass shows the page in that
      // language.
      LanguageUtil.saveLanguage(RuntimeEnvironment.getApplication(), language);
      Device device = openShopInfo(0);
      device.logIn();
      // Clears the recorded analytics events, so only events sent by the tap are searched.
      SensorsDataAutoTrackHelper.EVENTS.clear();
      assertTrue(device.screen(), device.tap("order_recyclerview"));
      device.settleUntilStable(1000, 10000);
      // Takes the first shop_item_exposure event. When there is none, the fallback string holds
      // the language and every recorded event, so the failure message shows what was sent.
      String seen = SensorsDataAutoTrackHelper.EVENTS.stream().filter(e -> e.startsWith("shop_item_exposure "))
          .findFirst().orElse(language + " " + SensorsDataAutoTrackHelper.EVENTS);
      assertTrue(seen, seen.contains("\"commodity_name\":\"Pork Dumplings (12)\"") && seen.contains("\"page_source\":\"comment\""));
      // Two backs leave the sheet and the info screen before the next language's pass.
      device.back();
      device.back();
    }
  }

  @Test
  public void aReviewsLikeIsSentForTheUser() throws Exception {
    Device device = openShopInfo(0);
    device.logIn();
    assertTrue(device.screen(), device.tap("allreply_detail"));
    device.settleUntilStable(1000, 10000);
    // The server's likes array must read exactly [1] as JSON text, that is, only user 1's like on
    // that review.
    assertTrue(device.screen(), ServerApp.server.call(() -> ServerApp.server.state.rows("reviews").stream()
        .anyMatch(r -> r.has("likes") && r.getAsJsonArray("likes").toString().equals("[1]"))));
  }

  @Test
  public void mapTabShowsAddressPhoneAndHours() throws Exception {
    // the shop page's address line opens the screen on its map tab
    Device device = openShopInfo(1);
    String screen = device.screen();
    assertNotNull(screen, device.find("12 Little Bourke St, Melbourne VIC 3000"));
    assertNotNull(screen, device.find("00:00-24:00"));
    assertNotNull(screen, device.find("+61 3 9000 0001"));
  }

  /** The shop page of Lucky Noodle House, as ShopDetailActivityV2.start opens it. */
  private static Device openShopPage() throws Exception {
    return openShopPage(1);
  }

  /** The shop's page, logged in, its notice dismissed. */
  private static Device openShopPage(int shopId) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class).putExtra("SHOP_ID", shopId));
    device.settleUntilStable(1000, 15000);
    // the shop's notice pops up first
    if (device.find("common_bottom_dialog_positive") != null) {
      device.tap("common_bottom_dialog_positive");
      device.settle(300);
    }
    return device;
  }

  @Test
  public void merchantCouponIsClaimedFromTheShopPage() throws Exception {
    // Bella Pizza's coupon, which the seed user has not collected yet
    Device device = openShopPage(2);
    assertTrue(device.screen(), device.tap("btnCoupon"));
    device.settle(500);
    String screen = device.screen();
    assertNotNull(screen, device.find("$4.00 off"));
    assertTrue(screen, device.tap("Claim now"));
    device.settleUntilStable(1000, 10000);
    assertNotNull(device.screen(), device.find("Claimed"));
    // Counts the user_coupons rows for coupon 4 and user 1, and expects exactly 1: no claim would
    // give 0 and a duplicate row would give 2.
    assertEquals(1, (int) ServerApp.server.call(() -> {
      int n = 0;
      for (JsonObject uc : ServerApp.server.state.rows("user_coupons")) {
        n += uc.get("coupon_id").getAsInt() == 4 && uc.get("user_id").getAsInt() == 1 ? 1 : 0;
      }
      return n;
    }));
    // a second claim is refused
    assertEquals("You already have this coupon", device.request("POST", "api/v7/coupons/merchant/4", "").get("message").getAsString());
  }

  @Test
  public void plusBannerOpensTheMembershipOffer() throws Exception {
    Device device = openShopPage();
    assertTrue(device.screen(), device.tap("bannerText"));
    device.settleUntilStable(1000, 10000);
    String screen = device.screen();
    // The offer's benefit and monthly price must both show after tapping the banner.
    assertNotNull(screen, device.find("Free delivery on orders over $20"));
    assertTrue(screen, screen.contains("$4.99 a month"));
  }

  @Test
  public void plusMemberSwapsBonusPointsForACoupon() throws Exception {
    // the seed user (350 points) is a Plus member
    ServerApp.server.call(() -> {
      // Sets vip_until to the server's now() plus 86,400,000, so membership is still running when
      // the page opens.
      ServerApp.server.state.find("users", 1).addProperty("vip_until", ServerApp.server.state.now() + 86_400_000L);
      return null;
    });
    Device device = openShopPage();
    assertTrue(device.screen(), device.tap("bannerText"));
    device.settleUntilStable(1000, 10000);
    assertNotNull(device.screen(), device.find("You have 350 points"));
    // 200 points buy the $5 coupon; the 500-point one is out of reach
    assertTrue(device.screen(), device.tap("$5 off orders over $25"));
    device.settle(300);
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 10000);
    // 350 less the 200 points spent leaves 150.
    assertNotNull(device.screen(), device.find("You have 150 points"));
    assertTrue(device.tap("10% off, up to $8"));
    device.settle(300);
    // The 500-point coupon costs more than the 150 points left, so tapping it brings up no confirm
    // dialog.
    assertEquals(null, device.find("common_dialog_confirm"));
    // The server still has 150 points, so the refused swap spent nothing.
    assertEquals(150, (int) ServerApp.server.call(() -> ServerApp.server.state.find("users", 1).get("bonus_points").getAsInt()));
  }
}

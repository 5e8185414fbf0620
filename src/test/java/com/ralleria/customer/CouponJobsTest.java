/*
 * Tests of the coupon, promo-code and delivery-voucher pages. Each test opens a page of
 * SimpleBackActivity directly by its SimpleBackPage value, with an optional argument bundle, after
 * logging in. It then checks screen text, toasts through ShadowToast, an activity's result or the
 * rows the stub stores. collect walks the view tree for visible TextViews with an exact text. It
 * is used where the same text appears more than once, so the test can pick one of them or count
 * them.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;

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
 * J24 (coupons and promo codes: the list, adding a code, swapping points, choosing one for an
 * order) and J25 (delivery-fee vouchers: collecting one), on the pages the Me tab, the checkout
 * and the deep links open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class CouponJobsTest {
  private static Intent page(SimpleBackPage p, Bundle args) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
        .putExtra("BUNDLE_KEY_PAGE", p.getValue());
    // The argument bundle is only attached under "BUNDLE_KEY_ARGS" when one is given; pages opened
    // with null get none.
    return args == null ? intent : intent.putExtra("BUNDLE_KEY_ARGS", args);
  }

  private static Device loggedIn(SimpleBackPage p, Bundle args) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(page(p, args));
    device.settleUntilStable(1000, 15000);
    return device;
  }

  private static List<JsonObject> rows(String table) throws Exception {
    // The list is copied inside server.call, so its size stays fixed after the call; the
    // JsonObjects inside are not copied.
    return ServerApp.server.call(() -> new ArrayList<>(ServerApp.server.state.rows(table)));
  }

  private static String string(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  private static void collect(View v, String text, List<View> out) {
    // contentEquals compares characters regardless of spans, and isShown is false when the view or
    // any ancestor is hidden, so hidden or folded rows are skipped.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
      out.add(v);
    }
    // The walk is depth-first and adds matches in layout order; views that are not ViewGroups skip
    // the loop.
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      collect(((ViewGroup) v).getChildAt(i), text, out);
    }
  }

  @Test
  public void promoCodeAddsACouponToTheList() throws Exception {
    Device device = loggedIn(SimpleBackPage.UI_PROMOTION_LIST, null);
    // the platform coupons alone: the shop's coupon is under its own tab
    assertNotNull(device.screen(), device.find("Coupons (2)"));
    assertNull(device.screen(), device.find("Lucky Noodle House $3 off"));

    assertTrue(device.tap("Add promo code"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.type("et_input", "welcome5"));
    assertTrue(device.tap("submit"));
    device.settleUntilStable(1000, 10000);

    assertEquals(string(R.string.add_discount_code_success), ShadowToast.getTextOfLatestToast());
    assertNotNull(device.screen(), device.find("Coupons (3)"));
    JsonObject added = rows("user_coupons").get(rows("user_coupons").size() - 1);
    // The code was typed in lower case but is stored upper-cased, and it links to coupon 1.
    assertEquals("WELCOME5", added.get("promo_code").getAsString());
    assertEquals(1, added.get("coupon_id").getAsInt());
  }

  @Test
  public void aBadOrUsedPromoCodeIsRefusedWithTheServersReason() throws Exception {
    Device device = loggedIn(SimpleBackPage.UI_ADD_PROMO, null);
    int before = rows("user_coupons").size();
    device.type("et_input", "NOSUCHCODE");
    device.tap("submit");
    device.settleUntilStable(500, 10000);
    // Refusals show the server's reason as the toast text.
    assertEquals("This code is not valid", ShadowToast.getTextOfLatestToast());

    device.type("et_input", "BIGORDER");
    device.tap("submit");
    device.settleUntilStable(500, 10000);
    assertEquals(string(R.string.add_discount_code_success), ShadowToast.getTextOfLatestToast());
    // The page is opened again for the second attempt with the same code, which the server refuses
    // because it was already used.
    device.open(page(SimpleBackPage.UI_ADD_PROMO, null));
    device.settleUntilStable(500, 5000);
    device.type("et_input", "BIGORDER");
    device.tap("submit");
    device.settleUntilStable(500, 10000);
    assertEquals("You have already used this code", ShadowToast.getTextOfLatestToast());
    // Only the first use of the code added a row, and the page stays open on a refusal since its
    // input is still found.
    assertEquals(before + 1, rows("user_coupons").size());
    assertTrue(device.screen(), device.find("et_input") != null);
  }

  @Test
  public void choosingACouponForAnOrderReturnsOnlyAUsableOne() throws Exception {
    // The bundle the checkout (SubmitOrderActivityV3.openCouponList) sends: Bella Pizza, $30 of items.
    Bundle args = new Bundle();
    args.putInt(BundleKeys.promotionsShopId, 2);
    // Order fee and delivery type are passed as strings, as the checkout's bundle carries them.
    args.putString(BundleKeys.promotionsOrderFee, "30.0");
    args.putString(BundleKeys.promotionsDeliveryType, "0");
    Device device = loggedIn(SimpleBackPage.UI_SHOW_Platform_Coupon, args);
    Activity chooser = device.top();
    assertNotNull(device.screen(), device.find("$5 off orders over $25"));
    // The shop coupon is no platform coupon; the $40 one is folded away as not usable.
    assertNull(device.screen(), device.find("Lucky Noodle House $3 off"));

    // The first row of that name is the same coupon offered for bonus points; the usable one follows.
    List<View> rows = new ArrayList<>();
    collect(device.top().getWindow().getDecorView(), "$5 off orders over $25", rows);
    // Two visible rows carry the same title. The first is the offer bought with bonus points, the
    // second the usable coupon.
    assertEquals(2, rows.size());
    View row = rows.get(1);
    // The matched view is the title text; the walk climbs parents until it reaches the clickable
    // row.
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
    device.settle(200);
    // Choosing finishes the chooser with RESULT_OK and the chosen Coupon as the serializable
    // "result" extra.
    assertTrue(chooser.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    Coupon chosen = (Coupon) shadowOf(chooser).getResultIntent().getSerializableExtra("result");
    assertEquals(1, chosen.getId());
  }

  @Test
  public void collectingADeliveryVoucherKeepsItForTheUser() throws Exception {
    Device device = loggedIn(SimpleBackPage.UI_DELIVERY_DISCOUNT, null);
    assertNotNull(device.screen(), device.find("To collect"));
    assertNotNull(device.screen(), device.find("Free delivery"));
    // its tips open under the first one and close again
    assertTrue(device.tap(string(R.string.customer_view_more)));
    device.settle(300);
    assertNotNull(device.screen(), device.find("One order per voucher\nDelivery orders only"));
    assertTrue(device.tap(string(R.string.customer_see_less)));
    device.settle(300);
    assertNull(device.find("One order per voucher\nDelivery orders only"));
    // Tapping the collect button stores a voucher row for the user.
    assertTrue(device.screen(), device.tap(string(com.ralleria.customer.profile.R.string.open_the_waiver)));
    device.settleUntilStable(500, 10000);

    List<JsonObject> mine = rows("user_delivery_vouchers");
    assertEquals(1, mine.size());
    assertEquals(1, mine.get(0).get("voucher_id").getAsInt());
    // The collected voucher's button now leads to the shops; the other can still be collected.
    List<View> buttons = new ArrayList<>();
    collect(device.top().getWindow().getDecorView(), string(com.ralleria.customer.profile.R.string.check_store), buttons);
    // Exactly one button now leads to the shops, and a collect button is still shown for the other
    // voucher.
    assertEquals(device.screen(), 1, buttons.size());
    assertNotNull(device.find(string(com.ralleria.customer.profile.R.string.open_the_waiver)));
  }

  @Test
  public void bonusPointsBuyACouponOnlyWhenThereAreEnough() throws Exception {
    Device device = loggedIn(SimpleBackPage.UI_PROMOTION_LIST, null);
    int before = rows("user_coupons").size();
    // 350 points: the 500-point coupon is refused, the 200-point one is bought.
    assertTrue(device.screen(), device.tap("500 points"));
    device.settle(300);
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(500, 10000);
    // The refusal adds no coupon.
    assertEquals("You do not have enough points", ShadowToast.getTextOfLatestToast());
    assertEquals(before, rows("user_coupons").size());

    assertTrue(device.tap("200 points"));
    device.settle(300);
    assertTrue(device.tap("common_dialog_confirm"));
    device.settleUntilStable(500, 10000);
    // After buying the 200-point coupon, 350 − 200 leaves 150 points on the first user row.
    assertEquals(150, rows("users").get(0).get("bonus_points").getAsInt());
    assertEquals(before + 1, rows("user_coupons").size());
    // The bought coupon is the row appended at index before, and it is coupon 1.
    assertEquals(1, rows("user_coupons").get(before).get("coupon_id").getAsInt());
    assertNotNull(device.screen(), device.find("Coupons (3)"));
  }
}

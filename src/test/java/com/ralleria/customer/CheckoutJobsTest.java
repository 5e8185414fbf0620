/*
 * Tests of the order form. Each test builds a cart with CartJobsTest's helpers, checks it out from
 * the global cart into SubmitOrderActivityV3, works the form (address, remark, tip, coupons,
 * vouchers, pick-up) and then compares what the form showed with the order the stub recorded.
 * orders() drops the seed's rows by counting them from State.load(), so only orders placed by the
 * running test are returned. Fee checks read the price rows directly from the SubmitPriceAdapterV3
 * behind recyclerview_price rather than from the screen text. Several tests also reach the
 * cashier, the delivery-fee page or the delivery-voucher page and return to the form.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.beltenix.cashier.ui.cashier.EasiCashierSuccessActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.order.bean.DeliveryFeeDTO;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.DeliveryFeeActivityV2;
import com.ralleria.customer.uiwest.order.GMSOrderDetailActivity;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;
import com.ralleria.customer.uiwest.shop.SubmitPriceAdapterV3;

import java.text.DecimalFormat;
import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * J13: the order form (address, delivery time, remark, fees and coupons, delivery or pick-up),
 * the order it places on the server and the cashier it opens on the order's pay session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class CheckoutJobsTest {
  @After
  public void emptyCarts() {
    // OrderCartManager is shared by the whole process, so each test must leave it empty.
    OrderCartManager.getInstance().clearAllCarts();
  }

  /** Two Dan Dan Noodles of Lucky Noodle House in the cart, checked out from the global cart. */
  private static Device openOrderForm() throws Exception {
    // The default cart holds two of item 1002 of shop 1.
    return openOrderForm(1, 1002, 2);
  }

  /** The shop's items (item id, count...) in the cart, checked out from the global cart. */
  private static Device openOrderForm(int shopId, int... idAndCount) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    CartJobsTest.addToCart(device, shopId, idAndCount);
    CartJobsTest.openGlobalCart(device);
    assertTrue(device.screen(), device.tap("tv_global_cart_to_checkout"));
    device.settleUntilStable(1000, 15000);
    // Every caller starts on the order form, so reaching it is asserted once here.
    assertTrue(device.screen(), device.top() instanceof SubmitOrderActivityV3);
    return device;
  }

  /**
   * The saved address is picked by its text on the chooser page, and the form's text_address must
   * show it afterwards. The fee and total values read after this come from the quote for that
   * address.
   */
  private static void chooseTheHomeAddress(Device device) {
    assertTrue(device.tap("card_user_address_info"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), "200 Bourke St, Melbourne VIC 3000", device.text("text_address"));
  }

  private static double deliveryFee(Device device) {
    // The fee is read from the adapter's rows by key rather than from the screen. get() throws if
    // no row has the key "delivery_fee", which fails the test.
    return ((SubmitPriceAdapterV3) ((RecyclerView) device.find("recyclerview_price")).getAdapter()).getData().stream()
        .filter(row -> "delivery_fee".equals(row.key)).findFirst().get().fee;
  }

  /** The orders placed in the test (after the seed's earlier ones). */
  private static List<JsonObject> orders() throws Exception {
    return ServerApp.server.call(() -> {
      List<JsonObject> rows = ServerApp.server.state.rows("orders");
      // Each row is replaced by a deep copy so later assertions read a snapshot, not state the
      // stub may still change.
      rows.replaceAll(JsonObject::deepCopy);
      // The seed's order count is the starting index; for example, with N seeded orders and one
      // placed, rows has N + 1 entries and the sublist holds just the new one.
      return rows.subList(State.load().table("orders").size(), rows.size());
    });
  }

  @Test
  public void deliveryOrderToTheChosenAddressWithARemarkIsPlacedAndPaidInItsCashier() throws Exception {
    Device device = openOrderForm();
    chooseTheHomeAddress(device);
    assertTrue(device.tap("text_user_remark"));
    device.settleUntilStable(1000, 15000);
    // The remark is typed with surrounding spaces, and both the form and the stored order must
    // show it trimmed.
    assertTrue(device.screen(), device.type("order_mark", "  No chilli please  "));
    assertTrue(device.screen(), device.tap("Done"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), "No chilli please", device.text("text_user_remark"));
    String total = device.text("tv_total_money");
    // the fee rows the form holds add up to its total, and one of them offers the courier a tip
    double sum = 0;
    boolean tip = false;
    for (OrderCalc.OrderFees row : ((SubmitPriceAdapterV3) ((RecyclerView) device.find("recyclerview_price")).getAdapter()).getData()) {
      sum += row.fee;
      // A row of style type 1 whose data mentions $2.00 is taken as the tip offer; its presence is
      // checked, and every row's fee is added into the sum.
      tip |= row.getStyleType() == 1 && row.data.toString().contains("$2.00");
    }
    // "0.##" drops trailing zeros, so 26.5 formats as "$26.5" and 26.0 as "$26". The form's total
    // text has to match this format exactly.
    assertEquals(total, "$" + new DecimalFormat("0.##").format(sum));
    assertTrue(tip);
    assertTrue(device.tap("tv_place_order"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    // Payment goes through the cashier's wallet flow from PaymentJobsTest, and the success page
    // must follow.
    PaymentJobsTest.payFromTheWallet(device);
    assertTrue(device.screen(), device.top() instanceof EasiCashierSuccessActivity);

    List<JsonObject> orders = orders();
    assertEquals(1, orders.size());
    JsonObject order = orders.get(0);
    assertEquals(1, order.get("shop_id").getAsInt());
    // delivery_type 0 marks a delivery, and pick-up orders carry 1, as pickUpOrderNeedsNoAddress
    // checks.
    assertEquals(0, order.get("delivery_type").getAsInt());
    assertEquals(1, order.get("user_address_id").getAsInt());
    assertEquals("No chilli please", order.get("remark").getAsString());
    assertTrue(order.get("is_paid").getAsBoolean());
    JsonObject line = order.getAsJsonArray("lines").get(0).getAsJsonObject();
    assertEquals(1002, line.get("item_id").getAsInt());
    assertEquals(2, line.get("count").getAsInt());
    // the total the form showed is what the server charges
    assertEquals(total, "$" + new DecimalFormat("0.##").format(order.getAsJsonObject("funding").get("total").getAsDouble()));
  }

  /** J13/J14: Soy Milk taken from the trade-in offer once the items reach $30 is charged at the total the form showed. */
  @Test
  public void anOrderWithATradeInIsPlacedForTheTotalTheFormShowed() throws Exception {
    // Three of item 1002 are put in the cart so the items reach the trade-in threshold before the
    // offer's food is added.
    Device device = openOrderForm(1, 1002, 3);
    // what the trade-in offer adds: the shop's trade-in food; the address then asks for a new quote
    OrderCartManager.getInstance().addFood(new FoodNode(new Gson().fromJson(device.request("GET", "api/v7/shops/full_change/1", null)
        .getAsJsonObject("data").getAsJsonArray("full_change_data").get(0).getAsJsonObject().getAsJsonArray("item_data").get(0), ShopFood.class)));
    device.settleUntilStable(1000, 10000);
    // The address is chosen after the food is added so that the form asks for a quote that
    // includes the trade-in line.
    chooseTheHomeAddress(device);
    String total = device.text("tv_total_money");
    assertTrue(device.tap("tv_place_order"));
    device.settleUntilStable(1000, 15000);
    JsonObject order = orders().get(0);
    // The trade-in food is the second line of the order, after the cart item.
    assertEquals(1, order.getAsJsonArray("lines").get(1).getAsJsonObject().get("total").getAsDouble(), 0.001);
    assertEquals(total, "$" + new DecimalFormat("0.##").format(order.getAsJsonObject("funding").get("total").getAsDouble()));
    // the order detail's trade-in line has a worded badge
    device.open(new Intent(RuntimeEnvironment.getApplication(), GMSOrderDetailActivity.class).putExtra("order_id", order.get("id").getAsInt()));
    device.settleUntilStable(1000, 15000);
    // The order detail page is opened straight from the stored order's id.
    assertEquals(device.screen(), "Trade-in", device.text("tv_status"));
  }

  /** J24: $42.50 of items, $37.50 after the $5 shop offer: the chooser lists the $5 coupon alone (not the 10% one over $40), as the row counts. */
  @Test
  public void afterDontUseACouponItsRowStillOffersTheCoupons() throws Exception {
    Device device = openOrderForm(1, 1002, 3);
    // The added food is the first item the shop returns for that query parameter, placed in the
    // cart next to the three cart items.
    OrderCartManager.getInstance().addFood(new FoodNode(new Gson().fromJson(device.request("GET", "api/v7/items/shop/1/items?items_query_param=c103",
        null).getAsJsonArray("data").get(0), ShopFood.class)));
    chooseTheHomeAddress(device);
    assertTrue(device.screen(), device.tap("$5 off orders over $25"));
    device.settleUntilStable(1000, 10000);
    // Splitting on the row id yields one more piece than there are rows, so a length of 2 means
    // the chooser lists exactly one coupon.
    assertEquals(device.screen(), 1, device.screen().split("#con_layout").length - 1);
    assertTrue(device.screen(), device.tap("Don't use a coupon"));
    device.settleUntilStable(1000, 10000);
    // After "Don't use a coupon" the row still counts the usable coupon, and tapping it opens the
    // chooser again.
    assertNotNull(device.screen(), device.find("1 available"));
    assertTrue(device.tap("Coupon"));
    device.settleUntilStable(1000, 10000);
    assertNotNull(device.screen(), device.find("Don't use a coupon"));
  }

  @Test
  public void deliveryWithoutAnAddressIsRefusedAndNothingIsPlaced() throws Exception {
    Device device = openOrderForm();
    assertNotNull(device.screen(), device.find("Choose delivery address"));
    assertTrue(device.tap("tv_place_order"));
    device.settleUntilStable(1000, 10000);
    // The form refuses with a toast, stays on screen and places no order.
    assertEquals("Please choose an address", ShadowToast.getTextOfLatestToast());
    assertTrue(device.top() instanceof SubmitOrderActivityV3);
    assertEquals(0, orders().size());
  }

  @Test
  public void pickUpOrderNeedsNoAddress() throws Exception {
    Device device = openOrderForm();
    // Switching to pick-up removes the address requirement, so the order is placed without
    // choosing one.
    assertTrue(device.tap("header_choose_delivery_2_pick"));
    device.settleUntilStable(1000, 10000);
    assertTrue(device.tap("tv_place_order"));
    device.settleUntilStable(1000, 15000);
    List<JsonObject> orders = orders();
    assertEquals(device.screen(), 1, orders.size());
    assertEquals(1, orders.get(0).get("delivery_type").getAsInt());
    // A pick-up order stores delivery_type 1 and address id 0.
    assertEquals(0, orders.get(0).get("user_address_id").getAsInt());
  }

  /** J13: the delivery-fee page's toolbar arrow returns to the order form with the page's choice. */
  @Test
  public void theDeliveryFeePagesArrowReturnsToTheOrderForm() throws Exception {
    Device device = openOrderForm();
    chooseTheHomeAddress(device);
    assertTrue(device.tap("Delivery fee"));
    device.settleUntilStable(1000, 10000);
    assertTrue(device.screen(), device.top() instanceof DeliveryFeeActivityV2);
    // The toolbar arrow must return to the form like a back press rather than leave the page open.
    assertTrue(device.tap("iv_arrow"));
    device.settleUntilStable(1000, 10000);
    assertTrue(device.screen(), device.top() instanceof SubmitOrderActivityV3);
  }

  /** J25: a fee row with tips on the delivery-fee page (as the checkout opens it) shows them from its help icon. */
  @Test
  public void aDeliveryFeeRowWithTipsShowsThemFromItsHelpIcon() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // The fee detail is built from JSON by Gson and handed to the page directly, as the checkout
    // would pass it, so no cart or order form is needed.
    DeliveryFeeDTO fee = new Gson().fromJson(
        "{\"delivery_fee_detail\": [{\"key\": \"Base fee\", \"value\": \"$3.00\", \"tips\": \"Within 3 km\"}]}", DeliveryFeeDTO.class);
    device.open(DeliveryFeeActivityV2.getIntent(RuntimeEnvironment.getApplication(), fee, new PreOrderBody(1), 1));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("iv_helper"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("Within 3 km"));
  }

  /** J25: a $2 delivery voucher collected in Me > Delivery offers takes $2 off the fee and the total; the order uses it up. */
  @Test
  public void aCollectedDeliveryVoucherLowersTheDeliveryFeeAndTotalAndIsUsedUp() throws Exception {
    Device device = openOrderForm(2, 2002, 2);
    chooseTheHomeAddress(device);
    String total = device.text("tv_total_money");
    // The total and the fee are recorded before the voucher is collected, so the drops after
    // returning can be measured against them.
    double fee = deliveryFee(device);
    device.open(new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
        .putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.UI_DELIVERY_DISCOUNT.getValue()));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Collect"));
    device.settleUntilStable(1000, 10000);
    // Going back from the voucher page to the form makes it quote again with the collected
    // voucher.
    device.back();
    device.settleUntilStable(1000, 10000);
    // substring(1) strips the leading "$"; for example, "$21.50" before gives 19.50 after.
    assertEquals(device.screen(), Double.parseDouble(total.substring(1)) - 2, Double.parseDouble(device.text("tv_total_money").substring(1)), 0.001);
    assertEquals(fee - 2, deliveryFee(device), 0.001);
    // Not used, then chosen again from the delivery-fee page's list.
    assertTrue(device.tap("Delivery fee"));
    device.settleUntilStable(1000, 10000);
    // The voucher is first set aside with cancel_button and then picked again from choose_button's
    // list, so both paths are exercised before the order.
    assertTrue(device.screen(), device.tap("cancel_button"));
    device.settleUntilStable(1000, 10000);
    assertTrue(device.tap("choose_button"));
    device.settleUntilStable(1000, 10000);
    assertTrue(device.screen(), device.tap("$2 off delivery"));
    device.settleUntilStable(1000, 10000);
    assertEquals(device.screen(), "$2.00", device.text("delivery_fee_text"));
    device.back();
    device.settleUntilStable(1000, 10000);
    assertTrue(device.tap("tv_place_order"));
    device.settleUntilStable(1000, 15000);
    // The order stores the $2 as delivery_fee_discount.
    assertEquals(2, orders().get(0).getAsJsonObject("funding").get("delivery_fee_discount").getAsDouble(), 0.001);
    // The voucher row's status must read 1 once the order has used it up.
    assertEquals(1, ServerApp.server.call(() -> ServerApp.server.state.find("user_delivery_vouchers", 1).get("status").getAsInt()).intValue());
  }

  @Test
  public void aCustomTipChangesTheTotalByItsAmount() throws Exception {
    Device device = openOrderForm();
    chooseTheHomeAddress(device);
    double total = Double.parseDouble(device.text("tv_total_money").substring(1));
    // "Other" opens the custom-tip input in place of the preset tips.
    assertTrue(device.screen(), device.tap("Other"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.type("tipFeeInputET", "4.50"));
    assertTrue(device.tap("confirmButton"));
    device.settleUntilStable(500, 5000);
    // A 4.50 tip raises the parsed total by 4.5, within 0.001 to allow for floating-point error.
    assertEquals(device.screen(), total + 4.5, Double.parseDouble(device.text("tv_total_money").substring(1)), 0.001);
  }
}

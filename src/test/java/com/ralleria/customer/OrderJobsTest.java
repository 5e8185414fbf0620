/*
 * Checks the Orders tab and the order detail page against the server's order rows. @Before logs in
 * and places one unpaid $30 order. paidAndMovedOn marks that order paid and advances the server
 * clock, so its state moves on by whole steps before a page opens. Pages are reopened after
 * server-side changes, because they show what they fetch when they open. Assertions read both the
 * screen and deep copies of the server row taken through server.call.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.google.gson.JsonObject;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.uiwest.order.GMSOrderDetailActivity;
import com.ralleria.customer.uiwest.rate.RateActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * J15: the Orders tab lists the user's delivery orders with their quick actions. J16: an order's
 * detail shows its state as the shop and the courier move it on, and does what its buttons say:
 * cancel, remind the shop or the courier, confirm receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class, shadows = Device.FileDecoder.class)
public class OrderJobsTest {
  private Device device;
  private int orderId;

  /** A $30 order of two Dan Dan Noodles, placed and not paid. */
  @Before
  public void placeOrder() throws Exception {
    device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // The returned id is kept so that order() and the detail intent refer to this order.
    orderId = device.placeOrder(1, 1002, 2);
  }

  private JsonObject order() throws Exception {
    // Returns a deep copy, so each call sees the row as it is now and later server changes do not
    // alter earlier reads.
    return ServerApp.server.call(() -> ServerApp.server.state.find("orders", orderId).deepCopy());
  }

  /**
   * The order is paid and the stand-in's clock lets the shop and the courier take that many steps
   * with it (ten minutes a step, so the test's own time adds none).
   */
  static void paidAndMovedOn(int orderId, int steps) throws Exception {
    ServerApp.server.call(() -> {
      State state = ServerApp.server.state;
      // With 600-second steps and steps × 600,000 ms passed, each step lands exactly: steps 2
      // passes 1,200,000 ms and moves the order two states on.
      state.setting("settings").addProperty("order_step_seconds", 600);
      // The order is marked paid in the same call, before time passes, so its progress starts from
      // a paid order.
      state.find("orders", orderId).addProperty("is_paid", true);
      state.pass(steps * 600_000L);
      return null;
    });
  }

  private void openOrdersTab() {
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    device.settleUntilStable(1000, 20000);
    // The tab works once the main screen has its tabs from the server's config.
    for (int i = 0; i < 5 && device.find("Upcoming") == null; i++) {
      assertTrue(device.screen(), device.tap("Orders"));
      device.settleUntilStable(1000, 15000);
    }
    assertNotNull(device.screen(), device.find("Upcoming"));
  }

  private void openDetail() {
    device.open(new Intent(RuntimeEnvironment.getApplication(), GMSOrderDetailActivity.class).putExtra("order_id", orderId));
    device.settleUntilStable(1000, 15000);
  }

  @Test
  public void theOrdersTabListsTheUnpaidOrderAndItsCancelCancelsIt() throws Exception {
    openOrdersTab();
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("Waiting for payment"));
    assertNotNull(device.screen(), device.find("Total $30"));
    assertTrue(device.tap("Cancel order"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    // Status 100 is what the server row holds after a cancel.
    assertEquals(100, order().get("status").getAsInt());
    assertEquals("Order cancelled", ShadowToast.getTextOfLatestToast());
    // The list refreshes after the cancel, so the waiting-for-payment label is gone.
    assertNull(device.screen(), device.find("Waiting for payment"));
  }

  @Test
  public void theListsPayNowOpensTheCashierForTheOrder() throws Exception {
    openOrdersTab();
    assertTrue(device.tap("Pay now"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    // The cashier shows this order's id, which confirms that the list passed on the right order.
    assertNotNull(device.screen(), device.find("Order #" + orderId));
  }

  @Test
  public void tappingAListedOrderOpensItsDetail() throws Exception {
    openOrdersTab();
    assertTrue(device.tap("Lucky Noodle House"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof GMSOrderDetailActivity);
    assertNotNull(device.screen(), device.find("Please pay within 15 minutes"));
  }

  @Test
  public void theDetailCancelsAnUnpaidOrder() throws Exception {
    openDetail();
    assertNotNull(device.screen(), device.find("Waiting for payment"));
    assertTrue(device.tap("Cancel order"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    assertEquals(100, order().get("status").getAsInt());
  }

  /** Opened, the fee rows (the page's own, then its list's) add up to the total, none twice; VAT is included in it. */
  @Test
  public void theDetailsFeeRowsAddUpToTheTotalWithTheVatIncluded() throws Exception {
    openDetail();
    assertTrue(device.tap("ll_openFeeDetails"));
    device.settleUntilStable(500, 5000);
    String screen = device.screen();
    // Pulls each fee row's view id and quoted text from the screen dump, in the order they appear
    // on screen.
    Matcher m = Pattern.compile("#(tv_full_reduction|tv_merchant_offers|tv_platform_offers|tv_delivery_fee|tv_fee_and_tip_title"
        + "|tv_fee_and_tip_val) \"(.*)\"").matcher(screen);
    List<String> titles = new ArrayList<>();
    String title = "";
    double sum = 0;
    while (m.find()) {
      if (m.group(1).endsWith("title")) {
        // A title row sets the current section. Values under Incl. VAT are left out of the sum
        // because the VAT is already inside the total.
        titles.add(title = m.group(2));
      } else if (!title.equals("Incl. VAT")) {
        // Other values are summed once the $ is removed, so "$3" adds 3.0.
        sum += Double.parseDouble(m.group(2).replace("$", ""));
      }
    }
    // These three titles, in this order and no more, mean that no fee section is repeated.
    assertEquals(screen, Arrays.asList("Incl. VAT", "Items", "Packaging"), titles);
    assertEquals(screen, "$30", device.text("tv_total_prices"));
    // The summed rows must equal the $30 total, within rounding.
    assertEquals(screen, 30, sum, 0.001);
    // the page's own rows name what they are, each before its value
    assertTrue(screen, Pattern.compile("\"Delivery fee\"\\s+\\S+ #tv_delivery_fee \"\\$3\"\\s+\\S+ #ll_delivery_fee_distance"
        + "\\s+\\S+ \"Distance\"\\s+\\S+ #tv_delivery_fee_distance \"").matcher(screen).find());
  }

  @Test
  public void remindingTheShopOfAnOrderItPreparesIsKept() throws Exception {
    // One step on, the paid order is being prepared, which is when Remind shop is offered.
    paidAndMovedOn(orderId, 1);
    openDetail();
    assertNotNull(device.screen(), device.find("Preparing"));
    assertTrue(device.screen(), device.tap("Remind shop"));
    device.settleUntilStable(1000, 15000);
    // The reminder is stored on the server row, and the button changes to Reminded.
    assertTrue(order().get("reminded_shop").getAsBoolean());
    assertNotNull(device.screen(), device.find("Reminded"));
  }

  @Test
  public void confirmingReceiptCompletesTheOrderAndOffersRating() throws Exception {
    // After two steps a courier is assigned, and receipt can then be confirmed.
    paidAndMovedOn(orderId, 2);
    openDetail();
    assertNotNull(device.screen(), device.find("Courier assigned"));
    assertNotNull(device.screen(), device.find("Sam K."));
    assertTrue(device.tap("Order received"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    // Status 4 after confirming; the page then offers rating and, for this order, no WeChat code
    // upload.
    assertEquals(4, order().get("status").getAsInt());
    assertNotNull(device.screen(), device.find("Completed"));
    assertNotNull(device.screen(), device.find("Rate order"));
    assertNull(device.screen(), device.find("Upload WeChat code"));
  }

  @Test
  public void theEarlierWeChatPaidOrderNamesItsPaymentAndTakesItsCodeFromThePhotos() throws Exception {
    openOrdersTab();
    // The earlier order is already in the server's data and is listed under Previous.
    assertTrue(device.tap("Previous"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Bella Pizza"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), "WeChat Pay", device.text("order_payType"));
    assertEquals("$18.00", device.text("order_detail_menu_price"));
    assertTrue(device.tap("Upload WeChat code"));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Add WeChat QR code"));
    // the code's picture is chosen from the photos: the choice sheet offers no camera
    assertTrue(device.tap("Upload"));
    device.settleUntilStable(1000, 15000);
    assertNull(device.screen(), device.find("open_camare"));
    assertTrue(device.screen(), device.tap("Choose from photos"));
    device.settleUntilStable(1000, 15000);
    // Picking the file uploads it; the server row for order 1 then holds offline_discount_status
    // 1, which the page shows as Under review.
    assertTrue(device.screen(), device.tap("plain-f57c00.png"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), "Under review", device.text("upload_status"));
    assertEquals(1, ServerApp.server.call(() -> ServerApp.server.state.find("orders", 1)
        .get("offline_discount_status").getAsInt()).intValue());
  }

  @Test
  public void theCourierBringsThePaidOrderOnTheMapAndItsDeliveryOffersTheCouriersRating() throws Exception {
    // After three steps the order is on the way, which is when Remind courier is offered.
    paidAndMovedOn(orderId, 3);
    openDetail();
    assertNotNull(device.screen(), device.find("On the way"));
    assertTrue(device.screen(), device.tap("Remind courier"));
    device.settleUntilStable(1000, 15000);
    assertTrue(order().get("reminded_courier").getAsBoolean());
    ServerApp.server.call(() -> {
      // One more ten-minute step delivers the order, and the detail page is reopened to fetch the
      // new state.
      ServerApp.server.state.pass(600_000L);
      return null;
    });
    openDetail();
    assertNotNull(device.screen(), device.find("Completed"));
    assertTrue(device.tap("Rate order"));
    device.settleUntilStable(1000, 15000);
    // Rating the delivered order opens RateActivity, which names the courier.
    assertTrue(device.screen(), device.top() instanceof RateActivity);
    assertNotNull(device.screen(), device.find("Sam K."));
  }
}

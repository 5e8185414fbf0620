/*
 * Robolectric tests of rating a delivered order. @Before places an order of two Dan Dan Noodles
 * and hands it to OrderJobsTest.paidAndMovedOn so that it reaches the delivered state. Every test
 * then calls rateFromTheDetail, which opens the order's detail, taps "Rate order" and gives the
 * courier the emoji_3 rating. The courier's page comes first, and its percent_submit moves on to
 * the shop's page, shown as 2/2. The tests check the server's reviews and courier_reviews rows
 * after the shop page's done, including after an activity recreate and a removed picture.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.google.gson.JsonObject;
import com.ralleria.customer.uiwest.order.GMSOrderDetailActivity;
import com.ralleria.customer.uiwest.rate.RateActivity;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J17: a delivered order's detail offers "Rate order"; the rate page, the courier's page first,
 * sends the courier's rating and tip and the shop's stars and words to the server, which keeps
 * them as the order's reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class RateJobsTest {
  private Device device;
  private int orderId;

  /** A paid order (two Dan Dan Noodles, $30) that the shop and the courier have delivered. */
  @Before
  public void placeDeliveredOrder() throws Exception {
    device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    orderId = device.placeOrder(1, 1002, 2);
    // The 4 goes to OrderJobsTest's helper as it expects, and the detail must then show the order
    // as Completed.
    OrderJobsTest.paidAndMovedOn(orderId, 4);
  }

  /** Opens the rate page from the order's detail, on the courier's page, and gives the courier a good rating. */
  private void rateFromTheDetail() {
    device.open(new Intent(RuntimeEnvironment.getApplication(), GMSOrderDetailActivity.class).putExtra("order_id", orderId));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Completed"));
    assertTrue(device.screen(), device.tap("Rate order"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof RateActivity);
    assertNotNull(device.screen(), device.find("Sam K."));
    assertTrue(device.tap("emoji_3"));
    device.settleUntilStable(500, 5000);
  }

  /**
   * Skips rows without order_id so getAsInt is never called on a missing field, and returns a copy
   * of this order's shop review taken inside server.call, or null.
   */
  private JsonObject review() throws Exception {
    return ServerApp.server.call(() -> {
      for (JsonObject rv : ServerApp.server.state.rows("reviews")) {
        if (rv.has("order_id") && rv.get("order_id").getAsInt() == orderId) {
          return rv.deepCopy();
        }
      }
      return null;
    });
  }

  @Test
  public void theCouriersRatingAndTheShopsStarsAndWordsBecomeTheOrdersReviews() throws Exception {
    rateFromTheDetail();
    // the server's default tip comes chosen; a second touch takes it off
    assertTrue(device.screen(), device.tap("$2.00"));
    // "Friendly" is the courier tag that reaches the server as courier_tab entry 1.
    assertTrue(device.tap("Friendly"));
    assertTrue(device.tap("percent_submit"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("2/2"));
    ((RatingBar) device.find("rating_shop")).setRating(4);
    device.settle(200);
    assertTrue(device.type("edit_content", "Hot and tasty noodles"));
    // Marks the ordered item as good, which the server stores as items_good [1002].
    assertTrue(device.screen(), device.tap("item_radio_up"));
    assertTrue(device.screen(), device.tap("done"));
    device.settleUntilStable(1000, 15000);
    JsonObject review = review();
    assertNotNull(review);
    assertEquals("Hot and tasty noodles", review.get("user_review").getAsString());
    assertEquals("[1002]", review.get("items_good").toString());
    assertEquals(4, review.get("service_attitude").getAsInt());
    assertNotNull(device.screen(), device.find("Thanks for your rating!"));
    JsonObject courier = ServerApp.server.call(() -> {
      for (JsonObject cr : ServerApp.server.state.rows("courier_reviews")) {
        if (cr.get("order_id").getAsInt() == orderId) {
          return cr.deepCopy();
        }
      }
      return null;
    });
    assertNotNull(courier);
    // The emoji_3 rating reaches the server as delivery_man_attitude "5".
    assertEquals("5", courier.get("delivery_man_attitude").getAsString());
    assertEquals(1, courier.getAsJsonArray("courier_tab").get(0).getAsInt());
  }

  @Test
  public void theCouriersPageRebuiltAfterARotationStillHandsItsRatingOnToTheShopsPage() throws Exception {
    rateFromTheDetail();
    // recreate rebuilds the activity as a rotation would. The rebuilt courier's page must still
    // take a rating and hand over to the shop's page.
    device.top().recreate();
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Sam K."));
    assertTrue(device.tap("emoji_3"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("$2.00"));
    assertTrue(device.tap("percent_submit"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("2/2"));
  }

  @Test
  public void theShopsPageRebuiltAfterARotationStillSendsTheShopsReview() throws Exception {
    rateFromTheDetail();
    assertTrue(device.screen(), device.tap("$2.00"));
    assertTrue(device.tap("percent_submit"));
    device.settleUntilStable(500, 5000);
    // This time the rebuild happens on the shop's page, which must still send its review on done.
    device.top().recreate();
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("2/2"));
    ((RatingBar) device.find("rating_shop")).setRating(4);
    device.settle(200);
    assertTrue(device.type("edit_content", "Hot and tasty noodles"));
    assertTrue(device.screen(), device.tap("done"));
    device.settleUntilStable(1000, 15000);
    JsonObject review = review();
    assertNotNull(device.screen(), review);
    assertEquals("Hot and tasty noodles", review.get("user_review").getAsString());
  }

  @Test
  public void aPictureTakenOffBeforeSubmittingIsNotSentWithTheShopsReview() throws Exception {
    rateFromTheDetail();
    assertTrue(device.screen(), device.tap("$2.00"));
    assertTrue(device.tap("percent_submit"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("image"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("Choose from photos"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.screen(), device.tap("plain-f57c00.png"));
    device.settleUntilStable(1000, 15000);
    // The picked picture is removed before done, so the review's images array must be empty.
    assertTrue(device.screen(), device.tap("ivRemove"));
    device.settle(300);
    ((RatingBar) device.find("rating_shop")).setRating(4);
    device.settle(200);
    assertTrue(device.type("edit_content", "Hot and tasty noodles"));
    assertTrue(device.screen(), device.tap("done"));
    device.settleUntilStable(1000, 15000);
    JsonObject review = review();
    assertNotNull(device.screen(), review);
    assertEquals(0, review.getAsJsonArray("images").size());
  }

  @Test
  public void aTipForTheCourierIsPaidInTheCashierFromTheWallet() throws Exception {
    rateFromTheDetail();
    // "Other" opens an entry for a custom tip. A tip of 4.50 turns the submit button into "Proceed
    // to pay" and sends the tip to the cashier.
    assertTrue(device.screen(), device.tap("Other"));
    device.settle(500);
    assertTrue(device.screen(), device.type("tipFeeInputET", "4.50"));
    assertTrue(device.tap("confirmButton"));
    device.settle(200);
    assertNotNull(device.screen(), device.find("Proceed to pay"));
    assertTrue(device.tap("percent_submit"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    assertNotNull(device.screen(), device.find("Tip for order #" + orderId));
    PaymentJobsTest.payFromTheWallet(device);
    JsonObject order = ServerApp.server.call(() -> ServerApp.server.state.find("orders", orderId).deepCopy());
    assertEquals(4.5, order.get("tip_paid").getAsDouble(), 0.001);
    // 20.5 is 25.0 minus the 4.50 tip, so the earlier payment of the order took nothing from the
    // wallet.
    assertEquals(20.5, ServerApp.server.call(() -> ServerApp.server.state.find("users", 1).get("wallet_balance").getAsDouble()), 0.001);
  }
}

/*
 * Exercises the older online payment page by opening it directly. The @Before step places a $30
 * order, starts PaymentOnlineActivity with the orderId extra and RETURN_H5_KEY set to false, waits
 * for the pay button and picks the card channel. Each test then taps pay_online, with or without
 * the agree box ticked, and inspects a copy of the server's order row.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.ralleria.customer.ui.order.PaymentOnlineActivity;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J41 (superseded, reached only by its intent): the older direct payment page of an unpaid order
 * lists the server's channels and, once the terms are agreed, opens a card payment with the card
 * provider, whose stand-in never completes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class LegacyCheckoutJobsTest {
  private Device device;
  private int orderId;

  /** A $30 unpaid order, its payment page started as PaymentOnlineActivity.start does, the card channel chosen. */
  @Before
  public void openPaymentPage() throws Exception {
    device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    orderId = device.placeOrder(1, 1002, 2);
    device.open(new Intent(RuntimeEnvironment.getApplication(), PaymentOnlineActivity.class).putExtra("orderId", orderId)
        .putExtra(PaymentOnlineActivity.RETURN_H5_KEY, false));
    device.settleUntilStable(1000, 15000);
    // The amount on the button shows the page has loaded the order before a channel is tapped.
    assertNotNull(device.screen(), device.find("Pay $30"));
    assertTrue(device.screen(), device.tap("Credit or debit card"));
    // A short settle lets the channel choice take effect, because the tests tap pay straight away.
    device.settle(200);
  }

  private JsonObject order() throws Exception {
    // Reads the row through server.call and returns a deep copy, so each call gives a fresh
    // snapshot that later server changes do not alter.
    return ServerApp.server.call(() -> ServerApp.server.state.find("orders", orderId).deepCopy());
  }

  @Test
  public void aCardPaymentIsOpenedButTheCardProviderLeavesTheOrderUnpaid() throws Exception {
    ((CheckBox) device.find("agree")).setChecked(true);
    assertTrue(device.tap("pay_online"));
    device.settleUntilStable(1000, 15000);
    // A payment_intent on the row shows that the card payment was started; is_paid stays false
    // because nothing completes it, and the page stays on top.
    assertTrue(order().has("payment_intent"));
    assertFalse(order().get("is_paid").getAsBoolean());
    assertTrue(device.screen(), device.top() instanceof PaymentOnlineActivity);
  }

  @Test
  public void payingWithoutAgreeingToTheTermsIsRefused() throws Exception {
    assertTrue(device.tap("pay_online"));
    device.settleUntilStable(1000, 15000);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.need_agree), ShadowToast.getTextOfLatestToast());
    // The refusal comes before any request, so no payment_intent is created.
    assertFalse(order().has("payment_intent"));
  }
}

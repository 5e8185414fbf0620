/*
 * Robolectric tests of paying an order through the cashier activity. The @Before method logs in,
 * places an order, opens its detail screen, taps "Pay now" and checks that the cashier shows
 * $20.00. Each test then picks payment methods, pays or leaves, and checks both the screen and the
 * server's rows. The seed user's wallet starts at $25.00, which every balance check relies on. row
 * reads inside server.call and returns a deep copy, so what an assertion compares can't change
 * afterwards.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beltenix.cashier.ui.cashier.EasiCashierActivity;
import com.beltenix.cashier.ui.cashier.EasiCashierSuccessActivity;
import com.google.gson.JsonObject;
import com.ralleria.customer.uiwest.order.GMSOrderDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import launcher.Device;
import launcher.ServerApp;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J14: an unpaid order's "Pay now" opens the EASI cashier with the server's pay session; the
 * wallet balance pays only after the wallet password, other methods complete or leave the order
 * as the server's session says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class PaymentJobsTest {
  private Device device;
  private int orderId;

  /** A $20 order (Dan Dan Noodles and a Soy Milk, delivered), opened in the cashier from its detail screen. */
  @Before
  public void openCashier() throws Exception {
    device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Shop 1 with items 1002 and 1005, one of each, the two items the Javadoc names; the arguments
    // after the shop come in item and quantity pairs.
    orderId = device.placeOrder(1, 1002, 1, 1005, 1);
    openCashierFromDetail(orderId);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    assertNotNull(device.screen(), device.find("$20.00"));
  }

  /** Opens the order's detail screen and, through its "Pay now", its cashier. */
  private void openCashierFromDetail(int order) {
    device.open(new Intent(RuntimeEnvironment.getApplication(), GMSOrderDetailActivity.class).putExtra("order_id", order));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Pay now"));
    device.settleUntilStable(1000, 15000);
  }

  /** Pays what the cashier shows from the wallet balance, with the wallet password. */
  static void payFromTheWallet(Device device) {
    assertTrue(device.tap("cashier_wallet_action"));
    assertTrue(device.tap("bt_payment"));
    device.settleUntilStable(1000, 15000);
    // Typing the six digits submits the password with no further tap, and 123456 is the password
    // the seed wallet accepts.
    assertTrue(device.screen(), device.type("easi_cashier_wallet_pwd_input", "123456"));
    device.settleUntilStable(1000, 15000);
  }

  private JsonObject row(String table, int id) throws Exception {
    // The deep copy is taken inside server.call, so later server changes don't alter the row the
    // assertion reads.
    return ServerApp.server.call(() -> ServerApp.server.state.find(table, id).deepCopy());
  }

  @Test
  public void walletBalancePaysTheOrderAfterTheWalletPassword() throws Exception {
    // The wallet shows its $25.00 balance before paying; paying the $20.00 order from it leaves
    // the 5.0 checked below.
    assertNotNull(device.screen(), device.find("$25.00 available"));
    payFromTheWallet(device);
    assertTrue(device.screen(), device.top() instanceof EasiCashierSuccessActivity);
    assertNotNull(device.screen(), device.find("Paid"));
    assertTrue(row("orders", orderId).get("is_paid").getAsBoolean());
    assertEquals(5.0, row("users", 1).get("wallet_balance").getAsDouble(), 0.001);
  }

  @Test
  public void aWrongWalletPasswordIsRefusedAndNothingIsPaid() throws Exception {
    device.tap("cashier_wallet_action");
    device.tap("bt_payment");
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.type("easi_cashier_wallet_pwd_input", "654321"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    // One wrong password leaves 4 tries, so the wallet allows five wrong entries in all, as the
    // next test shows.
    assertNotNull(device.screen(), device.find("4 tries left"));
    assertFalse(row("orders", orderId).get("is_paid").getAsBoolean());
    assertEquals(25.0, row("users", 1).get("wallet_balance").getAsDouble(), 0.001);
  }

  @Test
  public void fiveWrongWalletPasswordsLockTheWallet() throws Exception {
    device.tap("cashier_wallet_action");
    device.tap("bt_payment");
    device.settleUntilStable(1000, 15000);
    // Types 654320 through 654324, five distinct wrong passwords; after the fifth the password
    // field is gone and a reset message shows.
    for (int i = 0; i < 5; i++) {
      assertTrue(device.screen(), device.type("easi_cashier_wallet_pwd_input", "65432" + i));
      device.settleUntilStable(500, 15000);
    }
    assertNull(device.screen(), device.find("easi_cashier_wallet_pwd_input"));
    assertNotNull(device.screen(), device.find("Too many wrong passwords. Please reset your wallet password."));
    device.tap("common_dialog_confirm");
    device.tap("cashier_wallet_action");
    device.tap("bt_payment");
    device.settleUntilStable(1000, 15000);
    // Choosing wallet payment again after the lock still gives no password field.
    assertNull(device.screen(), device.find("easi_cashier_wallet_pwd_input"));
    assertFalse(row("orders", orderId).get("is_paid").getAsBoolean());
  }

  @Test
  public void aShortWalletWithNothingElseChosenIsRefusedBeforeThePassword() throws Exception {
    // Two of item 1002 come to $30, more than the $25 wallet. With no other method chosen, the
    // cashier refuses before it asks for the password.
    int bigger = device.placeOrder(1, 1002, 2);
    openCashierFromDetail(bigger);
    assertTrue(device.tap("cashier_wallet_action"));
    assertTrue(device.tap("bt_payment"));
    device.settleUntilStable(1000, 15000);
    assertNull(device.screen(), device.find("easi_cashier_wallet_pwd_input"));
    assertNotNull(device.screen(), device.find("The wallet balance does not cover this amount: choose a payment method for the rest"));
  }

  @Test
  public void cashOnDeliveryIsTakenWithoutTheWallet() throws Exception {
    assertTrue(device.tap("Cash on delivery"));
    assertTrue(device.tap("bt_payment"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierSuccessActivity);
    assertNotNull(device.screen(), device.find("Pay when you get your order"));
    // Cash on delivery leaves the wallet untouched, so the balance stays at 25.0.
    assertEquals(25.0, row("users", 1).get("wallet_balance").getAsDouble(), 0.001);
  }

  @Test
  public void aGatewayErrorPageInsteadOfTheCashiersAnswerShowsANetworkError() throws Exception {
    // A local HTTP server on a free port (port 0) answers every path with status 502 and an HTML
    // body instead of the JSON the client expects.
    HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    gateway.createContext("/", ex -> {
      byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "text/html");
      ex.sendResponseHeaders(502, page.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(page);
      }
    });
    gateway.start();
    try {
      // Points the client's requests at the local server through the global domain. The finally
      // block restores the test server's URL and stops the local server even if a tap fails.
      RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
      assertTrue(device.tap("Cash on delivery"));
      assertTrue(device.tap("bt_payment"));
      device.settleUntilStable(1000, 15000);
    } finally {
      RetrofitUrlManager.getInstance().setGlobalDomain(ServerApp.server.baseUrl());
      gateway.stop(0);
    }
    // Checked after the restore: the cashier stays open with a network error and the order is
    // still unpaid.
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    assertNotNull(device.screen(), device.find("Network error"));
    assertFalse(row("orders", orderId).get("is_paid").getAsBoolean());
  }

  @Test
  public void walletAndCashLeaveTheRestToPayOnDeliveryAndTheDetailNamesBoth() throws Exception {
    // Three of item 1004 come to $32.50. The $25 wallet covers part of it, and $32.50 minus $25.00
    // leaves the $7.50 to pay on delivery.
    int bigger = device.placeOrder(1, 1004, 3);
    openCashierFromDetail(bigger);
    assertNotNull(device.screen(), device.find("$32.50"));
    assertTrue(device.tap("cashier_wallet_action"));
    assertTrue(device.screen(), device.tap("Cash on delivery"));
    assertTrue(device.tap("bt_payment"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.type("easi_cashier_wallet_pwd_input", "123456"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierSuccessActivity);
    assertNotNull(device.screen(), device.find("Pay when you get your order"));
    assertEquals(device.screen(), "$7.50", device.text("tv_payment_success_total"));
    assertTrue(device.tap("bt_back_merchant"));
    device.settleUntilStable(1000, 15000);
    // The detail screen is refreshed by hand so it reloads the order's pay type from the server.
    assertTrue(device.screen(), device.tap("refresh"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), "Wallet + Cash on delivery", device.text("order_payType"));
  }

  @Test
  public void aCardPaymentGoesToTheCardProviderWhichLeavesTheOrderUnpaid() throws Exception {
    assertTrue(device.tap("Credit or debit card"));
    assertTrue(device.tap("bt_payment"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof EasiCashierActivity);
    // Finds the pay session whose ref_id is this order and returns a copy taken inside
    // server.call, or null if there is none.
    JsonObject session = ServerApp.server.call(() -> {
      for (JsonObject p : ServerApp.server.state.rows("pay_sessions")) {
        if (p.get("ref_id").getAsInt() == orderId) {
          return p.deepCopy();
        }
      }
      return null;
    });
    // The card path leaves a session with a transaction number from the card provider and status
    // PENDING, and the order stays unpaid.
    assertTrue(session.has("stripe_tran_no"));
    assertEquals("PENDING", session.get("status").getAsString());
    assertFalse(row("orders", orderId).get("is_paid").getAsBoolean());
  }

  @Test
  public void leavingTheCashierLeavesTheOrderUnpaid() throws Exception {
    device.back();
    device.settleUntilStable(500, 5000);
    // Back on the cashier first asks for confirmation; "Leave" closes it with nothing paid.
    assertTrue(device.screen(), device.tap("Leave"));
    device.settleUntilStable(1000, 15000);
    assertFalse(device.screen(), device.top() instanceof EasiCashierActivity);
    assertFalse(row("orders", orderId).get("is_paid").getAsBoolean());
  }
}

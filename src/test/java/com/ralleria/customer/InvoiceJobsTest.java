/*
 * Checks the invoice list for completed orders. Each test places an order, marks the server's row
 * paid with status 4 by editing it directly, opens the invoice list, switches to the all filter
 * and taps the invoice button. The server records the address it sent the invoice to in
 * invoiced_to, and the tests read that field back.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralleria.customer.ui.base.SimpleBackPage;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J27: invoices for completed orders, sent to the user's email. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class InvoiceJobsTest {
  @Test
  public void invoiceForACompletedOrderIsSentToTheUsersEmail() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    JsonObject order = ServerApp.server.state.find("orders", device.placeOrder(1, 1002, 2));
    // The row returned by find is edited in place, so these values are already set when the page
    // fetches the order; status 4 is the value a completed order holds.
    order.addProperty("is_paid", true);
    order.addProperty("status", 4);
    device.open(AccountJobsTest.pageIntent(SimpleBackPage.INVOICE_LIST));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertTrue(device.tap("all_radio_button"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("Invoices: 2"));
    assertTrue(device.tap("make_invoice_button"));
    device.settleUntilStable(1000, 15000);
    assertEquals("alex@example.com", order.get("invoiced_to").getAsString());
    assertNotNull(device.screen(), device.find("Request sent"));
  }

  @Test
  public void withoutAnEmailTheUserIsSentToTheProfile() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Clearing both the address and its bind flag leaves the user with no email, so no invoice can
    // be sent.
    ServerApp.server.state.find("users", 1).addProperty("email", "");
    ServerApp.server.state.find("users", 1).addProperty("email_bind", 0);
    JsonObject order = ServerApp.server.state.find("orders", device.placeOrder(1, 1002, 2));
    order.addProperty("is_paid", true);
    order.addProperty("status", 4);
    device.open(AccountJobsTest.pageIntent(SimpleBackPage.INVOICE_LIST));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.tap("all_radio_button"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.tap("make_invoice_button"));
    device.settleUntilStable(1000, 15000);
    // Without invoiced_to, the server never received a request; the dialog's confirm then leads to
    // the profile, where the email prompt appears.
    assertTrue(!order.has("invoiced_to"));
    assertTrue(device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Please enter your email address"));
  }
}

/*
 * Drives the saved-address page of a logged-in phone, opened through AccountJobsTest.openPage, and
 * checks the server's addresses table after each add, edit or delete. The seed holds one address,
 * so it is row 0, a new one is appended as row 1, and deleting it leaves the table empty. Phone
 * changes go through the SMS code, read back from the server's record of sent messages.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralleria.customer.ui.address.GMSAddressSearchActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;

import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J23: the saved delivery addresses, added from the map, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class AddressJobsTest {
  /**
   * Called again after each action instead of being kept, so each check reads the table as it then
   * stands.
   */
  private static List<JsonObject> addresses() {
    return ServerApp.server.state.rows("addresses");
  }

  @Test
  public void addressPickedOnTheMapIsSavedAndListed() throws Exception {
    Device device = AccountJobsTest.openPage(SimpleBackPage.ADDRESS_MNG);
    assertTrue(device.tap("Add"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.tap("address_text"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof GMSAddressSearchActivity);
    // Accepts the map's current point without a search; the address it resolves to is asserted
    // below.
    assertTrue(device.tap("tv_ok"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.type("contact", "Alex Chen"));
    assertTrue(device.type("phone", "412345678"));
    assertTrue(device.type("street", "Level 2"));
    // Not asserted: the saved gender is checked below instead.
    device.tap("Mr.");
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(1000, 15000);
    // Two rows: the seed address at 0 and this one appended at 1.
    assertEquals(2, addresses().size());
    assertEquals("Level 2", addresses().get(1).get("house_number").getAsString());
    assertEquals(5, addresses().get(1).get("gender").getAsInt());
    assertEquals("211 La Trobe St, Melbourne VIC 3000, Australia", addresses().get(1).get("address").getAsString());
    assertNotNull(device.screen(), device.find("Level 2"));
    // The list line joins the title, contact name and phone.
    assertNotNull(device.screen(), device.find("Mr. Alex Chen 412345678"));
  }

  @Test
  public void addressFoundByItsNameFillsTheForm() throws Exception {
    Device device = AccountJobsTest.openPage(SimpleBackPage.ADDRESS_MNG);
    assertTrue(device.tap("Add"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.tap("address_text"));
    device.settleUntilStable(1000, 15000);
    // Searching by a place name lists its street address; tapping that row moves the map's point
    // before tv_ok.
    assertTrue(device.type("address_search_search_text", "University of Melbourne"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Grattan St, Parkville VIC 3010, Australia"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.tap("tv_ok"));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("address_text"));
    assertEquals("Grattan St, Parkville VIC 3010, Australia",
        ((TextView) device.find("address_text")).getText().toString());
    // The postcode is filled in from the picked place as well.
    assertNotNull(device.screen(), device.find("3010"));
  }

  @Test
  public void changedPhoneNeedsTheSmsCode() throws Exception {
    Device device = AccountJobsTest.openPage(SimpleBackPage.ADDRESS_MNG);
    assertTrue(device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.type("phone", "498765432"));
    // The phone differs from the account's own, so this save stops for a code and leaves the
    // stored phone as it was.
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(500, 5000);
    assertEquals("412345678", addresses().get(0).get("phone_number").getAsString());
    assertTrue(device.tap("send_code"));
    device.settleUntilStable(500, 5000);
    // Read from the server's record of the SMS sent to the new number.
    String code = ServerApp.server.state.sentSms("61", "498765432");
    assertNotNull(code);
    assertTrue(device.type("mcode", code));
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(1000, 15000);
    assertEquals("498765432", addresses().get(0).get("phone_number").getAsString());
    // A code typed for another phone is not checked once the phone is the user's own again.
    assertTrue(device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(500, 15000);
    // A wrong code is typed while the phone is still the other number; the save that follows is
    // not asserted.
    assertTrue(device.type("mcode", "000000"));
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(500, 5000);
    assertTrue(device.type("phone", "412345678"));
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(1000, 15000);
    assertEquals("412345678", addresses().get(0).get("phone_number").getAsString());
  }

  @Test
  public void editedAddressIsSavedThenDeleted() throws Exception {
    Device device = AccountJobsTest.openPage(SimpleBackPage.ADDRESS_MNG);
    assertTrue(device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.type("street", "Unit 7"));
    assertTrue(device.tap("action_ok"));
    device.settleUntilStable(1000, 15000);
    // The street field is stored as house_number.
    assertEquals("Unit 7", addresses().get(0).get("house_number").getAsString());
    assertNotNull(device.screen(), device.find("Unit 7"));
    assertNotNull(device.screen(), device.find("Mr. Alex Chen 412345678"));
    assertTrue(device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(500, 15000);
    assertTrue(device.tap("Delete"));
    device.settleUntilStable(500, 5000);
    // Deleting goes through a confirm dialog; afterwards the table is empty because the seed held
    // only this address.
    assertTrue(device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    assertTrue(addresses().isEmpty());
    assertNull(device.screen(), device.find("200 Bourke St, Melbourne VIC 3000"));
  }
}

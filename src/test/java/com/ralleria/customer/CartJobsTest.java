/*
 * Robolectric tests drive the app through the launcher's Device against the in-process ServerApp
 * stub. Each test logs in and fills the process-wide OrderCartManager from the item lists the stub
 * serves. It then opens a page by Intent and lets the Device settle before reading the text dump
 * with screen(), find() and tap(). The global-cart tests check how shop carts are ordered,
 * totalled, checked out and discarded. The group-order tests create the group through the stub's
 * API, sometimes edit the stub's state inside server.call, open GroupOrderActivity and compare the
 * screen with the rows the stub stores.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;

import java.util.ArrayList;
import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J11 (the global cart of several shops) and J12 (a group order: its members' items, locking it
 * and checking out the group's order).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class CartJobsTest {
  @After
  public void emptyCarts() {
    // the cart store is a process-wide singleton; the next test class starts with an empty cart
    OrderCartManager.getInstance().clearAllCarts();
  }

  /** Puts the shop's foods (food id, count, ...) in the cart as the app's order-again does. */
  static void addToCart(Device device, int shopId, int... idAndCount) throws Exception {
    // The helper is static so CheckoutJobsTest builds its carts the same way; idAndCount holds
    // pairs, with the item id at even indexes and its count at the following odd index.
    List<ShopFood> foods = new ArrayList<>();
    // The whole item list of the shop is fetched, and only the listed ids are kept; an id the shop
    // does not serve adds nothing.
    for (JsonElement e : device.request("GET", "api/v7/items/shop/" + shopId + "/items", null).getAsJsonArray("data")) {
      ShopFood food = new Gson().fromJson(e, ShopFood.class);
      // Each parsed food is checked against every pair; for example, addToCart(device, 1, 1002, 2)
      // keeps item 1002 with count 2 and drops the rest.
      for (int i = 0; i < idAndCount.length; i += 2) {
        if (food.id == idAndCount[i]) {
          food.count = idAndCount[i + 1];
          foods.add(food);
        }
      }
    }
    // All kept foods go in with one call, in the order the shop's list returns them rather than
    // the order of the arguments.
    OrderCartManager.getInstance().addFoodsToCart(RuntimeEnvironment.getApplication(), foods);
  }

  /** The global cart page as the cart icon and the ://cart link open it. */
  static void openGlobalCart(Device device) {
    // SimpleBackActivity picks the page it shows from the SimpleBackPage value under
    // "BUNDLE_KEY_PAGE".
    device.open(new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
        .putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.UI_GLOBAL_CART.getValue()));
    // Callers read screen() straight after this returns, so the page's requests and layout must
    // have finished first.
    device.settleUntilStable(1000, 15000);
  }

  @Test
  public void globalCartListsEachShopsCartWithItsTotal() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    addToCart(device, 1, 1002, 2);
    addToCart(device, 2, 2002, 1);
    openGlobalCart(device);
    String screen = device.screen();
    assertTrue(screen, device.top() instanceof SimpleBackActivity);
    // The dump quotes each text in double quotes, so these indexOf checks match whole texts.
    // Together the three checks require shop 1's name, then its item, then shop 2's name, then its
    // item, so each cart is listed under its own shop in the order the carts were filled.
    assertTrue(screen, screen.indexOf("\"Lucky Noodle House\"") < screen.indexOf("\"Dan Dan Noodles\""));
    assertTrue(screen, screen.indexOf("\"Dan Dan Noodles\"") < screen.indexOf("\"Bella Pizza\""));
    assertTrue(screen, screen.indexOf("\"Bella Pizza\"") < screen.indexOf("\"Diavola\""));
    // Each shop card has its own tv_cart_price_total, so both totals must appear in the dump.
    assertTrue(screen, screen.contains("#tv_cart_price_total \"$26.00\""));
    assertTrue(screen, screen.contains("#tv_cart_price_total \"$21.00\""));
  }

  @Test
  public void checkoutOfOneShopOpensTheOrderFormWithThatShopsItemsOnly() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    addToCart(device, 1, 1002, 2);
    addToCart(device, 2, 2002, 1);
    openGlobalCart(device);
    // tap takes the first matching checkout button, which belongs to shop 1's cart because that
    // cart is listed first.
    assertTrue(device.screen(), device.tap("tv_global_cart_to_checkout"));
    device.settleUntilStable(1000, 15000);
    String screen = device.screen();
    assertTrue(screen, device.top() instanceof SubmitOrderActivityV3);
    assertNotNull(screen, device.find("Dan Dan Noodles"));
    // Only the chosen shop's items reach the order form; shop 2's item must be absent.
    assertNull(screen, device.find("Diavola"));
    assertEquals(screen, "Lucky Noodle House", ((android.widget.TextView) device.find("text_shop_name")).getText().toString());
  }

  @Test
  public void discardingAShopsCartKeepsTheOtherShops() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    addToCart(device, 1, 1002, 2);
    addToCart(device, 2, 2002, 1);
    openGlobalCart(device);
    // The first discard button belongs to shop 1, and the removal waits for the confirm dialog.
    assertTrue(device.screen(), device.tap("discard_cart"));
    device.settle(300);
    assertNotNull(device.screen(), device.find("Remove this cart?"));
    assertTrue(device.tap("common_dialog_confirm"));
    device.settleUntilStable(1000, 15000);
    String screen = device.screen();
    assertTrue(screen, device.top() instanceof SimpleBackActivity);
    assertNull(screen, device.find("Dan Dan Noodles"));
    assertNotNull(screen, device.find("Diavola"));
    // Discarding empties the local cart of shop 1 as well as its card, while shop 2's item is
    // still listed.
    assertEquals(0, OrderCartManager.getInstance().getCartItemCount(1));
  }

  /** The organiser starts a group at Lucky Noodle House with the items of their cart; its id. */
  private static int startGroupOrder(Device device) throws Exception {
    // The POST body repeats the items just added to the cart, so the server's group and the local
    // cart of shop 1 hold the same lines.
    device.logIn();
    addToCart(device, 1, 1002, 2);
    return device.request("POST", "api/v7/friends_orders/create?easi=true",
        "{\"shop_id\":1,\"items\":[{\"item_id\":1002,\"count\":2}]}").getAsJsonObject("data")
        .get("friends_order_id").getAsInt();
  }

  private static void openGroupOrder(Device device, int groupId) {
    Bundle extras = new Bundle();
    // The shop id is always 1 here, matching the shop that startGroupOrder creates the group at.
    extras.putInt(BundleKeys.groupOrderShopId, 1);
    extras.putInt(BundleKeys.groupOrderId, groupId);
    device.open(new Intent(RuntimeEnvironment.getApplication(), GroupOrderActivity.class).putExtras(extras));
    device.settleUntilStable(1000, 15000);
  }

  @Test
  public void theOrganiserRemovesAMemberAfterAskingAndEditsTheirOwnItems() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    int groupId = startGroupOrder(device);
    // a friend has joined the group, with no items yet
    ServerApp.server.call(() -> {
      // The stub's state is changed inside server.call. A user row is inserted, its generated id
      // is read back from the returned row, and a member is appended to the group with the current
      // join time and no lines.
      JsonObject friend = new JsonObject();
      friend.addProperty("nick_name", "Sam Lee");
      JsonObject member = new JsonObject();
      member.addProperty("user_id", ServerApp.server.state.insert("users", friend).get("id").getAsInt());
      member.addProperty("join_ts", ServerApp.server.state.now());
      member.add("lines", new JsonArray());
      ServerApp.server.state.find("group_orders", groupId).getAsJsonArray("members").add(member);
      return null;
    });
    openGroupOrder(device, groupId);
    // Row 0 of order_list is the organiser, so the friend inserted above is row 1.
    RecyclerView rows = device.top().findViewById(R.id.order_list);
    assertNotNull(device.screen(), device.find("Sam Lee"));
    // performClick returns true only when a click listener handled the tap.
    assertTrue(rows.getChildAt(1).findViewById(R.id.delete_customer).performClick());
    device.settle(300);
    assertNotNull(device.screen(), device.find("Remove this person?"));
    assertTrue(device.tap("common_dialog_confirm"));
    // The removal finishes after the dialog and a request, so the test waits until the friend's
    // name leaves the screen instead of settling for a fixed time.
    device.waitFor(() -> device.find("Sam Lee") == null);
    assertTrue(device.screen(), device.tap("Edit items"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof ShopDetailActivityV2);
  }

  @Test
  public void theOrganisersOwnRemoveTakesOutTheirItemsAndTheGroupStays() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    int groupId = startGroupOrder(device);
    openGroupOrder(device, groupId);
    RecyclerView rows = device.top().findViewById(R.id.order_list);
    // Unlike the friend's row, the organiser's own delete is checked without a confirm dialog.
    assertTrue(device.screen(), rows.getChildAt(0).findViewById(R.id.delete_customer).performClick());
    device.waitFor(() -> device.find("Dan Dan Noodles") == null);
    // Removing the organiser's items also empties shop 1's local cart, while the group row on the
    // server keeps its "created" status.
    assertEquals(0, OrderCartManager.getInstance().getCartItemCount(1));
    assertEquals("created", ServerApp.server.call(() -> ServerApp.server.state.find("group_orders", groupId).get("status").getAsString()));
  }

  @Test
  public void inviteFriendsSharesTheGroupsInviteThroughThePhonesShare() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    int groupId = startGroupOrder(device);
    openGroupOrder(device, groupId);
    assertTrue(device.screen(), device.tap("show_invite_dialog"));
    device.settle(300);
    assertTrue(device.screen(), device.tap("Invite friends"));
    device.settle(500);
    // device.outside collects intents that leave the app; sharing produces exactly one, a chooser
    // wrapping the real ACTION_SEND intent under EXTRA_INTENT.
    assertEquals(1, device.outside.size());
    Intent send = device.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The shared text carries the group id, so it changes with each created group.
    assertEquals("Join my group order at Lucky Noodle House\nau.com.ralleria.customer://shop/1?friends_order_id=" + groupId,
        send.getStringExtra(Intent.EXTRA_TEXT));
    // Sharing must not move the app off the group page.
    assertTrue(device.screen(), device.top() instanceof GroupOrderActivity);
  }

  @Test
  public void lockedGroupOrderIsPlacedAsOneOrderOfTheGroup() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // the organiser starts the group from the shop page with the items of their cart
    int groupId = startGroupOrder(device);
    openGroupOrder(device, groupId);
    String screen = device.screen();
    assertTrue(screen, device.top() instanceof GroupOrderActivity);
    // the organiser's own items once, then the other members' (none yet)
    assertEquals(screen, screen.indexOf("\"Dan Dan Noodles\""), screen.lastIndexOf("\"Dan Dan Noodles\""));
    assertTrue(screen, device.tap("sub_order"));
    device.settle(300);
    assertNotNull(device.screen(), device.find("Lock the group order?"));
    // Locking the group is what leads to the order form, which must then show the group's items.
    assertTrue(device.tap("Lock"));
    device.settleUntilStable(1000, 15000);
    screen = device.screen();
    assertTrue(screen, device.top() instanceof SubmitOrderActivityV3);
    assertNotNull(screen, device.find("Dan Dan Noodles"));
    assertTrue(device.tap("card_user_address_info"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("200 Bourke St, Melbourne VIC 3000"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("tv_place_order"));
    device.settleUntilStable(1000, 15000);
    // The new order is the last row of the orders table; deepCopy gives a snapshot that can be
    // read outside server.call.
    JsonObject order = ServerApp.server.call(() -> {
      List<JsonObject> rows = ServerApp.server.state.rows("orders");
      return rows.get(rows.size() - 1).deepCopy();
    });
    // friends_order_id ties the placed order to the group, and the group's status moves to
    // "ordered".
    assertEquals(groupId, order.get("friends_order_id").getAsInt());
    assertEquals(1002, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("item_id").getAsInt());
    assertEquals(2, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("count").getAsInt());
    assertEquals("ordered", ServerApp.server.call(() -> ServerApp.server.state.find("group_orders", groupId).get("status").getAsString()));
  }
}

/*
 * Robolectric tests of the to-store deals: shop lists and search, shop and goods detail, buying
 * and paying, the to-store order tabs, and reviews. Screens open either by intent or through open,
 * which runs the app's own start method on a ContextWrapper that captures the Intent instead of
 * starting it, then hands that Intent to the Device. tap and text wrap the Device with assertions
 * that print the screen on failure, and tap waits for a stable layout after each tap. buy and
 * markPaid create purchases on the stub server without the UI, and purchase reads them back.
 * Several tests edit the seed tables inside server.call before opening a screen.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.toshop.orders.ToShopOrderDetailActivity;
import com.ralleria.toshop.search.ToShopSearchActivity;
import com.ralleria.toshop.shops.ToShopPhotoActivity;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.ralleria.toshop.shops.ToShopShopListActivity;
import com.ralleria.toshop.shops.goods.ToShopGoodsDetailActivity;
import com.ralleria.toshop.util.UrlRouter;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;
import stubs.server.State;

/** J36-J40: the to-store deals, from the shop list to buying, the purchases and the reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ToStoreJobsTest {
  /**
   * Each test gets a fresh logged-in Device at the same location.
   */
  private Device device() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    return device;
  }

  /** Opens the screen the app's own start call (given a context) asks for. */
  private static void open(Device device, Consumer<Context> start) {
    // A one-element array lets the anonymous override store the Intent it captured; if the start
    // method never calls startActivity, started[0] stays null and null is what reaches
    // device.open.
    Intent[] started = new Intent[1];
    // Only startActivity(Intent) is overridden, so the start method's other context calls still go
    // to the application.
    start.accept(new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public void startActivity(Intent intent) {
        started[0] = intent;
      }
    });
    device.open(started[0]);
    device.settleUntilStable(1000, 15000);
  }

  private static void tap(Device device, String what) {
    // The screen text goes into the failure message, and the wait after each tap lets the next
    // step see the new screen.
    assertTrue(what + " not shown on\n" + device.screen(), device.tap(what));
    device.settleUntilStable(1000, 15000);
  }

  private static String text(Device device, String id) {
    View v = device.find(id);
    // The instanceof check also fails when the id is not found at all, since null is no TextView.
    assertTrue(id + " not shown on\n" + device.screen(), v instanceof TextView);
    return ((TextView) v).getText().toString();
  }

  /** Draws the screen for a while, as the phone does each frame (this ends the pagers' scrolls). */
  private static void frames(Device device) {
    // Ten passes: each draws the decor view into an off-screen ARGB_8888 bitmap of its size, which
    // runs the views' draw code, then settles 50 ms so that work the views posted can run.
    for (int i = 0; i < 10; i++) {
      View root = device.top().getWindow().getDecorView();
      root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
      device.settle(50);
    }
  }

  private static JsonObject purchase(int id) throws Exception {
    // The server row is what the tests check for status, count, total and codes.
    return ServerApp.server.call(() -> ServerApp.server.state.find("ts_purchases", id));
  }

  /** A purchase of count of the deal made as the submit page makes it (price preview, then purchase): its id. */
  private static int buy(Device device, String type, String id, int count) throws Exception {
    // The preview returns a pre_purchase_id, which the purchase call must send with the same type,
    // id and count. For example, buy(device, "voucher", "v2", 2) previews two v2 vouchers, buys
    // them, and returns data.purchase_id.
    JsonObject pre = device.request("POST", "api/ts/v1/purchase/pre",
        "{\"item_type\":\"" + type + "\",\"item_id\":\"" + id + "\",\"item_count\":" + count + "}").getAsJsonObject("data");
    return device.request("POST", "api/ts/v1/purchase/purchases", "{\"pre_purchase_id\":" + pre.get("pre_purchase_id")
        + ",\"item_type\":\"" + type + "\",\"item_id\":\"" + id + "\",\"item_count\":" + count + "}")
        .getAsJsonObject("data").get("purchase_id").getAsInt();
  }

  /** Marks the purchase paid as its cashier session does on payment (which gives it its codes). */
  private static void markPaid(int id) throws Exception {
    ServerApp.server.call(() -> {
      // paid is a non-public static method of stubs.server.ToShop taking the state and the
      // purchase row, so it is looked up by reflection and made accessible; null is the receiver
      // because the method is static.
      Method paid = Class.forName("stubs.server.ToShop").getDeclaredMethod("paid", State.class, JsonObject.class);
      paid.setAccessible(true);
      return paid.invoke(null, ServerApp.server.state, ServerApp.server.state.find("ts_purchases", id));
    });
  }

  @Test
  public void toStoreLinkListsTheCityShopsWithTheirDeals() throws Exception {
    Device device = device();
    // The router gets the same link twice, once as a parsed Uri and once as a string.
    open(device, c -> UrlRouter.route(c, Uri.parse("au.com.ralleria.customer://to_store"), "au.com.ralleria.customer://to_store"));
    assertTrue(device.screen(), device.top() instanceof ToShopShopListActivity);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("Noodles for two"));
    assertNotNull(device.screen(), device.find("$30 voucher"));
    tap(device, "Bella Pizza");
    // Another shop's detail lists only that shop's deals, so shop 1's set menu must be absent.
    assertTrue(device.screen(), device.top() instanceof ToShopShopDetailActivity);
    assertNotNull(device.screen(), device.find("Pizza night"));
    assertNull(device.screen(), device.find("Noodles for two"));
  }

  @Test
  public void homeDineInListShowsEachShopsDistanceAndNearestSortsByIt() throws Exception {
    Device device = device();
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    device.waitFor(() -> device.find("Dine-in deals") != null);
    tap(device, "Dine-in deals");
    // 388m is the text of the first shopDistTv found, the distance worked out from the Device's
    // location.
    assertEquals("388m", text(device, "shopDistTv"));
    tap(device, "Nearest");
    String screen = device.screen();
    // Nearest sorting is checked by the order in which the two names appear in the screen text.
    assertTrue(screen, screen.indexOf("Sweet Spot Desserts") < screen.indexOf("Bella Pizza"));
  }

  @Test
  public void shopDetailShowsDealsAndReviewsAndASetMenuCanBeBought() throws Exception {
    Device device = device();
    open(device, c -> ToShopShopDetailActivity.start(c, 1, "tab_page"));
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("$20 voucher"));
    assertNotNull(device.screen(), device.find("Great value voucher, staff were lovely."));
    assertEquals("Excellent", text(device, "opening_hours_text"));
    assertEquals("From a diner", text(device, "review_source"));
    tap(device, "Noodles for two");
    assertTrue(device.screen(), device.top() instanceof ToShopGoodsDetailActivity);
    assertNotNull(device.screen(), device.find("2 x Beef Noodle Soup, 1 x Pork Dumplings (12)"));
    assertNotNull(device.screen(), device.find("Up to 3 per person"));
    // Buy opens the submit page priced at $28.00 for one set menu.
    tap(device, "Buy");
    assertEquals("$28.00", text(device, "pay_text"));
  }

  @Test
  public void photoPageShowsTheShopAndDishPhotos() throws Exception {
    Device device = device();
    open(device, c -> ToShopPhotoActivity.start(c, 1));
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("Beef Noodle Soup"));
    assertNotNull(device.screen(), device.find("Pork Dumplings (12)"));
  }

  @Test
  public void shopCallTappedWhileThePageLoadsWaitsForTheShop() throws Exception {
    Device device = device();
    // busy makes sure the thread is inside server.call before the page opens, and answer, released
    // later, lets that call return; the thread waits at most 30 seconds.
    CountDownLatch busy = new CountDownLatch(1);
    CountDownLatch answer = new CountDownLatch(1);
    new Thread(() -> {
      try {
        ServerApp.server.call(() -> {
          busy.countDown();
          return answer.await(30, TimeUnit.SECONDS);
        });
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
    busy.await();
    open(device, c -> ToShopShopDetailActivity.start(c, 1, "tab_page"));
    tap(device, "share_image");
    // While the server is held, a tap on share_image starts nothing outside the app.
    assertTrue(device.screen(), device.outside.isEmpty());
    answer.countDown();
    device.waitFor(() -> device.find("Lucky Noodle House") != null);
    tap(device, "share_image");
    // Once the shop's data has arrived, the same tap dials the shop's number.
    assertEquals("tel:+61 3 9000 0001", device.outside.get(0).getDataString());
  }

  @Test
  public void goodsPageTurnedBackToAfterBuyingDoesNotReopenTheOrder() throws Exception {
    Device device = device();
    ServerApp.server.call(() -> {
      // Five deep copies of the first combo, with ids c12 to c16 and names Set menu 2 to 6, give
      // the goods page more set menus to move between, and the seed row itself stays unchanged.
      for (int i = 2; i <= 6; i++) {
        JsonObject combo = ServerApp.server.state.rows("ts_combos").get(0).deepCopy();
        combo.addProperty("id", "c1" + i);
        combo.addProperty("name", "Set menu " + i);
        ServerApp.server.state.table("ts_combos").add(combo);
      }
      return null;
    });
    open(device, c -> ToShopGoodsDetailActivity.startActivity(c, 1, false, "c1", "shop_menu_page"));
    tap(device, "Buy");
    assertEquals("$28.00", text(device, "pay_text"));
    // Back goes from the submit page to the goods page; moving to other set menus afterwards must
    // not bring the submit page back.
    device.back();
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof ToShopGoodsDetailActivity);
    tap(device, "Set menu 6");
    frames(device);
    tap(device, "Set menu 2");
    frames(device);
    assertTrue(device.screen(), device.top() instanceof ToShopGoodsDetailActivity);
  }

  @Test
  public void soldOutDealIsRefusedAtTakeAndShownSoldOut() throws Exception {
    Device device = device();
    ServerApp.server.call(() -> {
      // Stock 0 on the second voucher row makes it sold out before shop 2's page loads.
      ServerApp.server.state.rows("ts_vouchers").get(1).addProperty("stock", 0);
      return null;
    });
    open(device, c -> ToShopShopDetailActivity.start(c, 2, "tab_page"));
    tap(device, "Take");
    // Take is refused with a toast, and the shop page stays on top.
    assertEquals("Sold out", ShadowToast.getTextOfLatestToast());
    assertTrue(device.screen(), device.top() instanceof ToShopShopDetailActivity);
    tap(device, "$30 voucher");
    assertTrue(device.screen(), device.top() instanceof ToShopGoodsDetailActivity);
    assertEquals("Sold out", text(device, "action_button"));
    // The goods page shows the Sold out button, disabled.
    assertFalse(device.find("action_button").isEnabled());
  }

  @Test
  public void buyingAVoucherWithTheWalletBalancePaysThePurchase() throws Exception {
    Device device = device();
    open(device, c -> ToShopShopDetailActivity.start(c, 2, "tab_page"));
    tap(device, "Take");
    assertEquals("$30 voucher", text(device, "tsso_address_text"));
    assertEquals("$25.00", text(device, "pay_text"));
    tap(device, "action_button");
    // Purchase 1, the first purchase in this state, exists unpaid as soon as the submit button is
    // tapped, before any payment.
    assertEquals("unpaid", purchase(1).get("status").getAsString());
    tap(device, "cashier_wallet_action");
    tap(device, "Pay now");
    // Typing the six-digit wallet password completes the payment with no further tap; the server
    // then holds the purchase as paid, with one code for one voucher.
    device.type("easi_cashier_wallet_pwd_input", "123456");
    device.settleUntilStable(1000, 15000);
    assertEquals("paid", purchase(1).get("status").getAsString());
    assertEquals(1, purchase(1).getAsJsonArray("codes").size());
    assertEquals("$25.00", text(device, "tv_payment_success_total"));
  }

  @Test
  public void countChangeIsPricedAgainWithinThePerPersonLimit() throws Exception {
    Device device = device();
    // one is the shared tail of a purchase body for one v2 voucher. A preview taken now, before
    // any purchase, keeps a pre_purchase_id that is replayed once the limit has been reached.
    String one = "\"item_type\":\"voucher\",\"item_id\":\"v2\",\"item_count\":1}";
    JsonObject early = device.request("POST", "api/ts/v1/purchase/pre", "{" + one).getAsJsonObject("data");
    open(device, c -> ToShopShopDetailActivity.start(c, 2, "tab_page"));
    tap(device, "Take");
    tap(device, "btn_product_increase");
    assertEquals("2", text(device, "tv_product_count"));
    // Two vouchers at $25.00 each make $50.00.
    assertEquals("$50.00", text(device, "pay_text"));
    // A third increase is not asserted; the count stays at 2, the per-person limit.
    device.tap("btn_product_increase");
    device.settleUntilStable(1000, 15000);
    assertEquals("2", text(device, "tv_product_count"));
    tap(device, "action_button");
    assertEquals(2, purchase(1).get("count").getAsInt());
    assertEquals(50.0, purchase(1).get("total").getAsDouble(), 0.001);
    device.back();
    // Leaving the cashier and taking the deal again is refused, since two have already been
    // bought.
    tap(device, "Leave");
    tap(device, "Take");
    String limit = "You have already bought the most allowed per person";
    assertEquals(limit, ShadowToast.getTextOfLatestToast());
    // The early preview's id is refused as well, so the limit holds at purchase time and not only
    // when previewing.
    assertEquals(limit, device.request("POST", "api/ts/v1/purchase/purchases",
        "{\"pre_purchase_id\":" + early.get("pre_purchase_id") + "," + one).get("message").getAsString());
  }

  /** Opens the orders tab's to-store page at the tab with this label. */
  private static void toStoreOrders(Device device, String tab) {
    // Orders is tapped twice before To-store, and frames lets the pagers finish scrolling both
    // before and after the tab is picked.
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    device.settleUntilStable(1000, 15000);
    tap(device, "Orders");
    tap(device, "Orders");
    tap(device, "To-store");
    frames(device);
    tap(device, tab);
    frames(device);
  }

  @Test
  public void unpaidPurchaseShowsUnderItsTabAndCancellingItGivesTheStockBack() throws Exception {
    Device device = device();
    // Two v2 vouchers, which cancelling must put back into stock, returning it to 50.
    int id = buy(device, "voucher", "v2", 2);
    toStoreOrders(device, "Unpaid(1)");
    assertEquals("Waiting for payment", text(device, "orderStatus"));
    assertEquals("x2", text(device, "itemNumber"));
    tap(device, "Cancel");
    tap(device, "Confirm");
    assertEquals("closed", purchase(id).get("status").getAsString());
    assertEquals(50, ServerApp.server.call(() -> ServerApp.server.state.rows("ts_vouchers").get(1).get("stock").getAsInt()).intValue());
    assertNotNull(device.screen(), device.find("Unpaid"));
  }

  @Test
  public void paidPurchaseShowsItsCodeInTheListAndTheDetail() throws Exception {
    Device device = device();
    int id = buy(device, "combo", "c1", 1);
    markPaid(id);
    // The code comes from the server row after markPaid and must match the one the detail page
    // shows.
    String code = purchase(id).getAsJsonArray("codes").get(0).getAsJsonObject().get("item_code").getAsString();
    toStoreOrders(device, "In progress(1)");
    assertEquals("Ready to use", text(device, "orderStatus"));
    tap(device, "Noodles for two");
    assertTrue(device.screen(), device.top() instanceof ToShopOrderDetailActivity);
    assertEquals(code, text(device, "couponCode"));
    device.back();
    device.settleUntilStable(1000, 15000);
    tap(device, "Show code");
    // Show code opens a view with the shop name and a QR image; Close removes it again.
    assertEquals("Lucky Noodle House", text(device, "tv_coupon_shop"));
    assertNotNull(((android.widget.ImageView) device.find("iv_coupon_qr")).getDrawable());
    tap(device, "Close");
    assertNull(device.screen(), device.find("iv_coupon_qr"));
  }

  @Test
  public void buyAgainPricesThePaidDealAgain() throws Exception {
    Device device = device();
    int id = buy(device, "voucher", "v1", 2);
    markPaid(id);
    toStoreOrders(device, "In progress(1)");
    tap(device, "Buy again");
    assertEquals("$20 voucher", text(device, "tsso_address_text"));
    assertEquals("2", text(device, "tv_product_count"));
    // Buy again opens a new submit page for the same voucher and count: 2 at $16.00 each gives
    // $32.00.
    assertEquals("$32.00", text(device, "pay_text"));
  }

  @Test
  public void paidPurchasesDetailOffersOnlyButtonsThatAct() throws Exception {
    Device device = device();
    int id = buy(device, "voucher", "v1", 2);
    markPaid(id);
    open(device, c -> ToShopOrderDetailActivity.startActivity(c, id));
    // The paid detail has no Show code button; Contact us sends an outside intent dialing a
    // number.
    assertNull(device.screen(), device.find("Show code"));
    tap(device, "Contact us");
    assertEquals("tel:+61 3 9000 0000", device.outside.get(0).getDataString());
    tap(device, "Buy again");
    assertEquals("$20 voucher", text(device, "tsso_address_text"));
    assertEquals("$32.00", text(device, "pay_text"));
  }

  @Test
  public void userReviewsPageShowsOnlyUsersReviews() throws Exception {
    Device device = device();
    open(device, c -> ToShopShopDetailActivity.start(c, 1, "tab_page"));
    // address_text opens the page of user reviews, which must leave out reviews from other
    // sources.
    tap(device, "address_text");
    assertNotNull(device.screen(), device.find("Great value voucher, staff were lovely."));
    assertNull(device.screen(), device.find("Busy at lunch but worth the wait."));
  }

  @Test
  public void reviewsFilterByKindAndOpenOne() throws Exception {
    Device device = device();
    // ten more reviews, one of them poor, fill the first page
    ServerApp.server.call(() -> {
      // Only n0 has score 1 and the text Cold soup., so it is the one review the Poor filter must
      // show; each row's time differs by its day.
      for (int i = 0; i < 10; i++) {
        ServerApp.server.state.table("ts_reviews").add(J.o("id", "n" + i, "shop_id", 1, "source", "user", "user_name", "Sam",
            "score", i == 0 ? 1 : 5, "per_cost", "$18", "text", i == 0 ? "Cold soup." : "Tasty noodles.", "images", J.a(),
            "time", "2024-04-1" + i + " 12:00:00", "high_quality", false));
      }
      return null;
    });
    open(device, c -> ToShopShopDetailActivity.start(c, 1, "tab_page"));
    // distance_text opens the full reviews page, where the seed review shows first.
    tap(device, "distance_text");
    assertNotNull(device.screen(), device.find("Busy at lunch but worth the wait."));
    tap(device, "Poor");
    assertNull(device.screen(), device.find("Busy at lunch but worth the wait."));
    assertNotNull(device.screen(), device.find("Cold soup."));
    tap(device, "All");
    // Opening one review shows its shop, its reviewer and the label for its score.
    tap(device, "Busy at lunch but worth the wait.");
    assertEquals("Lucky Noodle House", text(device, "tv_shop_name"));
    assertEquals("Kim", text(device, "tv_name"));
    assertEquals("Very good", text(device, "tv_score_desc"));
  }

  @Test
  public void searchFindsShopsByDealName() throws Exception {
    Device device = device();
    open(device, c -> ToShopShopListActivity.start(c, "au.com.ralleria.customer://to_store", null));
    tap(device, "search");
    assertTrue(device.screen(), device.top() instanceof ToShopSearchActivity);
    // night matches a deal name at one shop only.
    device.type("search_input", "night");
    tap(device, "search_button");
    assertNotNull(device.screen(), device.find("Bella Pizza"));
    assertNull(device.screen(), device.find("Lucky Noodle House"));
    // The filter must start on All, or later filtering would begin from a cuisine.
    assertTrue("the cuisine filter starts on All", device.find("All") != null && device.find("All").isSelected());
    tap(device, "Chinese");
    assertNull(device.screen(), device.find("Bella Pizza"));
    tap(device, "All");
    tap(device, "Bella Pizza");
    assertTrue(device.screen(), device.top() instanceof ToShopShopDetailActivity);
  }

  @Test
  public void listFiltersByCuisineAndDealKindFromItsFilterBar() throws Exception {
    Device device = device();
    open(device, c -> ToShopShopListActivity.start(c, "au.com.ralleria.customer://to_store", null));
    assertNotNull(device.screen(), device.find("Sweet Spot Desserts"));
    assertTrue(device.screen(), device.find("All").isSelected());
    // Filter, then Vouchers, then Confirm keeps only shops that sell vouchers, and closes the
    // sheet along with its Reset.
    tap(device, "Filter");
    tap(device, "Vouchers");
    tap(device, "Confirm");
    assertNull(device.screen(), device.find("Reset"));
    assertNull("it sells set menus only", device.find("Sweet Spot Desserts"));
    tap(device, "Pizza");
    assertNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("$30 voucher"));
    tap(device, "All");
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    // pulled down, the list starts anew with no deal kind chosen, and stays so when the filter is
    // opened, closed and confirmed
    device.swipe("down");
    // The pull-down reload must clear the chosen deal kind, and opening, closing and reopening the
    // filter before Confirm must not bring it back.
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Sweet Spot Desserts"));
    tap(device, "Filter");
    tap(device, "Filter");
    tap(device, "Filter");
    tap(device, "Confirm");
    assertNotNull(device.screen(), device.find("Sweet Spot Desserts"));
  }

  @Test
  public void listAndSearchScrolledToTheirEndShowTheLastPageAndANewSearchItsFirst() throws Exception {
    Device device = device();
    // ten more dessert shops: the lists page by ten, so the last ones come on the second page
    ServerApp.server.call(() -> {
      // Each copy of shop 3 drops its id so that insert assigns a new one, and that id is added to
      // ts_shop_ids so the to-store list includes the copy.
      State state = ServerApp.server.state;
      for (int i = 1; i <= 10; i++) {
        JsonObject shop = state.find("shops", 3).deepCopy();
        shop.remove("id");
        shop.addProperty("name", "Dessert Bar " + i);
        state.data.getAsJsonArray("ts_shop_ids").add(state.insert("shops", shop).get("id"));
      }
      return null;
    });
    open(device, c -> ToShopShopListActivity.start(c, "au.com.ralleria.customer://to_store", null));
    // Up to ten swipes, stopping as soon as the last shop appears.
    for (int i = 0; i < 10 && device.find("Dessert Bar 10") == null; i++) {
      device.swipe("up");
      device.settleUntilStable(1000, 15000);
    }
    assertNotNull(device.screen(), device.find("Dessert Bar 10"));
    tap(device, "search");
    device.type("search_input", "desserts");
    tap(device, "search_button");
    // The same paging must work for search results.
    for (int i = 0; i < 10 && device.find("Dessert Bar 10") == null; i++) {
      device.swipe("up");
      device.settleUntilStable(1000, 15000);
    }
    assertNotNull(device.screen(), device.find("Dessert Bar 10"));
    // A new query, searched again, must show its own first page rather than the last page of the
    // old results.
    device.type("search_input", "night");
    tap(device, "search_button");
    assertNotNull(device.screen(), device.find("Bella Pizza"));
  }

  @Test
  public void shopShareSharesAndSavesItsPictureToThePhone() throws Exception {
    Device device = device();
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    device.waitFor(() -> device.find("Dine-in deals") != null);
    tap(device, "Dine-in deals");
    tap(device, "Bella Pizza");
    tap(device, "call_image");
    ViewGroup menu = (ViewGroup) device.find("dialog_web_menu_group1");
    // call_image opens a share menu of four entries, each needing a non-empty label and an icon.
    assertEquals(device.screen(), 4, menu.getChildCount());
    for (int i = 0; i < menu.getChildCount(); i++) {
      ViewGroup entry = (ViewGroup) menu.getChildAt(i);
      assertFalse(device.screen(), ((TextView) entry.getChildAt(0)).getText().toString().isEmpty());
      assertNotNull(device.screen(), ((ImageView) entry.getChildAt(1)).getDrawable());
    }
    tap(device, "More");
    // More hands the phone a chooser intent.
    assertEquals(Intent.ACTION_CHOOSER, device.outside.get(0).getAction());
    tap(device, "call_image");
    tap(device, "Save image");
    // Saving is awaited by toast count, since it may finish after the tap has settled.
    device.waitFor(() -> ShadowToast.shownToastCount() > 0);
    assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
  }
}

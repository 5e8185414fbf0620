/*
 * Checks favourites on a simulated device against the in-process server. One test adds a favourite
 * through the API, opens the collection list, follows the entry into the shop page, turns the
 * heart off, then checks the server's favs rows and the list after going back. The other opens a
 * shop page from the intent ShopNavigator builds and turns the heart on. Each tap is followed by
 * settleUntilStable so replies and screen changes land before the next assertion.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;

import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J26: the favourite shops list and the shop page's heart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class FavouriteJobsTest {
  @Test
  public void favouriteShopIsListedAndUnfavouritedFromItsPageLeavesTheList() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Adds the favourite through the same endpoint the app calls, so the list already holds one
    // shop when it opens.
    device.request("POST", "api/v7/favs", "shop_id=2");
    device.open(AccountJobsTest.pageIntent(SimpleBackPage.COLLECTION_LIST));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("Bella Pizza"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof ShopDetailActivityV2);
    assertTrue(device.tap("toolbar_left_menu_btn_shop"));
    device.settleUntilStable(1000, 15000);
    // The heart on a shop that is already a favourite removes it, so the server's favs table must
    // end up empty.
    assertTrue(ServerApp.server.state.rows("favs").isEmpty());
    device.back();
    device.settleUntilStable(1000, 15000);
    assertNull(device.screen(), device.find("Bella Pizza"));
  }

  @Test
  public void heartOnTheShopPageSavesTheShopToTheFavourites() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // openShop only calls startActivity on the context it is given, so this wrapper captures the
    // intent instead of launching it, and the device then opens that exact intent.
    Intent[] started = new Intent[1];
    ShopNavigator.openShop(new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public void startActivity(Intent intent) {
        started[0] = intent;
      }
    }, 1, 0);
    device.open(started[0]);
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.tap("toolbar_left_menu_btn_shop"));
    device.settleUntilStable(1000, 15000);
    assertEquals(1, ServerApp.server.state.rows("favs").size());
    // The single new row must point at shop 1, the id passed to openShop above.
    assertEquals(1, ServerApp.server.state.rows("favs").get(0).get("shop_id").getAsInt());
    device.open(AccountJobsTest.pageIntent(SimpleBackPage.COLLECTION_LIST));
    device.settleUntilStable(1000, 15000);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
  }
}

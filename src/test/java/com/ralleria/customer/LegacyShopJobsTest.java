/*
 * Robolectric tests that launch three shop activities directly with a SHOP_ID extra of 1 and check
 * what each shows from the server's shop data. They also check that the oldest page's menu
 * fragment stops listening to the cart once the page is left. open builds and logs in the Device,
 * starts the activity, waits, and asserts which activity ended on top. A redirect therefore fails
 * there rather than in a later text check.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.ui.shop.ShopActivity;
import com.ralleria.customer.ui.shop.ShopDetailActivityEast;
import com.ralleria.customer.ui.shop.fragment.ShopListFragment;
import com.ralleria.customer.uiwest.shop.ShopDetailActivity;

import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * J42: the superseded shop pages, which no current path opens, started by the intent their own
 * SHOP_ID extra reads: each loads the shop from the server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class LegacyShopJobsTest {
  private static Device open(Class<? extends Activity> page) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), page).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 15000);
    // Compares exact classes, not instanceof, so a subclass on top also fails.
    assertEquals(device.screen(), page, device.top().getClass());
    return device;
  }

  @Test
  public void eastShopPageShowsTheShopAndItsNotice() throws Exception {
    Device device = open(ShopDetailActivityEast.class);
    assertEquals(device.screen(), "Lucky Noodle House", device.text("shop_name"));
    assertEquals("4.6", device.text("shop_score"));
    // This page shows the shop's notice in the design id common_bottom_dialog_content.
    assertEquals("Dumplings are made to order: allow 10 extra minutes.", device.text("common_bottom_dialog_content"));
    assertEquals("Minimum order $15", device.text("checkout_text"));
  }

  @Test
  public void westShopPageShowsTheShopAndItsMenuCategories() throws Exception {
    Device device = open(ShopDetailActivity.class);
    assertEquals(device.screen(), "Lucky Noodle House", device.text("shopName"));
    assertNotNull(device.screen(), device.find("Noodles"));
    assertNotNull(device.find("Dumplings"));
    assertNotNull(device.find("Drinks"));
  }

  @Test
  public void oldShopPageShowsTheShopAndItsDescription() throws Exception {
    Device device = open(ShopActivity.class);
    assertEquals(device.screen(), "Lucky Noodle House", device.text("mShopName"));
    assertEquals("Notice: Hand-pulled noodles and dumplings.", device.text("mShopTips"));
  }

  @Test
  public void oldShopPageLeftLeavesItsMenuNoLongerCalledByTheCart() throws Exception {
    Device device = open(ShopActivity.class);
    Fragment menu = null;
    // Scans the attached fragments for the ShopListFragment; if there is more than one, the last
    // match wins.
    for (Fragment f : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
      if (f instanceof ShopListFragment) {
        menu = f;
      }
    }
    assertNotNull(menu);
    device.back();
    device.settleUntilStable(500, 5000);
    // After back, the fragment has no view. The cart manager's private listeners list is then read
    // by reflection and must no longer hold the fragment, so the cart can't call back into a page
    // that is gone.
    assertNull(menu.getView());
    List<?> listeners = ReflectionHelpers.getField(OrderCartManager.getInstance(), "listeners");
    assertFalse(listeners.contains(menu));
  }
}

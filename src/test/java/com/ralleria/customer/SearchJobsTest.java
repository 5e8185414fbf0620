/*
 * Tests the keyword search screens against the test server. Each test builds a logged-in Device at
 * the same fixed location and opens a search screen through an Intent. It then types into an input
 * and fires the keyboard's search action, and checks the dumped screen text, the adapter's data or
 * the latest toast. The search helper must run after the screen has settled, because it looks its
 * input up by name.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.model.shop.SearchShopV2;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.shop.SearchShopActivity;
import com.ralleria.customer.ui.shop.adapter.SearchShopAdapterV2;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;

import java.util.HashMap;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J06: the global search screen searches the server's shops and dishes for a typed keyword;
 * J08: a shop page's search looks through that shop's menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class SearchJobsTest {
  /** Types the word and presses the keyboard's search key. */
  private static void search(Device device, String input, String word) {
    // The device's return value says whether a view of that name took the text; the screen dump is
    // the failure message, so a missing input shows what was on screen instead.
    assertTrue(device.screen(), device.type(input, word));
    ((EditText) device.find(input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Waits until the search's results have rendered before the caller reads the screen.
    device.settleUntilStable(1000, 10000);
  }

  /**
   * Opens the global search screen as a logged-in user, with an empty map for the KEY_SOURCE
   * extra.
   */
  private static Device openSearch() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
        .putExtra("KEY_SOURCE", new HashMap<String, String>()));
    device.settleUntilStable(1000, 10000);
    return device;
  }

  @Test
  public void searchFindsTheCitysShopsForAKeywordAndOpensOne() throws Exception {
    Device device = openSearch();
    search(device, "search_input", "noodle");
    // Keeps only the dump between the result list's marker and the state layout's marker, so names
    // found elsewhere on the screen cannot pass or fail the checks. The name is matched with its
    // quotes, so a longer name that merely contains it does not count.
    String results = device.screen().split("#search_result_recycler_view")[1].split("#search_show_state_layout")[0];
    assertTrue(results, results.contains("\"Lucky Noodle House\""));
    assertFalse(results, results.contains("Bella Pizza"));
    assertNotNull(device.find("Shops"));
    assertNotNull(device.find("Dishes"));

    // Taps the first view named tv_name in the results and expects the shop page to open with that
    // shop's menu.
    assertTrue(device.tap("tv_name"));
    device.settleUntilStable(1000, 20000);
    assertTrue(device.screen(), device.top() instanceof ShopDetailActivityV2);
    assertNotNull(device.screen(), device.find("Dan Dan Noodles"));
  }

  @Test
  public void shopsSearchedAgainShowADishNoLongerAGroupBuyWithoutAStruckPrice() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // This screen is opened without the KEY_SOURCE extra, and its input and list use different
    // view names from the global search.
    device.open(new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class));
    device.settleUntilStable(1000, 10000);
    search(device, "search_text", "noodle");
    SearchShopAdapterV2 adapter = (SearchShopAdapterV2) ((RecyclerView) device.find("search_list")).getAdapter();
    // the dish as a group buy when first shown
    SearchShopV2.ItemBean dish = (SearchShopV2.ItemBean) adapter.getData().get(1);
    dish.group_buy = true;
    dish.group_price = 12.5;
    adapter.notifyDataSetChanged();
    device.settle(300);
    // With group_price 12.5 set, the price view shows 12.5 and the struck view shows the normal
    // price, 14.5.
    assertEquals(device.screen(), "12.5", device.text("search_food_price"));
    assertEquals("14.5", device.text("food_price_none_group"));

    // A fresh search rebuilds the rows from the server, where the dish is not a group buy, so 14.5
    // is the only price and the struck-price view is gone from the dump.
    search(device, "search_text", "noodle");
    assertEquals(device.screen(), "14.5", device.text("search_food_price"));
    assertFalse(device.screen(), device.screen().contains("#food_price_none_group"));
  }

  @Test
  public void blankKeywordIsNotSearched() throws Exception {
    Device device = openSearch();
    // Three spaces: the text is typed in full, but it must count as blank.
    assertTrue(device.type("search_input", "   "));
    ((EditText) device.find("search_input")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Fixed settle only, since no results are expected to load.
    device.settle(1000);
    // The toast is the only sign that the search was refused, and neither the Shops tab nor the
    // result list may appear.
    assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast());
    assertNull(device.screen(), device.find("Shops"));
    assertNull(device.find("search_result_recycler_view"));
  }

  @Test
  public void shopSearchListsTheShopsMatchingFoods() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class)
        .putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    // The tap's result is not asserted, so the step passes whether or not a Confirm view is
    // showing.
    device.tap("Confirm");
    assertTrue(device.tap("toolbar_right_menu_btn_shop"));
    device.settleUntilStable(500, 5000);
    search(device, "et_input", "dumpling");
    // Everything after the fragment container's marker holds the in-shop search results.
    String results = device.screen().split("#fragment_container")[1];
    assertTrue(results, results.contains("\"Pork Dumplings (12)\""));
    assertTrue(results, results.contains("\"$12\""));
    // The shop's noodle dish must be filtered out of a dumpling search.
    assertFalse(results, results.contains("Noodles"));
  }
}

/*
 * Robolectric tests that drive a simulated phone through first run, the main tabs, the update
 * prompt, the area-not-served screen and the shop lists, against the in-process server of
 * ServerApp. main builds a logged-out phone at given coordinates and opens the main screen;
 * tapCategory clicks a category strip item by its label. Tests that need data the seed lacks add
 * it to the server's state before the Device is made, and waitFor conditions on shop names show
 * which city's or category's shops are listed.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ralleria.customer.search.SearchActivity;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.food.FoodsActivity;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.ui.welcome.WelcomeActivity;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.utils.PreferenceUtils;


import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J01 first-run walkthrough and language pick, J02 main tab shell, J03 the area-not-served screen
 * and the city pick, J04 the home feed, J05 shop lists by category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class BrowseJobsTest {
  /**
   * A point inside the served area; -31.9505,115.8605 is used below for a point outside it.
   */
  private static final String MELBOURNE = "-37.8136,144.9631";

  /** Taps the item named text in the category strip with this id. */
  private static boolean tapCategory(Device device, String stripId, String text) {
    // If the strip is missing the loop never runs and false is returned, so the caller's assert
    // fails.
    ViewGroup strip = (ViewGroup) device.find(stripId);
    for (int i = 0; strip != null && i < strip.getChildCount(); i++) {
      // Items are matched by the text of their tv_name child; items without one are skipped.
      TextView name = strip.getChildAt(i).findViewById(R.id.tv_name);
      if (name != null && text.contentEquals(name.getText())) {
        // The whole item is clicked, not its label, and performClick's result is returned; the
        // first match wins.
        return strip.getChildAt(i).performClick();
      }
    }
    return false;
  }

  private static Device main(String latLng) throws Exception {
    Device device = new Device(false, latLng);
    device.open(new Intent(RuntimeEnvironment.getApplication(), MainActivityV2.class));
    return device;
  }

  @Test
  public void firstRunWalksThroughTheIntroAndKeepsThePickedLanguage() throws Exception {
    // true, unlike the false the other tests pass, brings the walkthrough up at launch.
    Device device = new Device(true, MELBOURNE);
    device.launch();
    device.waitFor(() -> device.top() instanceof WelcomeActivity);
    ViewPager2 pages = device.top().findViewById(R.id.viewPager);
    View dots = device.top().findViewById(R.id.indicator);
    // Six pages, the last (index 5) being the language page; its dots are shown on the earlier
    // pages.
    assertEquals(6, pages.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, dots.getVisibility());
    device.back();
    assertTrue("the walkthrough cannot be left by back", device.top() instanceof WelcomeActivity);

    // Jumps to the last page directly instead of swiping through.
    pages.setCurrentItem(5);
    device.settle(500);
    assertEquals("no dots on the language page", View.INVISIBLE, dots.getVisibility());
    assertNull("confirm shows only after a pick", device.find("lan_confirm"));
    assertTrue(device.tap("简体中文"));
    device.settle(200);
    assertTrue(device.tap("lan_confirm"));
    // Confirming ends the walkthrough on the main screen once the feed has loaded.
    device.waitFor(() -> device.top() instanceof MainActivityV2 && device.find("Lucky Noodle House") != null);

    assertEquals("false", PreferenceUtils.getForeverString(RuntimeEnvironment.getApplication(), "is_first_in"));
    assertEquals("zh", App.getInstance().getLocalProvider().getLanguage());
    assertNotNull("the Chinese shop card", device.find("rstList_tv_sold"));
  }

  @Test
  public void mainTabsComeFromTheConfigAndOrdersAsksForLogin() throws Exception {
    Device device = main(MELBOURNE);
    device.waitFor(() -> device.find("Lucky Noodle House") != null);
    BottomNavigationView tabs = device.top().findViewById(R.id.navigation);
    // Three tabs come from the config, with Orders second.
    assertEquals(3, tabs.getMenu().size());
    assertEquals("Orders", tabs.getMenu().getItem(1).getTitle().toString());

    assertTrue(device.tap("Me"));
    device.waitFor(() -> device.find("btn_login") != null);
    // The Me tab replaces the feed, so its shop name is gone.
    assertNull(device.find("Lucky Noodle House"));

    assertTrue(device.tap("Orders"));
    // Orders needs a login, so a logged-out tap opens LoginActivity.
    device.waitFor(() -> device.top() instanceof LoginActivity);
  }

  /** The server's answer to the update check, as its seed would hold it. */
  private static void offerUpdate(boolean force) {
    // Stored under update in the server's data; tests call this before the Device is made, so the
    // update check finds it.
    JsonObject update = new JsonObject();
    update.addProperty("title", "Version 9 is here");
    update.addProperty("text", "Faster checkout");
    update.addProperty("url", "market://details?id=com.ralleria.customer");
    // force decides whether Not now lets the app go on or ends it, as the two tests below show.
    update.addProperty("force_update_app", force);
    ServerApp.server.state.data.add("update", update);
  }

  @Test
  public void anOfferedUpdatePopsUpOnTheMainScreenAndCanBePutOff() throws Exception {
    offerUpdate(false);
    Device device = new Device(false, MELBOURNE);
    device.launch();
    device.waitFor(() -> device.top() instanceof MainActivityV2 && device.find("Version 9 is here") != null);
    assertNotNull(device.find("Faster checkout"));
    // Not now dismisses an optional update and the feed is shown.
    assertTrue(device.tap("Not now"));
    device.waitFor(() -> device.find("Lucky Noodle House") != null);
    assertNull(device.find("Version 9 is here"));
    assertTrue(device.top() instanceof MainActivityV2);
  }

  @Test
  public void puttingOffAForcedUpdateEndsTheApp() throws Exception {
    offerUpdate(true);
    Device device = new Device(false, MELBOURNE);
    device.launch();
    device.waitFor(() -> device.top() instanceof MainActivityV2 && device.find("Version 9 is here") != null);
    device.back();
    assertNotNull("back does not get around it", device.find("Version 9 is here"));
    assertTrue(device.tap("Not now"));
    device.settle(500);
    // top() is null once no activity is left, which is how the closed app shows.
    assertNull(device.screen(), device.top());
  }

  @Test
  public void outsideTheServedAreaTheUserPicksACityAndSeesItsShops() throws Exception {
    Device device = main("-31.9505,115.8605");
    // The exact text the location field shows off the served area.
    String notServed = "Sorry, we don't deliver to this area yet: ask us to come";
    device.waitFor(() -> device.find("state_empty_desc") != null);
    assertEquals(notServed, device.text("location"));
    assertNull(device.find("Lucky Noodle House"));

    // The empty state's option opens the city list on a SimpleBackActivity.
    assertTrue(device.tap("state_empty_option_nav"));
    device.waitFor(() -> device.top() instanceof SimpleBackActivity && device.find("Sydney") != null);
    assertNotNull(device.find("Melbourne"));
    assertTrue(device.tap("Sydney"));
    // Picking Sydney loads Sydney's shops on the main screen.
    device.waitFor(() -> device.top() instanceof MainActivityV2 && device.find("Harbour Burgers") != null);
    assertNull("Melbourne's shops stay out", device.find("Lucky Noodle House"));
  }

  @Test
  public void wishingForTheAreaIsRecordedByTheServer() throws Exception {
    Device device = main("-31.9505,115.8605");
    device.waitFor(() -> device.find("state_empty_desc") != null);
    // Tapping the description sends a wish for the area: one city_wishes row and the city_req_suc
    // toast.
    assertTrue(device.tap("state_empty_desc"));
    device.settleUntilStable(1000, 10000);
    assertEquals(1, ServerApp.server.state.rows("city_wishes").size());
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.city_req_suc), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void homeFeedFiltersByCategoryAndOpensAShop() throws Exception {
    Device device = main(MELBOURNE);
    device.waitFor(() -> device.find("Bella Pizza") != null);
    assertNotNull(device.find("Sweet Spot Desserts"));
    assertNull("Sydney's shop is not in Melbourne's feed", device.find("Harbour Burgers"));

    // Chinese is the category that keeps Lucky Noodle House and drops Bella Pizza.
    assertTrue(tapCategory(device, "scroll_cate_recycler", "Chinese"));
    // Waiting for Bella Pizza to disappear shows the filtered feed has arrived.
    device.waitFor(() -> device.find("Bella Pizza") == null);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));

    assertTrue(device.tap("Lucky Noodle House"));
    device.waitFor(() -> device.top() instanceof ShopDetailActivityV2 && device.find("Beef Noodle Soup") != null);
  }

  @Test
  public void pullingTheHomeFeedToRefreshDropsThePickedCategory() throws Exception {
    Device device = main(MELBOURNE);
    device.waitFor(() -> device.find("Bella Pizza") != null);
    assertTrue(tapCategory(device, "scroll_cate_recycler", "Chinese"));
    device.waitFor(() -> device.find("Bella Pizza") == null);

    // Pulling down reloads the feed without the category, so Bella Pizza returns beside the
    // Chinese shop.
    assertTrue(device.swipe("down"));
    device.settleUntilStable(1000, 10000);
    assertNotNull(device.screen(), device.find("Bella Pizza"));
    assertNotNull(device.find("Lucky Noodle House"));
  }

  @Test
  public void shopsLinkListsTheCategoryShopsUnderItsTitle() throws Exception {
    Device device = new Device(false, MELBOURNE);
    // The deep link's cate_id picks the category and its title becomes the page title.
    device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("au.com.ralleria.customer://shops?cate_id=2&title=Pizza")));
    device.waitFor(() -> device.top() instanceof FoodsActivity && device.find("Bella Pizza") != null);
    assertEquals("Pizza", ((TextView) device.find("action_title")).getText().toString());
    assertNull(device.find("Lucky Noodle House"));
    // The search field on the list opens SearchActivity.
    assertTrue(device.tap("tv_search"));
    device.waitFor(() -> device.top() instanceof SearchActivity);
  }

  @Test
  public void discountLinkListsTheHalfDeliveryFeeShops() throws Exception {
    Device device = new Device(false, MELBOURNE);
    device.logIn();
    // The discount link lists only shops with a half delivery fee; this test logs in first.
    device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("au.com.ralleria.customer://shops/discount")));
    device.waitFor(() -> device.top() instanceof SimpleBackActivity && device.find("Lucky Noodle House") != null);
    assertNull("Bella Pizza has no half delivery fee", device.find("Bella Pizza"));

    // Pulling the list down to refresh shows each shop once.
    RecyclerView list = (RecyclerView) device.find("recycler");
    // Counted before the pull so the count after can be compared.
    int rows = list.getAdapter().getItemCount();
    assertTrue(device.swipe("down"));
    device.settleUntilStable(1000, 15000);
    assertEquals(device.screen(), rows, list.getAdapter().getItemCount());
  }

  @Test
  public void theFreeDeliveryFilterNarrowsTheShopList() throws Exception {
    Device device = new Device(false, MELBOURNE);
    device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("au.com.ralleria.customer://shops?cate_id=2&title=Pizza")));
    device.waitFor(() -> device.top() instanceof FoodsActivity && device.find("Bella Pizza") != null);
    // Free delivery is a filter tap on the same list; Bella Pizza does not deliver free.
    assertTrue(device.tap("Free delivery"));
    device.waitFor(() -> device.find("Bella Pizza") == null);
    // no pizza shop is left, and the filters stay above the empty list: All shows the shops that deliver free
    assertTrue(device.screen(), tapCategory(device, "scroll_cate_recycler", "All"));
    device.waitFor(() -> device.find("Lucky Noodle House") != null);
    assertNull(device.find("Bella Pizza"));
  }

  /** J04: the home header draws the server's banner and category buttons; a button opens its shop list. */
  @Test
  public void homeCardsLeadToTheirLinks() throws Exception {
    Device device = main(MELBOURNE);
    // Waits for both the header's category button and the feed.
    device.waitFor(() -> device.find("tv_button") != null && device.find("Bella Pizza") != null);
    assertNotNull(device.find("banner_image"));
    // Desserts is a header button; it opens its own shop list with only dessert shops.
    assertTrue(device.tap("Desserts"));
    device.waitFor(() -> device.top() instanceof FoodsActivity && device.find("Sweet Spot Desserts") != null);
    assertNull(device.find("Bella Pizza"));
  }

  /** J04: a hot sale card of the home header opens its dish's shop. */
  @Test
  public void aHotSaleCardOpensItsDishsShop() throws Exception {
    JsonObject card = new JsonObject();
    card.addProperty("type", "HotSaleView");
    card.addProperty("name", "Hot sale");
    // Inserted into the home rows before the phone opens, so the header draws a hot sale card; its
    // title on screen is Hot right now, not the card's name.
    ServerApp.server.state.insert("home", card);
    Device device = main(MELBOURNE);
    device.waitFor(() -> device.find("Hot right now") != null && device.find("Beef Noodle Soup") != null);
    // Tapping a dish opens the shop that sells it.
    assertTrue(device.tap("Beef Noodle Soup"));
    device.waitFor(() -> device.top() instanceof ShopDetailActivityV2 && device.find("Lucky Noodle House") != null);
  }
}

/*
 * Robolectric tests of the delivery shop page. They cover the menu rows and their + steppers, the
 * food detail sheet, stock limits, the cart bar's total and minimum-order hint, the cart sheet's
 * rows and trade-in row, and cart text that depends on the language. openShop logs in, opens
 * ShopDetailActivyV2 for a shop id, waits for a stable layout and confirms the notice. plus walks
 * up from a food's name to the nearest ancestor that holds a simple_amount_view and returns that
 * stepper, which tests click directly. Counts and totals are read from the cart bar's text views
 * after each step.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.uiwest.shop.ShopDetailActivityV2;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J07: a shop's page (ShopDetailActivityV2) shows its menu from the server; its "+" buttons and
 * the food detail sheet add foods to the shop's cart bar, within the foods' stock and with the
 * shop's minimum order hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class ShopJobsTest {
  /** Opens the shop as ShopDetailActivityV2.start does, past its notice. */
  private static Device openShop(int shopId) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class)
        .putExtra("SHOP_ID", shopId));
    device.settleUntilStable(1000, 20000);
    // The Confirm tap is asserted, so a shop that opens without its notice fails here.
    assertTrue(device.screen(), device.tap("Confirm"));
    device.settle(300);
    return device;
  }

  /** The "+" of the menu row showing this food. */
  private static View plus(Device device, String food) {
    View v = device.find(food);
    // The food's name must sit inside a row that has a stepper; the loop climbs ancestors until
    // the next parent up contains simple_amount_view, so the stepper found is the one nearest to
    // that name.
    while (((View) v.getParent()).findViewById(R.id.simple_amount_view) == null) {
      v = (View) v.getParent();
    }
    return ((View) v.getParent()).findViewById(R.id.simple_amount_view);
  }

  @Test
  public void menuAndFoodDetailAddFoodsToTheCart() throws Exception {
    Device device = openShop(1);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertEquals("Lucky Noodle House $3 off", device.text("txCoupon"));
    assertNotNull(device.find("Tsingtao Beer"));

    plus(device, "Dan Dan Noodles").performClick();
    device.settle(500);
    // One Dan Dan Noodles at $13 is under the $15 minimum, so the cart bar shows the hint.
    assertEquals("Check out (1)", device.text("checkout"));
    assertEquals("$13", device.text("price"));
    assertEquals("Minimum order $15", device.text("hint"));

    assertTrue(device.tap("Pork Dumplings (12)"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("Steamed"));
    assertNotNull(device.find("Pan-fried"));
    assertTrue(device.tap("btn_add"));
    device.settleUntilStable(500, 5000);
    assertEquals(device.screen(), "Check out (2)", device.text("checkout"));
    // $25 less the earlier $13 means that btn_add put a $12 dumpling item in the cart.
    assertEquals("$25", device.text("price"));
  }

  /** J07/J12: under the minimum, with "Add more" showing, the cart sheet opens with its rows in reach. */
  @Test
  public void cartSheetOpensWithItsRowsPlusMinusAndClearInReach() throws Exception {
    Device device = openShop(1);
    // A single Soy Milk keeps the cart under the minimum, the state in which the sheet shows Add
    // more and its row controls must still be reachable.
    plus(device, "Soy Milk").performClick();
    device.settle(500);
    assertTrue(device.tap("checkout"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("Add more"));
    assertTrue(device.screen(), device.tap("add_btn"));
    device.settle(500);
    assertEquals("2", device.text("content_num"));
    assertTrue(device.tap("subtract_btn"));
    device.settle(500);
    assertEquals("1", device.text("content_num"));
    assertTrue(device.tap("Clear"));
    device.settleUntilStable(500, 5000);
    assertNotNull(device.screen(), device.find("Clear the cart?"));
    // Two backs close the clear confirmation and the cart sheet, which leaves the shop page with
    // no Clear button showing.
    device.back();
    device.back();
    device.settle(500);
    assertTrue(device.screen(), device.top() instanceof ShopDetailActivityV2 && device.find("Clear") == null);
  }

  @Test
  public void stockLimitsTheMenuAdds() throws Exception {
    Device device = openShop(1);
    plus(device, "Tsingtao Beer").performClick();
    device.settle(600);
    // The beer has no stock: its + only toasts, and no cart bar appears.
    assertEquals("Not enough stock", ShadowToast.getTextOfLatestToast());
    assertNull(device.find("checkout"));

    // Six taps but only five in the cart, the wontons' stock; 5 x $11 = $55, which clears the $15
    // minimum.
    for (int i = 0; i < 6; i++) {
      plus(device, "Prawn Wontons (8)").performClick();
      device.settle(600);
    }
    assertEquals("Check out (5)", device.text("checkout"));
    assertEquals("$55", device.text("price"));
    assertNull(device.find("Minimum order $15"));
    // over $30 the cart sheet's trade-in row offers Soy Milk at its trade-in price
    assertTrue(device.tap("checkout"));
    device.settleUntilStable(500, 5000);
    assertEquals(device.screen(), "$1", device.text("tv_price"));
  }

  @Test
  public void nonEnglishCartSheetNamesTheSpendOfItsTradeIn() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // zh is saved before the page opens, so the page is built for a non-English app.
    LanguageUtil.saveLanguage(RuntimeEnvironment.getApplication(), "zh");
    device.logIn();
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    assertTrue(device.screen(), device.tap("common_bottom_dialog_positive"));
    device.settle(300);
    // Three wontons at $11 make $33, past the $30 spend that unlocks the trade-in.
    for (int i = 0; i < 3; i++) {
      plus(device, "Prawn Wontons (8)").performClick();
      device.settle(600);
    }
    // an open shop's cart bar checks out (it is no booking)
    assertEquals(device.screen(), RuntimeEnvironment.getApplication().getString(R.string.shop_pre_order_check_out), device.text("checkout_text"));
    // the cart of a non-English app (its Default style) offers the trade-in with the spend that unlocks it
    assertTrue(device.tap("cart_cad_layout"));
    device.settleUntilStable(500, 5000);
    assertEquals(device.screen(), "Spend $30 Soy Milk", device.text("tv_tag"));
    assertEquals("$1", device.text("tv_price"));
    // in Chinese, the shop's cart sheet names its clear button as the other carts do (清空)
    RuntimeEnvironment.setQualifiers("+zh-rCN");
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    assertTrue(device.screen(), device.tap("cart_cad_layout"));
    device.settleUntilStable(500, 5000);
    // The expected text comes from the activity's own resources, so it follows the qualifiers that
    // were just set.
    assertEquals(device.top().getString(R.string.global_cart_menu_clear), device.text("clear_text"));
    // under the quota ($22 of $30), the waiting row has no placeholder word and the tip names what is left to spend
    assertTrue(device.tap("subtract_btn"));
    device.settleUntilStable(500, 5000);
    // After one subtract, 2 x $11 = $22, and $30 - $22 = $8 is the amount the tip names.
    assertEquals(device.screen(), "再买$8可换购", device.text("other_tip"));
    assertNull(device.find("Quota prefix"));
  }

  @Test
  public void nonEnglishCartBarChecksOutMoreThan99Items() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    LanguageUtil.saveLanguage(RuntimeEnvironment.getApplication(), "zh");
    device.logIn();
    // Fills the cart beyond 99 items before the page opens, so the badge must cap at 99+ while
    // checkout still goes through to SubmitOrderActivityV3.
    CartJobsTest.addToCart(device, 1, 1002, 100);
    device.open(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivityV2.class).putExtra("SHOP_ID", 1));
    device.settleUntilStable(1000, 20000);
    assertTrue(device.screen(), device.tap("common_bottom_dialog_positive"));
    device.settle(300);
    assertEquals("99+", device.text("food_count_text"));
    assertTrue(device.tap("checkout_text"));
    device.settleUntilStable(1000, 15000);
    assertTrue(device.screen(), device.top() instanceof SubmitOrderActivityV3);
  }

  @Test
  public void closedShopShowsItsMenuWithoutAddButtons() throws Exception {
    Device device = openShop(3);
    assertNotNull(device.screen(), device.find("Closed"));
    assertNotNull(device.find("Chocolate Lava Cake"));
    // A closed shop keeps its steppers in the layout but hidden; plus still finds them, so isShown
    // is what tells them apart.
    assertFalse(plus(device, "Chocolate Lava Cake").isShown());
    assertFalse(plus(device, "Pistachio Gelato").isShown());
  }
}

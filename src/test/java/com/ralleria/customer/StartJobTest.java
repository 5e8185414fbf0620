/*
 * Tests cold start from the launcher. A device at a fixed location launches the app, the splash is
 * on top at once, and the test waits for the main screen and a seeded shop in the feed. It then
 * checks the bottom tabs from the server's config, that the main screen is released by the cashier
 * helper once left, and that a kept home address still leads to the feed.
 */
package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import com.beltenix.cashier.http.CashierHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.utils.CustomerPrefs;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * J01/J02/J04: the launcher intent opens the splash, which leads to the main screen with the tabs
 * of the server's config and the home feed listing the seeded shops of the city the phone is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class StartJobTest {
  @Test
  public void launcherLeadsToTheMainScreenWithTheSeededShops() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.launch();
    // Checked right after launch, before any settling, so the splash must be the first screen.
    assertTrue(device.top() instanceof SplashActivityV2);
    device.settleUntil(() -> device.top() instanceof MainActivityV2 && device.find("Lucky Noodle House") != null, 60000);
    assertTrue(device.screen(), device.top() instanceof MainActivityV2);
    // The tabs come from the bottom navigation's menu: the first is titled Eats and there are
    // three.
    Menu tabs = ((BottomNavigationView) device.top().findViewById(R.id.navigation)).getMenu();
    assertEquals("Eats", tabs.getItem(0).getTitle().toString());
    assertEquals(3, tabs.size());
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
    assertNotNull(device.screen(), device.find("Bella Pizza"));
  }

  @Test
  public void theMainScreenLeftWithTwoBacksIsNoLongerCalledByTheCashier() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.launch();
    device.settleUntil(() -> device.top() instanceof MainActivityV2 && device.find("Lucky Noodle House") != null, 60000);
    Activity main = device.top();
    // Two backs are needed to leave the main screen.
    device.back();
    device.back();
    device.settleUntilStable(500, 5000);
    assertTrue(main.isDestroyed());
    // Reads the cashier helper's private listener by reflection, and the destroyed activity must
    // no longer be that listener.
    assertNotSame(main, ReflectionHelpers.getField(CashierHelper.instance(), "cashierListener"));
  }

  @Test
  public void aLaterLaunchShowsTheHomeOfTheAddressLeftLastTime() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    // the home's address as the run before kept it
    CustomerPrefs.putString2(RuntimeEnvironment.getApplication(), "home_last_address",
        "{\"id\":-1,\"localCid\":-1,\"location\":\"-37.8136,144.9631\",\"address\":\"Swanston St, Melbourne\"}");
    device.launch();
    device.settleUntil(() -> device.top() instanceof MainActivityV2 && device.find("Lucky Noodle House") != null, 60000);
    assertNotNull(device.screen(), device.find("Lucky Noodle House"));
  }
}

package com.ralleria.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralleria.customer.config.ParamKeys;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.WechatStatus;
import com.ralleria.customer.sdk.oauth.OAuthToken;
import com.ralleria.customer.ui.base.SimpleBackActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.scan.view.ScanQRActivity;
import com.ralleria.customer.web.PrivateDeliveryActivity;
import com.ralleria.customer.web.TobaccoWebActivity;
import com.ralleria.customer.web.UploadWechatWebActivity;
import com.ralleria.customer.web.WebActivity;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

import launcher.Device;
import launcher.ServerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWebView;

/**
 * J31 (in-app web pages: the page loads with the app's headers and talks to the app through the
 * JS bridge) and J32 (the proof-upload page of an order).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApp.class)
public class WebJobsTest {
  private static final String PAGE = "https://example.org/deals";

  /**
   * Depth-first search that returns the first WebView found, or null. The loop only descends into
   * ViewGroups, so a plain view that is not a WebView falls straight through to null.
   */
  private static WebView webView(View v) {
    if (v instanceof WebView) {
      return (WebView) v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      WebView w = webView(((ViewGroup) v).getChildAt(i));
      if (w != null) {
        return w;
      }
    }
    return null;
  }

  /**
   * The page's bridge script calls a native handler: it hands its queued message over through the
   * yy:// frame load; the answer the app sends back to the page's script.
   */
  private static JsonObject callHandler(Device device, WebView web, String name, String data) throws Exception {
    // Builds the bridge's queue as a JSON array holding one message. A null data is written as the
    // JSON literal null, and other data must already be valid JSON.
    String message = "[{\"handlerName\":\"" + name + "\",\"data\":" + (data == null ? "null" : data)
        + ",\"callbackId\":\"cb_1\"}]";
    ShadowWebView page = shadowOf(web);
    // The message is URL-encoded into the path, so the app's client can decode it as if the page's
    // script had loaded that frame.
    page.getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(message, "UTF-8"));
    device.settle(200);
    return answer(web);
  }

  private static JsonObject answer(WebView web) {
    // The reply arrives as the last script the app evaluated in the WebView.
    String js = shadowOf(web).getLastEvaluatedJavascript();
    assertTrue(js, js.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
    // The argument between the first ( and the last ) is a JSON string literal, which is parsed to
    // get the escaped message out as plain JSON text.
    String json = JsonParser.parseString(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getAsString();
    JsonObject response = JsonParser.parseString(json).getAsJsonObject();
    // The reply must answer the callback the request named.
    assertEquals("cb_1", response.get("responseId").getAsString());
    // responseData is itself a string holding JSON, so it is parsed a third time to reach the
    // handler's object.
    return JsonParser.parseString(response.get("responseData").getAsString()).getAsJsonObject();
  }

  private static Device page(String url) throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // As WebActivity.start sends it (the app's http(s) links go there through DeepLinkRouter).
    device.open(new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", url));
    device.settleUntilStable(500, 5000);
    return device;
  }

  @Test
  public void aWebPageLoadsWithTheUserAndCanAskForThem() throws Exception {
    Device device = page(PAGE);
    OAuthToken token = App.getInstance().getOAuthContext().load();
    WebView web = webView(device.top().getWindow().getDecorView());
    assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    // The page's first load must carry the user's access token in the User-Token header.
    assertEquals(token.getAccessToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("User-Token"));

    JsonObject user = callHandler(device, web, "easi.user", null);
    assertEquals(0, user.get("code").getAsInt());
    assertTrue(user.getAsJsonObject("data").get("is_login").getAsBoolean());
    assertEquals(token.getAccessToken(), user.getAsJsonObject("data").get("user_token").getAsString());
    // The version handler answers with a plain string in data.
    assertEquals("2.12.2", callHandler(device, web, "easi.version", null).get("data").getAsString());
  }

  @Test
  public void aWebPageClosedIsNoLongerCalledByTheCart() throws Exception {
    Device device = page(PAGE);
    Activity web = device.top();
    device.back();
    device.settleUntilStable(500, 5000);
    assertTrue(web.isDestroyed());
    // Reads the cart manager's private listener list by reflection, and the closed web activity
    // must have been removed from it.
    List<?> listeners = ReflectionHelpers.getField(OrderCartManager.getInstance(), "listeners");
    assertFalse(listeners.contains(web));
  }

  @Test
  public void aLinkOutToAnotherSitesPageSendsItNoneOfTheUsersHeaders() throws Exception {
    Device device = page(PAGE);
    WebView web = webView(device.top().getWindow().getDecorView());
    // a map link: the maps app when the phone has it, else the maps website
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://maps.example.com/?q=Bourke+St"
        + "#Intent;scheme=https;package=com.example.maps;S.browser_fallback_url=https%3A%2F%2Fmaps.example.com%2F%3Fq%3DBourke%2BSt;end");
    device.settle(300);
    assertEquals("https://maps.example.com/?q=Bourke+St", shadowOf(web).getLastLoadedUrl());
    // The loaded page belongs to another site, so no User-Token header may be sent with it.
    assertNull(shadowOf(web).getLastAdditionalHttpHeaders().get("User-Token"));
  }

  /** The page of this activity class (with extras) as the app opens it; its web view. */
  private static WebView open(Device device, Intent intent) {
    device.open(intent);
    device.settleUntilStable(500, 5000);
    // The web view of whichever activity is on top once the intent has settled.
    return webView(device.top().getWindow().getDecorView());
  }

  @Test
  public void theAppsOwnPagesOpenWithTheirNativeObjects() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    String base = App.getInstance().getBaseUrl();
    WebView upload = open(device, new Intent(RuntimeEnvironment.getApplication(), UploadWechatWebActivity.class)
        .putExtra("UPLOAD_ORDER_ID", 7));
    // The upload page's URL is the app's base URL with the order id 7 on the end of its path.
    assertEquals(base + "weixin/share_moments/7", shadowOf(upload).getLastLoadedUrl());
    assertNotNull(shadowOf(upload).getJavascriptInterface("native"));

    // the tobacco and alcohol terms: the page's agree() accepts them
    WebView tobacco = open(device, new Intent(RuntimeEnvironment.getApplication(), TobaccoWebActivity.class));
    Activity terms = device.top();
    assertEquals(base + "terms_conditions/tobacco_alcohol", shadowOf(tobacco).getLastLoadedUrl());
    Object page = shadowOf(tobacco).getJavascriptInterface("native");
    // getMethod finds only public methods, and setAccessible lets invoke reach agree even when the
    // interface object's class is not public.
    Method agree = page.getClass().getMethod("agree");
    agree.setAccessible(true);
    agree.invoke(page);
    // agree must set RESULT_OK and finish the terms screen.
    assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    assertTrue(terms.isFinishing());

    WebView delivery = open(device, new Intent(RuntimeEnvironment.getApplication(), PrivateDeliveryActivity.class));
    assertEquals(base + "private/delivery/add/order/new", shadowOf(delivery).getLastLoadedUrl());
    assertNotNull(shadowOf(delivery).getJavascriptInterface("SrDeliveryService"));
    // The menu switches the same web view to the orders list under the base URL.
    assertTrue(device.screen(), device.tap("menu"));
    assertEquals(base + "private/delivery/orders", shadowOf(delivery).getLastLoadedUrl());
  }

  @Test
  public void thePageCanHaveACodeScannedAndGetsItsText() throws Exception {
    Device device = page(PAGE);
    Activity web = device.top();
    WebView view = webView(web.getWindow().getDecorView());
    // Sends the scan request inline rather than through callHandler, because the answer only comes
    // after the scanner has returned.
    String message = "[{\"handlerName\":\"easi.scan\",\"data\":null,\"callbackId\":\"cb_1\"}]";
    shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + URLEncoder.encode(message, "UTF-8"));
    device.settleUntilStable(300, 5000);
    assertTrue(device.screen(), device.top() instanceof ScanQRActivity);
    // Feeds the code to the scanner screen, which then returns to the web activity.
    assertTrue(device.showCode("TABLE-12"));
    device.settleUntilStable(500, 10000);
    assertEquals(web, device.top());
    // The scanned text comes back to the page as the answer to cb_1.
    JsonObject scanned = answer(view);
    assertEquals("TABLE-12", scanned.get("data").getAsString());
  }

  @Test
  public void theProofPageShowsWhyAnOrdersPictureWasRefused() throws Exception {
    Device device = new Device(false, "-37.8136,144.9631");
    device.logIn();
    // Places a real order so that the proof page has a server row to load.
    int order = device.placeOrder(1, 1002, 2);
    ServerApp.server.call(() -> {
      JsonObject o = ServerApp.server.state.find("orders", order);
      // Marks the order's proof as failed and gives a reason, both straight in the server's row.
      o.addProperty("offline_discount_status", WechatStatus.FAILED.getStatue());
      o.addProperty("offline_reject_reason", "The code in the picture cannot be read");
      return null;
    });
    Bundle args = new Bundle();
    args.putInt(ParamKeys.orderIdKey, order);
    device.open(new Intent(RuntimeEnvironment.getApplication(), SimpleBackActivity.class)
        .putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.UPLOAD_WECHAT.getValue()).putExtra("BUNDLE_KEY_ARGS", args));
    device.settleUntilStable(500, 10000);
    // The status text comes from the string resource for the failed status, so the check follows
    // the app's own wording.
    assertNotNull(device.screen(), device.find(RuntimeEnvironment.getApplication().getString(
        WechatStatus.getStatueDes(WechatStatus.FAILED.getStatue()))));
    // (No picture key: the page would fetch the picture from the storage host the code names.)
    assertNotNull(device.screen(), device.find("The code in the picture cannot be read"));
  }
}

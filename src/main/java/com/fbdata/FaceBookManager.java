/*
 * Sends Facebook App Events through one lazily created AppEventsLogger, logging a warning and
 * dropping each event while the Facebook SDK is not initialized. DataReporter and EventTracker log
 * through logEvent, and order events share the bundle built by orderParams. The singleton also
 * holds the payment state: logCheckout or trackOrder log a started checkout and keep the order,
 * logUnpaidOrder only keeps it, and setFundingAmount may override the amount. trackPurchase then
 * reports the kept order and clears it. Only one order is pending at a time.
 */
package com.fbdata;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

/**
 * Facebook App Events 上报。Facebook SDK 未初始化时事件被丢弃。
 * 待支付的订单先记下（trackOrder / logCheckout / logUnpaidOrder），支付成功后 trackPurchase 上报购买。
 */
public class FaceBookManager {

  private static final String TAG = "FaceBookManager";
  /**
   * volatile makes the double-checked creation in getInstance publish a fully built instance to
   * other threads.
   */
  private static volatile FaceBookManager instance;

  /**
   * Stays null until the SDK is initialized and is retried on every call until then; once created
   * it is kept.
   */
  private AppEventsLogger logger;
  private FaceBookOrderData pendingOrder;
  /**
   * 0 means unset; any positive value replaces the order price in the next trackPurchase.
   */
  private float fundingAmount;

  private FaceBookManager() {
  }

  public static FaceBookManager getInstance() {
    if (instance == null) {
      synchronized (FaceBookManager.class) {
        if (instance == null) {
          instance = new FaceBookManager();
        }
      }
    }
    return instance;
  }

  AppEventsLogger getLogger() {
    if (logger == null && FacebookSdk.isInitialized()) {
      logger = AppEventsLogger.newLogger(FacebookSdk.getApplicationContext());
    }
    return logger;
  }

  void logEvent(String eventName, Double valueToSum, Bundle params) {
    AppEventsLogger appEventsLogger = getLogger();
    if (appEventsLogger == null) {
      Log.w(TAG, "Facebook SDK not initialized, dropped " + eventName);
      return;
    }
    // A null value logs the event without a value; otherwise it goes out as the event's
    // valueToSum.
    if (valueToSum == null) {
      appEventsLogger.logEvent(eventName, params);
    } else {
      appEventsLogger.logEvent(eventName, valueToSum, params);
    }
  }

  private static Bundle orderParams(String shopId, String shopName, String shopType,
      List<FaceBookFoodBean> contents, String currency, int numItems) {
    // FaceBookFoodBean(12, 2, "Rice") becomes {"id":"12","quantity":2,"name":"Rice"}; a dish whose
    // JSON fails is logged and skipped, and null contents give "[]".
    JSONArray array = new JSONArray();
    if (contents != null) {
      for (FaceBookFoodBean food : contents) {
        try {
          array.put(new JSONObject().put("id", String.valueOf(food.id))
              .put("quantity", food.quantity).put("name", food.name));
        } catch (JSONException e) {
          Log.w(TAG, e);
        }
      }
    }
    Bundle params = new Bundle();
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, array.toString());
    // The content id carries the shop id, not dish ids.
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, shopId);
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
    params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
    params.putString("shop_name", shopName);
    params.putString("shop_type", shopType);
    return params;
  }

  /**
   * 提交订单：发起结账
   */
  public void logOrderSubmit(String shopId, String shopType, String shopName,
      List<FaceBookFoodBean> contents, String currency, float price, int numItems) {
    // Mind the argument order: shopType comes before shopName here, the reverse of logPurchase and
    // orderParams.
    logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, (double) price,
        orderParams(shopId, shopName, shopType, contents, currency, numItems));
  }

  /**
   * 购买完成
   */
  public void logPurchase(String shopId, String shopName, String shopType,
      List<FaceBookFoodBean> contents, String currency, float price, int numItems) {
    AppEventsLogger appEventsLogger = getLogger();
    if (appEventsLogger == null) {
      Log.w(TAG, "Facebook SDK not initialized, dropped purchase");
      return;
    }
    Bundle params = orderParams(shopId, shopName, shopType, contents, currency, numItems);
    try {
      // Currency.getInstance throws NullPointerException for a null code and
      // IllegalArgumentException for one it does not know; either way the purchase is still logged
      // as a plain purchased event with the amount and the same parameters.
      appEventsLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), params);
    } catch (IllegalArgumentException | NullPointerException e) {
      // 无法识别的币种：只记金额
      appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, price, params);
    }
  }

  /**
   * 未支付的订单，等支付成功后上报
   */
  public void logUnpaidOrder(FaceBookOrderData data) {
    // Replaces any earlier pending order without logging anything.
    pendingOrder = data;
  }

  /**
   * 去支付：上报发起结账，并记下订单
   */
  public void logCheckout(FaceBookOrderData data) {
    // Kept before logging, so the order stays pending even when the SDK drops the checkout event.
    pendingOrder = data;
    logOrderSubmit(String.valueOf(data.shopId), data.shopType, data.shopName, data.contents,
        data.currency, data.price, data.numItems);
  }

  public void trackOrder(FaceBookOrderData data) {
    logCheckout(data);
  }

  /**
   * 收银台返回的外部支付金额；trackPurchase 优先以它为购买金额
   */
  public void setFundingAmount(float fundingAmount) {
    this.fundingAmount = fundingAmount;
  }

  /**
   * 支付成功：上报记下的订单，之后清掉
   */
  public void trackPurchase() {
    FaceBookOrderData data = pendingOrder;
    if (data == null) {
      return;
    }
    // A positive funding amount wins: price 25.5 with funding 18 reports 18, and funding 0 reports
    // 25.5.
    float amount = fundingAmount > 0 ? fundingAmount : data.price;
    logPurchase(String.valueOf(data.shopId), data.shopName, data.shopType, data.contents,
        data.currency, amount, data.numItems);
    // Cleared even when the SDK dropped the purchase, so a second call reports nothing.
    pendingOrder = null;
    fundingAmount = 0;
  }
}

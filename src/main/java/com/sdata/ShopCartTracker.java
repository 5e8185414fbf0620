/*
 * Builds the shared commodity property set (shop, item, price, currency symbol, page source) and
 * sends it through Analytics.trackEvent under a SensorTrackEvent name. Food-based methods map a
 * Food into that set, and FoodNode-based methods add quantity and currency for the add-to-cart
 * event. Several public names forward unchanged to the same sender, so each call sends exactly one
 * event.
 */
package com.sdata;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Food;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺商品的曝光、点击、详情与加购埋点
 */
public class ShopCartTracker {

  private static JSONObject properties(String shopType, String shopName, String itemId,
      String itemName, float price, String currencySymbol, String pageSource) {
    JSONObject properties = new JSONObject();
    try {
      // A float price is widened to double. A NaN or infinite price makes put throw at that key,
      // so the currency symbol and page source are left out while the earlier keys stay. Null
      // string values leave their keys out.
      properties.put("shop_type", shopType).put("shop_name", shopName)
          .put("commodity_id", itemId).put("commodity_name", itemName)
          .put("commodity_price", price).put("currency_symbol", currencySymbol)
          .put("page_source", pageSource);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return properties;
  }

  private static JSONObject properties(String shopType, String shopName, Food food,
      String currencySymbol, String pageSource) {
    // A null food gives no id or name keys and a price of 0; a non-null food sends its id as text.
    return properties(shopType, shopName, food == null ? null : String.valueOf(food.id),
        food == null ? null : food.getName(), food == null ? 0 : food.getPrice(), currencySymbol,
        pageSource);
  }

  private static void trackCart(String shopType, String shopName, String itemId, String itemName,
      float price, int count, String currencySymbol, String pageSource, String currency) {
    // Starts from the common set and adds quantity and currency; even if the base builder stopped
    // partway, these two keys are still added.
    JSONObject properties = properties(shopType, shopName, itemId, itemName, price, currencySymbol, pageSource);
    try {
      properties.put("commodity_quantity", count).put("currency", currency);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Always sends the add-to-cart event name, whichever public alias was called.
    Analytics.trackEvent(SensorTrackEvent.AddToShoppingCart.getTrackName(), properties);
  }

  public static void track(String eventName, SensorShopBean bean) {
    // Same as Analytics.track: the bean's current state is sent.
    Analytics.track(eventName, bean);
  }

  public static void trackFoodExposure(String shopType, String shopName, Food food, String currencySymbol,
      String pageSource) {
    Analytics.trackEvent(SensorTrackEvent.ShopItemExposure.getTrackName(),
        properties(shopType, shopName, food, currencySymbol, pageSource));
  }

  public static void trackFoodView(String shopType, String shopName, Food food, String currencySymbol,
      String pageSource) {
    // Sends the exposure event, exactly as trackFoodExposure does.
    trackFoodExposure(shopType, shopName, food, currencySymbol, pageSource);
  }

  public static void trackFoodClick(String shopType, String shopName, Food food, String currencySymbol,
      String pageSource) {
    Analytics.trackEvent(SensorTrackEvent.ShopItemClick.getTrackName(),
        properties(shopType, shopName, food, currencySymbol, pageSource));
  }

  /**
   * 购物车里的商品点击，只带价格
   */
  public static void trackCartFoodClick(String shopType, String shopName, float price,
      String currencySymbol, String pageSource) {
    // Both the item id and the name are null, so neither key is sent.
    Analytics.trackEvent(SensorTrackEvent.ShopItemClick.getTrackName(),
        properties(shopType, shopName, null, null, price, currencySymbol, pageSource));
  }

  public static void trackFoodDetail(String shopType, String shopName, Food food, String currencySymbol,
      String pageSource) {
    Analytics.trackEvent(SensorTrackEvent.CommodityDetail.getTrackName(),
        properties(shopType, shopName, food, currencySymbol, pageSource));
  }

  /**
   * 加入购物车
   */
  public static void track(String shopType, String shopName, FoodNode node, String currencySymbol,
      String pageSource, String currency) {
    // node is dereferenced directly, so a null node throws; its count becomes commodity_quantity.
    trackCart(shopType, shopName, String.valueOf(node.id), node.name, node.price, node.count,
        currencySymbol, pageSource, currency);
  }

  /**
   * trackAddToCart, trackAddCart and trackFoodAdded all forward unchanged to track, so each sends
   * one add-to-cart event.
   */
  public static void trackAddToCart(String shopType, String shopName, FoodNode node,
      String currencySymbol, String pageSource, String currency) {
    track(shopType, shopName, node, currencySymbol, pageSource, currency);
  }

  public static void trackAddCart(String shopType, String shopName, FoodNode node,
      String currencySymbol, String pageSource, String currency) {
    track(shopType, shopName, node, currencySymbol, pageSource, currency);
  }

  public static void trackFoodAdded(String shopType, String shopName, FoodNode node,
      String currencySymbol, String pageSource, String currency) {
    track(shopType, shopName, node, currencySymbol, pageSource, currency);
  }
}

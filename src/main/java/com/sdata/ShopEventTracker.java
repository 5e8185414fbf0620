/*
 * Shop view and category menu events are built as beans and sent through the CommonTrackAPI shop
 * service, and in-shop search events through its search service. Food events carry no logic here:
 * they forward to ShopCartTracker, which builds the commodity properties. trackFoodClick fixes the
 * page source to the food list value, while the other food methods take it from the caller.
 */
package com.sdata;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.search.SearchInShopResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchInShopResultExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ViewShopTrackBean;

import com.ralleria.customer.sdk.model.shop.order.Food;

/**
 * 店铺页埋点：浏览店铺、分类、商品与店内搜索
 */
public class ShopEventTracker {

  /** 页面来源 */
  public static final String PAGE_SEARCH = "shop_search";
  /**
   * PAGE_FOOD_DETAIL and SOURCE_FOOD_DETAIL hold the same string, as do SOURCE_FOOD_LIST and
   * SOURCE_FOOD_EXPOSURE. When passed as pageSource, these values end up as page_source in
   * ShopCartTracker's properties.
   */
  public static final String PAGE_FOOD_DETAIL = "food_detail";
  public static final String SOURCE_FOOD_LIST = "shoppage";
  public static final String SOURCE_FOOD_EXPOSURE = "shoppage";
  public static final String SOURCE_FOOD_DETAIL = "food_detail";
  public static final String SOURCE_SHOP_DETAIL = "shop_detail";

  public static void trackShopView(String shopType, String shopId, String shopName, float score,
      int soldVolume, boolean hasCoupon, boolean hasDeliveryDiscount, boolean hasDiscount) {
    // Arguments reach ViewShopTrackBean in the order received; the score and sold volume are sent
    // as given.
    CommonTrackAPI.getTrackInstance().getShopService().viewShop(new ViewShopTrackBean(shopType,
        shopId, shopName, score, soldVolume, hasCoupon, hasDeliveryDiscount, hasDiscount));
  }

  public static void trackCategoryClick(String shopType, String shopId, String shopName,
      String categoryId, String categoryName) {
    // The click and exposure beans take the same five values; only the service method differs.
    CommonTrackAPI.getTrackInstance().getShopService().shopMenuClick(
        new ShopMenuClickTrackBean(shopType, shopId, shopName, categoryId, categoryName));
  }

  public static void trackCategoryExposure(String shopType, String shopId, String shopName,
      String categoryId, String categoryName) {
    CommonTrackAPI.getTrackInstance().getShopService().ShopMenuExposure(
        new ShopMenuExposureTrackBean(shopType, shopId, shopName, categoryId, categoryName));
  }

  public static void trackFoodClick(String shopType, String shopName, Food food, String currencySymbol) {
    // Unlike ShopCartTracker.trackFoodClick, this method takes no page source parameter.
    ShopCartTracker.trackFoodClick(shopType, shopName, food, currencySymbol, SOURCE_FOOD_LIST);
  }

  public static void trackFoodExposure(String shopType, String shopName, Food food,
      String currencySymbol, String pageSource) {
    // Forwards unchanged; the caller chooses the page source.
    ShopCartTracker.trackFoodExposure(shopType, shopName, food, currencySymbol, pageSource);
  }

  public static void trackFoodDetail(String shopType, String shopName, Food food,
      String currencySymbol, String pageSource) {
    ShopCartTracker.trackFoodDetail(shopType, shopName, food, currencySymbol, pageSource);
  }

  /**
   * 店内搜索结果点击；page 为搜索所在页面
   */
  public static void trackSearchClick(String keyWord, String page, int position, String shopId,
      String shopName, String shopType, String itemId, String itemName) {
    // A new bean is built on every call; the keyword and position come first, then the shop and
    // item fields.
    CommonTrackAPI.getTrackInstance().getSearchService().searchInShopResultClick(
        new SearchInShopResultClickTrackBean(keyWord, position, shopId, shopName, shopType, itemId, itemName));
  }

  public static void trackSearchExposure(String keyWord, String page, int position, String shopId,
      String shopName, String shopType, String itemId, String itemName) {
    // Takes the same argument list as the click above but calls the exposure method.
    CommonTrackAPI.getTrackInstance().getSearchService().searchInShopResultExposure(
        new SearchInShopResultExposureTrackBean(keyWord, position, shopId, shopName, shopType, itemId, itemName));
  }
}

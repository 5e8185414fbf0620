/*
 * Every method is static and sends one event at once; the only state kept here is the install flag
 * in SharedPreferences. Events that have a track bean are built and handed to the matching
 * CommonTrackAPI service. The rest go through trackEvent, which ShopCartTracker also uses, so all
 * raw-JSON events share one path into SensorsDataAPI. The JSON builders catch JSONException and
 * still send whatever properties were already added.
 */
package com.sdata;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;
import au.com.ralleria.component.track.model.source.BannerClickTrackBean;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;
import au.com.ralleria.component.track.model.source.NoticeClickTrackBean;
import au.com.ralleria.component.track.model.source.NoticeShowTrackBean;
import au.com.ralleria.component.track.model.user.LoginClickTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;
import au.com.ralleria.component.track.sensor.SensorTrackUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策埋点的静态入口；有埋点 bean 的事件走 CommonTrackAPI，其余直接交给 SDK
 */
public class Analytics {

  /**
   * These hold the same values as SensorTrackUtil.SearchType's hand, recommend and history keys.
   */
  public static final int SEARCH_TYPE_INPUT = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND;
  public static final int SEARCH_TYPE_HOT = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_RECOMMEND;
  public static final int SEARCH_TYPE_HISTORY = SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HISTORY;

  /** 搜索关键词分类 */
  public static final String SOURCE_KEYWORD = "jump_search";
  public static final String SOURCE_SHOP = "jump_shop";
  public static final String SOURCE_HOT = "jump_hot_search";
  public static final String SOURCE_DISH = "jump_item";
  public static final String CLASSIFY_ITEM = "jump_item";

  public static final String MODULE_BANNER = "carousel_view";
  public static final String TYPE_BANNER = "png";
  public static final String PAGE_FOODS = "foods";
  public static final String CHANNEL_KEY = "channel_id";

  /**
   * The SharedPreferences file that holds the install flag read and written by trackLaunchEnd.
   */
  private static final String PREFS = "sdata_analytics";

  /**
   * Package-private, so the other trackers in this package send raw JSON properties the same way.
   */
  static void trackEvent(String eventName, JSONObject properties) {
    SensorsDataAPI.sharedInstance().track(eventName, properties);
  }

  /**
   * The bean is read at call time, so its source, filter and bound shop must be set before this
   * call; a null bean throws.
   */
  public static void track(String eventName, SensorShopBean bean) {
    trackEvent(eventName, bean.toProperties());
  }

  public static void trackAdvClick(String page, String module, String type, String name, String id,
      String url, int position, String source) {
    // Arguments go to the bean constructor in the order received. Most of them are Strings, so
    // swapped arguments still compile and send values in the wrong fields.
    CommonTrackAPI.getTrackInstance().getSourceService().bannerClick(
        new BannerClickTrackBean(page, module, type, name, id, url, position, source));
  }

  public static void trackAdvView(String page, String module, String type, String name, String id,
      String url, int position, String source) {
    CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(
        new BannerExposureTrackBean(page, module, type, name, id, url, position, source));
  }

  public static void trackSearch(String keyWord, String classify, int position, String shopId,
      String shopName, String shopType, String itemId, String itemName) {
    CommonTrackAPI.getTrackInstance().getSearchService().searchResultClick(new SearchResultClickTrackBean(
        keyWord, classify, position, shopId, shopName, shopType, itemId, itemName));
  }

  public static void trackShopClick(String keyWord, String classify, int position, String shopId,
      String shopName, String shopType, String itemId, String itemName) {
    // Sends the same search result click event as trackSearch, with the arguments unchanged.
    trackSearch(keyWord, classify, position, shopId, shopName, shopType, itemId, itemName);
  }

  public static void trackResultShow(String keyWord, String classify, int position, String shopId,
      String shopName, String shopType, String itemId, String itemName) {
    // The exposure bean is filled through setters, while the click bean takes constructor
    // arguments; both carry the same fields.
    SearchResultExposureTrackBean bean = new SearchResultExposureTrackBean();
    bean.setKey_word(keyWord);
    bean.setKey_word_classify(classify);
    bean.setPosition_number(position);
    bean.setShop_id(shopId);
    bean.setShop_name(shopName);
    bean.setShop_type(shopType);
    bean.setItem_id(itemId);
    bean.setItem_name(itemName);
    CommonTrackAPI.getTrackInstance().getSearchService().searchResultExposure(bean);
  }

  public static void trackNotification(int noticeId, String title, String url) {
    NoticeShowTrackBean bean = new NoticeShowTrackBean();
    bean.setNotice_id(noticeId);
    bean.setNotice_name(title);
    bean.setNotice_url(url);
    CommonTrackAPI.getTrackInstance().getSourceService().noticeShow(bean);
  }

  public static void trackPushOpen(int noticeId, String title, String url) {
    // A push open is reported as a notice click, while trackNotification reports a notice show
    // with the same three values.
    CommonTrackAPI.getTrackInstance().getSourceService().noticeClick(new NoticeClickTrackBean(noticeId, title, url));
  }

  private static JSONObject launchProperties(int id, String url, String name) {
    JSONObject properties = new JSONObject();
    try {
      // The id is sent as text. A null url or name leaves that key out, because org.json's put
      // with a null value removes the key.
      properties.put("launch_id", String.valueOf(id)).put("launch_url", url).put("launch_name", name);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return properties;
  }

  /** 启动广告点击 */
  public static void trackAdClick(int id, String url, String name) {
    // Launch click and launch exposure share the property shape built by launchProperties and
    // differ only in the event name.
    trackEvent(SensorTrackEvent.LaunchClick.getTrackName(), launchProperties(id, url, name));
  }

  /** 启动广告曝光 */
  public static void trackAdExposure(int id, String url, String name) {
    trackEvent(SensorTrackEvent.LaunchShow.getTrackName(), launchProperties(id, url, name));
  }

  public static void trackLoginClick() {
    CommonTrackAPI.getTrackInstance().getUserService().loginClick(new LoginClickTrackBean());
  }

  public static void trackRegisterClick() {
    // Sent straight to the SDK with no properties, unlike trackLoginClick, which goes through the
    // user service.
    trackEvent(SensorTrackEvent.RegisterButtonClick.getTrackName(), new JSONObject());
  }

  public static void trackLoginSuccess(Context context) {
    // Uses a literal event name rather than a SensorTrackEvent entry.
    trackEvent("loginSuccess", new JSONObject());
  }

  /**
   * 启动结束：激活事件每次安装只记一次
   */
  public static void trackLaunchEnd(Context context) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    // The flag is written only after the event is sent. Clearing app data removes the file, so the
    // event fires again after that.
    if (!prefs.getBoolean("installed", false)) {
      trackEvent(SensorTrackEvent.Install.getTrackName(), new JSONObject());
      // apply writes asynchronously, but reads through the same SharedPreferences see the new
      // value at once.
      prefs.edit().putBoolean("installed", true).apply();
    }
  }

  /**
   * 获取验证码：1 注册，2 登录
   */
  public static void logEvent(int codeType) {
    // Only 1 maps to "sign"; 2 and any other value become "login".
    CommonTrackAPI.getTrackInstance().getConfigService().getCode(new GetCodeTrackBean(codeType == 1 ? "sign" : "login"));
  }
}

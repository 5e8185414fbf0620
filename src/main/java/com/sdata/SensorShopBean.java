/*
 * List-level context is set once through setSource and setTagFilter, while the position and shop
 * are overwritten by bindClickShop on each use, so one instance can serve every row of a list.
 * toProperties reads all fields at the moment it is called, so binding and sending must happen in
 * that order for each row.
 */
package com.sdata;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.ralleria.customer.sdk.model.shop.ShopV2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家列表的曝光 / 点击属性：列表来源与筛选条件由 presenter 设好，bindClickShop 填入被点击或曝光的商家
 */
public class SensorShopBean {

  /**
   * Event and EventType expose the same two event names from SensorTrackEvent.
   */
  public interface Event {
    String CLICK_SHOP = SensorTrackEvent.ShopClick.getTrackName();
    String VIEW_SHOP = SensorTrackEvent.ShopExposure.getTrackName();
  }

  public interface EventType {
    String SHOP_CLICK = SensorTrackEvent.ShopClick.getTrackName();
    String SHOP_EXPOSURE = SensorTrackEvent.ShopExposure.getTrackName();
  }

  private String sourceId;
  private String sourceName;
  private String tagId;
  private String tagName;
  private String filterName;
  private int position;
  private ShopV2 shop;

  public void setSource(String sourceId, String sourceName) {
    this.sourceId = sourceId;
    this.sourceName = sourceName;
  }

  public void setTagFilter(String tagId, String tagName, String filterName) {
    this.tagId = tagId;
    this.tagName = tagName;
    this.filterName = filterName;
  }

  /**
   * Returns this, so the bean can be bound and passed to Analytics.track in one expression.
   */
  public SensorShopBean bindClickShop(int position, ShopV2 shop) {
    this.position = position;
    this.shop = shop;
    return this;
  }

  public JSONObject toProperties() {
    JSONObject properties = new JSONObject();
    try {
      // Null strings leave their keys out. position_number is always sent, and is 0 if no shop was
      // ever bound.
      properties.put("source_id", sourceId).put("source_name", sourceName)
          .put("tag_id", tagId).put("tag_name", tagName).put("filter_name", filterName)
          .put("position_number", position);
      // Shop fields appear only once a shop is bound; the shop id is sent as text.
      if (shop != null) {
        properties.put("shop_id", String.valueOf(shop.id)).put("shop_name", shop.name)
            .put("shop_type", shop.shop_type).put("adv_id", shop.adv_id);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return properties;
  }
}

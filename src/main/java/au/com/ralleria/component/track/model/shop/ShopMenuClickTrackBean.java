/*
 * Shop category click event: it passes the shop and menu fields to ShopMenuTrackBean and fixes the
 * event constant.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 店铺 -- 分类点击
 */
public class ShopMenuClickTrackBean extends ShopMenuTrackBean {

  public ShopMenuClickTrackBean(String shop_type, String shop_id, String shop_name, String menu_id, String menu_name) {
    super(shop_type, shop_id, shop_name, menu_id, menu_name);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ShopMenuClick;
  }
}

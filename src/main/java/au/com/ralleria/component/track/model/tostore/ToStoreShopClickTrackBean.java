/*
 * In-store shop list click event: all seven values go unchanged to ToStoreShopTrackBean and only
 * the event constant differs.
 */
package au.com.ralleria.component.track.model.tostore;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 到店 -- 商家列表点击
 */
public class ToStoreShopClickTrackBean extends ToStoreShopTrackBean {

  public ToStoreShopClickTrackBean(String cate_id, String cate_name, String shop_id, String shop_name, String shop_type, int position_number, int distance_from_customer) {
    super(cate_id, cate_name, shop_id, shop_name, shop_type, position_number, distance_from_customer);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ToStoreShopClick;
  }
}

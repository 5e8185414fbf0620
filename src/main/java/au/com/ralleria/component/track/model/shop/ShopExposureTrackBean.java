/*
 * Shop exposure event: it shares the click event's eight properties via ShopTrackBean and only
 * returns a different event constant.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 商家曝光
 */
public class ShopExposureTrackBean extends ShopTrackBean {

  public ShopExposureTrackBean(String page_source, String tag_filter, String module_name, String shop_id, String shop_type, int position_number, String shop_name, String adv_id) {
    super(page_source, tag_filter, module_name, shop_id, shop_type, position_number, shop_name, adv_id);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ShopExposure;
  }
}

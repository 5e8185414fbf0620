/*
 * Product detail page view event carrying no properties of its own; only its event constant sets
 * it apart.
 */
package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 浏览商品详情页
 */
public class CommodityDetailTrackBean extends BaseTrackBean {

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.CommodityDetail;
  }
}

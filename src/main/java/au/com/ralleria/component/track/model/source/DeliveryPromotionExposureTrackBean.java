/*
 * Delivery fee discount entry exposure event on the pre-order page; it carries no properties, only
 * its event constant.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 预订单页 -- 运费优惠入口曝光
 */
public class DeliveryPromotionExposureTrackBean extends BaseTrackBean {

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.DeliveryPromotionExposure;
  }
}

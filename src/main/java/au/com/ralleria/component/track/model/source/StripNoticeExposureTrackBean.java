/*
 * Notice strip exposure event: it shares the click event's id and link via StripNoticeTrackBean
 * and only changes the event constant.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 首页 -- 小黄条曝光
 */
public class StripNoticeExposureTrackBean extends StripNoticeTrackBean {

  public StripNoticeExposureTrackBean(String strip_notice_id, String strip_notice_url) {
    super(strip_notice_id, strip_notice_url);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.StripNoticeExposure;
  }
}

/*
 * Notice strip click event: it passes the id and link to StripNoticeTrackBean and fixes the event
 * constant.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 首页 -- 小黄条点击
 */
public class StripNoticeClickTrackBean extends StripNoticeTrackBean {

  public StripNoticeClickTrackBean(String strip_notice_id, String strip_notice_url) {
    super(strip_notice_id, strip_notice_url);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.StripNoticeClick;
  }
}

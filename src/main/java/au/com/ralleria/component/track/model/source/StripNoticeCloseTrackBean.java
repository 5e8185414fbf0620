/*
 * Notice strip close event; unlike click and exposure it records only the strip id, with no link.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 首页 -- 小黄条关闭
 */
public class StripNoticeCloseTrackBean extends BaseTrackBean {

  /**
   * 小黄条 id
   */
  @Expose
  public String strip_notice_id;

  /**
   * The id is stored as given, so a null id is sent as null.
   */
  public StripNoticeCloseTrackBean(String strip_notice_id) {
    this.strip_notice_id = strip_notice_id;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.StripNoticeClose;
  }
}

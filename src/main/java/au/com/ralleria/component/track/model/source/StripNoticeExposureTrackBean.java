package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 首页 -- 小黄条曝光
 */
public class StripNoticeExposureTrackBean extends BaseTrackBean {

  /**
   * 小黄条 id
   */
  @Expose
  public String strip_notice_id;

  /**
   * 跳转链接
   */
  @Expose
  public String strip_notice_url;

  public StripNoticeExposureTrackBean(String strip_notice_id, String strip_notice_url) {
    this.strip_notice_id = strip_notice_id;
    this.strip_notice_url = strip_notice_url;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.StripNoticeExposure;
  }
}

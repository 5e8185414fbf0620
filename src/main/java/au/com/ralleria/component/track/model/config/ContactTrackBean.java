/*
 * Customer service contact event whose only property is the contact channel string, such as
 * "hot_line", stored as passed.
 */
package au.com.ralleria.component.track.model.config;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 联系客服
 */
public class ContactTrackBean extends BaseTrackBean {

  /**
   * 联系方式，如 "hot_line"
   */
  @Expose
  public String contact_type;

  public ContactTrackBean(String contact_type) {
    this.contact_type = contact_type;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.Contact;
  }
}

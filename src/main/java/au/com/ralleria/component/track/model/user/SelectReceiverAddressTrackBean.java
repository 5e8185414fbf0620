/*
 * Holds the delivery address a user picked. It has only the default constructor, so values arrive
 * through the setters or the public fields. UserServiceImpl.selectReceiverAddress then sends the
 * nine @Expose fields through BaseTrackService.track.
 */
package au.com.ralleria.component.track.model.user;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 选择收货地址
 */
public class SelectReceiverAddressTrackBean extends BaseTrackBean {

  /**
   * 地址 id
   */
  @Expose
  public String receiver_id;

  /**
   * 收货人
   */
  @Expose
  public String receiver_name;

  /**
   * 地址标题
   */
  @Expose
  public String receiver_title;

  /**
   * 门牌号
   */
  @Expose
  public String receiver_unit;

  /**
   * 国家
   */
  @Expose
  public String receiver_country;

  /**
   * 城市
   */
  @Expose
  public String receiver_city;

  /**
   * 详细地址
   */
  @Expose
  public String receiver_address;

  /**
   * 地址标签
   */
  @Expose
  public String receiver_tag;

  /**
   * 是否与定位地址相同
   */
  @Expose
  public boolean is_same;

  /**
   * Setters only assign and never validate. A string field that is never set stays null and is
   * then left out of the serialized properties.
   */
  public void setReceiver_id(String receiver_id) {
    this.receiver_id = receiver_id;
  }

  public void setReceiver_name(String receiver_name) {
    this.receiver_name = receiver_name;
  }

  public void setReceiver_title(String receiver_title) {
    this.receiver_title = receiver_title;
  }

  public void setReceiver_unit(String receiver_unit) {
    this.receiver_unit = receiver_unit;
  }

  public void setReceiver_country(String receiver_country) {
    this.receiver_country = receiver_country;
  }

  public void setReceiver_city(String receiver_city) {
    this.receiver_city = receiver_city;
  }

  public void setReceiver_address(String receiver_address) {
    this.receiver_address = receiver_address;
  }

  public void setReceiver_tag(String receiver_tag) {
    this.receiver_tag = receiver_tag;
  }

  /**
   * is_same is a primitive, so an unset flag is reported as false rather than omitted.
   */
  public void setIs_same(boolean is_same) {
    this.is_same = is_same;
  }

  /**
   * The reported event name comes from this constant, so renaming the class does not change what
   * is sent.
   */
  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.SelectReceiverAddress;
  }
}

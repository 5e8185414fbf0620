package au.com.ralleria.component.track.model.shop;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 店铺 -- 分类曝光
 */
public class ShopMenuExposureTrackBean extends BaseTrackBean {

  /**
   * 商家类型
   */
  @Expose
  public String shop_type;

  /**
   * 商家 id
   */
  @Expose
  public String shop_id;

  /**
   * 商家名
   */
  @Expose
  public String shop_name;

  /**
   * 分类 id
   */
  @Expose
  public String menu_id;

  /**
   * 分类名
   */
  @Expose
  public String menu_name;

  public ShopMenuExposureTrackBean(String shop_type, String shop_id, String shop_name, String menu_id, String menu_name) {
    this.shop_type = shop_type;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.menu_id = menu_id;
    this.menu_name = menu_name;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.ShopMenuExposure;
  }
}

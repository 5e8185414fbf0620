/*
 * Banner click event: all eight banner properties go unchanged to BannerTrackBean and only the
 * event constant differs.
 */
package au.com.ralleria.component.track.model.source;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 来源 -- banner 点击
 */
public class BannerClickTrackBean extends BannerTrackBean {

  public BannerClickTrackBean(String page_source, String module_name, String banner_type, String banner_name, String banner_id, String banner_url, int banner_position, String banner_source) {
    super(page_source, module_name, banner_type, banner_name, banner_id, banner_url, banner_position, banner_source);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.BannerClick;
  }
}

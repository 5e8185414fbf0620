/*
 * Search result exposure event; with only the implicit no-arg constructor its properties are
 * always set through the inherited setters.
 */
package au.com.ralleria.component.track.model.search;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 搜索 -- 搜索结果曝光
 */
public class SearchResultExposureTrackBean extends SearchResultTrackBean {

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.SearchResultExposure;
  }
}

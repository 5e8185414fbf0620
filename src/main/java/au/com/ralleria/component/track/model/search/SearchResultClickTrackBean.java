/*
 * Search result click event; it can be filled either through the full constructor or through the
 * setters in SearchResultTrackBean.
 */
package au.com.ralleria.component.track.model.search;

import au.com.ralleria.component.track.sensor.SensorTrackEvent;

/**
 * 外卖 -- 搜索 -- 点击搜索结果
 */
public class SearchResultClickTrackBean extends SearchResultTrackBean {

  /**
   * Leaves every field at its default, null strings and position 0, for callers that fill it
   * through the inherited setters.
   */
  public SearchResultClickTrackBean() {
  }

  public SearchResultClickTrackBean(String key_word, String key_word_classify, int position_number, String shop_id, String shop_name, String shop_type, String item_id, String item_name) {
    super(key_word, key_word_classify, position_number, shop_id, shop_name, shop_type, item_id, item_name);
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.SearchResultClick;
  }
}

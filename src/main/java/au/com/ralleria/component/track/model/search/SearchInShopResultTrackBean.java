/*
 * Properties shared by the in-shop search click and exposure events: the keyword, the zero-based
 * result position and the shop and item it points to.
 */
package au.com.ralleria.component.track.model.search;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 店铺内搜索 -- 搜索结果点击与曝光共有的属性
 */
public abstract class SearchInShopResultTrackBean extends BaseTrackBean {

  /**
   * 搜索关键词
   */
  @Expose
  public String key_word;

  /**
   * 结果位置，从 0 开始
   */
  @Expose
  public int position_number;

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
   * 商家类型
   */
  @Expose
  public String shop_type;

  /**
   * 商品 id
   */
  @Expose
  public String item_id;

  /**
   * 商品名
   */
  @Expose
  public String item_name;

  /**
   * Argument order matters: the shop fields sit between position_number and the item fields, and
   * since they are all strings, swapping shop_id and shop_name still compiles.
   */
  protected SearchInShopResultTrackBean(String key_word, int position_number, String shop_id, String shop_name, String shop_type, String item_id, String item_name) {
    this.key_word = key_word;
    this.position_number = position_number;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.shop_type = shop_type;
    this.item_id = item_id;
    this.item_name = item_name;
  }
}

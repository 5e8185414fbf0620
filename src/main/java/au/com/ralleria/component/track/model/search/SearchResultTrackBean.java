/*
 * Properties shared by the search result click and exposure events: the keyword and how it was
 * classified, the zero-based result position, and the shop and item shown. Beans are built either
 * in one step through the full constructor or empty and then filled with the setters, which may
 * run in any order and may be skipped. A skipped setter leaves its field at the Java default.
 */
package au.com.ralleria.component.track.model.search;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 搜索 -- 搜索结果点击与曝光共有的属性
 */
public abstract class SearchResultTrackBean extends BaseTrackBean {

  /**
   * 搜索关键词
   */
  @Expose
  public String key_word;

  /**
   * 关键词分类："jump_search"、"jump_shop"、"jump_item"、"jump_hot_search"
   */
  @Expose
  public String key_word_classify;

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
   * Allows the empty-then-setters path; an exposure bean can only be built this way.
   */
  protected SearchResultTrackBean() {
  }

  /**
   * Same field order as the setters below; key_word_classify is a free string, documented as one
   * of jump_search, jump_shop, jump_item or jump_hot_search.
   */
  protected SearchResultTrackBean(String key_word, String key_word_classify, int position_number, String shop_id, String shop_name, String shop_type, String item_id, String item_name) {
    this.key_word = key_word;
    this.key_word_classify = key_word_classify;
    this.position_number = position_number;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.shop_type = shop_type;
    this.item_id = item_id;
    this.item_name = item_name;
  }

  public void setKey_word(String key_word) {
    this.key_word = key_word;
  }

  public void setKey_word_classify(String key_word_classify) {
    this.key_word_classify = key_word_classify;
  }

  /**
   * An unset position stays 0, which is also the index of the first result, so the two cannot be
   * told apart later.
   */
  public void setPosition_number(int position_number) {
    this.position_number = position_number;
  }

  public void setShop_id(String shop_id) {
    this.shop_id = shop_id;
  }

  public void setShop_name(String shop_name) {
    this.shop_name = shop_name;
  }

  public void setShop_type(String shop_type) {
    this.shop_type = shop_type;
  }

  public void setItem_id(String item_id) {
    this.item_id = item_id;
  }

  public void setItem_name(String item_name) {
    this.item_name = item_name;
  }
}

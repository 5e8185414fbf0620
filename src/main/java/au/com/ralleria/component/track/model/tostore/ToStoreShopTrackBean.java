/*
 * Abstract base for to-store shop list events, holding the fields that click and exposure beans
 * share. Subclasses pass all seven values up through the protected constructor. Because each field
 * carries @Expose, the Gson in BaseTrackService turns them into event properties.
 */
package au.com.ralleria.component.track.model.tostore;

import au.com.ralleria.component.track.model.base.BaseTrackBean;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 到店 -- 商家列表点击与曝光共有的属性
 */
public abstract class ToStoreShopTrackBean extends BaseTrackBean {

  /**
   * 分类 id
   */
  @Expose
  public String cate_id;

  /**
   * 分类名
   */
  @Expose
  public String cate_name;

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
   * 位置，从 0 开始
   */
  @Expose
  public int position_number;

  /**
   * 商家与用户的距离
   */
  @Expose
  public int distance_from_customer;

  /**
   * Values are stored as given, without checks. A string left null is omitted from the serialized
   * properties, because Gson skips null fields by default.
   */
  protected ToStoreShopTrackBean(String cate_id, String cate_name, String shop_id, String shop_name, String shop_type, int position_number, int distance_from_customer) {
    this.cate_id = cate_id;
    this.cate_name = cate_name;
    this.shop_id = shop_id;
    this.shop_name = shop_name;
    this.shop_type = shop_type;
    this.position_number = position_number;
    this.distance_from_customer = distance_from_customer;
  }
}

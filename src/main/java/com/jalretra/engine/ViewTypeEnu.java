/*
 * Kinds of view a creator can produce. The engine files creators under getCode, and codes 0 to 12
 * are distinct, so no two types share a registry slot.
 */
package com.jalretra.engine;

public enum ViewTypeEnu {
  Shops(0, "ShopView"),
  Banner(1, "CarouselView"),
  Button(2, "ButtonsView"),
  News(3, "NewsView"),
  Card(4, "CardView"),
  @Deprecated
  Data(5, "DataView"),
  Super(6, "SuperView"),
  ShopRecommend(7, "ShopRecommendView"),
  @Deprecated
  Top(8, "TopView"),
  @Deprecated
  Data2(9, "DataView2"),
  HotSale(10, "HotSaleView"),
  DeliveryFee(11, "delivery_fee_discount"),
  Interval(12, "interval"),
  ;

  ViewTypeEnu(int code, String des) {
    this.code = code;
    this.des = des;
  }

  /**
   * Linear scan with an exact, case-sensitive match. For example, "CardView" gives Card, while
   * "cardview", null or an unknown string gives null.
   */
  public static ViewTypeEnu getViewTypeByDes(String des) {
    if (des == null) {
      return null;
    }
    for (ViewTypeEnu ele : ViewTypeEnu.values()) {
      if (des.equals(ele.getDes())) {
        return ele;
      }
    }
    return null;
  }

  private int code;
  private String des;

  public int getCode() {
    return code;
  }


  public String getDes() {
    return des;
  }
}

/*
 * Plain holder kept by FaceBookManager as the pending order. The int shopId is sent as the content
 * id string, and price is the purchase amount unless a positive funding amount is set. Null
 * contents produce an empty content list.
 */
package com.fbdata;

import java.util.List;

/**
 * 上报 Facebook 的订单数据
 */
public class FaceBookOrderData {

  public int shopId;
  public String shopName;
  public String shopType;
  public List<FaceBookFoodBean> contents;
  public String currency;
  public float price;
  public int numItems;

  public FaceBookOrderData(int shopId, String shopName, String shopType,
      List<FaceBookFoodBean> contents, String currency, float price, int numItems) {
    this.shopId = shopId;
    this.shopName = shopName;
    this.shopType = shopType;
    this.contents = contents;
    this.currency = currency;
    this.price = price;
    this.numItems = numItems;
  }
}

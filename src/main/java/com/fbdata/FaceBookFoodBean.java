/*
 * One dish with public mutable fields; FaceBookManager.orderParams turns it into a JSON object,
 * sending id as a string.
 */
package com.fbdata;

/**
 * 订单里的一个菜品：Facebook 事件 fb_content 的一项
 */
public class FaceBookFoodBean {

  public int id;
  public int quantity;
  public String name;

  public FaceBookFoodBean(int id, int quantity, String name) {
    this.id = id;
    this.quantity = quantity;
    this.name = name;
  }
}

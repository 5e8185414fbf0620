/*
 * Holds the choices made on an order submit screen for one shop and exposes them through the
 * ISubmitOrder getters. Setters store each choice as it is made. The cart is never stored: every
 * getCart call looks it up by shop id in the OrderCartManager singleton, so each call sees
 * whatever cart the manager holds then. Several text getters return an empty string in place of
 * null. setTotalFee and getTotalFee only have an effect once an OrderCalc has been set.
 */
package com.ralleria.customer.model.order;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;

import java.util.HashMap;
import java.util.Map;

public class SubmitOrderModel extends ISubmitOrder {

  private String contactNumber;
  private Coupon userCoupon;
  private ShopEn   shop;
  private OrderCartManager orderCartManager;
  private String remark;
  private ReceiveAddress userAddress;
  private Coupon merchantCoupon;

  private String orderPreTime;
  private OrderCalc orderCalc;
  private int pickupType;

  private int utensilsCount;
  /**
   * Keyed by each tip's key, so adding a tip whose key is already present replaces it. Being a
   * HashMap, it does not keep the order the tips were added in.
   */
  private Map<String,DeliveryTip> deliveryTips;
  private String deliveryType;
  private Distance deliveryDistance;
  private String deliveryTime;
  private String deliveryFeeDiscountSendId;
  private int friendsOrderId;//储存代付订单的ID,

  /**
   * shop must be non-null because getShopId, and through it getCart, reads its id. Defaults are
   * friendsOrderId 0, no utensils, pickupType -1 until setPickupType is called, and deliveryType
   * "0".
   */
  public SubmitOrderModel(Context context,@NonNull ShopEn shop) {
    super(context);
    friendsOrderId = 0;
    utensilsCount = 0;
    deliveryTips = new HashMap<>();
    this.shop = shop;
    this.pickupType = -1;
    this.deliveryType = "0";
    initCartManager();
  }

  private void initCartManager(){
    orderCartManager = OrderCartManager.getInstance();
  }

  public void setUserCoupon(Coupon coupon){
    this.userCoupon = coupon;
  }

  public void setDeliveryFeeDiscountSendId(String id) {
    this.deliveryFeeDiscountSendId = id;
  }

  public void setDeliveryTime(String time) {
    this.deliveryTime = time;
  }

  public void setDeliveryType(String delivery_type) {
    this.deliveryType = delivery_type;
  }

  public void setDeliveryDistance(Distance delivery_distance) {
    this.deliveryDistance = delivery_distance;
  }

  public void setOrderPreTime(String pre_time){
    this.orderPreTime = pre_time;
  }

  public void setOrderCalc(OrderCalc orderCalc){
    this.orderCalc = orderCalc;
  }

  public void addDeliveryTip(DeliveryTip tip) {
    deliveryTips.put(tip.key,tip);
  }

  public void setPickupType(int type) {
    this.pickupType = type;
  }


  public void setUserAddress(ReceiveAddress address){
    this.userAddress = address;
  }

  public void setRemark(String remark){
    this.remark = remark;
  }

  public void setMerchantCoupon(Coupon coupon){
    this.merchantCoupon = coupon;
  }

  /**
   * Writes into the current OrderCalc. With none set the value is dropped, and getTotalFee keeps
   * returning 0.
   */
  public void setTotalFee(float total) {
    if(orderCalc !=null){
      orderCalc.total_fee = total;
    }
  }
  public void setFriendsOrderId(int value) {
    friendsOrderId = value;
  }
  public void setUtensilsCount(int value) {
    utensilsCount = value;
  }

  @Override public String getContactNumber(){
    return contactNumber ==null? "" : contactNumber;
  }

  @Override public Coupon getUserCoupon(){
    return userCoupon;
  }

  @Override public String getDeliveryFeeDiscountSendId() {
    return deliveryFeeDiscountSendId;
  }

  @Override public String getDeliveryTime() {
    return deliveryTime == null ?"":deliveryTime;
  }

  @Override public String getDeliveryType() {
    return deliveryType;
  }

  @Override public Distance getDeliveryDistance() {
    return deliveryDistance;
  }

  @Override public String getOrderPreTime(){
    return orderPreTime;
  }

  @Override public int getFriendsOrderId(){ return friendsOrderId; }

  /**
   * The sum reported by this shop's cart, or 0 when the manager returns no cart.
   */
  @Override public float getTotalPrice2() {
    if(getCart() == null){
      return 0;
    }
    return getCart().getTotalPrice();
  }

  @Override public int getPickupType() {
    return pickupType;
  }

  @Override public ReceiveAddress getUserAddress() {
    return userAddress;
  }

  @Override public String getRemark() {
    return remark == null?"": remark;
  }

  @Override @NonNull public Cart getCart() {
    return orderCartManager.getCart(getShopId());
  }

  @Override public Coupon getMerchantCoupon() {
    return merchantCoupon;
  }

  @Override public int getShopId() {
    return shop.getId();
  }


  /**
   * Returns the live map, so changes made by the caller change the tips this model holds.
   */
  @Override public Map<String, DeliveryTip> getDeliveryTips() {
    return deliveryTips;
  }

  @Override public int getUtensilsCount() {
    return utensilsCount;
  }




  public void updatePrices(){
    getCart().getTotalPrice();
    getCart().getTotalOriginPrice();
  }

  /**
   * Reads the OrderCalc total. For example it gives 0 before setOrderCalc, and 12.5 after a calc
   * whose total_fee is 12.5 or after setTotalFee(12.5).
   */
  public float getTotalFee() {
    return orderCalc == null? 0: orderCalc.total_fee;
  }

  public int getUtensils(){
    return utensilsCount;
  }



  public void removeDeliveryTip(String key) {
    deliveryTips.remove(key);
  }

  public void setContactNumber(String contactNumberFromEdit) {
    this.contactNumber = contactNumberFromEdit;
  }






}

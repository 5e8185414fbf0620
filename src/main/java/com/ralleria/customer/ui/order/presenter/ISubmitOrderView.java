/*
 * The presenter both reads and writes through this contract. Getters such as getShopId,
 * getDeliveryType, getPaymentType, getOrderRemark, isUsingLastOrder and getSubmitOrder expose the
 * screen's current choices. Setters and callbacks such as onCalcResult, onDistanceLoaded,
 * setDeliveryTime, showTimePicker and closePage push results back.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.model.order.SubmitOrderV2;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * The order submission screen (ui.order.SubmitOrderActivity) as SubmitOrderPresenter drives it.
 */
public interface ISubmitOrderView {

  void setCouponCount(int couponCount);

  void closePage();

  /**
   * Carries a numeric error code together with a raw body string.
   */
  void foodError(int errorCode, String body);

  String getTotalText();

  boolean isUsingLastOrder();

  String getOrderRemark();

  void setReceiveAddress(ReceiveAddress receiveAddress);

  void showChooseAddress();

  int getShopId();

  void setDeliveryTime(String time);

  void setDefaultDeliveryTime(String time);

  String getDeliveryType();

  void showMessageDialog(String tips);

  void onCalcResult(OrderCalc orderCalc);

  void onPreOrderChanged();

  void resetAddress();

  boolean isThirdPartyDelivery();

  void onDistanceLoaded(Distance distance);

  SubmitOrderV2 getSubmitOrder();

  int getPaymentType();

  void showTips(String tips);

  void showTimePicker(List<String> categoryList, ArrayList<ArrayList<String>> descList);
}

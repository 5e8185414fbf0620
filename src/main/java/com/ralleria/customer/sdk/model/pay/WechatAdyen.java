/*
 * Public-field payment result; Payment stores it as wechat_adyen.
 */
package com.ralleria.customer.sdk.model.pay;

public class WechatAdyen {

  /**
   * 支付是否成功
   **/
  public boolean is_paid;

  public String message;

  public String action;

  public boolean is_can_retry;
}

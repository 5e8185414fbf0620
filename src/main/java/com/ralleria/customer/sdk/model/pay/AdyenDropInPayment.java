/*
 * Public fields for a drop-in payment result: message, action string, retry flag.
 */
package com.ralleria.customer.sdk.model.pay;

public class AdyenDropInPayment {

  /**
   * 支付是否成功
   **/
  public boolean is_paid;

  public String message;

  public String action;

  public boolean is_can_retry;
}

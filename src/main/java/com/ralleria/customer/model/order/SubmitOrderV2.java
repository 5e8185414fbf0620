package com.ralleria.customer.model.order;

import com.ralleria.customer.sdk.model.order.Order;

import java.io.Serializable;

public abstract class SubmitOrderV2 {

  /**
   * Callbacks for one submit request; the HTTP handlers call dismissDialog before success or error
   * only on the success path and the onError path.
   */
  public interface SubmitOrderListener{
    void error(String msg);
    void foodError( int code,String msg);
    void success(Integer idValue, float totalPrice, Order order);
    void dismissDialog();
  }

  public static class DeliveryTip implements Serializable {
    public String key;
    public float value;
    public String type;

    /**
     * Type defaults to "fix" when none is given.
     */
    public DeliveryTip(String key, float value) {
      this.key = key;
      this.value = value;
      type = "fix";
    }

    public DeliveryTip(String key, float value, String type) {
      this.key = key;
      this.value = value;
      this.type = type;
    }
  }

  int shopId;

  SubmitOrderListener listener;

  public abstract float getFee();
}

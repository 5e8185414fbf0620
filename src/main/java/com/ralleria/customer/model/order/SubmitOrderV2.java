/*
 * Builds and sends the order request for one shop and turns the server's reply into listener
 * calls. prepare must run before the fee getters and submit see any foods, because the cart field
 * stays null until then. Coupon, discount and total getters read the server's OrderCalc; until it
 * is set they give 0, or a local sum for the total. submit flattens all state into form fields and
 * hands a SubmitReplyListener to the request. That listener reads the listener field when the
 * reply arrives, clears the shop's cart on code 0 when a listener is set, and posts the order id
 * on RxBus.
 */
package com.ralleria.customer.model.order;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralleria.customer.App;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.utils.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The order being filled in on the submit screen of one shop: the shop's cart, how it is
 * delivered, the coupons, tips and the server's price calculation. submit places it; the result
 * comes back through SubmitReplyListener.
 */
public class SubmitOrderV2 {

  /**
   * Callbacks for one submit request; the HTTP handlers call dismissDialog before success,
   * foodError or error.
   */
  public interface SubmitOrderListener{
    void error(String msg);
    void foodError( int code,String msg);
    void success(Integer idValue, float totalPrice, Order order);
    void dismissDialog();
  }

  /**
   * One tip or surcharge line. In submit, Gson turns each one into an object of key, value and
   * type inside the tip_surcharges field. Serializable allows Java serialization of the object.
   */
  public static class DeliveryTip implements Serializable {
    public String key;
    public float value;
    public String type;

    /**
     * The two-argument form sets type to "fix". getTipsFee adds value whatever the type is.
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

  /**
   * Package-private so the nested reply listeners can read the shop id and clear that shop's cart.
   */
  int shopId;

  /**
   * Replaced by each submit call. The reply handlers read it at reply time, so a reply goes to the
   * listener of the latest submit.
   */
  SubmitOrderListener listener;

  public String currencySymbol;

  private final Context context;
  private Cart cart;
  /** "0" delivery, "1" pick-up. */
  private String deliveryType = "0";
  private String deliveryTime;
  private int pickupStyle;
  private Distance distance;
  private OrderCalc orderCalc;
  private Coupon platformCoupon;
  private Coupon merchantCoupon;
  private ReceiveAddress receiveAddress;
  /**
   * Fallback id sent as user_address_id for delivery orders when no ReceiveAddress is set. It
   * stays -1 unless setAddressId is called.
   */
  private int addressId = -1;
  private String phoneNumber;
  private String remark = "";
  private String payMode;
  /**
   * Linked, so tips keep the order they were added in, and that is the order of the tip_surcharges
   * array.
   */
  private final Map<String, DeliveryTip> deliveryTips = new LinkedHashMap<>();

  public SubmitOrderV2(Context context, int shopId, SubmitOrderListener listener, String currencySymbol) {
    this.context = context;
    this.shopId = shopId;
    this.listener = listener;
    this.currencySymbol = currencySymbol;
  }

  /**
   * Takes the shop's cart as it is now.
   */
  public void prepare() {
    // Until this runs, cart is null: getItemFee returns 0 and submit sends no items.
    cart = OrderCartManager.getInstance().getCart(shopId);
  }

  public Cart getCartData() {
    return cart;
  }

  /**
   * The price of the foods in the cart.
   */
  public float getItemFee() {
    return cart == null ? 0 : cart.getTotalPrice();
  }

  /**
   * Picks the fee data for delivery orders. It uses the server's deliveryFeeInfo when OrderCalc
   * sets isReplaceDeliveryFee, and otherwise the distance given by setDistance. It returns null
   * for pick-up or when the chosen source is missing, and the fee getters treat that as 0.
   */
  private Distance.FeeDataInfoBean deliveryFeeData() {
    if (!"0".equals(deliveryType)) {
      return null;
    }
    Distance fee = distance;
    if (orderCalc != null && orderCalc.isReplaceDeliveryFee && orderCalc.deliveryFeeInfo != null) {
      fee = orderCalc.deliveryFeeInfo;
    }
    return fee == null ? null : fee.getFee_data_info();
  }

  /**
   * The delivery fee to pay; 0 for pick-up or before the distance is known.
   */
  public float getDeliveryFee() {
    Distance.FeeDataInfoBean data = deliveryFeeData();
    return data == null ? 0 : data.getActual_delivery_fee();
  }

  /**
   * The delivery fee before any discount.
   */
  public float getOriginalDeliveryFee() {
    Distance.FeeDataInfoBean data = deliveryFeeData();
    return data == null ? 0 : data.getOriginal_delivery_fee();
  }

  public float getCouponFee() {
    return orderCalc == null ? 0 : orderCalc.couponFee;
  }

  /**
   * The merchant coupon's amount when merchant is true, the platform coupon's otherwise.
   */
  public float getCouponFee(boolean merchant) {
    return merchant ? getMerchantCouponFee() : getCouponFee();
  }

  public float getMerchantCouponFee() {
    return orderCalc == null ? 0 : orderCalc.merchantCouponFee;
  }

  public float getFullOff() {
    return orderCalc == null ? 0 : orderCalc.fullOff;
  }

  public float getServiceFee() {
    return orderCalc == null ? 0 : orderCalc.transaction_fee;
  }

  /**
   * Example: tips of 2 and 1.5 give 3.5.
   */
  private float getTipsFee() {
    float tips = 0;
    for (DeliveryTip tip : deliveryTips.values()) {
      tips += tip.value;
    }
    return tips;
  }

  /**
   * What the order costs: the server's total once calculated, else foods, delivery and tips.
   */
  public float getTotalAmount() {
    // The server total wins once it is set, so tips added after setOrderCalc change nothing here
    // until a new OrderCalc arrives.
    if (orderCalc != null) {
      return orderCalc.totalFee;
    }
    // Example without an OrderCalc: foods 20, delivery 3 and tips 2.5 give 25.5.
    return getItemFee() + getDeliveryFee() + getTipsFee();
  }

  /**
   * Same value as getTotalAmount, and getFee gives it too.
   */
  public float getTotalPrice() {
    return getTotalAmount();
  }

  public float getFee() {
    return getTotalAmount();
  }

  public String getDeliveryType() {
    return deliveryType;
  }

  public void setDeliveryType(String deliveryType) {
    this.deliveryType = deliveryType;
  }

  public String getDeliveryTime() {
    return deliveryTime;
  }

  public void setDeliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  public void setPickupStyle(int pickupStyle) {
    this.pickupStyle = pickupStyle;
  }

  public Distance getDistance() {
    return distance;
  }

  public void setDistance(Distance distance) {
    this.distance = distance;
  }

  public OrderCalc getOrderCalc() {
    return orderCalc;
  }

  public void setOrderCalc(OrderCalc orderCalc) {
    this.orderCalc = orderCalc;
  }

  public Coupon getPlatformCoupon() {
    return platformCoupon;
  }

  public void setPlatformCoupon(Coupon platformCoupon) {
    this.platformCoupon = platformCoupon;
  }

  public Coupon getMerchantCoupon() {
    return merchantCoupon;
  }

  public void setMerchantCoupon(Coupon merchantCoupon) {
    this.merchantCoupon = merchantCoupon;
  }

  public ReceiveAddress getReceiveAddress() {
    return receiveAddress;
  }

  public void setReceiveAddress(ReceiveAddress receiveAddress) {
    this.receiveAddress = receiveAddress;
  }

  public void setAddressId(int addressId) {
    this.addressId = addressId;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getPayMode() {
    return payMode;
  }

  public void setPayMode(String payMode) {
    this.payMode = payMode;
  }

  /**
   * Adds the tip, replacing an earlier one with the same key.
   */
  public void addDeliveryTip(DeliveryTip tip) {
    deliveryTips.put(tip.key, tip);
  }

  public void removeDeliveryTip(String key) {
    deliveryTips.remove(key);
  }

  /**
   * Places the order; listener hears the outcome.
   */
  public void submit(SubmitOrderListener listener, int payType, int isUseReal) {
    // A LinkedHashMap, so the map iterates in the order the fields are put.
    this.listener = listener;
    Map<String, String> params = new LinkedHashMap<>();
    params.put("shop_id", String.valueOf(shopId));
    params.put("delivery_type", deliveryType);
    params.put("pickup_type", String.valueOf(pickupStyle));
    params.put("remark", remark);
    params.put("pay_type", String.valueOf(payType));
    params.put("delivery_time", deliveryTime);
    params.put("contact_number", phoneNumber);
    params.put("phone_number", phoneNumber);
    params.put("is_use_wallet_pay", String.valueOf(isUseReal));
    // -1 is sent for a coupon that is not chosen.
    params.put("user_coupon_id", String.valueOf(platformCoupon == null ? -1 : platformCoupon.getId()));
    params.put("user_merchant_coupon_id", String.valueOf(merchantCoupon == null ? -1 : merchantCoupon.getId()));
    params.put("tip_surcharges", new Gson().toJson(new ArrayList<>(deliveryTips.values())));
    // Address and distance fields are sent only for delivery. The address id comes from the
    // ReceiveAddress when one is present, and from addressId otherwise.
    if (TextUtils.equals("0", deliveryType)) {
      ReceiveAddress address = receiveAddress;
      params.put("user_address_id", String.valueOf(address != null ? address.getId() : addressId));
      if (address != null) {
        params.put("unit_no", address.getHouse_number());
        params.put("location_text", address.getAddress());
        params.put("location", address.getLocation());
        params.put("post_code", address.post_code);
      }
      // Uses the same fee source as getDeliveryFee, so the distance sent matches the fee shown.
      Distance.FeeDataInfoBean data = deliveryFeeData();
      if (data != null) {
        params.put("delivery_distance", String.valueOf(data.getDistance()));
      }
    }
    if (cart != null) {
      // Flattens the cart tree into indexed keys. For example, the first food's second option
      // becomes items-0-options-1-option_id, and its group comes from option.pId.
      for (int i = 0; i < cart.tree.size(); i++) {
        FoodNode node = cart.tree.get(i);
        params.put("items-" + i + "-item_id", String.valueOf(node.id));
        params.put("items-" + i + "-name", node.name);
        params.put("items-" + i + "-count", String.valueOf(node.count));
        // Foods without child options send only their id, name and count.
        if (node.childs == null) {
          continue;
        }
        for (int j = 0; j < node.childs.size(); j++) {
          FoodNode option = node.childs.get(j);
          String prefix = "items-" + i + "-options-" + j;
          params.put(prefix + "-option_group_id", String.valueOf(option.pId));
          params.put(prefix + "-option_id", String.valueOf(option.id));
          params.put(prefix + "-count", String.valueOf(option.count));
        }
      }
    }
    ((App) context.getApplicationContext()).getSessionContext().getLanguage2()
            .makeOrder(new ProSub<>(new SubmitReplyListener(this), context, true), params);
  }

  /**
   * Turns the makeOrder reply into listener calls and RxBus events; code 0 counts as success.
   */
  static class SubmitReplyListener implements HttpOnNextListener<Result<Order>> {
    final SubmitOrderV2 submitOrder;

    SubmitReplyListener(SubmitOrderV2 submitOrder) {
      this.submitOrder = submitOrder;
    }

    @Override
    public void onError(Throwable e) {
      // A failed request reports the fixed text "error" rather than the exception's message.
      if (submitOrder.listener != null) {
        submitOrder.listener.dismissDialog();
        submitOrder.listener.error("error");
      }
    }

    @Override public void onNext(Result<Order> result) {
      if(result!=null&&result.getCode()==0){
        if (submitOrder.listener != null) {
          // The cart is cleared only when a listener is set.
          OrderCartManager.getInstance().clearShopCart(
            submitOrder.shopId);
          submitOrder.listener.dismissDialog();
          // success is only reported when order data is present; the next step also allows for
          // null data.
          if (result.getData() != null) {
            // getFee is read now, so the amount reported is the OrderCalc total if one is set, and
            // the local sum otherwise.
            submitOrder.listener.success(result.getData().getId(),
              submitOrder.getFee(),result.getData());
          }
        }
        // The event carries the order id as text, or "0" when the reply has no data.
        if(result!=null && result.getData() !=null){
          RxBus.getInstance().post(new RxBus.MessageEvent(result.getData().getId() + ""));
        } else {
          RxBus.getInstance().post(new RxBus.MessageEvent("0"));
        }
      } else {
        // Code 900 goes to foodError; other codes go to error, both after dismissDialog.
        submitOrder.listener.dismissDialog();
        if(result!=null && result.getCode() == 900) {
          submitOrder.listener.foodError(result.getCode(), result.getMessage());
        } else {
          submitOrder.listener.error(result != null ? result.getMessage() : "error");
        }
      }
    }
  }

  /**
   * Reply handler with the same steps as SubmitReplyListener. On code 0 it clears the cart,
   * reports success and posts the order id; otherwise it reports foodError or error.
   */
  static class SecondSubmitReplyListener implements HttpOnNextListener<Result<Order>> {
    final SubmitOrderV2 submitOrder;

    SecondSubmitReplyListener(SubmitOrderV2 submitOrder) {
      this.submitOrder = submitOrder;
    }

    /**
     * As in SubmitReplyListener, a failed request gives "error", and nothing happens when no
     * listener is set.
     */
    @Override public void onError(Throwable e) {
      if (submitOrder.listener != null) {
        submitOrder.listener.dismissDialog();
        submitOrder.listener.error("error");
      }
    }

    @Override public void onNext(Result<Order> result) {
      // Same handling as SubmitReplyListener: code 0 is success, and a null result takes the else
      // branch.
      if(result!=null&&result.getCode()==0){
        if (submitOrder.listener != null) {
          OrderCartManager.getInstance().clearShopCart(
            submitOrder.shopId);
          submitOrder.listener.dismissDialog();
          if (result.getData() != null) {
            submitOrder.listener.success(result.getData().getId(),
              submitOrder.getFee(),result.getData());
          }
        }
        if(result!=null && result.getData() !=null){
          RxBus.getInstance().post(new RxBus.MessageEvent(result.getData().getId() + ""));
        } else {
          RxBus.getInstance().post(new RxBus.MessageEvent("0"));
        }
      } else {
        // Code 900 reaches foodError and anything else reaches error; the dialog is dismissed first.
        submitOrder.listener.dismissDialog();
        if(result!=null && result.getCode() == 900) {
          submitOrder.listener.foodError(result.getCode(), result.getMessage());
        } else {
          submitOrder.listener.error(result != null ? result.getMessage() : "error");
        }
      }
    }
  }
}

package com.ralleria.customer.model.order;

import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.utils.RxBus;

class SubmitOrderV2$1 implements HttpOnNextListener<Result<Order>> {
  final SubmitOrderV2 submitOrder;

  SubmitOrderV2$1(SubmitOrderV2 submitOrder) {
    this.submitOrder = submitOrder;
  }

  @Override
  public void onError(Throwable e) {
    if (submitOrder.listener != null) {
      submitOrder.listener.dismissDialog();
      submitOrder.listener.error("error");
    }
  }

  @Override public void onNext(Result<Order> result) {
    // Only code 0 counts as success; a null result falls into the else branch.
    if(result!=null&&result.getCode()==0){
      if (submitOrder.listener != null) {
        // The shop's cart is cleared before success is reported, and only when a listener is set.
        OrderCartManager.getInstance().clearShopCart(
          submitOrder.shopId);
        submitOrder.listener.dismissDialog();
        // success is only reported when order data is present; the next step also allows for
        // null data.
        if (result.getData() != null) {
          submitOrder.listener.success(result.getData().getId(),
            submitOrder.getFee(),result.getData());
        }
      }
      if(result!=null && result.getData() !=null){
        // The order id goes out on RxBus as a string; "0" is posted when there is no data.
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

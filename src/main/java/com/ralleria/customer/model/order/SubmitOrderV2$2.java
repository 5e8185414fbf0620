package com.ralleria.customer.model.order;

import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.utils.RxBus;

class SubmitOrderV2$2 implements HttpOnNextListener<Result<Order>> {
  final SubmitOrderV2 submitOrder;

  SubmitOrderV2$2(SubmitOrderV2 submitOrder) {
    this.submitOrder = submitOrder;
  }

  @Override public void onError(Throwable e) {
    if (submitOrder.listener != null) {
      submitOrder.listener.dismissDialog();
      submitOrder.listener.error("error");
    }
  }

  @Override public void onNext(Result<Order> result) {
    // Same handling as SubmitOrderV2$1: code 0 is success, and a null result takes the else
    // branch.
    if(result!=null&&result.getCode()==0){
      if (submitOrder.listener != null) {
        // The cart for shopId is cleared before dismissDialog and success, and only when a
        // listener is set.
        OrderCartManager.getInstance().clearShopCart(
          submitOrder.shopId);
        submitOrder.listener.dismissDialog();
        if (result.getData() != null) {
          submitOrder.listener.success(result.getData().getId(),
            submitOrder.getFee(),result.getData());
        }
      }
      if(result!=null && result.getData() !=null){
        // The order id is broadcast as a string, or "0" when the data is null.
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

/*
 * Screen-to-presenter calls for order submission: address and distance checks, loading the
 * delivery times and getting their text, price calculation from a PreOrderBody, the final submit,
 * and applyLastOrder, which is marked deprecated.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;

/**
 * What the order submission screen asks of its presenter (SubmitOrderPresenter).
 */
public interface ISubmitOrderPresenter {

  void showDialog(String msg);

  void contactService();

  void checkDeliveryDistance(ReceiveAddress receiveAddress, boolean isCreate);

  void loadDeliveryTimes();

  void submitOrder();

  String getDeliveryTimeText(int position, int timePosition);

  void selectAddress(ReceiveAddress address);

  void loadOrderCalc(PreOrderBody body);

  void openShopAddress(Shop shop);

  @Deprecated
  void applyLastOrder(boolean useLastOrder);
}

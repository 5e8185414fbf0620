/*
 * Screen-to-presenter calls for online payment, mostly one per channel step: Stripe intents and
 * secrets, Alipay results, WeChat result checks, source payments, PayPal confirmations, Adyen
 * WeChat details and Google Pay readiness. fetchPaymentMethods loads the channels for a source id,
 * and setPayEnabled and setSubmitting set flags on the presenter.
 */
package com.ralleria.customer.ui.order.presenter;

import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.ralleria.customer.sdk.model.pay.AliPayResult;
import com.ralleria.customer.sdk.model.pay.PayMethod;

import org.json.JSONObject;

/**
 * Actions of the online payment screen, implemented by PaymentOnlinePresenter.
 */
public interface PaymentPresenter {

  void setPayEnabled(boolean payEnabled);

  void setSubmitting(boolean submitting);

  void checkWechatResult(String payOrderId);

  void submitStripeIntent(String intent, int source);

  void submitAlipayResult(AliPayResult result);

  void submitSourceOnly(String sourceId);

  void confirmSourcePayment(String sourceId);

  void submitSourcePayment(String sourceId, int payType);

  void submitPayload(String token, String payload);

  void setSourceId(String sourceId);

  void openWebPage(String url);

  void agreeAndPay(int payType);

  void fetchPaymentMethods(int chust_source_id);

  void checkGooglePayReady(PayMethod.Channel channel);

  /**
   * orderId is a boxed Integer here, unlike the int ids elsewhere in this contract.
   */
  void confirmPaypalPayment(PaymentConfirmation result, Integer orderId);

  void submitAdyenWechatDetails(JSONObject details, String paymentData);

  void fetchStripeSetupSecret(String method);

  void fetchStripeSecret(String method);
}

/*
 * Presenter-to-screen calls for payment. Each start or confirm method begins one channel's flow on
 * the screen with the object or strings passed in: Stripe, Alipay, WeChat, UnionPay tn and mode,
 * Adyen setup with an Environment, Google Pay requests, or a POLi url. Outcomes come back through
 * onPaymentSuccess and showError, and getOrderId is the one value the presenter reads from the
 * screen.
 */
package com.ralleria.customer.ui.order.presenter;

import com.adyen.checkout.core.api.Environment;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.ralleria.customer.sdk.model.pay.AdyenSetup;
import com.ralleria.customer.sdk.model.pay.AlipayStripePay;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.sdk.model.pay.StripePay;
import com.ralleria.customer.sdk.model.pay.WechatStripePay;

/**
 * The online payment screen as PaymentOnlinePresenter drives it: it hands each channel's
 * credential to the screen and reports the outcome.
 */
public interface PaymentView {

  int getOrderId();

  void showError(String message);

  void onPaymentSuccess();

  void onPayMethodsLoaded(PayMethod method);

  void checkGooglePayReady(PayMethod.Channel channel, IsReadyToPayRequest request, int environment,
      boolean taskResult);

  void requestGooglePay(PaymentDataRequest request);

  void confirmGooglePay(String method, String clientSecret);

  void confirmStripePayment(String method, String clientSecret);

  void openPoliWeb(String url);

  void payAlipayOrder(String payParams);

  void startStripePayment(StripePay pay);

  void startAlipayStripe(AlipayStripePay pay);

  void startWeChatStripe(WechatStripePay pay);

  void startUnionPay(String tn, String mode);

  void startAdyenDropIn(AdyenSetup setup, Environment environment);

  void startWeChatAction(String action);
}

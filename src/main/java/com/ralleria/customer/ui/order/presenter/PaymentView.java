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

  void showPayError(String message);

  void onPaySuccess();

  void showPaymentMethods(PayMethod method);

  void onGooglePayConfigLoaded(PayMethod.Channel channel, IsReadyToPayRequest request, int environment,
      boolean taskResult);

  void requestGooglePayment(PaymentDataRequest request);

  void onStripeSecretFetched(String method, String clientSecret);

  void onStripeSetupSecretFetched(String method, String clientSecret);

  void openPoliPage(String url);

  void startAlipay(String payParams);

  void startStripePay(StripePay pay);

  void startStripeAlipay(AlipayStripePay pay);

  void startStripeWechatPay(WechatStripePay pay);

  void startUnionPay(String tn, String mode);

  void startAdyenPay(AdyenSetup setup, Environment environment);

  void startAdyenWechatAction(String action);
}

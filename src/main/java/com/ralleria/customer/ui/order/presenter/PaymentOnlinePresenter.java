/*
 * Presenter behind the online payment screen: it opens a payment session with the backend for a
 * chosen channel, hands the returned credential to the matching client-side flow, and then reports
 * the outcome back to the backend for checking. `agreeAndPay` leads to `startPaySession`, whose
 * reply goes through `handleSessionResult`. That method either drives WeChat or Google Pay itself
 * or passes the credential to a `PaymentView` method. Results come back through the `submit*`,
 * `confirm*` and `checkWechatResult` methods, and each of them ends in `onPaymentSuccess` or
 * `showError`. The shared flags `wechatReady`, `submitting` and `payEnabled`, the field `payType`
 * and the shared `lastRequestTime` throttle link a session to the calls made after it.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.adyen.checkout.core.api.Environment;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.payment.PayTypeValidator;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.pay.AdyenSetup;
import com.ralleria.customer.sdk.model.pay.AliPayResult;
import com.ralleria.customer.sdk.model.pay.AlipayStripePay;
import com.ralleria.customer.sdk.model.pay.GooglePay;
import com.ralleria.customer.sdk.model.pay.LinxWXCPay;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.sdk.model.pay.PaySession;
import com.ralleria.customer.sdk.model.pay.PaySessionResult;
import com.ralleria.customer.sdk.model.pay.PaymentConf;
import com.ralleria.customer.sdk.model.pay.PaymentRequest;
import com.ralleria.customer.sdk.model.pay.StripePay;
import com.ralleria.customer.sdk.model.pay.UnionPay;
import com.ralleria.customer.sdk.model.pay.WXCPay;
import com.ralleria.customer.sdk.model.pay.WechatStripePay;
import com.ralleria.customer.sdk.model.pay.WechatAdyen;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.ShareUril;
import com.ralleria.customer.web.WebActivity;
import com.beltenix.cashier.payment.wechat.WechatAppRegistrar;
import com.beltenix.cashier.payment.wechat.WechatPayCallback;
import com.beltenix.cashier.payment.wechat.WechatPayManager;
import com.beltenix.cashier.payment.wechat.request.PayRequestBuilder;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.gson.Gson;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.stripe.android.GooglePayConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no threads of its own; every network call goes through the app's HTTP manager, and the
 * outcome is delivered to the listener that each call creates inline.
 */
public class PaymentOnlinePresenter implements PaymentPresenter {
  private PaymentView view;
  private Context context;
  /**
   * Set to true by `confirmPaypalPayment` and never cleared here, so from then on `agreeAndPay`
   * shows the PayPal message instead of opening a new session.
   */
  private boolean paypalConfirmed = false;
  /**
   * Gates `checkWechatResult`: the WeChat SDK callbacks and `startPaySession` set it, so a result
   * check only runs after a WeChat payment has started or succeeded.
   */
  private boolean wechatReady = false;
  /**
   * Guard for `confirmSourcePayment`. It is cleared by `startPaySession`, by
   * `setSubmitting(false)` and when a pay type 17 credential arrives.
   */
  private boolean submitting = false;
  /**
   * `submitAdyenWechatDetails` does nothing while this is false, and `startPaySession` resets it
   * to false, so the view must enable it through `setPayEnabled` after a session starts.
   */
  private boolean payEnabled = false;
  /**
   * Source id used by `confirmSourcePayment`; while it is empty that method returns without
   * sending anything.
   */
  private String sourceId = "";
  /**
   * Token value that `submitPayload` treats as a cancelled flow and refuses to submit.
   */
  private String cancelToken = "cancel";
  /**
   * Time in milliseconds of the last throttled request, shared by `checkWechatResult` and
   * `submitAdyenWechatDetails`; the start value of -1 lets the first call through.
   */
  private long lastRequestTime = -1;
  /**
   * Channel of the current session, recorded by `startPaySession`. Result calls fall back to a
   * fixed type when it is still 0.
   */
  private int payType;
  private boolean resultReceived;

  public PaymentOnlinePresenter(PaymentView view, Context context) {
    this.view = view;
    this.context = context;
  }

  /**
   * Registers the app id with the WeChat registrar, copies the server-issued prepay fields into a
   * `PayReq` and launches the payment through `WechatPayManager`.
   */
  private void startWechatPay(WXCPay wxcPay) {
    WechatAppRegistrar.register(wxcPay.app_id, context);
    PayReq payReq = new PayReq();
    payReq.appId = wxcPay.app_id;
    payReq.partnerId = wxcPay.partner_id;
    payReq.prepayId = wxcPay.prepay_id;
    payReq.packageValue = wxcPay.package_value;
    // Carries the channel tag and order id through the WeChat round trip as comma-separated extra
    // data, for example "WECHAT_WXC,1234" for order 1234.
    payReq.extData = "WECHAT_WXC," + view.getOrderId();
    payReq.nonceStr = wxcPay.nonce_str;
    payReq.timeStamp = wxcPay.timestamp;
    payReq.sign = wxcPay.sign;
    PayRequestBuilder builder = new PayRequestBuilder();
    builder.setCallback(
        new WechatPayCallback() {
          @Override
          public void onStart() {
            // Marking WeChat ready on start lets a later `checkWechatResult` call, for example on
            // return to the screen, query the backend.
            wechatReady = true;
          }

          @Override
          public void onSuccess() {
            wechatReady = true;
            // `wechatReady` must be set before this call, or `checkWechatResult` would return at
            // once and the success would never be confirmed with the backend.
            checkWechatResult(String.valueOf(view.getOrderId()));
          }

          @Override
          public void onFailure(int resultCode, String s) {
            // Clearing the flag stops later `checkWechatResult` calls from polling for a payment
            // that failed.
            wechatReady = false;
            // -2 means the user cancelled the payment
            if (resultCode != -2) {
              if (view != null) {
                view.showError(s);
              }
            }
          }
        });
    builder.setPayReq(payReq);
    WechatPayManager.getInstance(context)
        .pay(builder.build());
  }

  /**
   * Builds a Google Pay API request (version 2.0) holding one CARD method whose tokenization spec
   * comes from Stripe's `GooglePayConfig`. The allowed auth methods, card networks, price,
   * currency, country, merchant name and email/billing flags all come from the server's
   * `GooglePay` object.
   */
  private void startGooglePay(GooglePay googlePay) {
    try {
      // The tokenization spec is taken from the Stripe SDK, so the Google Pay token is produced in
      // the form Stripe accepts.
      JSONObject tokenizationSpecification =
          new GooglePayConfig(context).getTokenizationSpecification();
      JSONArray allowedAuthMethods = new JSONArray();
      for (String authMethod : googlePay.getAllowed_auth_methods()) {
        allowedAuthMethods.put(authMethod);
      }
      JSONArray allowedCardNetworks = new JSONArray();
      for (String cardNetwork : googlePay.getAllowed_card_networks()) {
        allowedCardNetworks.put(cardNetwork);
      }
      JSONObject parameters =
          new JSONObject()
              .put("allowedAuthMethods", allowedAuthMethods)
              .put("allowedCardNetworks", allowedCardNetworks)
              .put("billingAddressRequired", googlePay.isBilling_address_required());
      JSONObject cardPaymentMethod =
          new JSONObject()
              .put("type", "CARD")
              .put("parameters", parameters)
              .put("tokenizationSpecification", tokenizationSpecification);

      String requestStr =
          new JSONObject()
              .put("apiVersion", 2)
              .put("apiVersionMinor", 0)
              .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod))
              .put(
                  "transactionInfo",
                  new JSONObject()
                      .put("totalPrice", String.valueOf(googlePay.getTotal_price()))
                      .put("totalPriceStatus", googlePay.getTotal_price_status())
                      .put("currencyCode", googlePay.getCurrency_code())
                      .put("countryCode", googlePay.getCountry_code()))
              .put("merchantInfo", new JSONObject().put("merchantName", googlePay.getMerchant_name()))
              .put("emailRequired", googlePay.isEmail_required())
              .toString();

      // The view owns the Google Pay client and activity result. This method only supplies the
      // request.
      view.requestGooglePay(PaymentDataRequest.fromJson(requestStr));

    } catch (JSONException e) {
      // A JSON failure is only printed, so the view gets neither a request nor an error message in
      // that case.
      e.printStackTrace();
    }
  }

  /**
   * Sends the session credential to the flow for the given pay type. The channel used is the one
   * the session was started with, not a value in the reply.
   */
  private void handleSessionResult(int payType, PaySessionResult data) {
    if (view == null) {
      return;
    }
    // Starts as an error. Each known case clears it only when its own credential object is
    // present, so the fallback toast shows for a missing credential or a missing channel entry.
    // For example, pay type 2 with a null alipay entry shows the toast.
    boolean errorResult = true;
    if (data.getCredential() == null) {
      errorResult = true;
    } else {
      switch (payType) {
        case 1:
          if (data.getCredential().getWx() != null) {
            errorResult = false;
            startWechatPay(data.getCredential().getWx());
          }
          break;
        case 2:
          if (data.getCredential().getAlipay() != null) {
            errorResult = false;
            view.payAlipayOrder(data.getCredential().getAlipay().getPayParams());
          }
          break;
        case 8:
          if (data.getCredential().getPoli() != null) {
            errorResult = false;
            view.openPoliWeb(data.getCredential().getPoli().navigate_url);
          }
          break;
        case 5:
          if (data.getCredential().getAdyen() != null) {
            errorResult = false;
            AdyenSetup adyenSetup = data.getCredential().getAdyen();
            Environment environment;
            // Maps the server's environment code to an Adyen SDK environment: 0 to TEST, 1 and 2
            // to EUROPE, 3 to AUSTRALIA, 4 to UNITED_STATES, and any other value to AUSTRALIA.
            switch (adyenSetup.env) {
              case 0:
                environment = com.adyen.checkout.core.api.Environment.TEST;
                break;
              case 1:
                environment = com.adyen.checkout.core.api.Environment.EUROPE;
                break;
              case 2:
                environment = com.adyen.checkout.core.api.Environment.EUROPE;
                break;
              case 3:
                environment = com.adyen.checkout.core.api.Environment.AUSTRALIA;
                break;
              case 4:
                environment = com.adyen.checkout.core.api.Environment.UNITED_STATES;
                break;
              default:
                environment = com.adyen.checkout.core.api.Environment.AUSTRALIA;
                break;
            }
            // Stores the order id in the location manager singleton before the Adyen drop-in
            // starts.
            CusLocationManager.getInstance().setServiceType(view.getOrderId());
            view.startAdyenDropIn(adyenSetup, environment);
          }
          break;
        case 6:
          if (data.getCredential().getUpacp() != null) {
            errorResult = false;
            UnionPay unionPay = data.getCredential().getUpacp();
            view.startUnionPay(unionPay.getTn(), unionPay.getMode());
          }
          break;
        case 12:
          if (data.getCredential().getStripe() != null) {
            errorResult = false;
            view.startStripePayment(data.getCredential().getStripe());
          }
          break;
        case 13:
          if (data.getCredential().getGooglepay_stripe() != null) {
            errorResult = false;
            startGooglePay(data.getCredential().getGooglepay_stripe());
          }
          break;
        case 16:
          if (data.getCredential().getAlipay_stripe() != null) {
            errorResult = false;
            AlipayStripePay stripePay = data.getCredential().getAlipay_stripe();
            view.startAlipayStripe(stripePay);
          }
          break;
        case 17:
          if (data.getCredential().getWechat_stripe() != null) {
            errorResult = false;
            // Clears the submit guard so `confirmSourcePayment` can send once the WeChat Stripe
            // flow comes back.
            submitting = false;
            WechatStripePay stripePay = data.getCredential().getWechat_stripe();
            view.startWeChatStripe(stripePay);
          }
          break;
        case 20:
          if (data.getCredential().getLinxAlipay() != null) {
            errorResult = false;
            view.payAlipayOrder(data.getCredential().getLinxAlipay().getPayParams());
          }
          break;
        case 19:
          if (data.getCredential().getWechatPaylinx() != null) {
            errorResult = false;
            LinxWXCPay linxPay = data.getCredential().getWechatPaylinx();
            // Copies the Linx WeChat fields into a plain `WXCPay`, so both WeChat channels use the
            // same `startWechatPay` path and callbacks.
            WXCPay wxcPay = new WXCPay();
            wxcPay.app_id = linxPay.app_id;
            wxcPay.partner_id = linxPay.partner_id;
            wxcPay.prepay_id = linxPay.prepay_id;
            wxcPay.timestamp = linxPay.timestamp;
            wxcPay.nonce_str = linxPay.nonce_str;
            wxcPay.sign = linxPay.sign;
            wxcPay.package_value = linxPay.package_value;
            startWechatPay(wxcPay);
          }
          break;
        case 22:
          if (data.getCredential().getWechat_adyen() != null) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // When WeChat is not ready the method returns here, before `errorResult` is cleared
            // and before the fallback toast, so nothing is shown from this method.
            if (!ShareUril.checkWeChatReady(context, wxApi)) {
              return;
            }
            errorResult = false;
            WechatAdyen wechatAdyen = data.getCredential().getWechat_adyen();
            // An action is started first. Without one, the `is_paid` flag decides between success
            // and the server message.
            if (!TextUtils.isEmpty(wechatAdyen.action)) {
              view.startWeChatAction(wechatAdyen.action);
            } else if (wechatAdyen.is_paid) {
              view.onPaymentSuccess();
            } else {
              view.showError(wechatAdyen.message);
            }
          }
          break;
        default:
          // Other channels need no client-side credential handling
          errorResult = false;
          break;
      }
    }
    // Only the two failure cases described above reach this toast; credentials the handler passed
    // on are left to their own flows.
    if (errorResult) {
      ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.str_checkout_cannot_process), Toast.LENGTH_SHORT);
    }
  }

  /**
   * Resets the shared flags for a fresh attempt, records the channel for later result calls and
   * posts a `PaySession` with the order id, token and return URL.
   */
  public void startPaySession(int channel, String token, String returnUrl) {
    // Disabling pay and clearing the guards first means an older session's Adyen details or source
    // confirmation cannot go through under the new session.
    setPayEnabled(false);
    setSubmitting(false);
    wechatReady = false;
    payType = channel;
    PaySession session = new PaySession();
    session.setPay_type(channel);
    session.setOrder_id(view.getOrderId());
    PaySession.DataBean dataBean = new PaySession.DataBean();
    dataBean.setReturn_url(returnUrl);
    dataBean.setToken(token);
    session.setData(dataBean);
    App.getInstance()
        .getHttpManager()
        .getApiService()
        .paymentSession(
            new ProSub<Result<PaySessionResult>>(
                new HttpOnNextListener<Result<PaySessionResult>>() {
                  @Override
                  public void onError(Throwable e) {
                    if (view == null) {
                      return;
                    }
                    view.showError(e.getMessage());
                  }

                  @Override
                  public void onNext(Result<PaySessionResult> data) {
                    if (view == null) {
                      return;
                    }
                    // Only code 0 with a body goes on to credential handling. Any other code, or
                    // code 0 with no data, shows the server message.
                    if (data.getCode() == 0 && data.getData() != null) {
                      handleSessionResult(channel, data.getData());
                      return;
                    }
                    // Any other result, code 500 included, is reported to the view as an error.
                    view.showError(data.getMessage());
                  }
                },
                context,
                true,
                false),
            session);
  }

  @Override
  public void setPayEnabled(boolean payEnabled) {
    this.payEnabled = payEnabled;
  }

  @Override
  public void setSubmitting(boolean submitting) {
    this.submitting = submitting;
  }

  @Override
  public void checkWechatResult(String payOrderId) {
    // Only polls after a WeChat flow has started or succeeded.
    if (!wechatReady) {
      return;
    }
    // Throttle result checks to one every five seconds
    if (lastRequestTime > 0
        && System.currentTimeMillis() - lastRequestTime < 5000) {
      return;
    }
    // The timestamp is taken before the request goes out, so a second call within five seconds is
    // dropped even if the first has not been answered. For example, calls at 1000 and 4000 ms send
    // one request, and a call at 7000 ms sends another.
    lastRequestTime = System.currentTimeMillis();
    PaymentRequest request = new PaymentRequest();
    // A pay type of 0 or less, meaning no session has run, falls back to type 1.
    request.setPay_type(payType <= 0 ? 1 : payType);
    request.setOrder_id(view.getOrderId());
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    resultReceived = true;
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    resultReceived = true;
                    // Code 0 means the backend confirmed payment. Otherwise the server message is
                    // shown, or a generic retry text when the message is empty.
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public void submitStripeIntent(String intent, int source) {
    // Sends the Stripe payment intent id with type "pay" under the given pay type, for the backend
    // to confirm.
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(source);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("payment_intent", intent);
    map.put("type", "pay");
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public void submitAlipayResult(AliPayResult result) {
    // The whole Alipay SDK result is serialized with Gson and sent as one string under
    // "result_data".
    Gson gsonObj = new Gson();
    String gsonStr = gsonObj.toJson(result);
    PaymentRequest request = new PaymentRequest();
    // Uses the session's channel when there is one, otherwise type 2, so this method serves both
    // Alipay channels that call `payAlipayOrder`.
    request.setPay_type(payType > 0 ? payType : 2);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("result_data", gsonStr);
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    view.showError(
                        context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(
                            context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public void submitSourceOnly(String sourceId) {
    PaymentRequest request = new PaymentRequest();
    // Always reports under pay type 16 with the order id from the view; the source id is sent as
    // "source_id" with type "pay".
    request.setPay_type(16);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("source_id", sourceId);
    map.put("type", "pay");
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    view.showError(
                        context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(
                            context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public synchronized void confirmSourcePayment(String sourceId) {
    // The check and the sent "source_id" use the stored field set by `setSourceId`, not the
    // argument. The argument only supplies the order id.
    if (TextUtils.isEmpty(this.sourceId)) {
      return;
    }
    // This guard and the synchronized method let only one confirmation through until `submitting`
    // is cleared elsewhere, because the callbacks below never reset it.
    if (submitting) {
      return;
    }
    submitting = true;
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(17);
    // `Integer.valueOf` throws `NumberFormatException` for an argument that is not a number, and
    // nothing is sent in that case.
    request.setOrder_id(Integer.valueOf(sourceId));
    Map<String, Object> map = new HashMap<>();
    map.put("source_id", this.sourceId);
    map.put("type", "pay");
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {

                  @Override
                  public void onError(Throwable e) {
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(
                            context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public void submitSourcePayment(String sourceId, int payType) {
    // Registers a newly created source with the backend as type "source", with the client's
    // creation time in epoch milliseconds as a string.
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(payType);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("source_id", sourceId);
    map.put("source_created_at", String.valueOf(System.currentTimeMillis()));
    map.put("type", "source");
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  // Both callbacks are empty, so the view learns nothing about this request; its
                  // outcome only matters to later server-side processing.
                  @Override
                  public void onNext(Result data) {
                  }

                  @Override
                  public void onError(Throwable e) {
                  }
                },
                context,
                false),
            request);
  }

  @Override
  public void submitPayload(String token, String payload) {
    // Null, empty and the cancel token are all rejected before anything is built. The token is
    // used only as this gate and is not sent.
    if (token == null) {
      return;
    }
    if (TextUtils.isEmpty(token)) {
      return;
    }
    if (cancelToken.equals(token)) {
      return;
    }
    PaymentRequest request = new PaymentRequest();
    // Sent as pay type 6, the same type whose session credential starts the UnionPay flow, with
    // the SDK payload under "payload".
    request.setPay_type(6);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("payload", payload);
    request.setData(map);
    App.instance
        .getHttpManager()
        .getApiService()
        .paymentResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(
                            context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            request);
  }

  @Override
  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  @Override
  public void openWebPage(String url) {
    WebActivity.start(context, url);
  }

  @Override
  public void agreeAndPay(int payType) {
    // Records agreement with the online payment rules as the string "true" before any other check,
    // so it is saved even when the payment does not start.
    CustomerPrefs.putString2(context, "IS_AGREE_ONLINE_RULE", String.valueOf(true));
    if (paypalConfirmed) {
      if (view != null) {
        view.showError(
            context.getString(R.string.str_checkout_payment_using_paypal));
      }
    } else {
      if (!PayTypeValidator.isSupported(payType)) {
        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.str_checkout_payment_colse_and_submit), Toast.LENGTH_SHORT);
      } else {
        // Only pay type 8 gets an app deep-link return URL, used by the POLi web flow; every other
        // channel gets an empty one. The token is always empty here.
        startPaySession(
            payType, "", payType == 8 ? "com.example.customer://payments/poli" : "");
      }
    }
  }

  @Override
  public void fetchPaymentMethods(int chust_source_id) {
    App.getInstance()
        .getHttpManager()
        .getApiService()
        .getPaymentMethod(
            new ProSub<>(
                new HttpOnNextListener<Result<PayMethod>>() {
                  @Override
                  public void onError(Throwable e) {
                  }

                  @Override
                  public void onNext(Result<PayMethod> result) {
                    if (result.getCode() == 0) {
                      view.onPayMethodsLoaded(result.getData());
                    } else {
                      view.showError(result.getMessage());
                    }
                  }
                },
                context,
                true),
            chust_source_id);
  }

  @Override
  public void checkGooglePayReady(PayMethod.Channel channel) {
    if (view == null) {
      return;
    }
    // Asks the backend for the Google Pay configuration of this order with pay type 13 and an
    // empty data map, then builds an `IsReadyToPayRequest` from it.
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(13);
    request.setOrder_id(view.getOrderId());
    request.setData(new HashMap<>());
    App.getInstance()
        .getHttpManager()
        .getApiService()
        .paymentConf(
            new BaseProgressSubscriber<>(
                new HttpOnNextListener<Result<PaymentConf>>() {
                  @Override
                  public void onError(Throwable e) {
                  }

                  @Override
                  public void onNext(Result<PaymentConf> result) {
                    if (view == null) {
                      return;
                    }
                    // A failed code, a missing body or a missing Google Pay section all end
                    // silently, so the view is simply never told that Google Pay is available.
                    if (result.getCode() != 0) {
                      return;
                    }
                    if (result.getData() == null) {
                      return;
                    }
                    if (result.getData().getGoogle_pay() == null) {
                      return;
                    }
                    JSONArray allowedAuthMethods = new JSONArray();
                    for (String authMethod : result.getData().getGoogle_pay().getAllowedAuthMethods()) {
                      allowedAuthMethods.put(authMethod);
                    }
                    JSONArray allowedCardNetworks = new JSONArray();
                    for (String cardNetwork : result.getData().getGoogle_pay().getAllowedCardNetworks()) {
                      allowedCardNetworks.put(cardNetwork);
                    }
                    // The readiness JSON carries only the auth methods and card networks, not a
                    // full `allowedPaymentMethods` structure like the one built in
                    // `startGooglePay`.
                    JSONObject json = new JSONObject();
                    try {
                      json.put("allowedAuthMethods", allowedAuthMethods);
                      json.put("allowedCardNetworks", allowedCardNetworks);
                      String stringJson = json.toString();
                      // The environment and task flag from the same config are passed along so the
                      // view can create its payments client to match.
                      view.checkGooglePayReady(channel, IsReadyToPayRequest.fromJson(stringJson),
                          result.getData().getGoogle_pay().getEnvironment(),
                          result.getData().getGoogle_pay().isTaskResult());
                    } catch (JSONException e) {
                      e.printStackTrace();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                }),
            request);
  }

  @Override
  public void confirmPaypalPayment(PaymentConfirmation result, Integer orderId) {
    // The flag is set before the request, so even a failed submission blocks later `agreeAndPay`
    // calls.
    paypalConfirmed = true;
    try {
      // Both the confirmation and the payment are sent as JSON text indented by 4 spaces, as built
      // by `toString(4)`.
      String orderStr = result.toJSONObject().toString(4);
      String payStr = result.getPayment().toJSONObject().toString(4);
      Map<String, Object> map = new HashMap<>();
      map.put("client_payment_data", payStr);
      // The caller's order id goes into the data map as a string, while the request's own order id
      // comes from the view.
      map.put("order_id", String.valueOf(orderId));
      map.put("paypal_payment_confirmation", orderStr);
      PaymentRequest request = new PaymentRequest();
      request.setPay_type(3);
      request.setOrder_id(view.getOrderId());
      request.setData(map);
      App.instance
          .getHttpManager()
          .getApiService()
          .paymentResult(
              new ProSub<>(
                  new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable e) {
                      view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                    }

                    @Override
                    public void onNext(Result data) {
                      if (data.getCode() == 0) {
                        view.onPaymentSuccess();
                      } else {
                        if (TextUtils.isEmpty(data.getMessage())) {
                          view.showError(
                              context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                        } else {
                          view.showError(data.getMessage());
                        }
                      }
                    }
                  },
                  context,
                  true),
              request);
    } catch (JSONException e) {
      // Only a JSON conversion failure lands here, and it is logged without telling the view.
      Log.e("FuturePaymentExample", "an extremely unlikely failure occurred: ", e);
    }
  }

  @Override
  public void submitAdyenWechatDetails(JSONObject details, String paymentData) {
    // Requires the view to have enabled pay after the session started, since `startPaySession`
    // turns it off.
    if (!payEnabled) {
      return;
    }
    // Throttle result submissions to one every five seconds
    if (lastRequestTime > 0
        && System.currentTimeMillis() - lastRequestTime < 5000) {
      return;
    }
    // Shares the five-second window with `checkWechatResult`, so a WeChat status check and an
    // Adyen detail submission close together can block each other.
    lastRequestTime = System.currentTimeMillis();
    JSONObject object = new JSONObject();
    JSONObject data = new JSONObject();
    // Builds a raw JSON body with the channel "Android", pay type 22, order id and a data object
    // of type "details", instead of a `PaymentRequest`.
    try {
      object.put("channel", "Android");
      object.put("pay_type", 22);
      data.put("type", "details");
      // `putOpt` leaves out the details key when `details` is null rather than failing.
      data.putOpt("details", details);
      data.put("payment_data", paymentData);
      object.put("order_id", view.getOrderId());
      object.putOpt("data", data);
    } catch (JSONException e) {
      e.printStackTrace();
      view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
      return;
    }
    // Posted as UTF-8 JSON; `String.valueOf` on the `JSONObject` produces its compact JSON text.
    MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    RequestBody requestBody = RequestBody.create(jsonType, String.valueOf(object));
    App.instance
        .getHttpManager()
        .getApiService()
        .adyenWechatResult(
            new ProSub<>(
                new HttpOnNextListener<Result>() {
                  @Override
                  public void onError(Throwable e) {
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result data) {
                    if (data.getCode() == 0) {
                      view.onPaymentSuccess();
                    } else {
                      if (TextUtils.isEmpty(data.getMessage())) {
                        view.showError(
                            context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.showError(data.getMessage());
                      }
                    }
                  }
                },
                context,
                true),
            requestBody);
  }

  @Override
  public void fetchStripeSetupSecret(String method) {
    if (view == null) {
      return;
    }
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(12);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("type", "check");
    map.put("method_id", method);
    request.setData(map);
    App.getInstance()
        .getHttpManager()
        .getApiService()
        .getStripeSecret(
            new ProSub<>(
                new HttpOnNextListener<Result<StripePay>>() {
                  @Override
                  public void onError(Throwable e) {
                    if (view == null) {
                      return;
                    }
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result<StripePay> data) {
                    if (view == null) {
                      return;
                    }
                    if (data.getCode() == 0) {
                      // Code 0 without a body is treated as a failure and shows the generic retry
                      // text.
                      if (data.getData() == null) {
                        view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        view.confirmStripePayment(method, data.getData().getClient_secret());
                      }
                    } else {
                      view.showError(data.getMessage());
                    }
                  }
                },
                context,
                true,
                false),
            request);
  }

  @Override
  public void fetchStripeSecret(String method) {
    if (view == null) {
      return;
    }
    PaymentRequest request = new PaymentRequest();
    request.setPay_type(13);
    request.setOrder_id(view.getOrderId());
    Map<String, Object> map = new HashMap<>();
    map.put("type", "check");
    map.put("method_id", method);
    request.setData(map);
    App.getInstance()
        .getHttpManager()
        .getApiService()
        .getStripeSecret(
            new ProSub<>(
                new HttpOnNextListener<Result<StripePay>>() {
                  @Override
                  public void onError(Throwable e) {
                    if (view == null) {
                      return;
                    }
                    view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                  }

                  @Override
                  public void onNext(Result<StripePay> data) {
                    if (view == null) {
                      return;
                    }
                    if (data.getCode() == 0) {
                      if (data.getData() == null) {
                        view.showError(context.getString(R.string.str_checkout_payment_failed_click_order_to_retry));
                      } else {
                        // The Google Pay method id is sent back with the secret so the view can
                        // confirm that exact method with Stripe.
                        view.confirmGooglePay(method, data.getData().getClient_secret());
                      }
                    } else {
                      view.showError(data.getMessage());
                    }
                  }
                },
                context,
                true,
                false),
            request);
  }
}

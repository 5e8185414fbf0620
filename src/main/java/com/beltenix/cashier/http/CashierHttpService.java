/*
 * Declares the Retrofit endpoints of the cashier API, all under the /v2/cashier prefix. They fall
 * into authentication, payment sessions, card binding, Stripe and Adyen calls. Most methods return
 * RxJava Flowables that the HTTP manager subscribes through toFlowable. The two Adyen drop-in
 * calls return plain Retrofit Calls, to be executed by the caller. Because each path begins with a
 * slash, Retrofit resolves it against the host root and ignores any path in the base URL.
 */
package com.beltenix.cashier.http;

import com.beltenix.cashier.http.request.CashierOauthRequest;
import com.beltenix.cashier.http.request.SessionPayRequest;
import com.beltenix.cashier.http.request.StripeEphemeralKeyRequest;
import com.beltenix.cashier.http.request.StripePaymentIntentRequest;
import com.beltenix.cashier.model.PwdPost;
import com.beltenix.cashier.model.cashier.CashierOauthResult;
import com.beltenix.cashier.model.cashier.PrePwdSession;
import com.beltenix.cashier.model.cashier.PwdSession;
import com.beltenix.cashier.model.cashier.SessionPayResult;
import com.beltenix.cashier.model.cashier.SessionStatus;
import com.beltenix.cashier.model.cashier.Stripe.GooglePayConfBean;
import com.beltenix.cashier.model.cashier.Stripe.StripeEphemeralKeyResult;
import com.beltenix.cashier.model.cashier.Stripe.StripePaymentIntentResult;
import com.beltenix.cashier.model.cashier.Stripe.StripeSetupIntentConfig;
import com.beltenix.cashier.model.cashier.TransferInfoV2;
import com.beltenix.cashier.model.cashier.adyen.AdyenDropInPaymentResult;
import com.beltenix.cashier.model.cashier.card.BindCardConfig;
import com.beltenix.cashier.model.cashier.card.BindCardResult;
import com.beltenix.cashier.model.cashier.card.EasiCashierCardListResult;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into the service implementation. The Adyen detail call and
 * the WeChat detail call both post to /adyen/payment/detail and differ only in their return type.
 */
public interface CashierHttpService {

    /**
     * Joined at compile time into every annotation below, so changing it moves all endpoints
     * together.
     */
    public static final String API_VERSION = "/v2/cashier";

    /**
     * The only endpoint here that takes a dedicated auth request body.
     */
    @POST(API_VERSION + "/auth")
    Flowable<CashierOauthResult> cashierOauth(@Body CashierOauthRequest cashierOauthRequest);


    /***************************************************************************
     * 支付流程
     **/
    // 获取 TransferInfoV2
    @GET(API_VERSION + "/sessions")
    Flowable<TransferInfoV2> getTransferInfo(@Query("txn_no") String txn_no);


    // 校验密码
    @POST(API_VERSION + "/sessions/pwd/valid")
    Flowable<PwdSession> verifySessionPwd(@Body PwdPost pwdPost);


    /**
     * Reads the password lock status of a session by txn_no. This is a GET, unlike the POST that
     * validates the password above it.
     */
    @GET(API_VERSION + "/sessions/pwd/lock-status")
    Flowable<PrePwdSession> preVerifySessionPwd(@Query("txn_no") String txn_no);

    /**
     * 获取用户钱包卡片列表
     */
    @GET(API_VERSION + "/wallet/cards")
    Flowable<EasiCashierCardListResult> getWalletCards(@Query("txn_no") String txn_no, @Query("biz_no") String biz_no);

    /**
     * Pays a session with a request body, while the status check below passes its id in the path.
     */
    @POST(API_VERSION + "/sessions/pay")
    Flowable<SessionPayResult> sessionPay(@Body SessionPayRequest sessionPayRequest);


    /**
     * txn_no is placed into the path and URL-encoded by Retrofit, unlike the query parameters used
     * elsewhere.
     */
    @GET(API_VERSION + "/sessions/{txn_no}/status")
    Flowable<SessionStatus> getSessionStatus(@Path("txn_no") String txn_no);


    /***************************************************************************
     * 卡片绑定流程
     **/
    //获取绑卡的路由配置
    @GET(API_VERSION + "/wallet/cards/binding-route")
    Flowable<BindCardConfig> getCardBindingRoute(@Query("txn_no") String txn_no);


    //获取绑定的结果
    @GET(API_VERSION + "/wallet/cards/binding-status")
    Flowable<BindCardResult> getCardBindingResult(@Query("pmc_code") String pmc_code, @Query("binding_id") String binding_id);


    /***************************************************************************
     * Stripe流程
     **/
    // 获取 SetupIntent
    @GET(API_VERSION + "/wallet/cards/setup-intent")
    Flowable<StripeSetupIntentConfig> getStripeSetupIntent(@Query("txn_no") String txn_no);


    // 获取 EphemeralKey
    @POST(API_VERSION + "/stripe/ephemeral-key")
    Flowable<StripeEphemeralKeyResult> getStripeEphemeralKey(@Body StripeEphemeralKeyRequest stripeEphemeralKeyBean);

    // 获取 PaymentIntent
    @POST(API_VERSION + "/stripe/payment-intent")
    Flowable<StripePaymentIntentResult> getStripePaymentIntent(@Body StripePaymentIntentRequest stripePaymentIntentBean);

    /**
     * 获取 GooglePayConf
     */
    @GET(API_VERSION + "/stripe/payment_googlepay_params")
    Flowable<GooglePayConfBean> getGooglePayConf(@Query("platform_no") String platform_no, @Query("payment_method") String payment_method);


    /***************************************************************************
     * Adyen流程
     **/
    /**
     * Make a payment.
     *
     * @param body The payment request.
     * @return The result of the payment.
     */
    @POST(API_VERSION + "/adyen/payment")
    Call<AdyenDropInPaymentResult> adyenmakePaymentsCall(@Body RequestBody body);

    /**
     * Return the result for the details of a payment.
     *
     * @param body The details of a payment.
     * @return The result for the payment.
     */
    @POST(API_VERSION + "/adyen/payment/detail")
    Call<AdyenDropInPaymentResult> adyenMakeDetailsCall(@Body RequestBody body);

    /**
     * 微信支付详情
     *
     * @param body The details of a payment.
     * @return The result for the payment.
     */
    @POST(API_VERSION + "/adyen/payment/detail")
    Flowable<AdyenDropInPaymentResult> adyenWechatDetail(
            @Body RequestBody body);

}

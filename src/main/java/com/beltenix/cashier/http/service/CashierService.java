/*
 * Lists the cashier operations callers can request: cards, card binding, session status and
 * payment, payment password checks, Stripe and Google Pay setup, transfer info and Adyen steps.
 * Most methods return void and report through the given subscriber; only the two Adyen methods
 * ending in Call return a Retrofit Call instead.
 */
package com.beltenix.cashier.http.service;

import com.beltenix.cashier.http.provider.BaseProgressSubscriber;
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

import okhttp3.RequestBody;

import retrofit2.Call;

public interface CashierService {

    /**
     * 获取所有的钱包卡
     */
    void getWalletCards(BaseProgressSubscriber<EasiCashierCardListResult> subscriber, String txnNo,
                        String pm);



    /**
     * 获取卡绑定配置
     */
    void getCardBindingRoute(BaseProgressSubscriber<BindCardConfig> subscriber, String txnNo);

    /**
     * The implementation passes channel on unchanged as the second argument of the HTTP service
     * call.
     */
    void getGooglePayConf(BaseProgressSubscriber<GooglePayConfBean> subscriber,
                                                        String txnNo,
                                                        String channel);


    /**
     * 查询 session 状态
     */
    void getSessionStatus(BaseProgressSubscriber<SessionStatus> subscriber, String txnNo);

    /**
     * 预校验支付密码
     */
    void preVerifySessionPwd(BaseProgressSubscriber<PrePwdSession> subscriber, String txnNo);


    /**
     * 验证支付密码
     */
    void verifySessionPwd(BaseProgressSubscriber<PwdSession> subscriber, PwdPost post);


    /**
     * session 支付
     */
    void sessionPay(BaseProgressSubscriber<SessionPayResult> subscriber, SessionPayRequest request);


    /**
     * The request carries the transaction number, the Stripe transaction number and the payment
     * method together, so callers build it before calling.
     */
    void getStripePaymentIntent(BaseProgressSubscriber<StripePaymentIntentResult> subscriber, StripePaymentIntentRequest request);


    /**
     * 获取 Stripe EphemeralKey
     */
    void getStripeEphemeralKey(BaseProgressSubscriber<StripeEphemeralKeyResult> subscriber, StripeEphemeralKeyRequest request);


    /**
     * 获取 stripe SetupIntent client secret
     */
    void getStripeSetupIntent(BaseProgressSubscriber<StripeSetupIntentConfig> subscriber, String txnNo);


    /**
     * Argument order is token first, then transaction number; the implementation wraps both in one
     * request object.
     */
    void cashierOauth(BaseProgressSubscriber<CashierOauthResult> subscriber, String accessToken, String txnNo);


    /**
     * Takes the transaction number before the token, the reverse of cashierOauth.
     */
    void getCardBindingResult(BaseProgressSubscriber<BindCardResult> subscriber, String txnNo, String token);

    /**
     * 获取转账信息
     */
    void getTransferInfo(BaseProgressSubscriber<TransferInfoV2> subscriber, String txnNo);

    /**
     * Returns an unexecuted Retrofit Call, so nothing happens until the caller executes or
     * enqueues it, and the caller handles the response and errors itself; a Call runs only once.
     */
    Call<AdyenDropInPaymentResult> adyenmakePaymentsCall(RequestBody body);

    /**
     * Works like adyenmakePaymentsCall: the caller runs the returned Call and reads its response.
     */
    Call<AdyenDropInPaymentResult> adyenMakeDetailsCall(RequestBody body);


    /**
     * adyenweichat支付
     */
    void adyenWechatDetail(BaseProgressSubscriber<AdyenDropInPaymentResult> subscriber, RequestBody body);

}

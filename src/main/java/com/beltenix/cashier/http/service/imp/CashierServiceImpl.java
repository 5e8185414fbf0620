/*
 * Implements each cashier operation by delegating to the HTTP service from the shared client.
 * Subscriber-style methods follow one path: get the service, build a Flowable for the request, and
 * hand it with the subscriber to the client's toFlowable. Nothing is returned, so results reach
 * the caller only through that subscriber. The two Adyen Call methods skip toFlowable and return
 * the service's Call for the caller to run. The class keeps no state beyond the inherited client.
 */
package com.beltenix.cashier.http.service.imp;

import com.beltenix.cashier.http.provider.BaseProgressSubscriber;
import com.beltenix.cashier.http.request.CashierOauthRequest;
import com.beltenix.cashier.http.request.SessionPayRequest;
import com.beltenix.cashier.http.request.StripeEphemeralKeyRequest;
import com.beltenix.cashier.http.request.StripePaymentIntentRequest;
import com.beltenix.cashier.http.service.BaseService;
import com.beltenix.cashier.http.service.BaseServiceClient;
import com.beltenix.cashier.http.service.CashierService;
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

public class CashierServiceImpl extends BaseService implements CashierService {
    public CashierServiceImpl(BaseServiceClient baseServiceClient) {
        super(baseServiceClient);
    }


    /**
     * Hands back the service's Call as is; no subscriber or toFlowable is involved, so the caller
     * owns execution and error handling.
     */
    @Override
    public Call<AdyenDropInPaymentResult> adyenMakeDetailsCall(RequestBody body) {
        return baseServiceClient.getService().adyenMakeDetailsCall(body);
    }

    @Override
    public void adyenWechatDetail(BaseProgressSubscriber<AdyenDropInPaymentResult> subscriber, RequestBody body) {
        // Same stream path as the other subscriber methods, with the raw request body passed to
        // the service unchanged.
        Flowable<AdyenDropInPaymentResult> flowable = baseServiceClient.getService().adyenWechatDetail(body);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    /**
     * Like adyenMakeDetailsCall, returns the service's Call without running it.
     */
    @Override
    public Call<AdyenDropInPaymentResult> adyenmakePaymentsCall(RequestBody body) {
        return baseServiceClient.getService().adyenmakePaymentsCall(body);
    }

    @Override
    public void cashierOauth(BaseProgressSubscriber<CashierOauthResult> subscriber, String token, String txnNo) {
        // Packs token and transaction number into one request object in the constructor's order,
        // token first.
        CashierOauthRequest request = new CashierOauthRequest(token, txnNo);
        Flowable<CashierOauthResult> flowable = baseServiceClient.getService().cashierOauth(request);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getCardBindingResult(BaseProgressSubscriber<BindCardResult> subscriber, String txnNo, String token) {
        // Forwards the transaction number and token in that order; swapping them would not be
        // caught by the compiler since both are Strings.
        Flowable<BindCardResult> flowable = baseServiceClient.getService().getCardBindingResult(txnNo, token);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getCardBindingRoute(BaseProgressSubscriber<BindCardConfig> subscriber, String txnNo) {
        Flowable<BindCardConfig> flowable = baseServiceClient.getService().getCardBindingRoute(txnNo);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getGooglePayConf(BaseProgressSubscriber<GooglePayConfBean> subscriber, String txnNo, String token) {
        // The parameter named token here is the interface's channel argument, passed on as the
        // service's second argument.
        Flowable<GooglePayConfBean> flowable = baseServiceClient.getService().getGooglePayConf(txnNo, token);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getSessionStatus(BaseProgressSubscriber<SessionStatus> subscriber, String txnNo) {
        // Each call asks the service again, using only the transaction number.
        Flowable<SessionStatus> flowable = baseServiceClient.getService().getSessionStatus(txnNo);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getStripeEphemeralKey(BaseProgressSubscriber<StripeEphemeralKeyResult> subscriber, StripeEphemeralKeyRequest request) {
        // The request object is passed through as the caller built it; no fields are filled in
        // here.
        Flowable<StripeEphemeralKeyResult> flowable = baseServiceClient.getService().getStripeEphemeralKey(request);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getStripePaymentIntent(BaseProgressSubscriber<StripePaymentIntentResult> subscriber, StripePaymentIntentRequest request) {
        // Likewise passed through untouched, so the caller must have set txn_no, stripe_tran_no
        // and payment_method beforehand.
        Flowable<StripePaymentIntentResult> flowable = baseServiceClient.getService().getStripePaymentIntent(request);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getStripeSetupIntent(BaseProgressSubscriber<StripeSetupIntentConfig> subscriber, String txnNo) {
        // Takes just the transaction number, unlike the Stripe calls that take request objects.
        Flowable<StripeSetupIntentConfig> flowable = baseServiceClient.getService().getStripeSetupIntent(txnNo);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getTransferInfo(BaseProgressSubscriber<TransferInfoV2> subscriber, String txnNo) {
        // Transaction number only; TransferInfoV2 is the response type the subscriber is typed
        // for.
        Flowable<TransferInfoV2> flowable = baseServiceClient.getService().getTransferInfo(txnNo);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void getWalletCards(BaseProgressSubscriber<EasiCashierCardListResult> subscriber, String txnNo, String pm) {
        // pm is forwarded unchanged as the second argument after the transaction number.
        Flowable<EasiCashierCardListResult> flowable = baseServiceClient.getService().getWalletCards(txnNo, pm);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void preVerifySessionPwd(BaseProgressSubscriber<PrePwdSession> subscriber, String txnNo) {
        // Needs only the transaction number, whereas verifySessionPwd takes a full PwdPost.
        Flowable<PrePwdSession> flowable = baseServiceClient.getService().preVerifySessionPwd(txnNo);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void sessionPay(BaseProgressSubscriber<SessionPayResult> subscriber, SessionPayRequest request) {
        // The SessionPayRequest is forwarded whole, with its payment list and client secret as the
        // caller set them.
        Flowable<SessionPayResult> flowable = baseServiceClient.getService().sessionPay(request);
        baseServiceClient.toFlowable(flowable, subscriber);
    }

    @Override
    public void verifySessionPwd(BaseProgressSubscriber<PwdSession> subscriber, PwdPost post) {
        // The PwdPost is forwarded as given; this class never inspects or changes it.
        Flowable<PwdSession> flowable = baseServiceClient.getService().verifySessionPwd(post);
        baseServiceClient.toFlowable(flowable, subscriber);
    }
}

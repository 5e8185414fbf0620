/*
 * Covers an order's payment calls: starting a session, loading methods and config, reporting
 * results, fetching a secret, and verifying. Most methods pass a stream to toFlowable as the other
 * services do. The two Call methods instead let the caller choose when, and on which thread, the
 * request runs.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.pay.AdyenDropInPayment;
import com.ralleria.customer.sdk.model.pay.AdyenVerify;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.sdk.model.pay.PaySession;
import com.ralleria.customer.sdk.model.pay.PaySessionResult;
import com.ralleria.customer.sdk.model.pay.PaymentConf;
import com.ralleria.customer.sdk.model.pay.PaymentRequest;
import com.ralleria.customer.sdk.model.pay.StripePay;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.PaymentService;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Each method sends the matching HttpService route through the client; the Call methods return the
 * call unsent.
 */
public class PaymentServiceImp extends BaseService implements PaymentService {

    public PaymentServiceImp(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void paymentSession(BaseProgressSubscriber<Result<PaySessionResult>> subscriber, PaySession session) {
        baseServiceClient.toFlowable(baseServiceClient.getService().paymentSession(session, true), subscriber);
    }

    @Override
    public void getPaymentMethod(BaseProgressSubscriber<Result<PayMethod>> subscriber, int orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getPaymentMethod(orderId, true), subscriber);
    }

    @Override
    public void paymentConf(BaseProgressSubscriber<Result<PaymentConf>> subscriber, PaymentRequest request) {
        baseServiceClient.toFlowable(baseServiceClient.getService().paymentConf(request, true), subscriber);
    }

    /**
     * paymentConf, paymentResult and getStripeSecret all take a PaymentRequest. The result route
     * answers with a plain Result, so only its status comes back.
     */
    @Override
    public void paymentResult(BaseProgressSubscriber<Result> subscriber, PaymentRequest request) {
        baseServiceClient.toFlowable(baseServiceClient.getService().paymentResult(request, true), subscriber);
    }

    @Override
    public void getStripeSecret(BaseProgressSubscriber<Result<StripePay>> subscriber, PaymentRequest request) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getStripeSecret(request, true), subscriber);
    }

    @Override
    public void adyenWechatResult(BaseProgressSubscriber<Result> subscriber, RequestBody body) {
        // The RequestBody is passed through unchanged, so the caller sets its content type and
        // bytes.
        baseServiceClient.toFlowable(baseServiceClient.getService().adyenWechatResult(body, true), subscriber);
    }

    @Override
    public void poliVerify(BaseProgressSubscriber<Result<AdyenVerify>> subscriber, String orderId, String resultUrl) {
        // orderId and resultUrl go out as strings without any check.
        baseServiceClient.toFlowable(baseServiceClient.getService().poliVerify(orderId, resultUrl, true), subscriber);
    }

    @Override
    public Call<Result<AdyenDropInPayment>> adyenmakePaymentsCall(RequestBody body) {
        // The caller must run execute or enqueue on the returned call. A retrofit Call runs only
        // once, so a retry needs clone().
        return baseServiceClient.getService().adyenmakePaymentsCall(body, true);
    }

    @Override
    public Call<Result<AdyenDropInPayment>> adyenMakeDetailsCall(RequestBody body) {
        // The same rules apply as for the call above: it runs when the caller executes or enqueues
        // it, and only once.
        return baseServiceClient.getService().adyenMakeDetailsCall(body, true);
    }
}

/*
 * Payment calls; most report through a subscriber, while the two Adyen drop-in calls return a
 * Retrofit Call that the caller must run.
 */
package com.ralleria.customer.sdk.service;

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

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Paying an order: the pay session, methods, configuration and the results the pay channels return.
 */
public interface PaymentService {

    void paymentSession(BaseProgressSubscriber<Result<PaySessionResult>> subscriber, PaySession session);

    void getPaymentMethod(BaseProgressSubscriber<Result<PayMethod>> subscriber, int orderId);

    void paymentConf(BaseProgressSubscriber<Result<PaymentConf>> subscriber, PaymentRequest request);

    void paymentResult(BaseProgressSubscriber<Result> subscriber, PaymentRequest request);

    void getStripeSecret(BaseProgressSubscriber<Result<StripePay>> subscriber, PaymentRequest request);

    /**
     * Takes a prebuilt okhttp RequestBody, so the caller encodes the body and sets its media type.
     */
    void adyenWechatResult(BaseProgressSubscriber<Result> subscriber, RequestBody body);

    /**
     * orderId is a String here, and the result URL is sent as given.
     */
    void poliVerify(BaseProgressSubscriber<Result<AdyenVerify>> subscriber, String orderId, String resultUrl);

    /**
     * Nothing is sent until the caller executes or enqueues the returned Call; execute() blocks
     * and throws IOException on failure, and a Call can run only once.
     */
    Call<Result<AdyenDropInPayment>> adyenmakePaymentsCall(RequestBody body);

    Call<Result<AdyenDropInPayment>> adyenMakeDetailsCall(RequestBody body);
}

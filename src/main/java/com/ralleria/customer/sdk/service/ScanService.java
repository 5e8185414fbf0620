/*
 * QR and rental calls: check sends the raw scanned string, and the rental calls after it take
 * order ids as Strings.
 */
package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.sdk.model.scan.WXPayInfo;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;

/**
 * Scanned QR codes: what a code stands for, and the power-bank (xdd) rental it can start.
 */
public interface ScanService {

    void check(BaseProgressSubscriber<Result<QRValue>> subscriber, String qrValue);

    void getPayTypeXdd(BaseProgressSubscriber<Results<XddPayType>> subscriber);

    /**
     * payType is a String here while XddPayType.getType returns an int, so the caller converts it.
     */
    void postOrderXdd(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String qrValue, String payType);

    void getOrderDetail(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String orderId);

    void postWechatPayXdd(BaseProgressSubscriber<Result<WXPayInfo>> subscriber, String orderId);

    /**
     * Starting, reading and updating a rental all reply with XddScanResult.
     */
    void updatePwdXdd(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String orderId, String pwd);
}

/*
 * Each scan method builds the matching HttpService request from its arguments and hands it, with
 * the caller's subscriber, to the client's toFlowable, which runs it and delivers the result.
 * Nothing is returned and nothing is kept here. The calls depend on each other only through the
 * data they carry: check reads a QR value, getPayTypeXdd lists pay types, postOrderXdd sends the
 * QR value with a pay type, and the remaining calls take an order id.
 */
package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.sdk.model.scan.WXPayInfo;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.ScanService;

/**
 * Sends the scan routes through the client and subscribes the caller's subscriber to them.
 */
public class ScanServiceImpl extends BaseService implements ScanService {

    /**
     * The client supplies both the route interface through getService and toFlowable, and every
     * method here uses both.
     */
    public ScanServiceImpl(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void check(BaseProgressSubscriber<Result<QRValue>> subscriber, String qrValue) {
        baseServiceClient.toFlowable(baseServiceClient.getService().check(qrValue), subscriber);
    }

    @Override
    public void getPayTypeXdd(BaseProgressSubscriber<Results<XddPayType>> subscriber) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getPayTypeXdd(), subscriber);
    }

    @Override
    public void postOrderXdd(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String qrValue, String payType) {
        baseServiceClient.toFlowable(baseServiceClient.getService().postOrderXdd(qrValue, payType), subscriber);
    }

    /**
     * Sent to the getXddOrderDetail route; the subscriber gets the same XddScanResult type that
     * postOrderXdd and updatePwdXdd deliver.
     */
    @Override
    public void getOrderDetail(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().getXddOrderDetail(orderId), subscriber);
    }

    @Override
    public void postWechatPayXdd(BaseProgressSubscriber<Result<WXPayInfo>> subscriber, String orderId) {
        baseServiceClient.toFlowable(baseServiceClient.getService().postWechatPayXdd(orderId), subscriber);
    }

    @Override
    public void updatePwdXdd(BaseProgressSubscriber<Result<XddScanResult>> subscriber, String orderId, String pwd) {
        baseServiceClient.toFlowable(baseServiceClient.getService().updatePwdXdd(orderId, pwd), subscriber);
    }
}

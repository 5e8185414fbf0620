package com.ralleria.customer.sdk.service.impl;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.sdk.service.BaseService;
import com.ralleria.customer.sdk.service.BaseServiceClient;
import com.ralleria.customer.sdk.service.ScanService;

/**
 * Sends the scan check route through the client and subscribes the caller's subscriber to it.
 */
public class ScanServiceImpl extends BaseService implements ScanService {

    public ScanServiceImpl(BaseServiceClient client) {
        super(client);
    }

    @Override
    public void check(BaseProgressSubscriber<Result<QRValue>> subscriber, String qrValue) {
        baseServiceClient.toFlowable(baseServiceClient.getService().check(qrValue), subscriber);
    }
}

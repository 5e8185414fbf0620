package com.ralleria.customer.sdk.service;

import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.scan.QRValue;

/**
 * Scanned QR codes: what a code stands for.
 */
public interface ScanService {

    void check(BaseProgressSubscriber<Result<QRValue>> subscriber, String qrValue);
}

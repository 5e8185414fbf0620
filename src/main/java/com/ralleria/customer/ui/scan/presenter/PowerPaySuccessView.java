/*
 * Single callback that shows the details of a paid power bank rental on the success screen.
 */
package com.ralleria.customer.ui.scan.presenter;

import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.ActivityProvider;

/**
 * The screen shown once a power bank rental is paid.
 */
public interface PowerPaySuccessView extends ActivityProvider {

    void showOrderInfo(XddScanResult scanResult);
}

/*
 * Callbacks a scan presenter uses to choose the return mode, deliver results and report failures.
 */
package com.ralleria.customer.ui.scan.presenter;

import com.ralleria.customer.sdk.model.scan.QRValue;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface ScanQRView extends  ActivityProvider {

    boolean isSelectMode();

    void returnResult(String str);

    void handleQRValue(QRValue qrValue);

    void onScanFailed(String text);
}

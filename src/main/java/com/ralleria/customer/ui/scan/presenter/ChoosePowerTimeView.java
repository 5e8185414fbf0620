/*
 * Callbacks the power bank rental presenter uses to read the scan value and context, and to show
 * pay types, the order result or a close.
 */
package com.ralleria.customer.ui.scan.presenter;

import android.content.Context;

import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The power bank rental screen, as ChoosePowerTimePresenter drives it.
 */
public interface ChoosePowerTimeView extends ActivityProvider {

    Context getContext();

    /**
     * The scanned value the screen was opened with.
     */
    String getScanInfo();

    /**
     * Shows the payment methods offered for this rental.
     */
    void showPayTypes(List<XddPayType> types);

    /**
     * The rental order was created and paid.
     */
    void onOrderCreated(XddScanResult result);

    /**
     * The order is not paid (yet), or its price has to be fetched again.
     */
    void onOrderUnpaid();

    void closePage();
}

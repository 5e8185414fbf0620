/*
 * The cashier screen implements these callbacks. They cover several plain text layouts, maps of
 * values, and page-state, loading and retry control. They also carry the Stripe session data, the
 * Google Pay readiness check and launch requests, transfer details, the session and pre-password
 * status, and the final payment result. getPageId() is the only member that returns a value, and
 * the caller uses it to identify the screen.
 */
package com.beltenix.cashier.view;

import com.beltenix.cashier.model.cashier.PrePwdSession;
import com.beltenix.cashier.model.cashier.SessionStatus;
import com.beltenix.cashier.model.cashier.TransferInfoV2;
import com.beltenix.cashier.ui.base.BaseView;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.stripe.android.PaymentSessionData;

import java.util.Map;

import org.json.JSONObject;

public interface CashierView extends BaseView {

    void onRetry();

    void showMessage(String msg);

    void showKeyValue(String l, String r);

    void showTitledText(String title, String body);

    void showPair(String k, String v);

    void showMapped(String title, Map<String, String> data);

    void showParams(Map<String, String> params);

    void showExtras(Map<String, String> extras);

    void showNotice(String note);

    void showWarning(String warning);

    void showFlagged(String key, boolean flag);

    void showDoubleText(String line1, String line2);

    void showTripleAlt(String title, String gap, String subtitle);



    void hideProgress();


    void showSessionData(PaymentSessionData data);

    void startGooglePay(PaymentDataRequest paymentDataRequest, String merchantId);


    void onBack();

    void showCode(String code);

    void showMessageText(String msg);


    void showTriple(String s, String s1, String s2);

    void showEmpty();

    void onJsonResult(JSONObject obj);

    /**
     * The pageState codes are not defined here. The message accompanies whichever state is shown.
     */
    void showPageState(int pageState, String message);

    String getPageId();


    /**
     * Shows or hides the loading indicator, as an alternative to hideProgress().
     */
    void setLoadingVisible(boolean isVisible);


    void showRetry();


    void showTransferInfo(TransferInfoV2 info);

    /**
     * The int parameter keeps its constant-style name RC_LOAD_PAYMENT_DATA, and merchantId is
     * declared boolean here. By contrast, startGooglePay takes the merchant id as a String.
     */
    void checkGooglePay(IsReadyToPayRequest request,int RC_LOAD_PAYMENT_DATA, boolean merchantId);

    void showSessionStatus(SessionStatus o);

    void showPrePwd(PrePwdSession o);

    /**
     * The amount is passed as an int together with a success flag, so the screen can render either
     * outcome.
     */
    void showPayResult(String result, int amount, boolean isSuccess);

    void showPairAlt(String title, String code);
}

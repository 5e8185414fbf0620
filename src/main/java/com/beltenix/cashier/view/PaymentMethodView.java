/*
 * The payment-method screen implements this contract: messages, errors, toasts and tips, the page
 * state and loading, and navigation back. It also supplies a token through getToken(), and
 * submitPaymentMethod() receives the built Stripe create-params together with a client secret.
 */
package com.beltenix.cashier.view;

import com.beltenix.cashier.ui.base.BaseView;
import com.stripe.android.model.PaymentMethodCreateParams;

public interface PaymentMethodView extends BaseView{
    void onRetry();

    void showError(String message);

    void showMessage(String message);

    void hideLoading();

    void onBack();

    String getToken();

    void showPageState(int pageState, String message);

    void showToast(String msg);

    void showTips(String msg);

    void submitPaymentMethod(PaymentMethodCreateParams build,String clientSecret);
}

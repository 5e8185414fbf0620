/*
 * Collects a card in a Stripe card widget and saves it through a Stripe SetupIntent for the
 * transaction number passed in the launching intent. The PaymentMethodView callbacks carry the
 * flow: a non-empty string given to showError sets up the Stripe client and reveals the form,
 * showToast stores the tracking number used by the verify-result events, and submitPaymentMethod
 * receives the secret that starts confirmation. The confirm parameters are kept in a field, so a
 * retry and the result handling in onActivityResult use the same ones. hideLoading ends the page
 * with RESULT_OK.
 */
package com.beltenix.cashier.ui.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.ralleria.component.design.widget.BaseButton;
import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.design.widget.DebouncedClickListener;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardResultTrackBean;

import com.beltenix.cashier.R;
import com.beltenix.cashier.common.ToastUtil;
import com.beltenix.cashier.view.PaymentMethodView;
import com.beltenix.cashier.ui.base.CashierBaseActivity;
import com.beltenix.cashier.ui.cashier.presenter.EasiCashierAddCardPresenter;
import com.beltenix.cashier.ui.cashier.stripe.StripeSetupIntentResultCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;

import easi.customer.statelayout.StateLayout;

public class EasiCashierAddCardActivity extends CashierBaseActivity implements PaymentMethodView{
    private EasiCashierAddCardPresenter presenter;
    private BaseButton checkCardButton;

    private CardInputWidget cardInputWidget;
    /**
     * Stays null until showError receives a non-empty key, and every confirm path checks it,
     * showing the payment data error while it is null.
     */
    Stripe stripe;

    /**
     * Built in submitPaymentMethod and reused unchanged by confirmSetup and onActivityResult, so a
     * retry after a network error resends the same payment method and secret.
     */
    private ConfirmSetupIntentParams setupIntentParams;
    private StateLayout stateLayout;
    private TextView tipText;
    private ImageView backButton;

    /**
     * Transaction number from the launch intent, also returned by getToken and sent as the token
     * in every verify-result event.
     */
    private String txNo;
    /**
     * Set through showToast; until then, events are sent with an empty tracking number.
     */
    private String trackingNo = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_easi_cashier_add_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        backButton = findViewById(R.id.iv_back);
        tipText = findViewById(R.id.tv_cashier_add_card_tip);
        checkCardButton = findViewById(R.id.bt_check_card);
        cardInputWidget = findViewById(R.id.cardInputWidget);
        // With postal code input turned off, the widget asks only for the card details.
        cardInputWidget.setPostalCodeEnabled(false);
        stateLayout = findViewById(R.id.cashier_state_layout);

        stateLayout.showInit();
        // The error view's action resets the layout and requests the add-card info again for the
        // same txNo.
        stateLayout.setErrorAction(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                stateLayout.showInit();
                // init page data
                onContentReady();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        checkCardButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submitCard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
        // The back arrow and the system back key (onBackPressed) both go through the exit
        // confirmation instead of closing at once.
        backButton.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showExitDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));

        presenter = new EasiCashierAddCardPresenter();
        presenter.attachView(this);

        // This key must match the one written by launch.
        if(getIntent() != null) {
            txNo = getIntent().getStringExtra("BUNDLE_CASHIER_ADD_CARD_TX_NO");
        }
        // Without a transaction number nothing can be loaded, so the page shows a toast and
        // closes; otherwise it stays in its initial state until the presenter answers.
        if(TextUtils.isEmpty(txNo)) {
            ToastUtil.showToast(getString(R.string.string_payment_data_error));
            finish();
        } else {
            stateLayout.showInit();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void onContentReady() {
        // Asks the presenter for this transaction's add-card info; it also runs again from the
        // error view's retry action.
        presenter.getAddCardInfo(txNo);
    }

    /**
     * Reports a cancelled verification with code "0" and no message; unlike the failure path it
     * shows nothing to the user.
     */
    public void trackVerifyCancel() {
        CashierVerifyCardResultTrackBean cashierVerifyCardResultTrackBean = new CashierVerifyCardResultTrackBean(getToken(), trackingNo, "cancel", "0", "");
        CommonTrackAPI.getTrackInstance().getCashierService().cashierVerifyCardResult(cashierVerifyCardResultTrackBean);
    }

    /**
     * Reports a failure with the given code and message, then shows the message, or the generic
     * check-failed text when the message is empty, so a dialog always appears.
     */
    public void trackVerifyFailed(String code, String message) {
        CashierVerifyCardResultTrackBean cashierVerifyCardResultTrackBean = new CashierVerifyCardResultTrackBean(getToken(), trackingNo, "failed", code, message);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierVerifyCardResult(cashierVerifyCardResultTrackBean);
        showMessage(TextUtils.isEmpty(message) ? getString(R.string.string_add_card_check_fail) : message);
    }

    /**
     * Reports "pending" or "success" with code "0", then asks the presenter to check the card's
     * add status instead of closing the page directly.
     */
    public void onVerifyResult(boolean isPending) {
        CashierVerifyCardResultTrackBean cashierVerifyCardResultTrackBean = new CashierVerifyCardResultTrackBean(getToken(), trackingNo, isPending ? "pending" : "success", "0", "");
        CommonTrackAPI.getTrackInstance().getCashierService().cashierVerifyCardResult(cashierVerifyCardResultTrackBean);
        presenter.checkAddCardStatus();
    }

    @Override
    public void submitPaymentMethod(PaymentMethodCreateParams paymentMethodParams, String secret) {
        // Missing params, an empty secret or a Stripe client not yet created all end in the
        // payment data error dialog without contacting Stripe.
        if(paymentMethodParams != null && !TextUtils.isEmpty(secret) && stripe != null) {
            setupIntentParams = ConfirmSetupIntentParams.create(paymentMethodParams, secret, "");
            showLoading(false);
            stripe.confirmSetupIntent(this, setupIntentParams);
        } else {
            showMessage(getString(R.string.string_payment_data_error));
        }
    }

    /**
     * Offers a retry after a network error. The retry uses the stored setupIntentParams field
     * rather than the argument, and no dialog is shown once the activity is finishing.
     */
    public void showNetworkErrorDialog(ConfirmSetupIntentParams params) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setResIcon(R.drawable.ic_cashier_warning);
        builder.setTitle(getString(R.string.string_cashier_network_error));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                confirmSetup();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        if(!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * Re-sends the last confirmation; if submitPaymentMethod never stored params, the data error
     * is shown instead.
     */
    private void confirmSetup() {
        if (setupIntentParams != null && stripe != null) {
            showLoading(false);
            stripe.confirmSetupIntent(this, setupIntentParams);
        } else {
            showMessage(getString(R.string.string_payment_data_error));
        }
    }

    private void submitCard() {
        // The widget returns null for incomplete or invalid card input, and in that case this
        // method does nothing.
        PaymentMethodCreateParams.Card paymentMethodCard = cardInputWidget.getPaymentMethodCard();
        if (paymentMethodCard != null) {
            // Billing details are left empty, and the built params go to the presenter to request
            // the setup intent info.
            PaymentMethodCreateParams paymentMethodParams = PaymentMethodCreateParams.create(paymentMethodCard,
                    new PaymentMethod.BillingDetails.Builder().build());
            presenter.getStripeSetupIntentInfo(paymentMethodParams);
        }
    }

    @Override
    public void hideLoading() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getToken() {
        // The transaction number doubles as the token in tracking events.
        return txNo;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public void onBack() {
        showLoading(false);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Results reach Stripe only after a confirmation was started from this page; the callback
        // receives this activity and the same params that were confirmed.
        super.onActivityResult(requestCode, resultCode, data);
        if (stripe != null && setupIntentParams != null) {
            stripe.onSetupResult(
                    requestCode, data, new StripeSetupIntentResultCallback(this, setupIntentParams));
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The positive button closes the page without setting a result, and the negative button only
     * dismisses the dialog.
     */
    private void showExitDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.string_add_card_exit));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                getRootActivity().finish();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        CommonDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does nothing when there is no activity or no transaction number; request code 60001
     * identifies this page's result in the caller's onActivityResult.
     */
    public static void launch(final Activity activity, final String txNo) {
        if(activity == null || TextUtils.isEmpty(txNo)) {
            return;
        }
        Intent intent = new Intent(activity, EasiCashierAddCardActivity.class);
        intent.putExtra("BUNDLE_CASHIER_ADD_CARD_TX_NO", txNo);
        activity.startActivityForResult(intent, 60001);
    }

    @Override
    protected void onDestroy() {
        // presenter is null only if initData never ran, so the check avoids detaching a presenter
        // that was never created.
        if(presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void showError(String key) {
        if(TextUtils.isEmpty(key)) {
            stateLayout.showError(getString(R.string.string_payment_data_error));
            return;
        }
        if(stripe == null) {
            // PaymentConfiguration holds the key for the whole app, and the client is then built
            // from the key read back from it.
            PaymentConfiguration.init(getApplicationContext(), key);
            stripe = new Stripe(
                    getApplicationContext(),
                    PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey()
            );
        }
        stateLayout.showContent();
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are ignored; other messages get a one-button warning dialog.
        if(!TextUtils.isEmpty(message)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this, 1);
            builder.setTitle(message);
            builder.setResIcon(R.drawable.ic_cashier_warning);
            builder.setPositiveListener(new CommonDialogCallback() {
                @Override
                public void onDialogEvent(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                }
            });
            CommonDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void showTips(String tips) {
        // Empty tips hide the tip line instead of showing blank text.
        tipText.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        tipText.setText(tips);
    }

    @Override
    public void showPageState(final int stateCode, final String stateResultMsg) {
        // Codes 0 to 4 map to the init, loading, content, empty and error states, and any other
        // code leaves the layout unchanged; for example, 4 with an empty message shows the default
        // error view.
        switch (stateCode) {
            case 0:
                stateLayout.showInit();
                break;
            case 1:
                stateLayout.showLoading();
                break;
            case 2:
                stateLayout.showContent();
                break;
            case 3:
                stateLayout.showEmpty();
                break;
            case 4:
                if(TextUtils.isEmpty(stateResultMsg)) {
                    stateLayout.showError();
                } else {
                    stateLayout.showError(stateResultMsg);
                }
                break;
        }
    }

    @Override
    public void showToast(final String msg) {
        // Stores the value as the trackingNo for later verify-result events, and no toast is
        // shown.
        trackingNo = msg;
    }

}

/*
 * Drives an online checkout screen. After the presenter loads the order's payment methods, it
 * fills a channel list and a provider grid and starts an expiry countdown. Once the terms box is
 * ticked, it hands the chosen position to the presenter. The presenter calls back into this view
 * to start Alipay, Adyen drop-in or a Poli web page. Results come back through onActivityResult,
 * onNewIntent or onResume, and each path ends in onPaymentSuccess or showError. The order id, the
 * loaded PayMethod and the selected provider and channel codes are shared by all these paths.
 * initViewsAndPresenter must run before loadData, because loadData uses the presenter and the
 * order id it sets.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.adyen.checkout.base.model.PaymentMethodsApiResponse;
import com.adyen.checkout.base.model.payments.Amount;
import com.adyen.checkout.bcmc.BcmcConfiguration;
import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInConfiguration;
import com.alipay.sdk.app.PayTask;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.pay.AdyenSetup;
import com.ralleria.customer.sdk.model.pay.AliPayResult;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.service.AdyenEasiDropInService;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.order.PaymentOnlineActivity;
import com.ralleria.customer.ui.order.adapter.PaymentListAdapterV2;
import com.ralleria.customer.ui.order.adapter.PaymentPoweredByAdapter;
import com.ralleria.customer.ui.order.presenter.PaymentOnlinePresenter;
import com.ralleria.customer.ui.order.presenter.PaymentPresenter;
import com.ralleria.customer.ui.order.presenter.PaymentView;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.web.PoliWebActivity;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 在线支付的页面展示
 */
@Deprecated
public abstract class PaymentOnlineActivityV2 extends BaseActivity implements PaymentView {
    /**
     * Holds the selectable channels; its chosen position drives onConfirmPayment and its pay type
     * drives the resume check, so it must exist before onResume first runs.
     */
    PaymentListAdapterV2 paymentListAdapter;
    /**
     * Shows the service providers from the loaded PayMethod; it is rebuilt each time
     * initPaymentViews runs.
     */
    PaymentPoweredByAdapter paymentPoweredByAdapter;
    @BindView(R.id.mTime)
    CountdownView mTime;
    @BindView(R.id.mMethodList)
    RecyclerView mMethodList;
    @BindView(R.id.mMethodPowerList)
    RecyclerView mMethodPowerList;
    @BindView(R.id.mConfirmPayment)
    TextView mConfirmPayment;
    @BindView(R.id.mAgree)
    CheckBox mAgree;

    /**
     * Order being paid, read from the BUNDLE_PAY_ORDER_ID extra with 0 when the extra is absent.
     * It goes to the presenter, the Poli page, the Adyen shopper reference and the success page
     * bundle.
     */
    private Integer payOrderId;
    PaymentPresenter presenter;
    /**
     * Always gives two decimals, e.g. a fee of 12.5 formats as "12.50" and 3 as "3.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Built once in initViewsAndPresenter and reused for every fee tap, with its text replaced
     * each time.
     */
    PaymentTFeeDetailActivity feeDetailDialog;

    /**
     * Set only in onPayMethodsLoaded and null until then, which is why the terms click checks it.
     */
    private PayMethod payMethod;
    /**
     * Set when the countdown reaches zero, so onStart can show the timeout dialog again whenever
     * the screen comes back to the foreground.
     */
    private boolean countdownExpired = false;

    /**
     * Extra keys read only from results whose request code is not 1, 2 or 1003.
     */
    private String resultDataKey = "result_data";
    private String payResultKey = "pay_result";

    // Here we track user's current channel and provider, this will be used to show the fee detail page.
    private String selectedChannelCode = "";
    /**
     * An empty channel code means nothing has been chosen yet, so onFeeClick does nothing until
     * onPaymentChosen fills it.
     */
    private String selectedProviderCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDefaultSetupEnabled(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * For what 1, wraps the message object as an Alipay result map and only shows a toast with the
     * outcome. Nothing is sent to the presenter here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastHelper.showToastIfNotEmpty(PaymentOnlineActivityV2.this, getString(R.string.payment_completed) + payResult, Toast.LENGTH_SHORT);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastHelper.showToastIfNotEmpty(PaymentOnlineActivityV2.this, getString(R.string.payment_not_completed) + payResult, Toast.LENGTH_SHORT);
                }
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The WeChat check runs first, then any payment_result extra is handled; both can act on
        // the same intent.
        handleWxPayIntent(intent);
        // Handle the payment result passed in the intent
        handlePaymentResult(intent);
    }

    private void handlePaymentResult(Intent intent) {
        // Only "Authorised" counts as success. Any other non-empty value is shown as the error
        // text itself, and an absent or empty extra does nothing.
        String paymentResult = intent.getStringExtra("payment_result");
        if (!TextUtils.isEmpty(paymentResult)) {
            if ("Authorised".equals(paymentResult)) {
                onPaymentSuccess();
            } else {
                showError(paymentResult);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from an outside payment app re-checks the selected
        // method type.
        checkPayType();
    }

    private void checkPayType() {
        // -1 means no method has been chosen yet, so nothing is checked.
        int checkPayType = paymentListAdapter.getPayType();
        if (checkPayType == -1) {
            return;
        }
        switch (checkPayType) {
            // Type 1 polls the WeChat result for this order; types 2 to 8 do nothing here, and any
            // other value shows an unsupported-method toast.
            case 1:
                presenter.checkWechatResult(getOrderId() + "");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                ToastHelper.showToastIfNotEmpty(this, getString(R.string.payment_method_unsupported), Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    protected void initViewsAndPresenter(Bundle savedInstanceState) {
        // The adapter is created before the presenter so the listener is in place before any data
        // arrives.
        initPaymentListAdapter();
        presenter = new PaymentOnlinePresenter(this, this);
        payOrderId = getIntent().getIntExtra("BUNDLE_PAY_ORDER_ID", 0);
        StatusBarUtil.setColor(this, getColor(com.ralleria.customer.R.color.white), 0);
        feeDetailDialog = new PaymentTFeeDetailActivity(this);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address_v2;
    }

    @Override
    protected void loadData() {
        // 加载数据之前先根据微信支付是否已经支付
        handleWxPayIntent(getIntent());
        // The methods arrive asynchronously in onPayMethodsLoaded, which builds the lists and
        // starts the countdown.
        presenter.fetchPaymentMethods(payOrderId);
    }

    /**
     * 处理微信支付的跳转过来
     */
    private void handleWxPayIntent(Intent intent) {
        // Here the order id is a string extra, separate from the int BUNDLE_PAY_ORDER_ID, and it
        // is passed to the presenter as it is.
        boolean isWxPay = intent.getBooleanExtra("wx_pay", false);
        if (isWxPay) {
            String payOrderId = intent.getStringExtra("order_id");
            if (!TextUtils.isEmpty(payOrderId)) {
                presenter.checkWechatResult(payOrderId);
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initPaymentListAdapter() {
        paymentListAdapter = new PaymentListAdapterV2(this);
        paymentListAdapter.setOnPaymentChooseListener(new PaymentListAdapterV2.OnPaymentChooseListener() {
            @Override
            public void onPaymentChosen(int position, double feeAmount, String providerCode, String channelCode) {
                // Puts the chosen total on the button, e.g. symbol "$" and fee 12.5 give "$12.50"
                // inside the pay_amount text. payMethod is already set, because the adapter only
                // receives items after onPayMethodsLoaded stores it.
                mConfirmPayment.setText(String.format(getString(R.string.pay_amount), payMethod.currencySymbol + decimalFormat.format(feeAmount)));
                selectedChannelCode = channelCode;
                selectedProviderCode = providerCode;
            }

            @Override
            public void onFeeClick() {
                if (!TextUtils.isEmpty(selectedChannelCode)) {
                    showFeeDetail(selectedProviderCode, selectedChannelCode);
                }
            }
        });
    }

    private void showFeeDetail(@Nullable String orgId, @Nullable String channelCode) {
        // Skips the dialog while the activity is finishing, so nothing is shown on a closing
        // window.
        if (!isFinishing()) {
            feeDetailDialog.setFeeDetail(orgId, channelCode);
            feeDetailDialog.show();
        }
    }

    @Override
    public void onPaymentSuccess() {
        // Posts the paid order id to RxBus subscribers, then opens the success page with the id
        // and finishes this screen so that back does not return to payment.
        RxBus.getInstance().post(new RxBus.MessageEvent(payOrderId + ""));
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_PAY_ORDER_ID", payOrderId);
        bundle.putBoolean("BUNDLE_KEY_BACK_KEY", false);
        SimpleBackNavigator.startSimpleBackWithArgs(this, SimpleBackPage.UI_TAKE_ORDER_SUCCESS, bundle);
        finish();
    }

    @Override
    public void openPoliWeb(String url) {
        // Request code 1003 is matched in onActivityResult, where the page's state and msg extras
        // are read.
        PoliWebActivity.startForResult(this, 1003, url, payOrderId + "");
    }

    @Override
    public void onPayMethodsLoaded(PayMethod payMethod) {
        // Must be stored before initPaymentViews, which reads expire_time_ts from this field.
        this.payMethod = payMethod;
        paymentListAdapter.setCurrency(payMethod.currencySymbol);
        // 初始化列表
        initPaymentViews(payMethod.channels, payMethod.serviceProviders);
        // Any stored value counts as agreement; only a null result leaves the box unchecked.
        String agree = CustomerPrefs.getString2(this, "IS_AGREE_ONLINE_RULE");
        if (agree == null) {
            mAgree.setChecked(false);
        } else {
            mAgree.setChecked(true);
        }
    }

    @Override
    public int getOrderId() {
        return payOrderId;
    }

    @Override
    public void payAlipayOrder(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on an io thread and the
        // result is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<RxBus.AliPayEvent>() {
            @Override
            public void subscribe(ObservableEmitter<RxBus.AliPayEvent> emitter) throws Exception {
                PayTask alipay = new PayTask(getActivityContext());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(new RxBus.AliPayEvent(orderInfo, result));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RxBus.AliPayEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RxBus.AliPayEvent event) {
                AliPayResult aliPayResult = new AliPayResult(event.result);
                aliPayResult.getResult();
                String resultStatus = aliPayResult.getResultStatus();
                // Status 6001 is not submitted; every other status, success or not, goes to
                // submitAlipayResult.
                if (!TextUtils.equals(resultStatus, "6001")) {
                    presenter.submitAlipayResult(aliPayResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden on both error and completion; when payV2 throws, the error
                // lands here and nothing is submitted.
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    public void startUnionPay(String type, String orderNo) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(orderNo)) {
            return;
        }
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.payment_error), Toast.LENGTH_LONG);
    }

    @Override
    public void startAdyenDropIn(AdyenSetup setup, Environment environment) {
        // original_data holds the payment-methods JSON the drop-in lists from. The card and BCMC
        // configurations share setup.public_key.
        PaymentMethodsApiResponse paymentMethodsApiResponse = new Gson().fromJson(setup.original_data, PaymentMethodsApiResponse.class);
        // The drop-in is given this intent to open when it finishes. It targets
        // PaymentOnlineActivity with CLEAR_TOP, not this class.
        Intent intent = new Intent(this, PaymentOnlineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CardConfiguration.Builder builder = new CardConfiguration.Builder(this, setup.public_key);
        // Uses the order id as the shopper reference, so the Adyen record can be matched to this
        // order.
        builder.setShopperReference(String.valueOf(payOrderId));
        BcmcConfiguration.Builder bcmcConfiguration = new BcmcConfiguration.Builder(this, setup.public_key);
        DropInConfiguration.Builder dropInConfigurationBuilder = new DropInConfiguration.Builder(this, intent, AdyenEasiDropInService.class);
        dropInConfigurationBuilder.addCardConfiguration(builder.build());
        dropInConfigurationBuilder.addBcmcConfiguration(bcmcConfiguration.build());
        Amount amount = new Amount();
        amount.setCurrency(setup.currency_code);
        // amount_int and currency_code are passed unchanged from the server setup.
        amount.setValue(setup.amount_int);
        dropInConfigurationBuilder.setAmount(amount);
        dropInConfigurationBuilder.setEnvironment(environment);
        DropInConfiguration dropInConfiguration = dropInConfigurationBuilder.build();
        DropIn.startPayment(this, paymentMethodsApiResponse, dropInConfiguration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1 carries a PayPal confirmation, which the presenter confirms against this
        // order. A cancel is only logged, and result code 2 also shows a toast.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                PaymentConfirmation confirmation = intent.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirmation != null) {
                    presenter.confirmPaypalPayment(confirmation, payOrderId);
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("", "The user canceled.");

            } else if (resultCode == 2) {
                Log.i("", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                ToastHelper.showToastIfNotEmpty(this, "An invalid Payment or PayPalConfiguration was submitted", Toast.LENGTH_SHORT);
            }
        } else if (requestCode != 2) {
            if (requestCode == 1003) {
                if (resultCode == Activity.RESULT_OK) {
                    // From the Poli page, state 1 means success and any other state shows its msg;
                    // a non-OK result does nothing.
                    if (intent.getIntExtra("state", 0) == 1)
                        onPaymentSuccess();
                    else {
                        showError(intent.getStringExtra("msg"));
                    }
                }
            } else if (intent != null) {
                // Any other request code with a non-null intent passes both extras to
                // submitPayload, payload first.
                String payResult = intent.getExtras().getString(resultDataKey);
                String payload = intent.getExtras().getString(payResultKey);
                presenter.submitPayload(payload, payResult);
            }
        }
    }

    @OnClick({R.id.back, R.id.mConfirmPayment, R.id.terms})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.mConfirmPayment:
                onConfirmPayment();
                break;
            case R.id.terms:
                // Terms open only once methods have loaded, because term_url comes from payMethod.
                if (payMethod != null)
                    presenter.openWebPage(payMethod.term_url);
                else
                    ToastHelper.showToastIfNotEmpty(getActivityContext(), getString(R.string.payment_terms_unavailable), 2);
                break;
        }
    }

    public boolean checkAgreement() {
        if (mAgree.isChecked()) return true;
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.payment_agree_terms_first), Toast.LENGTH_LONG);
        return false;
    }

    public void onConfirmPayment() {
        // A method must be selected before the agreement is checked. The chosen adapter position
        // is what the presenter receives.
        if (paymentListAdapter.getChoosePosition() == -1) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.payment_choose_method), Toast.LENGTH_SHORT);
            return;
        }
        if (checkAgreement())
            presenter.agreeAndPay(paymentListAdapter.getChoosePosition());
    }

    public void initPaymentViews(List<PayMethod.Channel> items, List<PayMethod.ServiceProvider> orgCodeList) {
        paymentPoweredByAdapter = new PaymentPoweredByAdapter(R.layout.item_search_auto_word_local, orgCodeList);
        // Providers are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mMethodPowerList.setLayoutManager(gridLayoutManager);
        mMethodPowerList.setAdapter(paymentPoweredByAdapter);
        paymentListAdapter.initDatas(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMethodList.setLayoutManager(layoutManager);
        mMethodList.setAdapter(paymentListAdapter);
        // Remaining time is the difference between the server time and the order's expiry
        // timestamp. A countdownTime extra that is not -1 replaces it, e.g. an extra of 60000 is
        // started directly and the server values are ignored.
        String s = App.getInstance().getAppConfig().getServerTime();
        long expire = payMethod.expire_time_ts;
        // The server time must be a decimal number string, or Long.valueOf throws
        // NumberFormatException.
        long time = DateUtils.getTimeDiff(Long.valueOf(s), expire);
        long checkOutCountDownTime = getIntent().getLongExtra("countdownTime", -1);
        if (checkOutCountDownTime == -1) {
            mTime.start(time);
        } else {
            mTime.start(checkOutCountDownTime);
        }
        mTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownExpired = true;
                showTimeoutDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the timeout dialog again every time the screen starts after expiry; its OK button
        // finishes the activity.
        if (countdownExpired) {
            showTimeoutDialog();
        }
    }

    public void showTimeoutDialog() {
        if (!isFinishing()) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.payment_timeout_message));
            builder.setTitle(getString(R.string.payment_timeout_title));
            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            try {
                builder.create().show();
            } catch (Exception e) {
                // Ignore failures to show the dialog
            }
        }
    }

    public void showExitDialog() {
        // Leave finishes the screen with no further checks. Cancel has no listener, so it only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.payment_exit_message));
        builder.setTitle(getString(R.string.payment_exit_title));
        builder.setPositiveButton(getString(R.string.payment_exit_leave), (dialog, which) -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(getString(R.string.cancel_binding), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through the exit dialog.
        showExitDialog();
    }

    public Activity getActivityContext() {
        // Used as the Context for PayTask and for the terms toast.
        return this;
    }

    @Override
    public void showError(String msg) {
        if (!isFinishing()) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle(getString(R.string.payment_error));
            builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            // Not cancelable, so the message stays until OK is pressed.
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}

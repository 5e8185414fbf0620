/*
 * Runs the online payment screen for one order. It loads the order's payment channels through the
 * presenter and lists them with a countdown to the order's expiry. Once a channel is chosen and
 * the agreement box is ticked, the presenter picks a flow and calls back into one of this
 * activity's start or confirm methods. Those methods drive Stripe card sessions, Stripe Alipay and
 * WeChat sources, Google Pay through Stripe, direct Alipay, UnionPay, Adyen Drop-in and its WeChat
 * action, a POLi web page and PayPal results. Results come back through onActivityResult,
 * onNewIntent, onResume and SDK callbacks, and are passed to the presenter or to onPaymentSuccess.
 * The fields stripe, googlePayStripe, paymentSession, paymentsClient and wechatPayComponent are
 * created by earlier steps of a flow and read when its result arrives, so that order of calls
 * matters.
 */
package com.ralleria.customer.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.model.PaymentMethodsApiResponse;
import com.adyen.checkout.base.model.payments.Amount;
import com.adyen.checkout.base.model.payments.response.Action;
import com.adyen.checkout.bcmc.BcmcConfiguration;
import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.core.exception.ComponentException;
import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInConfiguration;
import com.adyen.checkout.wechatpay.WeChatPayActionComponent;
import com.adyen.checkout.wechatpay.WeChatPayUtils;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.pay.AdyenSetup;
import com.ralleria.customer.sdk.model.pay.AliPayResult;
import com.ralleria.customer.sdk.model.pay.AlipayStripePay;
import com.ralleria.customer.sdk.model.pay.PayMethod;
import com.ralleria.customer.sdk.model.pay.StripePay;
import com.ralleria.customer.sdk.model.pay.WechatStripePay;
import com.ralleria.customer.service.AdyenEasiDropInService;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.ui.order.adapter.PaymentListAdapter;
import com.ralleria.customer.ui.order.adapter.PaymentPoweredByAdapter;
import com.ralleria.customer.ui.order.presenter.EASIEphemeralKeyProvider;
import com.ralleria.customer.ui.order.presenter.PaymentOnlinePresenter;
import com.ralleria.customer.ui.order.presenter.PaymentPresenter;
import com.ralleria.customer.ui.order.presenter.PaymentView;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.CustomerPrefs;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.PoliWebActivity;
import com.beltenix.cashier.payment.wechat.WechatAppRegister;
import com.beltenix.cashier.payment.wechat.WechatPayCallback;
import com.beltenix.cashier.payment.wechat.WechatPayManager;
import com.beltenix.cashier.payment.wechat.WechatPayRequest;
import com.fbdata.EventTracker;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallaza.ImpactUtil;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.WeChat;
import com.stripe.android.view.BillingAddressFields;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOnlineActivity extends BaseActivity implements PaymentView, PaymentSession.PaymentSessionListener {

    /**
     * Intent extra holding the H5 flag; isReturnToH5 reads it to choose which success screen
     * onPaymentSuccess opens.
     */
    public static String RETURN_H5_KEY = "RETURN_H5";

    /**
     * Puts the order id and the H5 flag into the launch intent; initViewsAndPresenter later reads
     * the id back with a default of 0.
     */
    public static void startOnlinePayment(Context context, int orderId, boolean h5) {
        Intent intent = new Intent(context, PaymentOnlineActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(RETURN_H5_KEY, h5);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbarLeftText)
	TextView toolbarLeftText;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.mPayOnline)
    Button mPayOnline;

    @BindView(R.id.mAgree)
    CheckBox mAgree;

    /**
     * Countdown to order expiry, started in setupPaymentChannels; its end listener sets
     * countdownExpired and shows the expired dialog.
     */
    @BindView(R.id.mTime)
    CountdownView mTime;

    @BindView(R.id.mTimeCountDown)
    TextView mTimeCountDown;

    @BindView(R.id.mMethodList)
    RecyclerView mMethodList;

    @BindView(R.id.mMethodPowerList)
    RecyclerView mMethodPowerList;

    @BindView(R.id.mPaymentFee)
    TextView mPaymentFee;

    @BindView(R.id.mPaymentTerm)
    TextView mPaymentTerm;

    @BindView(R.id.helpView)
    View payHelp;

    private String formattedAmount = ""; // 'formatted' means amount with currency symbol
    /**
     * Plain numeric amount of the current selection. onPayMethodsLoaded sets it to the order fee,
     * a channel choice overwrites it, and onPaymentSuccess logs it as the purchase value.
     */
    private double  amount = 0.0;

    PaymentListAdapter paymentListAdapter;
    PaymentPoweredByAdapter poweredByAdapter;
    PaymentPresenter presenter;
    /**
     * Stays null until onPayMethodsLoaded; the channel-choice listener, setupPaymentChannels and
     * the help and terms clicks read fields from it, so they rely on the methods having loaded
     * first.
     */
    private PayMethod payMethod;

    /**
     * Records that the countdown ended, so onStart can show the expired dialog again when the
     * screen returns to the foreground.
     */
    private boolean countdownExpired = false;

    /**
     * Boxed order id taken from the launch intent; getOrderId unboxes it for presenter calls and
     * extras.
     */
    private Integer orderId;

    /**
     * Stripe instance for card payments, created on the first startStripePayment with the
     * adapter's public key; onActivityResult offers results to it with payment type 12.
     */
    private Stripe stripe;

    /**
     * Separate Stripe instance for Google Pay, rebuilt on each requestGooglePay; it creates the
     * PaymentMethod and confirms it, and results go to it with payment type 13.
     */
    private Stripe googlePayStripe;
    /**
     * Set true by confirmGooglePay and false by confirmStripePayment, so onActivityResult can skip
     * the card instance while a Google Pay confirmation is pending.
     */
    private boolean confirmingGooglePay = false;
    /**
     * Created in checkGooglePayReady and reused by requestGooglePay to load payment data, so a
     * readiness check must have run first.
     */
    PaymentsClient paymentsClient;
    /**
     * Adyen WeChat action component set by startWeChatAction; handleAdyenResult finishes the
     * activity when a WeChat result intent arrives while this is still null.
     */
    WeChatPayActionComponent wechatPayComponent;

    /**
     * Stripe payment session created once by startStripePayment; it receives results for request
     * codes 6000 and 6002 and reports selections through onPaymentSessionDataChanged.
     */
    PaymentSession paymentSession;

    public PaymentOnlineActivity() {
        // Shows the Alipay result carried by a message with what == 1
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) message.obj);
                    payResult.getResult();
                    // Only resultStatus "9000" takes the completed message; any other status, null
                    // included, takes the not-completed one, and both append the result object's
                    // string form.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastHelper.showToastIfNotEmpty(PaymentOnlineActivity.this, getString(R.string.payment_completed) + payResult, Toast.LENGTH_SHORT);
                    } else {
                        ToastHelper.showToastIfNotEmpty(PaymentOnlineActivity.this, getString(R.string.payment_not_completed) + payResult, Toast.LENGTH_SHORT);
                    }
                }
            }
        };
    }

    /**
     * Static nested class holding only a weak reference, so a pending Stripe confirmation does not
     * keep a closed activity alive; once the activity is gone, both callbacks return without doing
     * anything.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<PaymentOnlineActivity> activityRef;

        // 12 for the card Stripe instance, 13 for the Google Pay Stripe instance
        private int paymentType;

        PaymentResultCallback(
                @NonNull PaymentOnlineActivity activity,
                int paymentType
        ) {
            activityRef = new WeakReference<>(activity);
            this.paymentType = paymentType;
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final PaymentOnlineActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoading();

            final PaymentIntent paymentIntent = result.getIntent();
            final StripeIntent.Status status = paymentIntent.getStatus();
            // A succeeded intent is serialised whole as pretty-printed JSON and sent to the
            // presenter tagged with the payment type. RequiresPaymentMethod clears the session's
            // chosen method so the user can choose again. Any other status only hides loading.
            if (status == StripeIntent.Status.Succeeded) {
                // Payment completed successfully
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                activity.submitPaymentResult(gson.toJson(paymentIntent), paymentType);
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                activity.clearSelectedPayment();
                // The last payment error is optional; without one, the selection is cleared
                // silently and no dialog appears.
                if (paymentIntent.getLastPaymentError() != null) {
                    activity.showError(Objects.requireNonNull(paymentIntent.getLastPaymentError().getMessage()));
                }
            }
        }

        @Override
        public void onError(@NonNull Exception e) {
            final PaymentOnlineActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.hideLoading();

            // The dialog shows the exception's toString, so its class name appears with its
            // message.
            activity.showError(e.toString());
        }
    }

    /**
     * Safe to call before any Stripe card flow has run, because a missing session is skipped.
     */
    public void clearSelectedPayment() {
        if (paymentSession != null) {
            paymentSession.clearPaymentMethod();
        }
    }

    /**
     * 3DS2 challenge styling with label font size 15, applied once in startStripePayment when the
     * card Stripe instance is first built.
     */
    final PaymentAuthConfig.Stripe3ds2UiCustomization authUiCustomization =  new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
            .setLabelCustomization(new PaymentAuthConfig.Stripe3ds2LabelCustomization.Builder()
                    .setTextFontSize(15)
                    .build())
            .build();

    /**
     * Extra key for the result data read in the fallback branch of onActivityResult and passed to
     * presenter.submitPayload.
     */
    private String RESULT_DATA_KEY = "result_data";

    /**
     * Extra key for the pay result read next to RESULT_DATA_KEY in the fallback branch of
     * onActivityResult.
     */
    private String PAY_RESULT_KEY = "pay_result";

    /**
     * Created on first use by startWeChatStripe and disposed in onDestroy, so a source creation
     * still running when the screen closes does not call back into it.
     */
    private CompositeDisposable wechatDisposables;

    /**
     * Created on first use by startAlipayStripe and disposed in onDestroy for the same reason as
     * the WeChat set.
     */
    private CompositeDisposable alipayDisposables;

    /**
     * Return URL handed to Stripe in both confirmStripePayment and confirmGooglePay for
     * redirect-based authentication.
     */
    public static String stripeAuthReturnUrl = "stripe://payment-auth-return";

    @NonNull
    private PaymentSessionConfig createSessionConfig() {
        return new PaymentSessionConfig.Builder()
                .setShippingInfoRequired(false)
                .setShippingMethodsRequired(false)
                .setShouldPrefetchCustomer(false)
                .setBillingAddressFields(BillingAddressFields.None)
                .build();
    }

    /**
     * Registers the source with the presenter as type 17 before opening WeChat, then builds the
     * WeChat PayReq from the source's WeChat data. The extData tag joins "WECHAT_STRIPE," with the
     * order id, so order 42 gives "WECHAT_STRIPE,42".
     */
    private void handleWeChatSource(Source source, String appId) {
        presenter.submitSourcePayment(source.getId(), 17);
        hideLoading();
        WeChat wechat = source.getWeChat();

        WechatAppRegister.register(appId, getApplicationContext());

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = wechat.getPartnerId();
        request.prepayId = wechat.getPrepayId();
        request.packageValue = wechat.getPackageValue();
        request.extData = "WECHAT_STRIPE," + this.orderId;
        request.nonceStr = wechat.getNonce();
        request.timeStamp = wechat.getTimestamp();
        request.sign = wechat.getSign();

        WechatPayRequest.PayRequestBuilder builder = new WechatPayRequest.PayRequestBuilder();

        builder.setCallback(new WechatPayCallback() {
                    // Success records the source id, marks the presenter as submitting and asks it
                    // to confirm the source for this order.
                    @Override
                    public void onSuccess() {
                        presenter.setSourceId(source.getId());
                        presenter.setSubmitting(true);
                        presenter.confirmSourcePayment(String.valueOf(getOrderId()));
                    }

                    // A cancel records the source id and marks submitting but does not confirm, so
                    // the check is left to dispatchPendingPay on resume, which confirms type 17.
                    @Override
                    public void onCancel() {
                        // cancel
                        presenter.setSourceId(source.getId());
                        presenter.setSubmitting(true);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // fail
                        presenter.setSubmitting(false);
                        // Error code -2 resets submitting but ends without a dialog; every other
                        // code shows errMsg.
                        if (errCode == -2) {
                            return;
                        }
                        showError(errMsg);
                    }
                });
        builder.setPayReq(request);
        WechatPayManager.getInstance(this).pay(builder.build());
    }

    /**
     * Turns the Google Pay result JSON into Stripe PaymentMethod params and creates the method on
     * googlePayStripe; only its id is passed to presenter.fetchStripeSecret. A result with no
     * PaymentData is ignored. A JSON failure is only printed, and because it happens before
     * showLoading, no loading indicator is left open.
     */
    private void handleGooglePayResult(@NonNull Intent data) {
        PaymentData paymentData = PaymentData.getFromIntent(data);
        if (paymentData == null) {
            return;
        }

        try {
            PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
            // after creating the PaymentMethod, we'll pass back to server
            showLoading();
            googlePayStripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull PaymentMethod paymentMethod) {
                    hideLoading();
                    presenter.fetchStripeSecret(paymentMethod.id);
                }

                @Override
                public void onError(@NonNull Exception error) {
                    hideLoading();
                    showError("Exception while creating PaymentMethod");
                }
            });
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the source as type 16, then runs the Alipay SDK on an IO thread with the source's
     * data_string, because payV2 blocks until Alipay returns. Results arrive on the main thread.
     */
    private void handleAlipaySource(Source source) {
        presenter.submitSourcePayment(source.getId(), 16);
        hideLoading();

        final String dataString = (String) source.getSourceTypeData().get("data_string");

        Observable
                .create((ObservableOnSubscribe<RxBus.AliPayEvent>) emitter -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(dataString, true);
                    RxBus.AliPayEvent payEvent = new RxBus.AliPayEvent(String.valueOf(orderId), result);
                    emitter.onNext(payEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxBus.AliPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoading();
                    }

                    @Override
                    public void onNext(RxBus.AliPayEvent payEvent) {
                        hideLoading();
                        AliPayResult aliPayResult = new AliPayResult(payEvent.result);
                        Map<String, String> finalResult = payEvent.result;
                        String result = finalResult.get("result");
                        String resultStatus = finalResult.get("resultStatus");
                        // "9000" submits the source id to the presenter, "6001" is dropped
                        // silently, and any other status shows the result text as a toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            presenter.submitSourceOnly(source.getId());
                        } else if (!TextUtils.equals(resultStatus, "6001")) {
                            // show error message
                            ToastHelper.showToastIfNotEmpty(PaymentOnlineActivity.this, result, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_online_new;
    }

    /**
     * The list adapter is set up before the presenter is built, and the order id is read here with
     * 0 as the default when the extra is missing.
     */
    @Override
    protected void initViewsAndPresenter(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.pay));
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(com.ralleria.customer.sdk.R.mipmap.ic_payment_help, 0, 0, 0);
        toolbarLeftText.setVisibility(View.VISIBLE);

        setupPaymentList();
        presenter = new PaymentOnlinePresenter(this, this);

        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void initListeners(Bundle savedInstanceState) {
    }

    /**
     * Checks the launch intent for a WeChat return first, then asks the presenter for the order's
     * channels, which arrive later in onPayMethodsLoaded.
     */
    @Override
    protected void loadData() {
        handleWeChatIntent(getIntent());
        // fetch payment channels
        presenter.fetchPaymentMethods(orderId);
    }

    /**
     * The choose listener keeps the chosen key, name and amount, and rewrites the button and fee
     * labels with the amount formatted under payMethod's currency symbol, so a choice can only
     * happen after payMethod has loaded.
     */
    private void setupPaymentList() {
        paymentListAdapter = new PaymentListAdapter(this);
        paymentListAdapter.setOnPaymentChooseListener(new PaymentListAdapter.PaymentChooseListener() {
            @Override
            public void onChannelChosen(int pos, double amount, String name, String payKey) {
                PaymentOnlineActivity.this.selectedPaymentId = payKey;
                PaymentOnlineActivity.this.selectedPaymentName = name;
                PaymentOnlineActivity.this.formattedAmount = TextFormatUtils.formatDoubleWithPrefix(
                        payMethod.currencySymbol,
                        amount);
                PaymentOnlineActivity.this.amount = amount;
                mPayOnline.setText(String.format(getString(R.string.ppay_now), formattedAmount));
                mPaymentFee.setText(formattedAmount);
            }

            @Override
            public void onTransFeeClick() {
                // An empty selectedPaymentId means no channel has been chosen yet, so the fee
                // detail is not opened.
                if (TextUtils.isEmpty(PaymentOnlineActivity.this.selectedPaymentId)) {
                    return;
                }
                openPaymentDetail(PaymentOnlineActivity.this.selectedPaymentName, PaymentOnlineActivity.this.selectedPaymentId);
            }
        });
    }

    private void openPaymentDetail(@Nullable String name, @Nullable String payKey) {
        // Opens the detail screen only while the activity is live and both name and key are
        // non-empty.
        if (!isFinishing() && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(payKey)) {
            PaymentDetailActivity.launch(this, name, payKey);
        }
    }

    /**
     * Dispatches the four bound clicks: pay runs the submit checks, the toolbar text acts as back,
     * help opens payMethod's help URL, and terms opens the terms page with a toast when no methods
     * have loaded.
     */
    @OnClick({R.id.toolbar_left_text, R.id.pay_online, R.id.payment_terms, R.id.pay_help})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_online:
                submitPayment();
                break;
            case R.id.toolbar_left_text:
                onBackPressed();
                break;
            case R.id.pay_help:
                ItemRouter.openItem(this, payMethod.help_url);
                break;
            case R.id.payment_terms:
                if (payMethod == null) {
                    ToastHelper.showToastIfNotEmpty(this, getString(R.string.error_no_pay_methods), 2);
                    return;
                }
                presenter.openWebPage(payMethod.term_url);
                break;
        }
    }

    /**
     * Position -1 from the adapter means nothing is selected. The agreement must also be ticked
     * before the presenter receives the chosen position and picks the payment flow.
     */
    public void submitPayment() {
        if (paymentListAdapter.getChoosePosition() == -1) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.payment_choose_method), Toast.LENGTH_SHORT);
            return;
        }
        if (checkAgreement()) {
            presenter.agreeAndPay(paymentListAdapter.getChoosePosition());
        }
    }

    /**
     * Shortcut that launches with the H5 flag false, so success goes to the normal order success
     * screen.
     */
    public static void start(Context mContext, int orderId) {
        PaymentOnlineActivity.startOnlinePayment(mContext, orderId, false);
    }

    /**
     * Called from setupPaymentChannels for each pay_type 12 channel: sets Stripe's publishable key
     * and starts a customer session whose ephemeral keys come from a provider bound to this order.
     */
    public void initPaymentSdk(String accountKey){
        PaymentConfiguration.init(this,accountKey );
        CustomerSession.initCustomerSession(this, new EASIEphemeralKeyProvider(getOrderId()));
    }

    public void submitPaymentResult(String json, int paymentType) {
        presenter.submitStripeIntent(json, paymentType);
    }

    /**
     * Builds the card Stripe instance and the global 3DS2 config (timeout 5) only on the first
     * call. The session is also created once, and its cart total is taken from the first pay
     * object; later calls reuse both and go straight to method selection.
     */
    @Override
    public void startStripePayment(StripePay pay) {
        if (stripe == null) {
            stripe = new Stripe(this, Objects.requireNonNull(paymentListAdapter.getPubKey()));
            PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                    .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setTimeout(5)
                            .setUiCustomization(authUiCustomization)
                            .build())
                    .build());
        }
        if (paymentSession == null) {
            paymentSession = new PaymentSession(this, createSessionConfig());
            paymentSession.init(this);
            paymentSession.setCartTotal(pay.getAmount());
        }
        presentPaymentSelection();
    }

    /**
     * Opens Stripe's payment method selection, creating the customer session first if there is none.
     */
    private void presentPaymentSelection() {
        if (paymentSession != null) {
            // CustomerSession.getInstance throws when no session exists; the catch creates one for
            // this order, and finally opens the selection either way.
            try {
                CustomerSession instance = CustomerSession.getInstance();
            } catch (Exception e) {
                CustomerSession.initCustomerSession(this, new EASIEphemeralKeyProvider(getOrderId()));
            } finally {
                paymentSession.presentPaymentMethodSelection("");
            }

        }
    }

    /**
     * Marks the countdown as expired and shows a dialog. The pay button is disabled only when OK
     * is pressed. A failure to show the dialog is swallowed, so onStart can try again through
     * countdownExpired.
     */
    public void showCountdownExpired() {
        mTimeCountDown.setText(getString(R.string.wxa_expired));
        mTime.setVisibility(View.GONE);
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.order_expired));
            builder.setTitle(getString(R.string.attention));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int i) {
                    mPayOnline.setEnabled(false);
                    dialog.dismiss();
                }
            });
            try {
                builder.create().show();
            } catch (Exception e) {}
        }
    }

    /**
     * Channels with pay_type 13 are not listed here; presenter.checkGooglePayReady leads to
     * checkGooglePayReady, which adds them asynchronously after the others. Each pay_type 12
     * channel initialises the Stripe SDK, so with several such channels the last key set wins.
     */
    public void setupPaymentChannels(List<PayMethod.Channel> channelList, List<PayMethod.ServiceProvider> providerList) {
        List<PayMethod.Channel> availableList = new ArrayList<>();

        for (PayMethod.Channel item: channelList) {
            if (item.pay_type == 13) {
                // GooglePay
                presenter.checkGooglePayReady(item);
                continue;
            }
            availableList.add(item);
            // init Stripe PaymentSdk
            if (item.pay_type==12){
                initPaymentSdk(item.sp_public_key);
            }
        }

        // Provider logos go in a four-column grid; tapping one opens its official URL, and items
        // without a URL or any exception in the handler do nothing.
        poweredByAdapter = new PaymentPoweredByAdapter(R.layout.item_payment_logo, providerList);
        poweredByAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    PayMethod.ServiceProvider item = (PayMethod.ServiceProvider) adapter.getItem(position);
                    if (item == null || TextUtils.isEmpty(item.officialUrl)) {
                        return;
                    }
                    ItemRouter.openItem(PaymentOnlineActivity.this, item.officialUrl);
                } catch (Exception e) {
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mMethodPowerList.setLayoutManager(layoutManager);
        mMethodPowerList.setAdapter(poweredByAdapter);

        paymentListAdapter.initDatas(availableList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.divider_item_selector);
        dividerItemDecoration.setDrawable(verticalDivider);

        mMethodList.addItemDecoration(dividerItemDecoration);
        mMethodList.setLayoutManager(linearLayoutManager);
        mMethodList.setAdapter(paymentListAdapter);

        // The countdown runs from the server time to payMethod.expire_time_ts, unless the launch
        // intent carries a countdownTime extra. The default -1 marks that extra as absent; any
        // other value is passed to the view as given.
        String serverTime = App.getInstance().getServerConfig().getServerTime();
        long expireTimeMillis = payMethod.expire_time_ts;
        long diff = DateUtils.getTimeDiff(Long.valueOf(serverTime), expireTimeMillis);
        long remaining = getIntent().getLongExtra("countdownTime", -1);

        if (remaining == -1) {
            mTime.start(diff);
        } else {
            mTime.start(remaining);
        }
        mTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                countdownExpired = true;
                showCountdownExpired();
            }
        });
    }

    /**
     * Clears confirmingGooglePay before confirming, so onActivityResult hands the result to the
     * card instance with payment type 12.
     */
    @Override
    public void confirmStripePayment(String paymentMethodId, String clientSecret) {
        ConfirmPaymentIntentParams confirmPaymentIntentParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret, stripeAuthReturnUrl);
        showLoading();
        confirmingGooglePay = false;
        stripe.confirmPayment(this, confirmPaymentIntentParams);
    }

    /**
     * Does nothing unless requestGooglePay has built googlePayStripe. Setting the flag makes
     * onActivityResult skip the card instance, so this confirmation is reported as type 13.
     */
    @Override
    public void confirmGooglePay(String paymentMethodId, String clientSecret) {
        if (googlePayStripe == null) {
            return;
        }
        showLoading();
        ConfirmPaymentIntentParams confirmPaymentIntentParams =
                ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret, stripeAuthReturnUrl);
        confirmingGooglePay = true;
        googlePayStripe.confirmPayment(this, confirmPaymentIntentParams);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Each resume, including a return from an external payment app, lets dispatchPendingPay query
     * the outcome for the pay type last chosen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dispatchPendingPay();
    }

    /**
     * Key and name of the channel last chosen in the list; an empty key means nothing has been
     * picked.
     */
    private String selectedPaymentId = "";
    private String selectedPaymentName = "";

    /**
     * Opens the POLi page with request code 1003; onActivityResult reads its state and msg extras.
     */
    @Override
    public void openPoliWeb(String url) {
        PoliWebActivity.startForResult(PaymentOnlineActivity.this, 1003, url, "" + getOrderId());
    }

    /**
     * payMethod must be assigned before setupPaymentChannels, which reads expire_time_ts from it.
     * The order fee is shown until a channel choice replaces the amount.
     */
    @Override
    public void onPayMethodsLoaded(PayMethod method) {
        payMethod = method;
        setupPaymentChannels(method.channels, method.serviceProviders);
        mPaymentTerm.setText(method.term_text);
        formattedAmount = TextFormatUtils.formatDoubleWithPrefix(method.currencySymbol, method.order_fee);
        amount = method.order_fee;
        mPayOnline.setText(String.format(getString(R.string.ppay_now), formattedAmount));
        mPaymentFee.setText(formattedAmount);

        // The agreement box starts ticked when the preference holds any stored value, and unticked
        // when none was stored.
        Object isAgree = CustomerPrefs.getStringWithDefault(PaymentOnlineActivity.this, "IS_AGREE_ONLINE_RULE", null);

        if (isAgree == null) {
            mAgree.setChecked(false);
        } else {
            mAgree.setChecked(true);
        }

        paymentListAdapter.setCurrency(method.currencySymbol);
    }

    /**
     * Builds a fresh googlePayStripe from the adapter's key, then lets AutoResolveHelper show the
     * Google Pay sheet; its result returns to onActivityResult with request code 42224.
     */
    @Override
    public void requestGooglePay(PaymentDataRequest paymentDataRequest) {
        if (isFinishing() || paymentListAdapter == null) {
            return;
        }
        googlePayStripe = new Stripe(this, Objects.requireNonNull(paymentListAdapter.getPubKey()));
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(paymentDataRequest),
                this,
                42224
        );
    }

    @Override
    public void startAlipayStripe(AlipayStripePay pay) {
        if (isFinishing() || paymentListAdapter == null) {
            return;
        }
        final Stripe mStripe = new Stripe(this, Objects.requireNonNull(paymentListAdapter.getPubKey()));
        final SourceParams sourceParams = SourceParams.createAlipaySingleUseParams(pay.getAmount(),
                pay.getCurrency_code(), "", "", "stripe://alipay");
        sourceParams.setMetaData(pay.getMetadata());
        Observable<Source> createAlipaySourceObservable = Observable.fromCallable(() ->
                mStripe.createSourceSynchronous(sourceParams));
        if (alipayDisposables == null) {
            alipayDisposables = new CompositeDisposable();
        }
        alipayDisposables.add(createAlipaySourceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .subscribe(source -> handleAlipaySource(source), throwable -> {
                    hideLoading();
                    showError(throwable.getMessage());
                }));
    }

    /**
     * Direct Alipay payment with a server-built order string, run on an IO thread because payV2
     * blocks. The event carries the order string where the Stripe flow uses the order id.
     */
    @Override
    public void payAlipayOrder(String orderInfo) {
        String stripeStr = orderInfo;
        Observable
                .create((ObservableOnSubscribe<RxBus.AliPayEvent>) emitter -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(stripeStr, true);
                    RxBus.AliPayEvent payEvent = new RxBus.AliPayEvent(stripeStr, result);
                    emitter.onNext(payEvent);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxBus.AliPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(RxBus.AliPayEvent payEvent) {
                        AliPayResult aliPayResult = new AliPayResult(payEvent.result);
                        String result = aliPayResult.getResult();
                        // Only status "6001" is skipped; every other status, "9000" included, goes
                        // to the presenter to be checked.
                        if (!TextUtils.equals(aliPayResult.getResultStatus(), "6001")) {
                            presenter.submitAlipayResult(aliPayResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Same pattern as startAlipayStripe, but builds a WeChat Pay source from the pay object's app
     * id and title; the app id is passed on to handleWeChatSource to register and build the
     * request.
     */
    @Override
    public void startWeChatStripe(WechatStripePay pay) {
        if (isFinishing() || paymentListAdapter == null) {
            return;
        }

        final Stripe mStripe = new Stripe(this, Objects.requireNonNull(paymentListAdapter.getPubKey()));
        final SourceParams sourceParams = SourceParams.createWeChatPayParams(pay.getAmount(),
                pay.getCurrency_code(),
                pay.getApp_id(),
                pay.getTitle());
        sourceParams.setMetaData(pay.getMetadata());

        Observable<Source> createWeChatSourceObservable = Observable.fromCallable(() ->
                mStripe.createSourceSynchronous(sourceParams));

        if (wechatDisposables == null) {
            wechatDisposables = new CompositeDisposable();
        }
        wechatDisposables.add(createWeChatSourceObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading())
                .subscribe(source -> handleWeChatSource(source, pay.getApp_id()), throwable -> {
                    hideLoading();
                    showError(throwable.getMessage());
                }));
    }

    @Override
    public void startUnionPay(String payResultNumber, String orderId) {
        // Both the payment number and the order id are required before UnionPay starts; otherwise
        // only a generic error toast appears.
        if (TextUtils.isEmpty(payResultNumber) || TextUtils.isEmpty(orderId)) {
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.error), Toast.LENGTH_LONG);
        } else {
            UPPayAssistEx.startPay(this, null, null, payResultNumber, orderId);
        }
    }

    /**
     * Parses the server's payment methods JSON into Adyen's response model, then configures card
     * and Bancontact components with the same public key, client key and the app's language
     * locale, sets amount and environment, and starts Drop-in.
     */
    @Override
    public void startAdyenDropIn(AdyenSetup resp, Environment env) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resp.original_data);
        } catch (JSONException ex) {
            ex.printStackTrace();
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.sys_error), 2);
            return;
        }
        PaymentMethodsApiResponse apiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(jsonObject);

        // Drop-in reports back through this intent aimed at this activity with CLEAR_TOP, so
        // anything opened above it is cleared on return.
        Intent returnUrlIntent = new Intent(this, PaymentOnlineActivity.class);
        returnUrlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Locale locale = LanguageUtil.getLocale(App.getInstance().getLanguageSetting().getLanguage());
        CardConfiguration.Builder cardConfigBuilder = new CardConfiguration.Builder(this)
                .setShopperReference(String.valueOf(orderId))
                .setPublicKey(resp.public_key)
                .setShopperLocale(locale)
                .setClientKey(resp.client_key);

        BcmcConfiguration.Builder bcmcConfigBuilder = new BcmcConfiguration.Builder(this)
                .setPublicKey(resp.public_key)
                .setShopperLocale(locale)
                .setClientKey(resp.client_key);

        DropInConfiguration.Builder builder =
                new DropInConfiguration.Builder(this, returnUrlIntent, AdyenEasiDropInService.class)
                        .addCardConfiguration(cardConfigBuilder.build())
                        .addBcmcConfiguration(bcmcConfigBuilder.build());
        Amount orderAmount = new Amount();
        orderAmount.setCurrency(resp.currency_code);
        // amount_int is passed to Adyen unchanged as the amount value, with resp.currency_code as
        // the currency.
        orderAmount.setValue(resp.amount_int);
        builder.setAmount(orderAmount);
        builder.setEnvironment(env);
        builder.setClientKey(resp.client_key);
        DropInConfiguration dropInConfiguration = builder.build();
        // Checks the client key on the built configuration, so an empty key from the server stops
        // Drop-in and shows an error dialog.
        if (TextUtils.isEmpty(dropInConfiguration.getClientKey())) {
            showError(getString(R.string.invalid_card_num));
            return;
        }
        DropIn.startPayment(this, apiResponse, dropInConfiguration);
    }

    /**
     * Returns the fully qualified runtime class name instead of the name relative to the package.
     */
    @NonNull
    @Override
    public String getLocalClassName() {
        return super.getClass().getName();
    }

    /**
     * Parses the Adyen action JSON and lets the WeChat component open WeChat, re-enabling the pay
     * button straight away. Observed results are submitted only when details carry resultCode 0;
     * missing details are ignored, and a missing resultCode throws JSONException, which is only
     * printed.
     */
    @Override
    public void startWeChatAction(String str) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastHelper.showToastIfNotEmpty(this, getString(R.string.sys_error), 2);
            return;
        }
        wechatPayComponent = WeChatPayActionComponent.PROVIDER.get(this);
        Action action = Action.SERIALIZER.deserialize(jsonObject);
        wechatPayComponent.handleAction(this, action);
        presenter.setPayEnabled(true);
        wechatPayComponent.observe(this, new androidx.lifecycle.Observer<ActionComponentData>() {
            @Override
            public void onChanged(ActionComponentData actionComponentData) {
                if(actionComponentData.getDetails() != null){
                    String paymentData = actionComponentData.getPaymentData();
                    try {
                        if(actionComponentData.getDetails().getInt("resultCode") == 0){
                            presenter.submitAdyenWechatDetails(actionComponentData.getDetails(), paymentData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sets Stripe's key from the Google Pay channel and builds the Wallet client for the given
     * environment. A ready device adds the channel; a not-ready one adds it only when
     * skipException is false; a failed task only logs, and the channel stays hidden.
     */
    @Override
    public void checkGooglePayReady(PayMethod.Channel data,
                                    IsReadyToPayRequest req,
                                    int env,
                                    final boolean skipException) {
        PaymentConfiguration.init(this, data.sp_public_key);
        paymentsClient = Wallet.getPaymentsClient(
                this,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(env)
                        .build());
        Task<Boolean> task = paymentsClient.isReadyToPay(req);
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean ready = task.getResult();
                    if (ready) {
                        paymentListAdapter.addData(data);
                    } else if (!skipException) {
                        paymentListAdapter.addData(data);
                    }
                } else {
                    Log.e("Google Pay", "isReadyToPay failed");
                }
            }
        });
    }

    /**
     * Does nothing once the activity is finishing. The help view shows only when a help URL has
     * loaded. The dialog cannot be cancelled by touch or back, only dismissed with OK.
     */
    @Override
    public void showError(String error) {
        if (isFinishing()) {
            return;
        }

        payHelp.setVisibility(payMethod != null && payMethod.help_url != null ? View.VISIBLE : View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(error);
        builder.setTitle(getString(R.string.error));
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Confirming posts Boolean.TRUE and a MessageEvent carrying the order id on RxBus, opens the
     * order detail screen and finishes. BadTokenException is caught for when the window is already
     * gone.
     */
    public void showExitDialog() {
        if (isFinishing()) {
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(getString(R.string.make_sure));
        builder.setContent(getString(R.string.if_exit_pay));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null)
                    dialog.dismiss();
                RxBus.getInstance().post(Boolean.TRUE);
                RxBus.getInstance().post(new RxBus.MessageEvent("" + getOrderId()));
                com.ralleria.customer.uiwest.order.OrderDetailActivity.launchOrderDetail(PaymentOnlineActivity.this, getOrderId());
                finish();
            }
        });

        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        try {
            builder.create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unboxes the Integer field; it holds 0 when the launch intent had no order id.
     */
    @Override
    public int getOrderId() {
        return orderId;
    }

    /**
     * Shows a toast and returns false when unticked, so callers must stop the payment on false.
     */
    public boolean checkAgreement() {
        if (mAgree.isChecked()) {
            return true;
        }
        ToastHelper.showToastIfNotEmpty(this, getString(R.string.need_agree), Toast.LENGTH_LONG);
        return false;
    }

    /**
     * Back never leaves the screen directly; it always goes through the exit confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Checks the launch intent for an Adyen WeChat result after base setup. If no component has
     * been set up in this instance yet, such an intent closes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleAdyenResult(getIntent());
    }

    /**
     * Two return paths: the wx_pay flag asks the presenter to check the WeChat result, while
     * WECHAT_STRIPE confirms the Stripe source. wx_pay is checked first and ends the method either
     * way, and a missing or empty order_id skips the call.
     */
    private void handleWeChatIntent(@NonNull Intent intent) {
        boolean isWeChat = intent.getBooleanExtra("wx_pay", false);

        if (isWeChat) {
            String orderId = intent.getStringExtra("order_id");
            if (!TextUtils.isEmpty(orderId)) {
                presenter.checkWechatResult(orderId);
            }
            return;
        }

        if (intent.getBooleanExtra("WECHAT_STRIPE", false)) {
            String orderId = intent.getStringExtra("order_id");
            if (!TextUtils.isEmpty(orderId)) {
                presenter.confirmSourcePayment(orderId);
            }
        }
    }

    /**
     * Only the exact text "Authorised" counts as success; any other non-empty text is shown as an
     * error, and a missing or empty extra is ignored.
     */
    private void handlePaymentResultExtra(@NonNull Intent data) {
        final String stripeStr = data.getStringExtra("payment_result");
        if (!TextUtils.isEmpty(stripeStr)) {
            if("Authorised".equals(stripeStr)){
                onPaymentSuccess();
            }else {
                showError(stripeStr);
            }
        }
    }

    @Deprecated
    private void dispatchPendingPay() {
        // Reads the pay type of the adapter's current choice; -1 means none. Types 1 and 19 check
        // the WeChat result, 17 confirms the Stripe source, 22 resubmits Adyen WeChat details with
        // null details and empty payment data, and other types do nothing.
        int type  = paymentListAdapter.getPayType();
        if (type == -1) {
            return;
        }
        if (presenter == null) {
            return;
        }
        switch (type) {
            case 1:
            case 19:
                presenter.checkWechatResult(String.valueOf(getOrderId()));
                break;
            case 17:
                presenter.confirmSourcePayment(String.valueOf(getOrderId()));
                break;
            case 22:
                presenter.submitAdyenWechatDetails(null,"");
                break;
            default:
                break;
        }
    }

    /**
     * Each handler checks only its own extras, so one returning intent can trigger the WeChat,
     * payment_result and Adyen paths in that order.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleWeChatIntent(intent);
        handlePaymentResultExtra(intent);
        handleAdyenResult(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (countdownExpired) {
            showCountdownExpired();
        }
    }

    /**
     * Disposes pending Stripe source creations before teardown, so their callbacks do not reach a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (alipayDisposables != null) {
            alipayDisposables.dispose();
        }

        if (wechatDisposables != null) {
            wechatDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stripe instances get the first chance at any result because they recognise their own
        // request codes; each returns true when it consumed the result.
        if (stripe != null && !confirmingGooglePay && stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this, 12))) {
            return;
        }
        // The card instance is skipped while a Google Pay confirmation is pending. Confirmations from
        // confirmGooglePay therefore report payment type 13 rather than 12.
        if (googlePayStripe != null && googlePayStripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this, 13))) {
            return;
        }

        // Request codes 6000 and 6002 go to the Stripe payment session when one exists and stop
        // here either way.
        if (requestCode == 6000
                || requestCode == 6002) {
            if (paymentSession != null) {
                paymentSession.handlePaymentData(requestCode, resultCode, data);
            }
            return;
        }

        // Request code 12221 carries a PayPal confirmation: OK with a confirmation goes to the
        // presenter for this order, a cancel only logs, and result code 2 logs and toasts an
        // invalid-configuration message.
        if (requestCode == 12221) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm = data
                        .getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    presenter.confirmPaypalPayment(confirm, orderId);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("", "The user canceled.");
            } else if (resultCode == 2) {
                Log.i("",
                        "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                ToastHelper.showToastIfNotEmpty(PaymentOnlineActivity.this, "An invalid Payment or PayPalConfiguration was submitted", Toast.LENGTH_SHORT);
            }
            return;
        }

        if (requestCode == 529) {
            if (data != null) {
                data.getStringExtra("payment_result");
            }
            return;
        }

        // POLi returns from openPoliWeb: state 1 counts as success; any other state shows the msg
        // extra. Results other than OK are ignored.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isSuccess = 1 == data.getIntExtra("state", 0);
                if (isSuccess) {
                    //成功
                    onPaymentSuccess();
                } else {
                    //失败
                    showError(data.getStringExtra("msg"));
                }
            }
            return;
        }

        // Google Pay sheet result from requestGooglePay: OK continues to PaymentMethod creation,
        // RESULT_ERROR shows the status message or a fallback text, and a cancel does nothing
        // beyond hiding loading.
        if (requestCode == 42224) {
            hideLoading();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        handleGooglePayResult(data);
                    }
                    break;
                case AutoResolveHelper.RESULT_ERROR:
                    Status status = AutoResolveHelper.getStatusFromIntent(data);
                    showError(status == null ? "Google Pay error" : status.getStatusMessage());
                    break;
                default:
                    break;
            }
            return;
        }

        // Any other request code that returns extras sends its pay_result and result_data strings
        // to presenter.submitPayload.
        if (data != null && data.getExtras() != null) {
            String dataResult = data.getExtras().getString(RESULT_DATA_KEY);
            String payResult = data.getExtras().getString(PAY_RESULT_KEY);
            presenter.submitPayload(payResult, dataResult);
        }
    }

    /**
     * Only intents recognised as WeChat results are handled; a component error shows a system
     * error toast instead of finishing.
     */
    private void handleAdyenResult(@Nullable Intent data) {
        if (WeChatPayUtils.isResultIntent(data)) {
            if (wechatPayComponent != null) {
                try {
                    wechatPayComponent.handleResultIntent(data);
                } catch (ComponentException e) {
                    e.printStackTrace();
                    ToastHelper.showToastIfNotEmpty(this, getString(R.string.sys_error), 2);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Waits until Stripe reports both a selected method and a session ready to charge, then asks
     * the presenter for a setup secret for that method; updates without a method are ignored.
     */
    @Override
    public void onPaymentSessionDataChanged(@NotNull PaymentSessionData data) {
        PaymentMethod paymentMethod = data.getPaymentMethod();
        if (paymentMethod == null) {
            return;
        }
        if (data.isPaymentReadyToCharge()) {
            presenter.fetchStripeSetupSecret(paymentMethod.id);
        }
    }

    @Override
    public void onCommunicatingStateChanged(boolean isCommunicating) {

    }

    /**
     * In H5 mode it shows the adapter's actual price with its currency and skips tracking.
     * Otherwise it logs the purchase (amount as float) and the order, reports the order with the
     * campaign and channel, and opens the success screen with formattedAmount. Both branches
     * finish this activity.
     */
    @Override
    public void onPaymentSuccess() {
        if (isReturnToH5()) {
            String amountValue = TextFormatUtils.formatDoubleWithPrefix(paymentListAdapter.getCurrency(), paymentListAdapter.getActualPrice());
            PaymentSuccessH5Activity.start(this, amountValue);
        } else {
            EventTracker.getInstance().logPurchase((float)amount);
            EventTracker.getInstance().logOrder();
            ImpactUtil.reportPlaceOrder(orderId, App.getInstance().getTrackingInfo().getCampaign(), App.getInstance().getTrackingInfo().getChannel());
            TakeOrderSuccessActivity.start(
                    PaymentOnlineActivity.this,
                    formattedAmount,
                    orderId);
        }
        finish();
    }

    /**
     * Presenter errors carry a code, but only the message is shown in the error dialog.
     */
    @Override
    public void onError(int code, @NotNull String message) {
        showError(message);
    }

    /**
     * Gives the Alipay PayTask lambdas this activity as their host.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Defaults to false when the launch intent lacks the flag, as with start.
     */
    public boolean isReturnToH5() {
        return getIntent().getBooleanExtra(RETURN_H5_KEY, false);
    }

}

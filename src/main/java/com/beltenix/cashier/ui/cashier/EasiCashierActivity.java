/*
 * The presenter drives the cashier. This activity asks EasiCashierPresenter to load, pay and poll,
 * and the presenter answers through the CashierView methods. Many of those methods carry one
 * channel's launch data: showExtras and onJsonResult for WeChat, showParams for Adyen, showPair
 * and showPayResult for Stripe, showMessageText for Alipay, showKeyValue for UnionPay, showNotice
 * and showCode for web and wallet apps. transferInfo, useWallet, timeOut, cardPickFor and the
 * Stripe ids are shared across the flow. Results come back through onActivityResult, onNewIntent
 * or onResume, and every success ends in a status poll that reaches showSessionStatus.
 */
package com.beltenix.cashier.ui.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.CommonDialog;
import au.com.ralleria.component.design.widget.CommonDialogCallback;
import au.com.ralleria.component.design.widget.DebouncedClickListener;
import au.com.ralleria.component.image.loaders.ImageLoader;

import com.adyen.checkout.base.model.PaymentMethodsApiResponse;
import com.adyen.checkout.base.model.payments.Amount;
import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.core.api.Environment;
import com.adyen.checkout.dropin.DropIn;
import com.adyen.checkout.dropin.DropInConfiguration;
import com.alipay.sdk.app.PayTask;
import com.beltenix.cashier.R;
import com.beltenix.cashier.common.ResultIntentUtil;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.request.SessionPayRequest;
import com.beltenix.cashier.model.cashier.PwdSession;
import com.beltenix.cashier.model.cashier.PrePwdSession;
import com.beltenix.cashier.model.cashier.SessionStatus;
import com.beltenix.cashier.model.cashier.TransferInfoV2;
import com.beltenix.cashier.model.cashier.card.MultiEasiCashierCard;
import com.beltenix.cashier.payment.wechat.WechatPayCallback;
import com.beltenix.cashier.payment.wechat.WechatPayManager;
import com.beltenix.cashier.payment.wechat.WechatPayRequest;
import com.beltenix.cashier.ui.base.CashierBaseActivity;
import com.beltenix.cashier.ui.cashier.presenter.EASICashierEphemeralKeyProvider;
import com.beltenix.cashier.ui.cashier.presenter.EasiCashierPresenter;
import com.beltenix.cashier.ui.cashier.presenter.PaymentListAdapterV2;
import com.beltenix.cashier.ui.cashier.presenter.PaymentPoweredByAdapter;
import com.beltenix.cashier.ui.cashier.service.AdyenEasiCashierDropInService;
import com.beltenix.cashier.ui.cashier.stripe.StripePaymentResultCallback;
import com.beltenix.cashier.ui.cashier.stripe.StripePaymentSessionListener;
import com.beltenix.cashier.ui.widget.CheckedImageView;
import com.beltenix.cashier.ui.widget.PwdDialog;
import com.beltenix.cashier.view.CashierView;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.ApiResultCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import cn.iwgang.countdownview.CountdownView;

import easi.customer.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cashier: loads the session of a transaction, lists its payment methods (and the wallet
 * balance when the merchant takes it), and pays with the chosen one. Each channel hands over to its
 * provider (WeChat, Stripe, Adyen, Google Pay, Alipay, UnionPay or a web checkout) and comes back
 * here; the result is then confirmed by polling the session status, which opens the success page.
 */
public class EasiCashierActivity extends CashierBaseActivity implements CashierView {
    /**
     * Extra keys of the launch intent; initData and getEasiOrderId read them back.
     */
    private static final String EXTRA_TXN_NO = "BUNDLE_CASHIER_TXN_NO";
    private static final String EXTRA_RETURN_URL = "BUNDLE_CASHIER_RETURN_URL";
    private static final String EXTRA_TARGET_URL = "BUNDLE_CASHIER_TARGET_URL";
    private static final String EXTRA_IS_EASI_ORDER = "BUNDLE_CASHIER_IS_EASI_ORDER";
    private static final String EXTRA_EASI_ORDER_ID = "BUNDLE_CASHIER_EASI_ORDER_ID";

    /**
     * REQUEST_BROWSER and REQUEST_GOOGLE_PAY are passed when those screens start.
     * REQUEST_SELECT_CARD and REQUEST_UNION_PAY are only matched in onActivityResult, so the card
     * list and UnionPay must answer under exactly these values.
     */
    private static final int REQUEST_BROWSER = 60003;
    private static final int REQUEST_GOOGLE_PAY = 60004;
    private static final int REQUEST_SELECT_CARD = 60002;
    private static final int REQUEST_UNION_PAY = 10;

    /**
     * Any context may start the cashier; buildIntent adds NEW_TASK when the context is not an
     * activity.
     */
    public static void startCashier(Context context, String txnNo, String returnUrl, String targetUrl) {
        context.startActivity(buildIntent(context, txnNo, returnUrl, targetUrl));
    }

    /**
     * An Easi order reports its outcome to the host app under the order id as well.
     */
    public static void startCashierForEasiOrder(Context context, String txnNo, String orderId, String targetUrl) {
        Intent intent = buildIntent(context, txnNo, null, targetUrl);
        intent.putExtra(EXTRA_IS_EASI_ORDER, true);
        intent.putExtra(EXTRA_EASI_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * A null returnUrl is filled later from the order's return_url in showTransferInfo.
     */
    private static Intent buildIntent(Context context, String txnNo, String returnUrl, String targetUrl) {
        Intent intent = new Intent(context, EasiCashierActivity.class);
        intent.putExtra(EXTRA_TXN_NO, txnNo);
        intent.putExtra(EXTRA_RETURN_URL, returnUrl);
        intent.putExtra(EXTRA_TARGET_URL, targetUrl);
        // Starting an activity from a non-activity context requires NEW_TASK; without it
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private EasiCashierPresenter presenter;
    private StateLayout stateLayout;
    private TextView amountText;
    private TextView orderText;
    private CountdownView countdownView;
    private View walletLayout;
    private TextView walletTitle;
    private TextView walletDesc;
    private CheckedImageView walletAction;
    private CheckBox agreeCheck;
    private TextView payButton;
    private PaymentListAdapterV2 paymentAdapter;
    private PaymentPoweredByAdapter poweredByAdapter;

    private String txnNo;
    private String returnUrl;
    private TransferInfoV2 transferInfo;
    /**
     * Whether the wallet balance is part of this payment. It decides which method lists the
     * adapter shows, adds a wallet line to the pay request, and sends pay through the password
     * check first.
     */
    private boolean useWallet;
    /**
     * Set once when the countdown ends and never cleared here, so a timed-out screen stays locked
     * even after a reload.
     */
    private boolean timeOut;
    /** Set while a wallet app or web page opened outside pays, so the status is polled on return. */
    private boolean checkOnResume;

    /** The card method whose card list is open. */
    private TransferInfoV2.PaymentMethods cardPickFor;
    /**
     * Kept from showPair, so the Stripe result callback in onActivityResult gets the same method
     * id and client secret.
     */
    private String stripeMethodId;
    private String stripeClientSecret;

    /**
     * Created lazily by getStripe. It is reset to null whenever a new publishable key is set, so
     * the next use rebuilds it with that key.
     */
    private Stripe stripe;
    private PaymentSession paymentSession;
    /**
     * Created in checkGooglePay with the server's environment. startGooglePay builds a client with
     * default options only if none exists yet.
     */
    private PaymentsClient paymentsClient;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_easi_cashier;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar_cashier);
        // The toolbar's back arrow goes through onBackPressed, so it shows the same leave dialog
        // as the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        stateLayout = findViewById(R.id.cashier_state_layout);
        amountText = findViewById(R.id.tv_payment_fee);
        orderText = findViewById(R.id.tv_payment_transfer_info);
        countdownView = findViewById(R.id.cv_payment_time);
        walletLayout = findViewById(R.id.cashier_wallet_content);
        walletTitle = findViewById(R.id.cashier_wallet_title);
        walletDesc = findViewById(R.id.cashier_wallet_desc);
        walletAction = findViewById(R.id.cashier_wallet_action);
        agreeCheck = findViewById(R.id.cb_payment_agree);
        payButton = findViewById(R.id.bt_payment);

        RecyclerView paymentList = findViewById(R.id.rv_payment_method_list);
        paymentList.setLayoutManager(new LinearLayoutManager(this));
        paymentAdapter = new PaymentListAdapterV2();
        paymentAdapter.bindToRecyclerView(paymentList);
        // A tap on the row selects or expands the method; taps on child views inside it are routed
        // separately by view id in onPaymentChildClick.
        paymentAdapter.setOnItemClickListener((adapter, view, position) -> onPaymentClick(position));
        paymentAdapter.setOnItemChildClickListener((adapter, view, position) -> onPaymentChildClick(view, position));

        RecyclerView poweredByList = findViewById(R.id.rv_payment_powered_by_list);
        poweredByList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        poweredByAdapter = new PaymentPoweredByAdapter(R.layout.item_payment_logo, null);
        poweredByList.setAdapter(poweredByAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        txnNo = getIntent().getStringExtra(EXTRA_TXN_NO);
        returnUrl = getIntent().getStringExtra(EXTRA_RETURN_URL);
        // The error page's action returns to the initial state and loads the same transaction
        // again.
        stateLayout.setErrorAction(v -> {
            stateLayout.showInit();
            onContentReady();
        });
        // Each tap flips the wallet choice. setUseWallet ignores the tap when the wallet is
        // missing or not usable.
        walletAction.setOnClickListener(v -> setUseWallet(!useWallet));
        findViewById(R.id.tv_payment_rule).setOnClickListener(v -> {
            if (transferInfo != null && !TextUtils.isEmpty(transferInfo.agreement_url)) {
                CashierHelper.instance().openWebView(transferInfo.agreement_url);
            }
        });
        payButton.setOnClickListener(new DebouncedClickListener(v -> pay()));
        countdownView.setOnCountdownEndListener(cv -> onTimeOut());
        // The presenter is created and attached after every listener is set. onContentReady, which
        // runs next, is its first use.
        presenter = new EasiCashierPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onContentReady() {
        stateLayout.showInit();
        // The outcome arrives as showTransferInfo on success, or through showPageState and
        // showRetry otherwise.
        presenter.loadPaymentData(txnNo);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A web checkout's cashier_callback link or the Adyen drop-in result comes back here.
        if (intent.hasExtra(DropIn.RESULT_KEY) || intent.getData() != null) {
            presenter.getSessionStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from WeChat starts the presenter's WeChat status
        // check.
        presenter.getWeChatSessionStatus(false);
        // The flag is cleared before polling, so a later resume does not poll a second time.
        if (checkOnResume) {
            checkOnResume = false;
            presenter.getSessionStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps its end listener from firing after destruction. Detaching
        // makes the presenter drop late replies.
        countdownView.stop();
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Leaving asks first when the merchant gave a leave dialog; the merchant's return page then
     * opens with a cancel result.
     */
    @Override
    public void onBackPressed() {
        // transferInfo is null until the first load, so leaving before then never asks.
        TransferInfoV2.LeaveConfig leave = transferInfo == null ? null : transferInfo.leave_config;
        if (leave == null || TextUtils.isEmpty(leave.title)) {
            leaveCashier();
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setTitle(leave.title);
        builder.setContent(leave.content);
        builder.setPositiveText(leave.ok);
        builder.setNegativeText(leave.cancel);
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                leaveCashier();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void leaveCashier() {
        // Order of steps: the cancel page opens, an Easi order has its status reported with false
        // and an empty bundle, and then this screen closes.
        ResultIntentUtil.openCancelPage(this, returnUrl, txnNo);
        String easiOrderId = getEasiOrderId();
        if (!TextUtils.isEmpty(easiOrderId)) {
            CashierHelper.instance().onEasiOrderStatus(easiOrderId, false, txnNo, new Bundle());
        }
        finish();
    }

    private String getEasiOrderId() {
        // Returns an empty string, never null, when the launch was not for an Easi order or
        // carried no id, so callers test with isEmpty.
        if (!getIntent().getBooleanExtra(EXTRA_IS_EASI_ORDER, false)) {
            return "";
        }
        String orderId = getIntent().getStringExtra(EXTRA_EASI_ORDER_ID);
        return orderId == null ? "" : orderId;
    }

    @Override
    public Activity getRootActivity() {
        return this;
    }

    @Override
    public String getPageId() {
        // The transaction number serves as the page id.
        return txnNo;
    }

    // ------------------------------------------------------------------ payment list

    private void onPaymentClick(int position) {
        TransferInfoV2.PaymentMethods item = paymentAdapter.getItem(position);
        // Taps are ignored after the time-out, and for positions that have no item.
        if (item == null || timeOut) {
            return;
        }
        if (item.getItemType() == TransferInfoV2.PaymentListType.EXPAND) {
            // The expand row swaps in the longer list that matches the current wallet choice.
            paymentAdapter.replaceExpand(useWallet ? transferInfo.overWalletPaymentMethodsExpand
                    : transferInfo.overPaymentMethodsExpand);
        } else if (item.getItemType() != TransferInfoV2.PaymentListType.TITLE && !item.disable) {
            paymentAdapter.setSelData(item);
            paymentAdapter.notifyDataSetChanged();
        }
    }

    private void onPaymentChildClick(View view, int position) {
        TransferInfoV2.PaymentMethods item = paymentAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.tv_item_cashier_payment_sel_card) {
            // cardPickFor remembers which method asked, so the card returned under
            // REQUEST_SELECT_CARD is attached to it. The current card's id goes to the list as
            // well.
            cardPickFor = item;
            String cardId = item.bindCard == null ? null : item.bindCard.union_card_id;
            EasiCashierSelectCardActivity.start(this, txnNo, cardId, item.biz_no);
        } else if (view.getId() == R.id.tv_cashier_payment_fee && item.activities != null && item.activities.fee != null) {
            PaymentFeeDialog dialog = new PaymentFeeDialog(this);
            dialog.setFeeInfo(item.activities.fee.tip_title, item.activities.fee.tip_content);
            dialog.show();
        } else if (view.getId() == R.id.tv_item_cashier_payment_discount && item.activities != null && item.activities.link != null) {
            CashierHelper.instance().openWebView(item.activities.link.link);
        }
    }

    /**
     * Using the wallet swaps in the method list meant to go with it; a full wallet payment needs
     * no other method.
     */
    private void setUseWallet(boolean use) {
        // A screen without a usable wallet keeps its current list, so taps and showFlagged change
        // nothing here.
        if (transferInfo == null || transferInfo.wallet == null || !transferInfo.wallet.available_use) {
            return;
        }
        useWallet = use;
        presenter.setTrackUseWallet(use);
        walletAction.setSelected(use);
        paymentAdapter.setNewData(use ? transferInfo.overWalletPaymentMethods : transferInfo.overPaymentMethods);
        // Example: with the wallet on and is_full_payment set, the list is disabled because no
        // other method is needed. A partial wallet payment leaves it enabled until the time-out.
        paymentAdapter.setEnable(!timeOut && !(use && transferInfo.wallet.is_full_payment));
    }

    private void pay() {
        if (transferInfo == null || timeOut) {
            return;
        }
        // Agreement to the terms is required only when the order carries an agreement URL.
        if (!TextUtils.isEmpty(transferInfo.agreement_url) && !agreeCheck.isChecked()) {
            showMessage(getString(R.string.string_payment_online_agree));
            return;
        }
        // buildPayMethods may already have shown a message or opened the card list; null stops the
        // payment here.
        List<SessionPayRequest.PayMethod> methods = buildPayMethods();
        if (methods == null) {
            return;
        }
        if (useWallet) {
            // The wallet pays only after its password: checked first, then asked in PwdDialog.
            presenter.preVerifyPwdState(txnNo);
            return;
        }
        // No password session exists here, so an empty string goes where the wallet path passes
        // pwdSession.client_secret.
        presenter.sessionPay(txnNo, methods, "");
    }

    /**
     * Null when a method is still needed: none chosen, which is said, or a card method without a
     * card, which opens the card list.
     */
    private List<SessionPayRequest.PayMethod> buildPayMethods() {
        List<SessionPayRequest.PayMethod> methods = new ArrayList<>();
        if (useWallet) {
            TransferInfoV2.Wallet wallet = transferInfo.wallet;
            // The wallet line goes first, with activity id 0. Example: a full wallet payment
            // returns just [wallet]; a partial one returns [wallet, chosen method].
            methods.add(new SessionPayRequest.PayMethod(wallet.biz_no, wallet.pay_amount, 0));
            if (wallet.is_full_payment) {
                return methods;
            }
        }
        TransferInfoV2.PaymentMethods selected = paymentAdapter.getSelData();
        if (selected == null) {
            // The wallet case has its own message, because a method is then needed only to cover
            // the rest.
            showMessage(getString(useWallet ? R.string.cashier_wallet_short : R.string.payment_choose_method));
            return null;
        }
        // A fee activity's id travels with the method; a method without one sends 0.
        int activityId = selected.activities != null && selected.activities.fee != null ? selected.activities.fee.id : 0;
        SessionPayRequest.PayMethod method = new SessionPayRequest.PayMethod(selected.biz_no, selected.pay_amount, activityId);
        // A card method needs a chosen card. Without one, the card list opens with nothing
        // preselected and null stops the payment. The returned card is attached in
        // onActivityResult, and the user taps pay again.
        if (selected.getItemType() == TransferInfoV2.PaymentListType.CARD) {
            if (selected.bindCard == null) {
                cardPickFor = selected;
                EasiCashierSelectCardActivity.start(this, txnNo, null, selected.biz_no);
                return null;
            }
            method.setUnion_card_id(selected.bindCard.union_card_id);
        }
        methods.add(method);
        return methods;
    }

    private void onTimeOut() {
        // Locks the method list and the pay button, and the new button text tells the user why.
        timeOut = true;
        paymentAdapter.setEnable(false);
        payButton.setEnabled(false);
        payButton.setText(R.string.string_payment_time_out);
    }

    // ------------------------------------------------------------------ CashierView

    @Override
    public void showTransferInfo(TransferInfoV2 info) {
        // Stored first, because every other handler reads transferInfo.
        transferInfo = info;
        stateLayout.showContent();
        if (info.order != null) {
            amountText.setText(info.order.order_amount_txt);
            orderText.setText(info.order.show_name);
            // The tap opens a dialog with the platform, goods and transaction number of this
            // order.
            orderText.setOnClickListener(v -> {
                OrderInfoDialog dialog = new OrderInfoDialog(this);
                dialog.setOrderInfo(info.order.platform_name, info.order.goods_name, info.order.tran_no);
                dialog.show();
            });
            // A return URL given at launch wins over the order's.
            if (TextUtils.isEmpty(returnUrl)) {
                returnUrl = info.order.return_url;
            }
            if (info.order.remaining_timeout > 0) {
                // The server's remaining time is in seconds and the countdown takes milliseconds:
                // 90 becomes 90000. A value of 0 or less starts no countdown.
                countdownView.start(info.order.remaining_timeout * 1000);
            }
        }
        // The wallet row appears only when the server marks it available and sends its data.
        // available_use then decides whether its toggle can be tapped.
        boolean walletShown = info.is_wallet_available && info.wallet != null;
        walletLayout.setVisibility(walletShown ? View.VISIBLE : View.GONE);
        if (walletShown) {
            walletTitle.setText(info.wallet.name);
            walletDesc.setText(info.wallet.available_amount_txt);
            walletAction.setEnabled(info.wallet.available_use);
        }
        poweredByAdapter.setNewData(info.powered_channels);
        // A reload switches the wallet off and shows the plain method list, matching the
        // unselected wallet toggle.
        useWallet = false;
        walletAction.setSelected(false);
        paymentAdapter.setNewData(info.overPaymentMethods);
    }

    @Override
    public void showPageState(int pageState, String message) {
        // The presenter's codes map in order to init, loading, content, empty and error. Any other
        // value changes nothing.
        switch (pageState) {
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
                if (TextUtils.isEmpty(message)) {
                    stateLayout.showError();
                } else {
                    stateLayout.showError(message);
                }
                break;
        }
    }

    @Override
    public void showRetry() {
        stateLayout.showError();
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            // Passed as not cancelable, so the user cannot dismiss the dialog while a request
            // runs.
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onBack() {
        showLoading(false);
    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        // Every message first ends the loading dialog. An empty message, or a screen that is
        // closing, shows nothing more.
        dismissLoading();
        if (TextUtils.isEmpty(msg) || isFinishing()) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 1);
        builder.setTitle(msg);
        builder.setResIcon(R.drawable.ic_cashier_warning);
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * A wallet error: besides the message, the wallet is taken off so another method can be chosen.
     */
    @Override
    public void showFlagged(String key, boolean flag) {
        if (flag) {
            setUseWallet(false);
        }
        showMessage(key);
    }

    /**
     * Polling ran out without a final status: the user may ask again.
     */
    @Override
    public void showEmpty() {
        dismissLoading();
        if (isFinishing()) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setResIcon(R.drawable.ic_cashier_warning);
        builder.setTitle(getString(R.string.string_cashier_payment_data_failed));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                // Retry asks the presenter to poll the status again; the negative button only
                // closes the dialog and leaves the user on the cashier.
                presenter.reTryGetSessionStatus();
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showSessionStatus(SessionStatus status) {
        dismissLoading();
        // order is null when nothing was loaded. The success page also gets the return URL and the
        // Easi order flag and id.
        TransferInfoV2.Order order = transferInfo == null ? null : transferInfo.order;
        String easiOrderId = getEasiOrderId();
        EasiCashierSuccessActivity.start(this, status, order, returnUrl, !TextUtils.isEmpty(easiOrderId), easiOrderId);
        // The cashier closes behind the success page, so back from there does not return here.
        finish();
    }

    @Override
    public void showPrePwd(PrePwdSession session) {
        // A locked wallet password shows the server's message instead of the password dialog.
        if (session.is_locked) {
            showMessage(session.error_message);
            return;
        }
        // The dialog gets the wallet's public_key and the server's error title and message from
        // the pre-check.
        new PwdDialog(this, txnNo, transferInfo.getWallet_ext().public_key, new PwdDialog.PwdDialogListener() {
            @Override
            public void onVerified(PwdSession pwdSession) {
                // Methods are rebuilt from the current selection when verification succeeds. A
                // null result, for example a card method without a card, sends nothing.
                List<SessionPayRequest.PayMethod> methods = buildPayMethods();
                if (methods != null) {
                    // The verified password session's client_secret goes with the payment.
                    presenter.sessionPay(txnNo, methods, pwdSession.client_secret);
                }
            }

            @Override
            public void onForgetPassword() {
                CashierHelper.instance().openWebView(transferInfo.getWallet_ext().forgot_url);
            }

            @Override
            public void onRetryExhausted(PwdSession pwdSession) {
                showMessage(pwdSession.error_message);
            }
        }, session.error_title, session.error_message);
    }

    /**
     * Stripe reports a failure with its code: it is tracked as a failed channel result.
     */
    @Override
    public void showTitledText(String title, String body) {
        presenter.trackCashierPayChannelResult("failed", title, body);
    }

    // ------------------------------------------------------------------ WeChat

    @Override
    public void showExtras(Map<String, String> extras) {
        // Builds the PayReq from the presenter's extras. A missing key leaves that field null.
        PayReq request = new PayReq();
        request.appId = extras.get("app_id");
        request.partnerId = extras.get("partner_id");
        request.prepayId = extras.get("prepay_id");
        request.nonceStr = extras.get("nonce_str");
        request.timeStamp = extras.get("timestamp");
        request.packageValue = extras.get("package_value");
        request.sign = extras.get("sign");
        // A null paymentData marks a direct WeChat payment, so onSuccess polls the WeChat session
        // instead of going back to Adyen.
        payWithWechat(request, null);
    }

    /**
     * Adyen's WeChat action carries the pay request in sdkData; WeChat's result code is sent back
     * to Adyen as the action details.
     */
    @Override
    public void onJsonResult(JSONObject obj) {
        // optJSONObject returns null when sdkData is missing or is not an object.
        JSONObject sdkData = obj.optJSONObject("sdkData");
        if (sdkData == null) {
            presenter.trackComErrorCashierPayChannelResult();
            showMessage(getString(R.string.string_payment_data_error));
            return;
        }
        PayReq request = new PayReq();
        // Adyen's keys differ from showExtras' keys (appid against app_id, package against
        // package_value). optString gives an empty string for a missing key.
        request.appId = sdkData.optString("appid");
        request.partnerId = sdkData.optString("partnerid");
        request.prepayId = sdkData.optString("prepayid");
        request.nonceStr = sdkData.optString("noncestr");
        request.timeStamp = sdkData.optString("timestamp");
        request.packageValue = sdkData.optString("package");
        request.sign = sdkData.optString("sign");
        // optString gives an empty string, never null, for a missing paymentData, so this path
        // always takes the Adyen branch in onSuccess.
        payWithWechat(request, obj.optString("paymentData"));
    }

    private void payWithWechat(PayReq request, @Nullable String adyenPaymentData) {
        // Marks WeChat as open. Every outcome below clears the mark except a direct success, which
        // leaves it set and polls the WeChat status.
        presenter.setGoWeChat(true);
        WechatPayRequest.PayRequestBuilder builder = new WechatPayRequest.PayRequestBuilder();
        builder.setPayReq(request);
        builder.setCallback(new WechatPayCallback() {
            @Override
            public void onSuccess() {
                if (adyenPaymentData != null) {
                    presenter.setGoWeChat(false);
                    // resultDetails(0) sends WeChat's success code to Adyen, together with the
                    // action's paymentData.
                    presenter.wechatByAdyenHandle(resultDetails(0), adyenPaymentData);
                } else {
                    presenter.getWeChatSessionStatus(false);
                }
            }

            @Override
            public void onCancel() {
                presenter.setGoWeChat(false);
                presenter.trackCashierPayChannelResult("cancel", "0", "user_cancel");
                dismissLoading();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Only onError is overridden, so every non-zero code arrives here through
                // WechatPayCallback.onFailure. A cancel (-2) has already run onCancel, so it is
                // neither tracked nor shown again.
                presenter.setGoWeChat(false);
                if (errCode != -2) {
                    presenter.trackCashierPayChannelResult("failed", String.valueOf(errCode), errMsg);
                    showMessage(errMsg);
                }
            }
        });
        // The manager registers the PayReq's appId before it sends, and checks that WeChat is
        // installed and new enough.
        WechatPayManager.getInstance(this).pay(builder.build());
    }

    private JSONObject resultDetails(int resultCode) {
        JSONObject details = new JSONObject();
        try {
            // The code is sent as a string: 0 becomes "0".
            details.put("resultCode", String.valueOf(resultCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;
    }

    // ------------------------------------------------------------------ web, wallet apps, UnionPay, Alipay

    @Override
    public void showNotice(String url) {
        // The browser answers under REQUEST_BROWSER. RESULT_OK polls the status, and any other
        // result counts as a cancel.
        EasiCashierBrowserActivity.launchForResult(this, url, REQUEST_BROWSER);
    }

    /**
     * The wallet app pays outside; its result is polled once the user is back.
     */
    @Override
    public void showCode(String appUrl) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
            // Set only after startActivity returns, so when no app can open the URL, the exception
            // path runs and no poll happens on resume.
            checkOnResume = true;
        } catch (Exception e) {
            presenter.trackComErrorCashierPayChannelResult();
            showMessage(getString(R.string.string_payment_data_error));
        }
    }

    @Override
    public void showKeyValue(String tn, String payMode) {
        // UnionPay's answer is handled in onActivityResult under REQUEST_UNION_PAY, through its
        // pay_result extra.
        UPPayAssistEx.startPay(this, null, null, tn, payMode);
    }

    /**
     * Alipay answers on its own thread: status 9000 is paid, 6001 cancelled, anything else failed.
     */
    @Override
    public void showMessageText(String orderInfo) {
        // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread and its result is
        // handled back on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(EasiCashierActivity.this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                // A null map or a missing status falls into the failure branch, where
                // String.valueOf tracks it as "null".
                String status = result == null ? null : result.get("resultStatus");
                if ("9000".equals(status)) {
                    presenter.trackCashierPayChannelResult("success", "0", "");
                    presenter.getSessionStatus();
                } else if ("6001".equals(status)) {
                    handleCanceledPayment();
                } else {
                    presenter.trackCashierPayChannelResult("failed", String.valueOf(status), result == null ? "" : result.get("memo"));
                    showMessage(getString(R.string.string_cashier_payment_data_failed));
                }
            });
        }).start();
    }

    // ------------------------------------------------------------------ Stripe

    private Stripe getStripe() {
        if (stripe == null) {
            // Built with the publishable key PaymentConfiguration holds at this moment, so it must
            // follow the init call that sets the key.
            stripe = new Stripe(getApplicationContext(), PaymentConfiguration.getInstance(getApplicationContext()).getPublishableKey());
        }
        return stripe;
    }

    @Override
    public void showPairAlt(String publishableKey, String pageId) {
        // A new publishable key drops the cached Stripe, so getStripe rebuilds it with this key.
        PaymentConfiguration.init(getApplicationContext(), publishableKey);
        stripe = null;
    }

    @Override
    public void showWarning(String publishableKey) {
        // Same as showPairAlt: set the key, then drop the cached Stripe.
        PaymentConfiguration.init(getApplicationContext(), publishableKey);
        stripe = null;
    }

    /**
     * Confirms a PaymentIntent with the given payment method; Stripe answers in onActivityResult.
     */
    @Override
    public void showPair(String paymentMethodId, String clientSecret) {
        stripeMethodId = paymentMethodId;
        stripeClientSecret = clientSecret;
        // The loading dialog stays up until Stripe's result reaches onActivityResult.
        showLoading(false);
        getStripe().confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret, ""));
    }

    @Override
    public void showDoubleText(String paymentMethodId, String clientSecret) {
        showPair(paymentMethodId, clientSecret);
    }

    /**
     * Stripe card payments pick or add the card in Stripe's payment session; the chosen method
     * then asks the server for its PaymentIntent.
     */
    @Override
    public void showPayResult(String publishableKey, int amount, boolean fpxEnabled) {
        // The customer session is set up before the PaymentSession is built, because the session's
        // method selection depends on it.
        CustomerSession.initCustomerSession(getApplicationContext(), new EASICashierEphemeralKeyProvider(txnNo));
        paymentSession = new PaymentSession(this, new PaymentSessionConfig.Builder()
                .setShippingInfoRequired(false)
                .setShippingMethodsRequired(false)
                .build());
        // The listener passes session changes back into this activity, which ends in
        // showSessionData.
        paymentSession.init(new StripePaymentSessionListener(this));
        paymentSession.setCartTotal(amount);
        paymentSession.presentPaymentMethodSelection(null);
    }

    @Override
    public void showSessionData(PaymentSessionData data) {
        PaymentMethod method = data.getPaymentMethod();
        // Only a session that is ready to charge and has a chosen method goes on. The presenter
        // then requests a PaymentIntent tagged CARD, which returns through showPair.
        if (data.isPaymentReadyToCharge() && method != null) {
            presenter.getStripePaymentIntent(method.id, "CARD");
        }
    }

    @Override
    public void showMapped(String clientSecret, Map<String, String> metadata) {
        // This channel is not supported on this screen: it is tracked as an error and a message is
        // shown. showTriple and showTripleAlt below do the same.
        presenter.trackComErrorCashierPayChannelResult();
        showMessage(getString(R.string.string_payment_unsupport));
    }

    @Override
    public void showTriple(String publishableKey, String sourceId, String clientSecret) {
        presenter.trackComErrorCashierPayChannelResult();
        showMessage(getString(R.string.string_payment_unsupport));
    }

    @Override
    public void showTripleAlt(String publishableKey, String sourceId, String clientSecret) {
        presenter.trackComErrorCashierPayChannelResult();
        showMessage(getString(R.string.string_payment_unsupport));
    }

    public void showNetworkErrorDialog(String paymentMethodId, String clientSecret) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 0);
        builder.setResIcon(R.drawable.ic_cashier_warning);
        builder.setTitle(getString(R.string.string_cashier_network_error));
        builder.setPositiveListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
                // Retrying repeats showPair with the same ids, so the same PaymentIntent is
                // confirmed again.
                showPair(paymentMethodId, clientSecret);
            }
        });
        builder.setNegativeListener(new CommonDialogCallback() {
            @Override
            public void onDialogEvent(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        });
        // Built even while finishing, but shown only while the screen is still active.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public void onPaymentResult(boolean isSuccess) {
        // A Stripe outcome: success is tracked with code "0" and then polls the session status;
        // failure is tracked with code "0" and shows the generic failure message.
        if (isSuccess) {
            presenter.trackCashierPayChannelResult("success", "0", "");
            presenter.getSessionStatus();
        } else {
            presenter.trackCashierPayChannelResult("failed", "0", "");
            showMessage(getString(R.string.string_cashier_payment_data_failed));
        }
    }

    public void onPaymentFailedClear(String code, String message) {
        presenter.trackCashierPayChannelResult("failed", code, message);
        // Besides tracking, the selection is cleared, so the user must choose a method again.
        paymentAdapter.clearSel();
    }

    public void handleCanceledPayment() {
        presenter.trackCashierPayChannelResult("cancel", "0", "user_cancel");
        // A cancel ends the loading dialog without a message.
        dismissLoading();
    }

    // ------------------------------------------------------------------ Google Pay

    /**
     * Google Pay stays out of the list until the device says it can pay; then it is offered too.
     */
    @Override
    public void checkGooglePay(IsReadyToPayRequest request, int environment, boolean taskResult) {
        // The client is kept, so startGooglePay loads payment data in the same environment.
        paymentsClient = Wallet.getPaymentsClient(this, new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
        paymentsClient.isReadyToPay(request).addOnCompleteListener(task -> {
            // A failed check, a false answer or no loaded info leaves the list as it is.
            if (!task.isSuccessful() || !Boolean.TRUE.equals(task.getResult()) || transferInfo == null) {
                return;
            }
            for (TransferInfoV2.PaymentMethods method : transferInfo.payment_methods) {
                // Each GOOGLEPAY_APP method goes to the top of the list. The contains check keeps
                // a repeated answer from adding it twice.
                if (TextUtils.equals(method.biz_no, "GOOGLEPAY_APP") && !paymentAdapter.getData().contains(method)) {
                    paymentAdapter.addData(0, method);
                }
            }
        });
    }

    @Override
    public void startGooglePay(PaymentDataRequest paymentDataRequest, String merchantId) {
        if (paymentsClient == null) {
            paymentsClient = Wallet.getPaymentsClient(this, new Wallet.WalletOptions.Builder().build());
        }
        // resolveTask shows the Google Pay sheet and answers in onActivityResult under
        // REQUEST_GOOGLE_PAY.
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(paymentDataRequest), this, REQUEST_GOOGLE_PAY);
    }

    private void onGooglePayData(PaymentData paymentData) {
        try {
            // Google Pay's payment data becomes a Stripe PaymentMethod. It then takes the same
            // PaymentIntent route as cards, tagged GOOGLEPAY_APP.
            PaymentMethodCreateParams params = PaymentMethodCreateParams.createFromGooglePay(new JSONObject(paymentData.toJson()));
            getStripe().createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(PaymentMethod result) {
                    presenter.getStripePaymentIntent(result.id, "GOOGLEPAY_APP");
                }

                @Override
                public void onError(Exception e) {
                    // Tracked as a failed channel result with code "0" through showTitledText,
                    // then shown to the user.
                    showTitledText("0", e.toString());
                    showMessage(e.toString());
                }
            });
        } catch (JSONException e) {
            presenter.trackComErrorCashierPayChannelResult();
            showMessage(getString(R.string.string_payment_data_error));
        }
    }

    // ------------------------------------------------------------------ Adyen

    /**
     * Card payments through Adyen run in its drop-in, whose service relays the calls to the
     * cashier server; the drop-in's result comes back through onNewIntent.
     */
    @Override
    public void showParams(Map<String, String> params) {
        try {
            // The params carry payment_methods as a JSON string, plus adyen_env, public_key,
            // adyen_tran_no, currency, amount and client_key as plain strings.
            PaymentMethodsApiResponse methods = PaymentMethodsApiResponse.SERIALIZER.deserialize(new JSONObject(params.get("payment_methods")));
            Environment environment = presenter.getAdyenEnvironment(params.get("adyen_env"));
            // The shopper reference joins the transaction number and the Adyen transaction number
            // with '#'.
            CardConfiguration cardConfiguration = new CardConfiguration.Builder(Locale.getDefault(), environment, params.get("public_key"))
                    .setShopperReference(txnNo + "#" + params.get("adyen_tran_no"))
                    .build();
            Amount amount = new Amount();
            amount.setCurrency(params.get("currency"));
            // parseInt throws NumberFormatException, a RuntimeException, for a missing or
            // non-numeric amount. The catch below takes it.
            amount.setValue(Integer.parseInt(params.get("amount")));
            // CLEAR_TOP with SINGLE_TOP brings back this same cashier through onNewIntent instead
            // of starting a new one. onNewIntent is where the drop-in result is checked.
            Intent resultIntent = new Intent(this, EasiCashierActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            DropInConfiguration configuration = new DropInConfiguration.Builder(this, resultIntent, AdyenEasiCashierDropInService.class)
                    .setEnvironment(environment)
                    .setClientKey(params.get("client_key"))
                    .setAmount(amount)
                    .addCardConfiguration(cardConfiguration)
                    .build();
            DropIn.Companion.startPayment(this, methods, configuration);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            presenter.trackComErrorCashierPayChannelResult();
            showMessage(getString(R.string.string_payment_data_error));
        }
    }

    // ------------------------------------------------------------------ results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stripe's payment session and then its confirm result are offered the result first. Only
        // results that neither of them takes reach the switch.
        if (paymentSession != null && paymentSession.handlePaymentData(requestCode, resultCode, data)) {
            return;
        }
        if (stripe != null && data != null
                && stripe.onPaymentResult(requestCode, data, new StripePaymentResultCallback(this, stripeMethodId, stripeClientSecret))) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BROWSER:
                if (resultCode == RESULT_OK) {
                    presenter.getSessionStatus();
                } else {
                    handleCanceledPayment();
                }
                break;
            case REQUEST_SELECT_CARD:
                if (resultCode == RESULT_OK && data != null) {
                    // The card list returns the chosen MultiEasiCashierCard as a serializable
                    // extra under this key.
                    MultiEasiCashierCard card = (MultiEasiCashierCard) data.getSerializableExtra("BUNDLE_CASHIER_SELECT_CARD_RESULT");
                    if (card != null && cardPickFor != null) {
                        // The card is attached to the method that opened the list, and that method
                        // is selected. The user then taps pay again.
                        cardPickFor.bindCard = card;
                        paymentAdapter.setSelData(cardPickFor);
                        paymentAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_UNION_PAY:
                String payResult = data == null ? null : data.getStringExtra("pay_result");
                // The same pay_result string goes in as both arguments. A missing intent gives
                // null for both.
                presenter.unionPayHandle(payResult, payResult);
                break;
            case REQUEST_GOOGLE_PAY:
                if (resultCode == RESULT_OK && data != null) {
                    onGooglePayData(PaymentData.getFromIntent(data));
                } else if (resultCode == RESULT_CANCELED) {
                    handleCanceledPayment();
                } else {
                    presenter.trackComErrorCashierPayChannelResult();
                    showMessage(getString(R.string.string_payment_data_error));
                }
                break;
        }
    }
}

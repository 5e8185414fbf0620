/*
 * Runs a cashier screen's payment flow for a CashierView. It exchanges the cached oauth token for
 * the transaction, loads the order's payment methods and regroups them for display, then submits
 * the chosen method. It then turns the server's pay_data into provider-specific calls on the view,
 * or into a Checkout run. Once a payment step reports success or pending, getSessionStatus polls
 * the backend until the status is SUCCESS or FAIL, or until a time budget runs out; the budget
 * comes from query_result_seconds and is 10 seconds otherwise. Shared fields link the steps:
 * stripe_tran_no and adyen_wechat_tran_no are saved when payment data arrives and sent by later
 * follow-up calls, and trackBizNo, trackPmcCode and trackUseWallet tag each pay-channel analytics
 * event. The presenter is also the CheckoutListener for the Checkout it creates, and it releases
 * that Checkout in detachView.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.cashier.CashierEnterTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayChannelResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayQueryClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayResultTrackBean;

import com.adyen.checkout.core.api.Environment;
import com.beltenix.cashier.R;
import com.beltenix.cashier.view.CashierView;
import com.beltenix.cashier.common.EnvMethodParser;
import com.beltenix.cashier.common.PaymentProviderCheck;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.beltenix.cashier.http.provider.NullObject;
import com.beltenix.cashier.http.provider.ProSub;
import com.beltenix.cashier.http.request.SessionPayRequest;
import com.beltenix.cashier.http.request.StripePaymentIntentRequest;
import com.beltenix.cashier.model.cashier.CashierOauthResult;
import com.beltenix.cashier.model.cashier.PrePwdSession;
import com.beltenix.cashier.model.cashier.SessionPayActivity;
import com.beltenix.cashier.model.cashier.SessionPayResult;
import com.beltenix.cashier.model.cashier.SessionStatus;
import com.beltenix.cashier.model.cashier.Stripe.GooglePayConfBean;
import com.beltenix.cashier.model.cashier.Stripe.StripePaymentIntentResult;
import com.beltenix.cashier.model.cashier.TransferInfoV2;
import com.beltenix.cashier.model.cashier.adyen.AdyenDropInPaymentResult;
import com.beltenix.cashier.payment.wechat.WechatDefaultException;
import com.beltenix.cashier.payment.wechat.WechatEnvChecker;
import com.beltenix.cashier.ui.base.BasePresenter;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalsatix.payment.Checkout;
import com.dalsatix.payment.CheckoutListener;
import com.dalsatix.payment.constant.Env;
import com.dalsatix.payment.constant.Method;
import com.stripe.android.GooglePayConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Source;
import com.stripe.android.model.WeChat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reaches its view through mBaseView from BasePresenter, and most entry points return early when
 * that is null. Payment outcomes flow back either through the CheckoutListener callbacks below or
 * through public handlers the view calls, such as unionPayHandle and wechatByAdyenHandle.
 */
public class EasiCashierPresenter extends BasePresenter<CashierView> implements CheckoutListener {

    SessionPayActivity googleSessionPayActivity;

    private static final long CHECK_OUT = 5 * 1000L;
    /**
     * Created by rmPayChannel with this presenter as its listener. onSessionResult and
     * clearCheckOutResult release it but keep the reference; detachView releases it and sets it to
     * null.
     */
    private Checkout mCheckout;
    /**
     * Error codes taken from the wallet extension of the transfer info. When a sessionPay failure
     * code is in this list, the error is shown through showFlagged instead of showMessage. The
     * field stays null until loadSessionData succeeds, and until then every failure takes the
     * plain-message path.
     */
    private List<Integer> mErrorCodes;

    /**
     * Filled from payment data by the STRIPE card path and the Google Pay path, then sent by
     * getStripePaymentIntent. It stays empty until one of those paths has run.
     */
    private String stripe_tran_no = "";
    /**
     * Saved when the ADYEN WeChat payload is handed to the view, and sent back in the body built
     * by wechatByAdyenHandle.
     */
    private String adyen_wechat_tran_no = "";

    /**
     * A one-shot flag: setGoWeChat arms it, and getWeChatSessionStatus clears it before any other
     * check, so one arming allows at most one status query. onSessionResult also clears it for
     * every result that is not SUCCESS.
     */
    public boolean goWeChat = false;

    /******************************************数据统计开始**************************************/
    private boolean isInCheckState = false;
    /**
     * Set by the first call to trackCashierEnter, whatever that call's outcome. Later calls see it
     * and return, so only one cashier-enter event is sent per presenter.
     */
    private boolean cashierEnterSuccess = false;
    /**
     * trackPmcCode and trackBizNo are copied from the last validated payment result in
     * onSessionResult. Together with trackUseWallet, they go into each pay-channel result event.
     */
    private String trackPmcCode = "";
    private String trackBizNo = "";
    private boolean trackUseWallet = false;
    /**
     * The polling budget, in whole seconds, that sessionStatusFailed compares elapsed time
     * against. A positive query_result_seconds from the transfer info replaces it.
     */
    private int defaultSessionStatusLoopTime = 10;
    /**
     * Time in milliseconds of the last WeChat status check that was accepted. -1 means none yet.
     */
    private long isWxCheckTime = -1;
    /**
     * False while a manual retry request is in flight, so repeated calls send only one request.
     * Both callbacks set it back to true.
     */
    private boolean canReTryGetSessionStatus = true;
    /**
     * Start time in milliseconds of the current polling run. 0 means no run is active, so the next
     * getSessionStatus call starts a new run. It is reset on FAIL, on budget exhaustion and by
     * onSessionResult.
     */
    private long sessionStatusTime = 0;
    /**
     * Number of status requests in the current run, starting at 1. It is sent in the pay-result
     * event.
     */
    private int sessionStatusCount = 1;
    /******************************************数据统计结束*************************************/

    @Override
    public void detachView() {
        // The base class detaches first. The Checkout is then released and dropped so it is not
        // kept past the view.
        super.detachView();
        if (mCheckout != null) {
            mCheckout.release();
            mCheckout = null;
        }
    }

    /**
     * An empty value, or "TEST", gives TEST. "LIVE" and "EUROPE" share one value. Any unrecognised
     * string gets the same value as "AUSTRALIA".
     */
    public Environment getAdyenEnvironment(String adyenEnv) {
        // TextUtils.isEmpty is true for null as well as "", so the string switch below never
        // receives null, which would throw a NullPointerException in a Java string switch.
        if (TextUtils.isEmpty(adyenEnv)) return Environment.TEST;
        Environment environment = Environment.TEST;
        try {
            // Matching is exact and case-sensitive: "live" in lower case hits the default branch
            // and gives AUSTRALIA, not EUROPE.
            switch (adyenEnv) {
                case "TEST":
                    environment = Environment.TEST;
                    break;
                case "LIVE":
                case "EUROPE":
                    environment = Environment.EUROPE;
                    break;
                case "AUSTRALIA":
                    environment = Environment.AUSTRALIA;
                    break;
                case "UNITEDSTATES":
                    environment = Environment.UNITED_STATES;
                    break;
                default:
                    environment = Environment.AUSTRALIA;
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return environment;
    }


    /**
     * Read when each pay-channel event is built, so a change applies from the next event on.
     */
    public void setTrackUseWallet(boolean useWallet) {
        trackUseWallet = useWallet;
    }

    /**
     * Arms the one-shot flag consumed by getWeChatSessionStatus.
     */
    public void setGoWeChat(boolean goWeChat) {
        this.goWeChat = goWeChat;
    }

    /**
     * The first step of loading: authorize the transaction with the cached oauth token, then load
     * its session data. A missing token shows the retry state, and no request is sent.
     */
    public void loadPaymentData(String finalTxn_no) {
        if (mBaseView == null) return;
        String token = CashierHelper.instance().getCashierConfig().oauthToken;
        if (TextUtils.isEmpty(token)) {
            mBaseView.showRetry();
            return;
        }
        // On failure, the page state shows the server message and a failed cashier-enter event is
        // sent, unless an enter event was already sent.
        ProSub proSub = new ProSub<>(new HttpOnNextListener<CashierOauthResult>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                mBaseView.showPageState(4, msg);
                trackCashierEnter(false, String.valueOf(code), msg);
            }

            @Override
            public void onNext(CashierOauthResult result) {
                CashierHelper.instance().getCashierSDK().verifyCashierToken(true);
                // Session data is requested only after authorization succeeds, so the transfer
                // info is always fetched with the token already verified.
                loadSessionData(finalTxn_no);
            }
        }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().cashierOauth(proSub, token, finalTxn_no);
    }

    /**
     * Fetches the transfer info for txn_no and regroups the method lists for the view. It then
     * shows the result and, if either list offered GOOGLEPAY_APP, asks the server for the Google
     * Pay readiness configuration.
     */
    private void loadSessionData(String txn_no) {
        ProSub proSub = new ProSub<>(new HttpOnNextListener<TransferInfoV2>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                mBaseView.showPageState(4, msg);
                trackCashierEnter(false, String.valueOf(code), msg);
            }

            @Override
            public void onNext(TransferInfoV2 result) {
                // Stored before anything is shown, so that sessionPay can classify failures from
                // the first payment attempt on.
                mErrorCodes = result.getWallet_ext().error_codes;
                // Must run before showTransferInfo, because it fills the over* lists the view
                // reads. It also removes GOOGLEPAY_APP from those lists and reports whether it was
                // present.
                boolean isHasGoogleWallet = rebuildTransferInfo(result);
                mBaseView.showTransferInfo(result);
                if (isHasGoogleWallet) {
                    // The readiness check uses the order's platform_no and an empty publishable
                    // key.
                    initCheckStripeGooglePay(result.order.platform_no, "");
                }
                /**
                 * 只记录首次的订单数据
                 */
                trackCashierEnter(true, "0", "");
                // Only a positive value overrides the budget. A value of 0 or less keeps the
                // current one, which is 10 seconds unless changed earlier.
                if (result.query_result_seconds > 0) {
                    defaultSessionStatusLoopTime = result.query_result_seconds;
                }
            }
        }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().getTransferInfo(proSub, txn_no);
    }

    /**
     * Builds the display lists twice with the same rules: once from payment_methods and once from
     * use_wallet_payment_methods. Recently used methods are always visible, the others fill the
     * rest of fold_nums, and the remaining methods go to a separate expand list. It returns true
     * if either source list contained GOOGLEPAY_APP.
     */
    private boolean rebuildTransferInfo(TransferInfoV2 transferInfo) {
        // fold_nums is the number of visible slots, with recent methods counted against it. If it
        // is 0 or negative, no non-recent method becomes visible.
        int folderNum = transferInfo.fold_nums;
        boolean isHasGoogleWallet = false;

        List<TransferInfoV2.PaymentMethods> recentList = new ArrayList<>();
        List<TransferInfoV2.PaymentMethods> otherList = new ArrayList<>();
        List<TransferInfoV2.PaymentMethods> expandList = new ArrayList<>();
        for (int i = 0; i < transferInfo.payment_methods.size(); i++) {
            TransferInfoV2.PaymentMethods p = transferInfo.payment_methods.get(i);
            if (TextUtils.equals(p.biz_no, "GOOGLEPAY_APP")) {
                isHasGoogleWallet = true;
                continue;
            }
            if (p.is_recent_used) {
                recentList.add(p);
                continue;
            }
            // The cap uses the count of recent methods seen so far. Example with fold_nums 3 and
            // the order A(recent), B, C, D, E(recent): A goes to recent (1); B is visible (0 < 2);
            // C is visible (1 < 2); D is folded (2 < 2 is false); E goes to recent. The visible
            // result is A, E, B, C, and D is folded, so a recent method met late can raise the
            // visible count above fold_nums.
            if (otherList.size() < (folderNum - recentList.size())) {
                otherList.add(p);
                continue;
            }
            expandList.add(p);
        }
        // When both recent and other methods exist, each group is preceded by an entry with type 1
        // and a localized title. When only one group exists, no such entries are added.
        transferInfo.overPaymentMethods = new ArrayList<>();
        if (recentList.size() > 0) {
            if (otherList.size() > 0) {
                TransferInfoV2.PaymentMethods paymentMethods1 = new TransferInfoV2.PaymentMethods();
                paymentMethods1.name = mBaseView.getRootActivity().getString(R.string.string_payment_list_resent);
                paymentMethods1.type = 1;
                transferInfo.overPaymentMethods.add(paymentMethods1);
                transferInfo.overPaymentMethods.addAll(recentList);

                TransferInfoV2.PaymentMethods paymentMethods = new TransferInfoV2.PaymentMethods();
                paymentMethods.name = mBaseView.getRootActivity().getString(R.string.string_payment_list_other);
                paymentMethods.type = 1;
                transferInfo.overPaymentMethods.add(paymentMethods);
                transferInfo.overPaymentMethods.addAll(otherList);
            } else {
                transferInfo.overPaymentMethods.addAll(recentList);
            }
        } else {
            transferInfo.overPaymentMethods.addAll(otherList);
        }
        // When anything was folded, a nameless entry with type 2 is appended. The folded methods
        // themselves go only into overPaymentMethodsExpand.
        if (expandList.size() > 0) {
            TransferInfoV2.PaymentMethods paymentMethods = new TransferInfoV2.PaymentMethods();
            paymentMethods.type = 2;
            transferInfo.overPaymentMethods.add(paymentMethods);
        }
        transferInfo.overPaymentMethodsExpand = new ArrayList<>();
        transferInfo.overPaymentMethodsExpand.addAll(expandList);

        // addAll has already copied the elements into the new lists, so the work lists can be
        // emptied and reused for the wallet pass. Without this step, the wallet lists would also
        // contain the non-wallet methods.
        recentList.clear();
        otherList.clear();
        expandList.clear();
        /**
         * 重构wallet中的method
         */
        for (int i = 0; i < transferInfo.use_wallet_payment_methods.size(); i++) {
            // Same grouping as above, applied to the wallet list. It shares the fold_nums limit
            // and the GOOGLEPAY_APP detection.
            TransferInfoV2.PaymentMethods p = transferInfo.use_wallet_payment_methods.get(i);
            if (TextUtils.equals(p.biz_no, "GOOGLEPAY_APP")) {
                isHasGoogleWallet = true;
                continue;
            }
            if (p.is_recent_used) {
                recentList.add(p);
                continue;
            }
            if (otherList.size() < (folderNum - recentList.size())) {
                otherList.add(p);
                continue;
            }
            expandList.add(p);
        }
        // Grouping entries and the type 2 entry follow the same rules as for overPaymentMethods.
        transferInfo.overWalletPaymentMethods = new ArrayList<>();
        if (recentList.size() > 0) {
            if (otherList.size() > 0) {
                TransferInfoV2.PaymentMethods paymentMethods1 = new TransferInfoV2.PaymentMethods();
                paymentMethods1.name = mBaseView.getRootActivity().getString(R.string.string_payment_list_resent);
                paymentMethods1.type = 1;
                transferInfo.overWalletPaymentMethods.add(paymentMethods1);
                transferInfo.overWalletPaymentMethods.addAll(recentList);

                TransferInfoV2.PaymentMethods paymentMethods = new TransferInfoV2.PaymentMethods();
                paymentMethods.name = mBaseView.getRootActivity().getString(R.string.string_payment_list_other);
                paymentMethods.type = 1;
                transferInfo.overWalletPaymentMethods.add(paymentMethods);
                transferInfo.overWalletPaymentMethods.addAll(otherList);
            } else {
                transferInfo.overWalletPaymentMethods.addAll(recentList);
            }

        } else {
            transferInfo.overWalletPaymentMethods.addAll(otherList);
        }

        if (expandList.size() > 0) {
            TransferInfoV2.PaymentMethods paymentMethods = new TransferInfoV2.PaymentMethods();
            paymentMethods.type = 2;
            transferInfo.overWalletPaymentMethods.add(paymentMethods);
        }
        transferInfo.overWalletPaymentMethodsExpand = new ArrayList<>();
        transferInfo.overWalletPaymentMethodsExpand.addAll(expandList);
        // The result is true if GOOGLEPAY_APP appeared in either list.
        return isHasGoogleWallet;
    }

    /**
     * Asks the server for a payment intent for source_id, bound to this page and to the saved
     * stripe_tran_no. The client secret goes to showDoubleText when stripeType is GOOGLEPAY_APP,
     * and to showPair otherwise.
     */
    public void getStripePaymentIntent(final String source_id, final String stripeType) {
        if (mBaseView == null) return;
        // stripe_tran_no is whatever the last STRIPE card or Google Pay payload stored, or empty
        // if neither has run.
        StripePaymentIntentRequest paymentIntentRequest = new StripePaymentIntentRequest(mBaseView.getPageId(), stripe_tran_no, source_id);
        ProSub proSub = new ProSub<>(new HttpOnNextListener<StripePaymentIntentResult>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                // A failure is reported as a failed pay channel, with the server's code and
                // message.
                trackCashierPayChannelResult("failed", String.valueOf(code), msg);
                mBaseView.showMessage(msg);
            }

            @Override
            public void onNext(StripePaymentIntentResult result) {
                if (TextUtils.equals("GOOGLEPAY_APP", stripeType)) {
                    mBaseView.showDoubleText(source_id, result.getClient_secret());
                } else {
                    mBaseView.showPair(source_id, result.getClient_secret());
                }
            }
        }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().getStripePaymentIntent(proSub, paymentIntentRequest);
    }

    /**
     * Sends one status query. An error or any non-final status goes to sessionStatusFailed, which
     * calls this method again until the budget ends. Polling is therefore a chain of back-to-back
     * requests, each sent when the previous answer arrives, with no delay between them.
     */
    public void getSessionStatus() {
        if (mBaseView == null) return;
        // Blocks a second query while one is in flight. Both callbacks clear the flag before they
        // call sessionStatusFailed, so the follow-up call from there is not blocked.
        if (isInCheckState) return;
        isInCheckState = true;
        mBaseView.onBack();
        // Only the first call of a run sets the start time and sets the count back to 1. Follow-up
        // calls inside the run keep both, so the elapsed time covers the whole run.
        if (sessionStatusTime == 0) {
            sessionStatusCount = 1;
            sessionStatusTime = System.currentTimeMillis();
        }
        ProSub proSub = new ProSub<SessionStatus>(new HttpOnNextListener<SessionStatus>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                isInCheckState = false;
                sessionStatusFailed(msg);
            }

            @Override
            public void onNext(SessionStatus result) {
                isInCheckState = false;
                // SUCCESS sends a successful pay-result event with the elapsed time and the
                // attempt count, then passes the status to the view.
                if (result.status.equals("SUCCESS")) {
                    trackLoopCashierPayResult(true);
                    mBaseView.onRetry();
                    mBaseView.showSessionStatus(result);
                } else if (result.status.equals("FAIL")) {
                    // FAIL ends the run. Clearing the start time lets the next call begin a new
                    // run with a new count.
                    sessionStatusTime = 0;
                    mBaseView.onRetry();
                    trackLoopCashierPayResult(false);
                    mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_cashier_payment_data_failed));
                } else {
                    // Any status other than SUCCESS or FAIL is treated like an error and is
                    // retried while the budget lasts.
                    sessionStatusFailed(result.toString());
                }
            }
        }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().getSessionStatus(proSub, mBaseView.getPageId());
    }

    /**
     * Runs at most once per arming of goWeChat. Calls within 5000 ms of the last accepted call are
     * dropped, and the flag is already cleared by then. Example: a call is accepted at 0 ms, the
     * flag is armed again, and the next call comes at 3000 ms: 3000 < 5000, so it returns with the
     * flag used up and no query sent.
     */
    public void getWeChatSessionStatus(boolean is_user_cancel) {
        if (!goWeChat) return;
        goWeChat = false;
        if (isWxCheckTime > 0 && System.currentTimeMillis() - isWxCheckTime < 5000) return;
        isWxCheckTime = System.currentTimeMillis();
        // is_user_cancel true is reported as "success" and false as "pending", both with error
        // code "0". Polling then follows in both cases.
        trackCashierPayChannelResult(is_user_cancel ? "success" : "pending", "0", "");
        getSessionStatus();
    }

    /**
     * Sends pwd for pre-verification. The returned session goes to showPrePwd, and a failure shows
     * the server message.
     */
    public void preVerifyPwdState(String pwd) {
        ProSub proSub = new ProSub<PrePwdSession>(new HttpOnNextListener<PrePwdSession>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                mBaseView.showMessage(msg);
            }

            @Override
            public void onNext(PrePwdSession result) {
                mBaseView.showPrePwd(result);
            }
        }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().preVerifySessionPwd(proSub, pwd);
    }

    /**
     * A manual status check: one request, with no polling loop and no timing. Each outcome is sent
     * as one query-click event carrying the transaction number and is_success.
     */
    public void reTryGetSessionStatus() {
        if (canReTryGetSessionStatus) {
            canReTryGetSessionStatus = false;
            if (mBaseView == null) return;
            CashierPayQueryClickTrackBean bean = new CashierPayQueryClickTrackBean();
            bean.setTxn_no(mBaseView.getPageId());
            ProSub proSub = new ProSub<SessionStatus>(new HttpOnNextListener<SessionStatus>() {
                @Override
                public void onError(Throwable e, int code, String msg) {
                    // The flag is restored in both callbacks so another retry can be started after
                    // this one finishes.
                    canReTryGetSessionStatus = true;
                    bean.setIs_success(false);
                    CommonTrackAPI.getTrackInstance().getCashierService().cashierPayQueryClick(bean);
                    mBaseView.showEmpty();
                }

                @Override
                public void onNext(SessionStatus result) {
                    canReTryGetSessionStatus = true;
                    if (mBaseView == null) return;
                    // mBaseView is checked again because the view can be gone by the time the
                    // answer arrives.
                    if (result.status.equals("SUCCESS")) {
                        bean.setIs_success(true);
                        mBaseView.showSessionStatus(result);
                    } else if (result.status.equals("FAIL")) {
                        // FAIL clears the polling start time, just as a polled FAIL does, so the
                        // next polling run starts afresh.
                        sessionStatusTime = 0;
                        bean.setIs_success(false);
                        mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_cashier_payment_data_failed));
                    } else {
                        // A non-final status shows the empty state instead of polling again.
                        bean.setIs_success(false);
                        mBaseView.showEmpty();
                    }
                    CommonTrackAPI.getTrackInstance().getCashierService().cashierPayQueryClick(bean);
                }
            }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject));
            CashierHelper.instance().getCashierService().getSessionStatus(proSub, mBaseView.getPageId());
        }
    }

    /****************************************处理数据开始****************************************/
    public void sessionPay(String txn_no, List<SessionPayRequest.PayMethod> payMethod, String channel_code) {
        // Submits the chosen methods with channel_code for txn_no. A successful response goes to
        // onSessionResult.
        SessionPayRequest payRequest = new SessionPayRequest(txn_no, payMethod, channel_code);
        ProSub proSub = new ProSub<>(new HttpOnNextListener<SessionPayResult>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                // The check is on the numeric failure code; contains boxes it to Integer, so equal
                // values match. For example, with error_codes [4001], a failure with code 4001 is
                // shown flagged, and 4002 is shown as a plain message.
                if (mErrorCodes != null && mErrorCodes.contains(code)) {
                    mBaseView.showFlagged(msg, true);
                } else {
                    mBaseView.showMessage(msg);
                }
            }

            @Override
            public void onNext(SessionPayResult result) {
                onSessionResult(result);
            }
        }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().sessionPay(proSub, payRequest);
    }


    /**
     * Turns the WeChat fields of a Stripe Source into the same seven-key map that the NOAHPAY,
     * PAYLINX and FOMO WeChat path builds, so showExtras receives a single format. A Source
     * without WeChat data shows the payment-data error and sends a failed event.
     */
    public void createStripeWechatConfig(Source wechatConfig) {
        if (mBaseView == null) return;
        WeChat weChat = wechatConfig.getWeChat();
        if (weChat == null) {
            String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);
            return;
        }
        Map<String, String> extras = new HashMap<>();
        extras.put("app_id", weChat.getAppId());
        extras.put("partner_id", weChat.getPartnerId());
        extras.put("prepay_id", weChat.getPrepayId());
        extras.put("nonce_str", weChat.getNonce());
        extras.put("timestamp", weChat.getTimestamp());
        extras.put("package_value", weChat.getPackageValue());
        extras.put("sign", weChat.getSign());
        if (mBaseView != null)
            mBaseView.showExtras(extras);

    }

    /**
     * 处理获取支付方式的数据
     *
     * @param result
     */
    private void onSessionResult(SessionPayResult result) {
        // Resets the polling run first, so that any polling started from this result gets a new
        // start time and count.
        sessionStatusTime = 0;
        // A Checkout left over from an earlier attempt is released before the new result is
        // handled.
        if (mCheckout != null) mCheckout.release();
        // SUCCESS needs no channel step and goes straight to polling. On this path goWeChat and
        // the tracking tags are left unchanged.
        if (result.status.equals("SUCCESS")) {
            getSessionStatus();
            return;
        }
        goWeChat = false;
        if (mBaseView == null) return;
        // Each check below shows an error message but sends no pay-channel event. The tracking
        // tags are not yet updated at this point.
        if (result.pay_data == null) {
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_payment_data_error));
            return;
        }
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        // A pmc_code that PaymentProviderCheck does not accept shows the unsupported-payment
        // message.
        if (!PaymentProviderCheck.isProvider(result.pmc_code)) {
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_payment_unsupport));
            return;
        }
        // getJsonData gives null when pay_data is not a JSON object. Only CASH_APP may go on
        // without it.
        JsonObject data = getJsonData(result.pay_data);
        if (data == null && !result.biz_no.equals("CASH_APP")) {
            mBaseView.showMessage(message);
            return;
        }
        // Set before dispatch, so every pay-channel event raised by the branches below carries
        // this biz_no and pmc_code.
        trackBizNo = result.biz_no;
        trackPmcCode = result.pmc_code;
        sessionStatusTime = 0;
        // A biz_no with no case here leaves the switch without showing anything.
        switch (result.biz_no) {
            case "WECHAT_APP":
                wechatPayChannel(result, data);
                break;
            case "H5":
                payH5Channel(result, data);
                break;
            case "ALIPAY_APP":
                alipayChannel(result, data);
                break;
            case "CARD":
                cardPayChannel(result, data);
                break;
            case "BOOST_APP":
                boostPayChannel(result, data);
                break;
            case "WECHAT_CN_APP":
                wechatPayH5Channel(result, data);
                break;
            case "GOOGLEPAY_APP":
                googlePayStripeChannel(data);
                break;
            case "PAYNOW_APP":
                paynowChannel(result, data);
                break;
            case "TNG_APP":
                tngPayChannel(result, data);
                break;
            case "GRAB_APP":
                grabPayChannel(result, data);
                break;
            // Balance payment has no external step: success is tracked, then polling starts.
            case "BALANCE_APP":
                trackCashierPayChannelResult("success", "0", "");
                getSessionStatus();
                break;
            // After tracking and starting polling, CASH_APP also runs unionPayChannel, which only
            // does something when pmc_code is "DP".
            case "CASH_APP":
                trackCashierPayChannelResult("success", "0", "");
                getSessionStatus();
                // 无break，继续执行DP_APP分支
            case "DP_APP":
                unionPayChannel(result, data);
                break;
            case "PRESTO_APP":
                prestoPayChannel(result, data);
                break;
            case "CARD_V2_APP":
                cardPayV2Channel(result, data);
                break;
        }
    }


    /**
     * Converts any payload object through Gson's tree model. A map or bean becomes a JsonObject
     * and is returned. A null payload becomes JsonNull, and a string becomes a JsonPrimitive;
     * getAsJsonObject throws IllegalStateException for both, which is caught, and the method
     * returns null.
     */
    private JsonObject getJsonData(Object data) {
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(data);
        if (element == null) return null;
        JsonObject object = null;
        try {
            object = element.getAsJsonObject();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return object;
    }

    /*************************************微信支付***************************************/
    private void wechatPayChannel(SessionPayResult result, JsonObject data) {
        // The default error message. Only a WechatDefaultException on the ADYEN route replaces it.
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        boolean isError = false;
        int id = -1;
        // pmc_code is first mapped to a route id, and then the route runs. An unknown provider
        // keeps id -1, matches neither switch and shows nothing.
        switch (result.pmc_code) {
            case "NOAHPAY":
            case "PAYLINX":
            case "FOMO":
                id = 0;
                break;
            case "RM":
                id = 1;
                break;
            case "STRIPE":
                id = 2;
                break;
            case "ADYEN":
                id = 3;
                break;
        }
        switch (id) {
            case 0:
                // The seven payload keys must all be present. They are copied under the same names
                // into the map given to showExtras.
                Map<String, String> extras = new HashMap<>();
                extras.put("app_id", data.get("app_id").getAsString());
                extras.put("partner_id", data.get("partner_id").getAsString());
                extras.put("prepay_id", data.get("prepay_id").getAsString());
                extras.put("nonce_str", data.get("nonce_str").getAsString());
                extras.put("timestamp", data.get("timestamp").getAsString());
                extras.put("package_value", data.get("package_value").getAsString());
                extras.put("sign", data.get("sign").getAsString());
                mBaseView.showExtras(extras);
                break;
            case 1:
                rmPayChannel(result, data);
                break;
            case 2:
                // Passes publishable_key, source_id and client_secret, in that order.
                mBaseView.showTriple(data.get("publishable_key").getAsString(), data.get("source_id").getAsString(), data.get("client_secret").getAsString());
                break;
            case 3:
                // wechat_app_id is read before the try block. WechatEnvChecker runs first, so
                // nothing is handed to the view when the check throws.
                String appId = data.get("wechat_app_id").getAsString();
                try {
                    WechatEnvChecker.checkAvailable(mBaseView.getRootActivity(), appId);
                    Gson gson = new Gson();
                    // The nested data object is written out by Gson and parsed again as an
                    // org.json JSONObject, which is the type onJsonResult takes.
                    JSONObject object = new JSONObject(gson.toJson(data.get("data")));
                    // Saved before onJsonResult, so that wechatByAdyenHandle can send it back
                    // afterwards.
                    adyen_wechat_tran_no = data.get("adyen_tran_no").getAsString();
                    mBaseView.onJsonResult(object);
                } catch (WechatDefaultException e) {
                    // Only this exception supplies its own message. The JSON and
                    // unsupported-operation cases keep the generic payment-data error.
                    message = e.getMessage();
                    isError = true;
                    e.printStackTrace();
                } catch (JSONException e) {
                    isError = true;
                    e.printStackTrace();
                } catch (UnsupportedOperationException e) {
                    isError = true;
                    e.printStackTrace();
                }
                break;
        }
        // Any caught exception gives one shown message and one failed event, with error code "0".
        if (isError) {
            mBaseView.showMessage(message);
            trackCashierPayChannelResult("failed", "0", message);
        }
    }

    /*************************************微信 Adyen支付**********************************/
    public void wechatByAdyenHandle(JSONObject details, String paymentData) {
        // Sends the details and paymentData returned from the WeChat step, together with the
        // page's txn_no and the saved adyen_wechat_tran_no. If the response says is_paid, success
        // is tracked and polling starts; otherwise the server message is shown.
        JSONObject requestObject = new JSONObject();
        JSONObject resultObject = new JSONObject();
        try {
            requestObject.put("txn_no", mBaseView.getPageId());
            requestObject.put("adyen_tran_no", adyen_wechat_tran_no);
            // putOpt skips a null value, so a null paymentData or details leaves that key out of
            // the request.
            requestObject.putOpt("payment_data", paymentData);
            requestObject.putOpt("details", details);
        } catch (JSONException e) {
            e.printStackTrace();
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_cashier_payment_data_failed));
            return;
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The JSON text is sent as the raw request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(mediaType, String.valueOf(requestObject));
        ProSub proSub = new ProSub<AdyenDropInPaymentResult>(new HttpOnNextListener<AdyenDropInPaymentResult>() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                trackComErrorCashierPayChannelResult();
                mBaseView.showMessage(msg);
            }

            @Override
            public void onNext(AdyenDropInPaymentResult result) {
                if (mBaseView == null) return;
                // The response data must be a JSON object with a boolean is_paid. It must also
                // have message when is_paid is false.
                JsonObject json = getJsonData(result.data);
                if (json == null) {
                    mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_cashier_payment_data_failed));
                    trackComErrorCashierPayChannelResult();
                    return;
                }
                boolean isPaid = json.get("is_paid").getAsBoolean();
                if (isPaid) {
                    trackCashierPayChannelResult("success", "0", "");
                    getSessionStatus();
                } else {
                    mBaseView.showMessage(json.get("message").getAsString());
                    trackComErrorCashierPayChannelResult();
                }
            }
        }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().adyenWechatDetail(proSub, body);
    }


    /*************************************微信H5支付***************************************/
    private void wechatPayH5Channel(SessionPayResult result, JsonObject data) {
        // Only pmc_code RM is handled. If checkout_url is present it opens in CashierHelper's web
        // view, and a missing url shows nothing.
        switch (result.pmc_code) {
            case "RM":
                if (data.get("checkout_url") != null) {
                    CashierHelper.instance().openWebView(data.get("checkout_url").getAsString());
                }
                break;
        }
    }

    /****************************************H5支付********************************************/
    private void payH5Channel(SessionPayResult result, JsonObject data) {
        // Shared by the H5 biz_no and by several provider routes (RAZER and FOMO for ALIPAY_APP,
        // FOMO for PAYNOW_APP and GRAB_APP). The checkout_url goes to showNotice, and a missing
        // url tracks a failure and shows the payment-data error.
        if (mBaseView == null) return;
        JsonElement jsonElement = data.get("checkout_url");
        if (jsonElement != null) {
            mBaseView.showNotice(jsonElement.getAsString());
        } else {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_payment_data_error));
        }
    }

    /*************************************支付宝**************************************/
    private void alipayChannel(SessionPayResult result, JsonObject data) {
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        int id = -1;
        // Routes: PAYLINX passes params to showMessageText; STRIPE passes publishable_key,
        // source_id and client_secret to showTripleAlt. RM runs a Checkout, while RAZER and FOMO
        // use checkout_url through payH5Channel. Any other provider shows nothing.
        switch (result.pmc_code) {
            case "PAYLINX":
                id = 0;
                break;
            case "STRIPE":
                id = 1;
                break;
            case "RM":
                id = 2;
                break;
            case "RAZER":
                id = 3;
                break;
            case "FOMO":
                id = 4;
                break;
        }
        switch (id) {
            /*****************PAYLINX支付宝**************************/
            case 0:
                mBaseView.showMessageText(data.get("params").getAsString());
                break;
            /*****************STRIPE支付宝**************************/
            case 1:
                mBaseView.showTripleAlt(data.get("publishable_key").getAsString(), data.get("source_id").getAsString(),
                        data.get("client_secret").getAsString());
                break;
            /*****************RM支付宝**************************/
            case 2:
                rmPayChannel(result, data);
                break;
            case 3:
                payH5Channel(result, data);
                break;
            /*****************FOMO支付宝**************************/
            case 4:
                payH5Channel(result, data);
                break;
        }
    }

    /*************************************通用的RM支付***************************************/
    private void rmPayChannel(SessionPayResult result, JsonObject data) {
        // Builds a new Checkout from the payload. The env and channel strings are mapped by
        // EnvMethodParser, and wechat_app_id is set only when present. The Checkout then pays
        // checkout_id with this presenter as listener, so the outcome arrives in the onPayment
        // callbacks.
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        try {
            Checkout checkout = new Checkout(mBaseView.getRootActivity());
            checkout.reset();
            checkout.setEnv(EnvMethodParser.toEnv(data.get("env").getAsString()));
            // Stored before pay is called, so that release in onSessionResult, clearCheckOutResult
            // or detachView reaches this instance.
            mCheckout = checkout;
            if (data.get("wechat_app_id") != null) {
                mCheckout.setWechatAppId(data.get("wechat_app_id").getAsString());
            }
            mCheckout.pay(EnvMethodParser.toMethod(data.get("channel").getAsString()), data.get("checkout_id").getAsString(), this);
        } catch (Exception e) {
            e.printStackTrace();
            mBaseView.showMessage(message);
            trackComErrorCashierPayChannelResult();
        }
    }

    /*************************************银行卡支付****************************************/
    private void cardPayChannel(SessionPayResult result, JsonObject data) {
        // STRIPE hands the key to the view, saves stripe_tran_no for the later
        // getStripePaymentIntent call, and then shows the amount and the FPX flag. ADYEN passes
        // seven string parameters to showParams. Any other provider shows nothing.
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        boolean isError = false;
        int id = -1;
        switch (result.pmc_code) {
            case "STRIPE":
                id = 0;
                break;
            case "ADYEN":
                id = 1;
                break;
        }
        switch (id) {
            /*****************STRIPE银行卡**************************/
            case 0:
                String publishable_key = data.get("publishable_key").getAsString();
                // Runs before amount is parsed, so the view already has the key even if parsing
                // then fails.
                mBaseView.showPairAlt(publishable_key, mBaseView.getPageId());
                stripe_tran_no = data.get("stripe_tran_no").getAsString();
                try {
                    // Gson's getAsInt parses a string value with Integer.parseInt. A string "1050"
                    // gives 1050, while "10.50" throws NumberFormatException, which is reported as
                    // an error. A numeric 10.50 would be cut to 10 instead.
                    int amount = data.get("amount").getAsInt();
                    JsonElement fpxEnableJson = data.get("fpx_enabled");
                    // fpx_enabled is optional, and an absent key means false.
                    boolean fpxEnable = fpxEnableJson != null && fpxEnableJson.getAsBoolean();
                    mBaseView.showPayResult(publishable_key, amount, fpxEnable);
                } catch (NumberFormatException e) {
                    isError = true;
                }
                break;
            /*****************ADYEN银行卡**************************/
            case 1:
                Map<String, String> params = new HashMap<>();
                params.put("payment_methods", data.get("payment_methods").getAsString());
                params.put("public_key", data.get("public_key").getAsString());
                params.put("adyen_tran_no", data.get("adyen_tran_no").getAsString());
                params.put("currency", data.get("currency").getAsString());
                // The amount is passed as text made from its integer value. For example, 1050
                // becomes "1050".
                params.put("amount", String.valueOf(data.get("amount").getAsInt()));
                params.put("adyen_env", data.get("adyen_env").getAsString());
                params.put("client_key", data.get("client_key").getAsString());
                mBaseView.showParams(params);
                break;
        }
        if (isError) {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);

        }
    }

    /**
     * 银行卡支付
     *
     * @param result
     * @param data
     */
    private void cardPayV2Channel(SessionPayResult result, JsonObject data) {
        // All three providers check is_succeed first. A missing key is an error, and true tracks
        // success and starts polling. When it is false, STRIPE goes on to client-side
        // confirmation, while MDES and UNIONVC show the server's msg, or the generic error when
        // msg is empty.
        if (mBaseView == null) return;
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        boolean isError = false;
        int id = -1;
        switch (result.pmc_code) {
            case "STRIPE":
                id = 0;
                break;
            case "MDES":
                id = 1;
                break;
            case "UNIONVC":
                id = 2;
                break;
        }
        switch (id) {
            /**
             * STRIPE银行卡
             */
            case 0:
                JsonElement json = data.get("is_succeed");
                if (json == null) {
                    isError = true;
                    break;
                }
                if (json.getAsBoolean()) {
                    trackCashierPayChannelResult("success", "0", "");
                    getSessionStatus();
                    break;
                }
                String publishable_key = data.get("publishable_key").getAsString();
                // The Stripe SDK's PaymentConfiguration is given the publishable key before the
                // view gets the payment method id and client secret.
                PaymentConfiguration.init(mBaseView.getRootActivity(), publishable_key);
                String client_secret = data.get("client_secret").getAsString();
                String payment_method_id = data.get("payment_method_id").getAsString();
                mBaseView.showPair(payment_method_id, client_secret);
                break;
            case 1:
                json = data.get("is_succeed");
                if (json == null) {
                    isError = true;
                    break;
                }
                if (json.getAsBoolean()) {
                    trackCashierPayChannelResult("success", "0", "");
                    getSessionStatus();
                    break;
                }
                // msg must be present. An empty msg keeps the generic payment-data error.
                String msg = data.get("msg").getAsString();
                if (!TextUtils.isEmpty(msg)) message = msg;
                isError = true;
                break;
            case 2:
                json = data.get("is_succeed");
                if (json == null) {
                    isError = true;
                    break;
                }
                if (json.getAsBoolean()) {
                    trackCashierPayChannelResult("success", "0", "");
                    getSessionStatus();
                    break;
                }
                msg = data.get("msg").getAsString();
                if (!TextUtils.isEmpty(msg)) message = msg;
                isError = true;
                break;
        }
        if (isError) {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);

        }
    }


    /*****************************************PayNow支付*****************************************/
    private void paynowChannel(SessionPayResult result, JsonObject data) {
        // Only FOMO is handled, through payH5Channel. Other providers show nothing.
        int id = -1;
        switch (result.pmc_code) {
            case "FOMO":
                id = 0;
                break;
        }
        switch (id) {
            case 0:
                payH5Channel(result, data);
                break;
        }
    }

    /**
     * Only PRESTO is handled. The checkout_url goes to showNotice, and a missing url tracks a
     * failure and shows the payment-data error.
     */
    private void prestoPayChannel(SessionPayResult result, JsonObject data) {
        int id = -1;
        switch (result.pmc_code) {
            case "PRESTO":
                id = 0;
                break;
        }
        switch (id) {
            case 0:
                if (data.get("checkout_url") != null) {
                    mBaseView.showNotice(data.get("checkout_url").getAsString());
                } else {
                    String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
                    trackComErrorCashierPayChannelResult();
                    mBaseView.showMessage(message);
                }
                break;
        }
    }

    /*************************************TNG支付*******************************************/
    private void tngPayChannel(SessionPayResult result, JsonObject data) {
        // RM runs a Checkout. TNG opens checkout_url through payTng, and a missing url tracks a
        // failure and shows the error.
        int id = -1;
        switch (result.pmc_code) {
            case "RM":
                id = 0;
                break;
            case "TNG":
                id = 1;
                break;
        }
        switch (id) {
            case 0:
                rmPayChannel(result, data);
                break;
            case 1:
                if (data.get("checkout_url") != null) {
                    payTng(data.get("checkout_url").getAsString());
                } else {
                    String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
                    trackComErrorCashierPayChannelResult();
                    mBaseView.showMessage(message);
                }
                break;
        }
    }

    /**
     * An empty url returns without any message. An exception thrown by showNotice is caught and
     * reported as a failed pay channel.
     */
    private void payTng(String url) {
        if (mBaseView == null || TextUtils.isEmpty(url)) return;
        boolean isError = false;
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        try {
            mBaseView.showNotice(url);
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }
        if (isError) {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);
        }
    }


    /**************************************Boost支付******************************************/
    private void boostPayChannel(SessionPayResult result, JsonObject data) {
        // For BOOST, both urls are optional. A JSON key that is absent becomes null here, and
        // payBoost decides which url to use.
        int id = -1;
        switch (result.pmc_code) {
            case "RM":
                id = 0;
                break;
            case "BOOST":
                id = 1;
                break;
        }
        switch (id) {
            case 0:
                rmPayChannel(result, data);
                break;
            case 1:
                JsonElement boostCheckoutUrlJsonElement = data.get("checkout_url");
                JsonElement boostAppUrlJsonElemen = data.get("app_url");
                String boostCheckoutUrl = boostCheckoutUrlJsonElement != null ? boostCheckoutUrlJsonElement.getAsString() : null;
                String boostAppUrl = boostAppUrlJsonElemen != null ? boostAppUrlJsonElemen.getAsString() : null;
                payBoost(boostCheckoutUrl, boostAppUrl);
                break;
        }
    }

    /*************************************Grab支付***********************************/
    private void grabPayChannel(SessionPayResult result, JsonObject data) {
        // RM runs a Checkout and STRIPE goes to payStripeGrab. GRAB opens checkout_url through
        // payGrab, and FOMO goes to payH5Channel. A GRAB payload without checkout_url shows
        // nothing.
        int id = -1;
        switch (result.pmc_code) {
            case "RM":
                id = 0;
                break;
            case "STRIPE":
                id = 1;
                break;
            case "GRAB":
                id = 2;
                break;
            case "FOMO":
                id = 3;
                break;
        }
        switch (id) {
            case 0:
                rmPayChannel(result, data);
                break;
            case 1:
                payStripeGrab(data);
                break;
            case 2:
                if (data.get("checkout_url") != null) {
                    payGrab(data.get("checkout_url").getAsString());
                }
                break;
            case 3:
                payH5Channel(result, data);
                break;
        }
    }

    /**
     * Prefers the app url when the BOOST_MY wallet app is installed, and otherwise uses the
     * checkout url. When the chosen url is missing, the other one is used if present; when both
     * are null, nothing is shown.
     */
    private void payBoost(String checkout_url, String app_url) {
        if (mBaseView == null) return;
        boolean isError = false;
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        try {
            // The installed-app check always uses Env.PRODUCTION, whatever environment the payload
            // names.
            com.dalsatix.payment.constant.WalletAppChecker walletAppChecker = new com.dalsatix.payment.constant.WalletAppChecker(mBaseView.getRootActivity(), Env.PRODUCTION);
            // Example: with the app installed and app_url null, the first test fails, and
            // checkout_url goes to showNotice if present.
            if (walletAppChecker.isInstalled(Method.BOOST_MY) && app_url != null) {
                mBaseView.showCode(app_url);
            } else if (checkout_url != null) {
                mBaseView.showNotice(checkout_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }
        if (isError) {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);
        }
    }

    /**
     * Same pattern as payTng. An empty url is ignored silently, and an exception from showNotice
     * is tracked and shown as the payment-data error.
     */
    private void payGrab(String url) {
        if (mBaseView == null || TextUtils.isEmpty(url)) return;
        boolean isError = false;
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        try {
            mBaseView.showNotice(url);
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }
        if (isError) {
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);
        }
    }

    /*************************************Grab Stripe支付***********************************/
    private void payStripeGrab(JsonObject data) {
        // Needs both publishable_key and client_secret, and without them it tracks a failure and
        // shows the error. PaymentConfiguration is set up with the application context.
        if (mBaseView == null) return;
        if (data.get("publishable_key") != null && data.get("client_secret") != null) {
            PaymentConfiguration.init(mBaseView.getRootActivity().getApplicationContext(), data.get("publishable_key").getAsString());
            Map<String, String> metaData = null;
            // metadata is optional. When present it is read as a map of string keys to string
            // values, and otherwise null is passed.
            if (data.get("metadata") != null) {
                metaData = new Gson().fromJson(data.get("metadata"), new TypeToken<Map<String, String>>() {
                }.getType());
            }
            mBaseView.showMapped(data.get("client_secret").getAsString(), metaData);
        } else {
            String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
            trackComErrorCashierPayChannelResult();
            mBaseView.showMessage(message);
        }
    }


    /**
     * Releases the current Checkout but keeps the reference. detachView is the method that also
     * clears it.
     */
    public void clearCheckOutResult() {
        if (mCheckout != null) mCheckout.release();
    }

    /*************************************RM支付结果***************************************/
    @Override
    public void onPaymentSuccess(com.dalsatix.payment.d.CheckoutSuccess result) {
        // A Checkout success is tracked, but the order's final state is still confirmed by
        // polling.
        if (mBaseView != null) {
            trackCashierPayChannelResult("success", "0", "");
            getSessionStatus();
        }
    }

    @Override
    public void onPaymentFailed(com.dalsatix.payment.d.CheckoutError error) {
        if (mBaseView != null) {
            // The error code and message come from the CheckoutError and go both to the event and
            // to the user.
            trackCashierPayChannelResult("failed", error.getCode(), error.getMessage());
            mBaseView.showMessage(error.getMessage());
        }
    }

    @Override
    public void onPaymentCancelled() {
        if (mBaseView != null) {
            // Cancellation is tracked with error text "user_cancel", and progress is hidden. No
            // polling starts.
            trackCashierPayChannelResult("cancel", "0", "user_cancel");
            mBaseView.hideProgress();
        }
    }


    /*************================Google Pay支付****************/
    private void googlePayStripeChannel(JsonObject data) {
        // Builds a Google Pay PaymentDataRequest (API version 2.0) from the server payload. It
        // uses one CARD method and the tokenization specification from Stripe's GooglePayConfig.
        // Every key read here must be present, because a missing key throws and is handled by the
        // catch below.
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        boolean isError = false;
        try {
            String publishable_key = data.get("publishable_key").getAsString();
            // Saved for the getStripePaymentIntent call that follows once the view has the payment
            // token.
            stripe_tran_no = data.get("stripe_tran_no").getAsString();
            mBaseView.showWarning(publishable_key);
            JSONObject tokenizeObj = new GooglePayConfig(mBaseView.getRootActivity()).getTokenizationSpecification();
            JSONArray jsonArray = new JSONArray();
            // The Gson arrays are copied element by element into org.json arrays, because the
            // request is built with org.json.
            for (JsonElement element : data.get("allowed_auth_methods").getAsJsonArray()) {
                jsonArray.put(element.getAsString());
            }
            JSONArray array = new JSONArray();
            for (JsonElement element : data.get("allowed_card_networks").getAsJsonArray()) {
                array.put(element.getAsString());
            }

            JSONObject cardPaymentMethod = new JSONObject().put("type", "CARD")
                    .put("parameters", new JSONObject()
                            .put("allowedAuthMethods", jsonArray)
                            .put("allowedCardNetworks", array)
                            .put("billingAddressRequired", data.get("billing_address_required").getAsBoolean())
                    )
                    .put("tokenizationSpecification", tokenizeObj);
            String paymentData = new JSONObject().put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPrice", String.valueOf(data.get("amount").getAsFloat()))
                            .put("totalPriceStatus", data.get("total_price_status").getAsString())
                            .put("currencyCode", data.get("currency").getAsString())
                            .put("countryCode", data.get("country").getAsString())
                    )
                    .put("merchantInfo", new JSONObject().put("merchantName", data.get("merchant_name").getAsString()))
                    .put("emailRequired", data.get("email_required").getAsBoolean()).toString();
            mBaseView.startGooglePay(PaymentDataRequest.fromJson(paymentData), data.get("publishable_key").getAsString());
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }
        if (isError) {
            mBaseView.showMessage(message);
        }
    }

    /**
     * Fetches the Google Pay configuration for platform_no. It then builds an IsReadyToPayRequest
     * holding only the allowed auth methods and card networks, and passes it to the view together
     * with the environment and the task flag. Request errors are ignored, so the view simply never
     * gets a readiness check.
     */
    public void initCheckStripeGooglePay(String platform_no, String publishable_key) {
        if (mBaseView == null) return;
        ProSub proSub = new ProSub<GooglePayConfBean>(new HttpOnNextListener<GooglePayConfBean>() {
            @Override
            public void onError(Throwable e, int code, String msg) {

            }

            @Override
            public void onNext(GooglePayConfBean result) {
                if (result != null) {
                    JSONArray allowed_auth_methods = new JSONArray();
                    for (String s : result.getAllowed_auth_methods()) {
                        allowed_auth_methods.put(s);
                    }

                    JSONArray allowed_card_networks = new JSONArray();
                    for (String s : result.getAllowed_card_networks()) {
                        allowed_card_networks.put(s);
                    }

                    JSONObject requestCheckTest = new JSONObject();
                    try {
                        requestCheckTest.put("allowedAuthMethods", allowed_auth_methods);
                        requestCheckTest.put("allowedCardNetworks", allowed_card_networks);
                        mBaseView.checkGooglePay(IsReadyToPayRequest.fromJson(requestCheckTest.toString()), result.getEnvironment(), result.isTaskResult());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject));
        CashierHelper.instance().getCashierService().getGooglePayConf(proSub, platform_no, publishable_key);
    }


    /**
     * Handles the result the view gets back from the union pay step. Empty input is a failure,
     * "cancel" is tracked without polling, and any other value is tracked as pending before
     * polling starts. For example, success "fail" is reported as pending and then polled.
     */
    public void unionPayHandle(String resp, String success) {
        if (mBaseView == null) return;
        if (TextUtils.isEmpty(resp) || TextUtils.isEmpty(success)) {
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_cashier_payment_data_failed));
            trackComErrorCashierPayChannelResult();
        } else {
            if (success.equals("cancel")) {
                trackCashierPayChannelResult("cancel", success, resp);
            } else {
                trackCashierPayChannelResult("pending", "0", "");
                getSessionStatus();
            }
        }
    }

    /**
     * Only pmc_code DP is handled: tn and pay_mode go to showKeyValue.
     */
    private void unionPayChannel(SessionPayResult result, JsonObject data) {
        String message = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        int id = -1;
        switch (result.pmc_code) {
            case "DP":
                id = 0;
                break;
        }
        switch (id) {
            case 0:
                mBaseView.showKeyValue(data.get("tn").getAsString(), data.get("pay_mode").getAsString());
                break;
        }
    }

    /**
     * 统计方法
     */

    private void trackCashierEnter(boolean isSuccess, String code, String msg) {
        // The guard is set before the view check, so even a call made without a view uses up the
        // single cashier-enter report.
        if (cashierEnterSuccess) return;
        cashierEnterSuccess = true;
        if (mBaseView == null) return;
        CashierEnterTrackBean cashierEnterTrackBean = new CashierEnterTrackBean(mBaseView.getPageId(), isSuccess, code, msg);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierEnter(cashierEnterTrackBean);
    }

    /**
     * Sends one pay-channel result event tagged with the current biz_no, pmc_code and wallet flag.
     * Any result other than "pending" also turns the loading state on.
     */
    public void trackCashierPayChannelResult(String result_code, String error_code, String error_desc) {
        if (mBaseView == null) return;
        if (!TextUtils.equals(result_code, "pending")) {
            mBaseView.setLoadingVisible(true);
        }
        CashierPayChannelResultTrackBean resultTrackBean = new CashierPayChannelResultTrackBean(mBaseView.getPageId(), trackBizNo, trackPmcCode, trackUseWallet, result_code, error_code, error_desc);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierPayChannelResult(resultTrackBean);
    }

    /**
     * Sends a generic failed event with error code "0" and a localized payment-data error text,
     * and turns the loading state on.
     */
    public void trackComErrorCashierPayChannelResult() {
        if (mBaseView == null) return;
        if (TextUtils.isEmpty(trackPayDataError))
            trackPayDataError = mBaseView.getRootActivity().getString(R.string.string_payment_data_error);
        mBaseView.setLoadingVisible(true);
        CashierPayChannelResultTrackBean resultTrackBean = new CashierPayChannelResultTrackBean(mBaseView.getPageId(), trackBizNo, trackPmcCode, trackUseWallet, "failed", "0", trackPayDataError);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierPayChannelResult(resultTrackBean);
    }

    /**
     * Lazily filled cache of the localized error text. It is filled on the first generic failure
     * and reused after that.
     */
    String trackPayDataError = "";

    /**
     * Reports how long the run took and how many requests it made. Example: a run started at 1000
     * ms and ending at 4500 ms after 3 requests gives an interval of 3500 and a count of 3.
     */
    private void trackLoopCashierPayResult(boolean is_success) {
        long intervalTime = System.currentTimeMillis() - sessionStatusTime;
        if (mBaseView != null) {
            CashierPayResultTrackBean resultTrackBean = new CashierPayResultTrackBean(mBaseView.getPageId(), is_success, sessionStatusCount, intervalTime);
            CommonTrackAPI.getTrackInstance().getCashierService().cashierPayResult(resultTrackBean);
        }
    }

    /**
     * sessionStatus 时检测的方法
     */
    private void sessionStatusFailed(String msg) {
        // Elapsed time is cut to whole seconds before it is compared with the budget. With a
        // budget of 10, 9999 ms gives 9 < 10, so the count goes up and another query is sent at
        // once. 10000 ms gives 10, which ends the run: a failed result is sent, the start time is
        // cleared, and the view shows retry and empty states.
        long intervalTime = System.currentTimeMillis() - sessionStatusTime;
        if (intervalTime / 1000 < defaultSessionStatusLoopTime) {
            sessionStatusCount++;
            getSessionStatus();
        } else {
            trackLoopCashierPayResult(false);
            sessionStatusTime = 0;
            if (mBaseView != null) {
                mBaseView.onRetry();
                mBaseView.showEmpty();
            }
        }
    }

}

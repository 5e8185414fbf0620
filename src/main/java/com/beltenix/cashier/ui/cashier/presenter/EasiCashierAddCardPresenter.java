/*
 * Drives adding a card. getAddCardInfo fetches the binding route, stores it in bindCardConfig and,
 * for a Stripe route, keeps its setup intent id. getStripeSetupIntentInfo then fetches a fresh
 * setup intent and hands its client secret to the view to submit the payment method.
 * checkAddCardStatus afterwards polls the binding result for the stored setup intent id, retrying
 * after errors or non-final states until ten seconds have passed since the first poll.
 * sessionStatusTime and sessionStatusCount are shared by the polling loop and result tracking, and
 * setting the time to 0 marks the start of a new attempt.
 */
package com.beltenix.cashier.ui.cashier.presenter;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.cashier.CashierAddCardClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierAddCardResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardClickTrackBean;

import com.beltenix.cashier.R;
import com.beltenix.cashier.view.PaymentMethodView;
import com.beltenix.cashier.common.StripeChecker;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.http.callback.HttpOnNextListener;
import com.beltenix.cashier.http.provider.NullObject;
import com.beltenix.cashier.http.provider.ProSub;
import com.beltenix.cashier.model.cashier.Stripe.StripeSetupIntentConfig;
import com.beltenix.cashier.model.cashier.card.BindCardConfig;
import com.beltenix.cashier.model.cashier.card.BindCardResult;
import com.beltenix.cashier.ui.base.BasePresenter;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.lang.ref.WeakReference;

public class EasiCashierAddCardPresenter extends BasePresenter<PaymentMethodView> {

    /**
     * Set from the route response. While it is null, result tracking is skipped and the verify
     * click is not tracked, so a route must load first for those events to be recorded.
     */
    private BindCardConfig bindCardConfig;
    /**
     * Setup intent id sent with each status poll; it is overwritten both by the route response and
     * by each fresh setup intent.
     */
    private String setup_intent_id;
    /**
     * Start of the current polling session in milliseconds; 0 means no session is running.
     */
    private long sessionStatusTime = 0;
    /**
     * Number of status requests made in the current session, reported with the result event.
     */
    private int sessionStatusCount = 1;

    private void onCardBindingRouteResult(BindCardConfig data) {
        if (null == data) return;
        if (null == mBaseView) return;
        bindCardConfig = data;

        mBaseView.showToast(data.pmc_code);
        CashierAddCardClickTrackBean cashierAddCardClickTrackBean = new CashierAddCardClickTrackBean(mBaseView.getToken(), data.pmc_code);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierAddCardClick(cashierAddCardClickTrackBean);
        mBaseView.showTips(data.desc);

        // A route that is not Stripe puts the page in state 4, with a message naming the code, and
        // stops here.
        if(!StripeChecker.isStripe(data.pmc_code))
        {
            mBaseView.showPageState(4,"Invalid " + data.pmc_code);
            return;
        }

        // Only the exact code STRIPE starts the Stripe channel; any other code that passed the
        // check gets no further handling.
        switch (data.pmc_code) {
            case "STRIPE":
                stripeChannel(data.setup_intent);
                break;
        }
    }

    private void stripeChannel(StripeSetupIntentConfig data) {
        if (mBaseView == null) return;
        setup_intent_id = data.setup_intent_id;
        mBaseView.showError(data.publishable_key);
    }

    // 10秒内失败则重试，超时后提示失败
    private void sessionStatusFailed() {
        // Elapsed whole seconds, truncated by integer division. For example, 9,999 ms gives 9 and
        // retries, while 10,000 ms gives 10 and ends the loop.
        long statusTimeDuration = (System.currentTimeMillis() - sessionStatusTime) / 1000;
        if (statusTimeDuration < 10) {
            // The retry is sent at once with no delay, so the number of requests within the window
            // depends on how fast responses arrive.
            sessionStatusCount++;
            checkAddCardStatus();
        } else {
            // The failure is tracked before the start time is reset, because the elapsed time is
            // computed from it.
            trackLoopCashierAddCardResult(false);
            sessionStatusTime = 0;
            if (mBaseView != null) {
                mBaseView.onRetry();
                mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.string_add_card_check_fail));
            }
        }
    }

    public void checkAddCardStatus() {
        if (mBaseView == null) return;
        mBaseView.onBack();
        // Only the first call of a session sets the start time and resets the count to 1. Retries
        // from sessionStatusFailed keep both, so the ten-second window runs from the first poll.
        if (sessionStatusTime == 0) {
            sessionStatusCount = 1;
            sessionStatusTime = System.currentTimeMillis();
        }
        // The channel is always STRIPE here, whatever route was loaded.
        String channel = "STRIPE";
        CashierHelper.instance().getCashierService()
                .getCardBindingResult(new ProSub<>(new HttpOnNextListener<BindCardResult>() {

                    @Override
                    public void onError(Throwable e, int errorType, String errorMessage) {
                        sessionStatusFailed();
                    }

                    @Override
                    public void onNext(BindCardResult data) {
                        if (data.status.equals("SUCCESS")) {
                            // Success does not reset the start time. The next session is started
                            // fresh only after getAddCardInfo or getStripeSetupIntentInfo sets it
                            // back to 0.
                            trackLoopCashierAddCardResult(true);
                            mBaseView.hideLoading();
                            mBaseView.onRetry();
                        } else if (data.status.equals("FAIL")) {
                            trackLoopCashierAddCardResult(false);
                            // FAIL ends the session at once instead of waiting out the window.
                            sessionStatusTime = 0;
                            mBaseView.showMessage("FAIL");
                        } else {
                            // Any other status counts as not final and goes through the ten-second
                            // retry check.
                            sessionStatusFailed();
                        }
                    }
                }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject)), channel, setup_intent_id);
    }


    private void trackLoopCashierAddCardResult(boolean result)
    {
        if(null == bindCardConfig || null ==mBaseView)
        {
            return;
        }

        // Time since the session began. For example, a start at 1,000 ms and a result at 7,500 ms
        // reports 6,500 ms.
        long timeConsume = System.currentTimeMillis() - sessionStatusTime;
        CashierAddCardResultTrackBean bean = new CashierAddCardResultTrackBean(mBaseView.getToken(),
                bindCardConfig.pmc_code, result, sessionStatusCount,
                timeConsume);
        CommonTrackAPI.getTrackInstance().getCashierService().cashierAddCardResult(bean);
    }

    public void getAddCardInfo(String channel) {
        // Clears any earlier polling session before a new route is loaded.
        sessionStatusTime = 0;
        CashierHelper.instance().getCashierService()
                .getCardBindingRoute(new ProSub<>(new HttpOnNextListener<BindCardConfig>() {

                    @Override
                    public void onError(Throwable e, int errorType, String errorMessag) {
                        if (null == mBaseView) return;
                        // A failed route request shows page state 4 with no message.
                        mBaseView.showPageState(4,null);
                    }

                    @Override
                    public void onNext(BindCardConfig data) {
                        if (mBaseView != null) {
                            onCardBindingRouteResult(data);
                        }
                    }
                }, mBaseView.getRootActivity(), false, new WeakReference<NullObject>(nullObject)), channel);
    }

    public void getStripeSetupIntentInfo(PaymentMethodCreateParams params) {
        // The verify click is tracked only after a route has been loaded.
        if(null != bindCardConfig && null !=mBaseView)
        {
            CashierVerifyCardClickTrackBean bean = new CashierVerifyCardClickTrackBean(mBaseView.getToken(),bindCardConfig.pmc_code);
            CommonTrackAPI.getTrackInstance().getCashierService().cashierVerifyCardClick(bean);
        }
        sessionStatusTime = 0;
        CashierHelper.instance().getCashierService()
                .getStripeSetupIntent(new ProSub<>(new HttpOnNextListener<StripeSetupIntentConfig>() {

                    @Override
                    public void onError(Throwable e, int errorType, String message) {
                        if(null != mBaseView)
                        {
                            mBaseView.showMessage(message);
                        }
                    }

                    @Override
                    public void onNext(StripeSetupIntentConfig data) {
                        if (null == mBaseView) return;
                        setup_intent_id = data.setup_intent_id;  // 先记录
                        // The view submits the caller's card parameters against this intent's
                        // client secret. The later status poll then uses the id stored just above.
                        mBaseView.submitPaymentMethod(params, data.client_secret);
                    }
                }, mBaseView.getRootActivity(), true, new WeakReference<NullObject>(nullObject)), mBaseView.getToken());
    }
}

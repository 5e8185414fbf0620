/*
 * Submits a courier or shop rating and tells the attached RateResultView which one succeeded. Both
 * methods hand a ProSub-wrapped listener and the view's root activity to a getLanguage2() call
 * from the app session, so a view must be attached when they are called. The listener returns
 * early if the view has since been detached.
 */
package com.ralleria.customer.uiwest.rate;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.ui.base.BasePresenter;

import java.util.Map;

public class RatePresenter extends BasePresenter<RateResultView> {

    /**
     * Kind codes passed to onResult so the view can tell which rating was accepted: 1 for a
     * courier rating, 2 for a shop rating.
     */
    public static final int RateCourier = 1;
    public static final int RateShop = 2;

    /**
     * Sends the same map through the same call as RateCourierPresenter.postRate, but reports
     * success as onResult(RateCourier) instead of onSubmitted.
     */
    public void postRateCourier(final CourierRate rate) {
        App.getInstance().getSessionContext().getLanguage2().postRateCourier(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onResult(RateCourier);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null)
                    mBaseView.onError(e.getMessage());
            }
        }, mBaseView.getRootActivity(), true), rate.getMap());
    }

    /**
     * Takes a map the caller has already built. A 0 result code reports onResult(RateShop); any
     * other code passes the server message to onError.
     */
    public void postRateShop(Map<String, String> map) {
        App.getInstance().getSessionContext().getLanguage2().postRateShop(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onResult(RateShop);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null)
                    mBaseView.onError(e.getMessage());
            }
        }, mBaseView.getRootActivity(), true), map);
    }

}

/*
 * Sends the courier-rating requests of a rating screen and routes their outcomes to the attached
 * RateCourierView. Each public method wraps an anonymous listener in a ProSub and passes it,
 * together with the view's root activity, to a call on getLanguage2() from the app session. The
 * listener runs when the response arrives and returns at once if the view has since been detached.
 * A result code of 0 means success; any other code forwards the server message to the view. Every
 * method reads mBaseView.getRootActivity() while building the request, so a view must be attached
 * before any of them is called.
 */
package com.ralleria.customer.uiwest.rate;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.RateCourier;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.DeepLinkRouter;

public class RateCourierPresenter extends BasePresenter<RateCourierView> {

    /**
     * Deletes the rating with the given id. Success is reported as onSubmitted(3), which tells a
     * deletion apart from a first submission (1) and an update (2).
     */
    public void delRate(String id) {
        App.getInstance().getSessionContext().getLanguage2().delRateCourier(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onSubmitted(3);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures pass the exception message, which can be null, into the same
                // onError path that server rejections use.
                if (mBaseView != null)
                    mBaseView.onError(e.getMessage());
            }
        }, mBaseView.getRootActivity(), true), id);
    }

    /**
     * Unlike the other callbacks, this one does not check getData() for null, and
     * failures are ignored without any message to the view.
     */
    public void getPayResult(long serialNo) {
        // On a 0 code, the reward_text of the returned reward state is handed to onImageUploaded.
        App.getInstance().getSessionContext().getLanguage2().getCourierReward(new ProSub<>(new HttpOnNextListener<Result<RateCourier.RewardState>>() {
            @Override
            public void onNext(Result<RateCourier.RewardState> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onImageUploaded(result.getData().reward_text);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true), serialNo);
    }

    /**
     * Loads the existing rating for the given id and shows it through showCourierRate. Unlike the
     * other requests, failures go to showError rather than onError. This request also supplies a
     * cancel listener and passes false as the last ProSub argument.
     */
    public void getRate(String id) {
        App.getInstance().getSessionContext().getLanguage2().getRateCourier(new ProSub<>(new HttpOnNextListener<Result<RateCourier>>() {
            @Override
            public void onNext(Result<RateCourier> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.showCourierRate(result.getData());
                } else {
                    mBaseView.showError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show an empty message rather than the exception text.
                if (mBaseView != null)
                    mBaseView.showError("");
            }

        }, new HttpCancelListener() {
            @Override
            public void onCancel() {
                // Like onNext and onError above, this handler checks mBaseView for null.
                if (mBaseView != null)
                    mBaseView.showError("");
            }
        }, mBaseView.getRootActivity(), false), id);
    }

    /**
     * Creates a tip payment. On success it opens the cashier screen through DeepLinkRouter with
     * the returned txn_no appended as the txn_no query value; for example, a txn_no of 42 ends the
     * link with txn_no=42.
     */
    public void postPayForTip(RateCourier.CourierReward courierReward) {
        App.getInstance().getSessionContext().getLanguage2().putCourierReward(new ProSub<>(new HttpOnNextListener<Result<RateCourier.CourierRewardResult>>() {
            @Override
            public void onNext(Result<RateCourier.CourierRewardResult> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    DeepLinkRouter.openUrl(mBaseView.getRootActivity(), "au.com.ralleria.customer://cashier?txn_no=" + result.getData().txn_no);
                } else {
                    mBaseView.onError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null)
                    mBaseView.onError(e.getMessage());
            }
        }, mBaseView.getRootActivity(), true), courierReward);
    }

    /**
     * Submits a new rating as the key-value map from rate.getMap(); success is reported as
     * onSubmitted(1).
     */
    public void postRate(final CourierRate rate) {
        App.getInstance().getSessionContext().getLanguage2().postRateCourier(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onSubmitted(1);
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
     * Sends the same map as postRate but through putRateCourier. Success is reported as
     * onSubmitted(2), so the view can tell an edit from a first submission.
     */
    public void updateRate(final CourierRate rate) {
        App.getInstance().getSessionContext().getLanguage2().putRateCourier(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.onSubmitted(2);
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

}

/*
 * Replaces the two coupon list requests of CouponPresenterV2 with the merchant coupon list
 * endpoint, keeping the parent's view and its other methods. Both overrides turn the query into a
 * string map the same way the parent does, and both report failures and cancellation through
 * showMessage with an empty string.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.model.request.CouponQuery;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class CouponMerchantPresenter extends CouponPresenterV2 {

    /**
     * Requests the merchant list with fixed arguments 1 and 100 after the map. Unlike the parent
     * it does no grouping: the returned coupons go to appendCoupons as they are, and setPage
     * receives their count only when the data is non-null.
     */
    @Override
    public void getAbleEnCouponListV2(CouponQuery query) {
        // Returns without a request when no view is attached, because the request is bound to the
        // view's root activity.
        if (mBaseView == null) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Round-trips the query through JSON to get a map keyed by its field names. Gson leaves
        // null fields out by default, so unset criteria are not sent.
        Map<String, String> map = gson.fromJson(gson.toJson(query), type);
        App.getInstance().getSessionContext().
                getAccountApi().getMerchantCouponList(new ProSub<>(new
                HttpOnNextListener<Results<Coupon>>() {
            @Override
            public void onError(Throwable ex) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showMessage("");
            }

            @Override
            public void onNext(Results<Coupon> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    if (result.getData() != null) {
                        mBaseView.setPage(result.getData().size());
                    }
                    mBaseView.appendCoupons(result.getData(), result.isNext());
                } else {
                    mBaseView.showMessage(result.getMessage());
                }
            }
        }, new HttpCancelListener() {
            @Override
            public void onCancel() {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showMessage("");
            }
        }, mBaseView.getRootActivity(), false), map, 1, 100);
    }


    /**
     * Uses the same merchant endpoint, but with the caller's page and 20 after the map. A code 0
     * with data replaces the shown coupons via showCoupons, while a non-zero code or null data
     * shows the server message.
     */
    @Override
    public void getUnAbleEnCouponListV2(CouponQuery query, int page) {
        if (mBaseView == null) {
            return;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = gson.fromJson(gson.toJson(query), type);

        App.getInstance().getSessionContext().
                getAccountApi().getMerchantCouponList(new ProSub<>(new
                HttpOnNextListener<Results<Coupon>>() {
            @Override
            public void onError(Throwable ex) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showMessage("");
            }

            @Override
            public void onNext(Results<Coupon> result) {
                if (mBaseView == null) {
                    return;
                }
                if(result.getCode() == 0 && result.getData() != null){
                    mBaseView.showCoupons(result.getData(),result.isNext());
                }else {
                    mBaseView.showMessage(result.getMessage());
                }
            }
        }, new HttpCancelListener() {
            @Override
            public void onCancel() {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showMessage("");
            }
        }, mBaseView.getRootActivity(), false), map, page, 20);
    }



}

/*
 * Loads a user's coupons into a CouponView, claims a bonus coupon and opens a coupon's shop. The
 * usable-list request merges several server lists into one list for the view, with coupons not
 * usable at this time nested under a single placeholder coupon. The history request pages through
 * plain results. Every method returns early when no view is attached, since each request is bound
 * to the view's root activity, and each callback checks the view again because it may be detached
 * before the response arrives. CouponMerchantPresenter overrides both list methods.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.request.CouponQuery;
import com.ralleria.customer.contract.CouponView;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.CouponList;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponPresenterV2 extends BasePresenter<CouponView> {


    /**
     * Sends the query as a string map with fixed arguments 1 and 100 after it. On code 0 with
     * data, the view gets the plus-open info, a count for setPage and the merged list for
     * appendCoupons. Any other outcome shows the server message.
     */
    public void getAbleEnCouponListV2(CouponQuery query) {
        if (mBaseView == null) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Round-tripping through JSON yields a map keyed by the query's field names. Gson skips
        // null fields by default, so those fields are not sent.
        Map<String, String> map = gson.fromJson(gson.toJson(query), type);
        App.getInstance().getSessionContext().
                getAccountApi().getEnCouponList(new ProSub<>(new
                HttpOnNextListener<Result<CouponList>>() {
            @Override
            public void onError(Throwable ex) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showMessage("");
            }

            @Override
            public void onNext(Result<CouponList> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    int size = 0;
                    // Entries in allData are ordered as bonus coupons, then usable coupons, then
                    // at most one placeholder. Either list may be null, in which case it is
                    // skipped.
                    List<Coupon> allData = new ArrayList<>();

                    if (result.getData().bonus_coupon_list != null) {
                        allData.addAll(result.getData().bonus_coupon_list);
                    }

                    if (result.getData().usable_coupon_list != null) {
                        // size counts usable coupons plus the not-usable-now count, but not bonus
                        // coupons. With 1 bonus, 4 usable and 3 not-usable-now coupons, allData
                        // holds 6 entries (1, 4 and the placeholder) while setPage receives 7.
                        size = result.getData().usable_coupon_list.size();
                        allData.addAll(result.getData().usable_coupon_list);
                    }

                    // Coupons not usable at the current time are grouped under one placeholder entry
                    if (result.getData().not_use_time_coupon_num != 0) {
                        // The view's total is set only when the count is nonzero, so a zero count
                        // leaves the total unchanged and adds no placeholder.
                        mBaseView.setTotal(result.getData().not_use_time_coupon_num);
                        size += result.getData().not_use_time_coupon_num;
                        Coupon unAbleByDate = new Coupon();
                        unAbleByDate.isUnAbleByDate = true;
                        List<Coupon> couponList = new ArrayList<>();
                        for (Coupon coupon : result.getData().not_use_time_coupon_list) {
                            // Each nested coupon is marked as part of the date group. The
                            // placeholder itself carries isUnAbleByDate and holds those coupons in
                            // unAbleByDate.
                            coupon.isUnAbleByDateCoupon = true;
                            couponList.add(coupon);
                        }
                        unAbleByDate.unAbleByDate = couponList;
                        allData.add(unAbleByDate);
                    }
                    // Called even when vip_open_info is null; the view decides what to show.
                    mBaseView.showPlusOpen(result.getData().vip_open_info);
                    mBaseView.setPage(size);
                    mBaseView.appendCoupons(allData, result.isNext());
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
     * Requests coupon history for the given page, with 20 after the map. A code 0 with data goes
     * to showCoupons along with the next-page flag, while a non-zero code or null data shows the
     * server message.
     */
    public void getUnAbleEnCouponListV2(CouponQuery query, int page) {
        if (mBaseView == null) {
            return;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = gson.fromJson(gson.toJson(query), type);

        App.getInstance().getSessionContext().
                getAccountApi().getHistoryCouponList(new ProSub<>(new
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


    /**
     * Claims the coupon with this id through the coupon API. Success toasts the operation-success
     * string and calls showEmpty. A failed code toasts the server message, and a request error
     * toasts the try-again string.
     */
    public void bounsCoupon(int id) {
        if (mBaseView == null) {
            return;
        }
        App.getInstance().getSessionContext().getCouponApi().
                bonusCoupon(new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable ex) {
                        if (mBaseView == null) {
                            return;
                        }
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity()
                                .getString(R.string.error_try_again), 5);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity()
                                    .getString(R.string.operation_success), 5);
                            mBaseView.showEmpty();
                        } else {
                            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                        }
                    }
                }, mBaseView.getRootActivity(), true), id);
    }

    /**
     * Looks up the shop by id, with 0 as the second argument, and opens its shop_info whenever
     * data is present, without checking the result code. Request errors are ignored.
     */
    public void getShopInfo(int id) {
        if (mBaseView == null) {
            return;
        }

        App.getInstance().getSessionContext().getShopApi().
                getShopInfoByIdV2(new ProSub<>(new
                HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onNext(Result<ShopData> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getData() != null) {
                    ShopNavigator.openShop(mBaseView.getRootActivity(), result.getData().shop_info);
                }
            }
        }, mBaseView.getRootActivity(), true), id, 0);
    }
}

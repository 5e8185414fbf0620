/*
 * Runs the coupon screen's network calls for a CouponView: submitting a typed code, loading coupon
 * pages, and opening a shop by id. Results arrive through ProSub callbacks and are passed to the
 * view. A successful submit clears the input and reloads page 1, so the list includes the new
 * coupon. Page 1 results replace the list and later pages append, while errors, cancels and
 * missing data all end in showLoadMoreError.
 */
package com.ralleria.customer.ui.me.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.model.request.CouponQuery;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.ui.contract.CouponPresenterApi;
import com.ralleria.customer.ui.contract.CouponView;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class CouponPresenter implements CouponPresenterApi {
    /**
     * Package-private so the page listener classes in this package can reach the context and view.
     */
    Context context;
    CouponView view;

    public CouponPresenter(Context context, CouponView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void submitCoupon() {
        String code = view.getCode();
        // An empty code is rejected here with a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            view.showToast(context.getString(R.string.not_input_discount_code));
        } else {
            //提交优惠券
            App.getInstance().getSessionContext().getApiService().addCoupon(new ProSub<>(new HttpOnNextListener<Result>() {
                @Override
                public void onError(Throwable e) {
                    view.showToast(context.getString(R.string.parse_discount_code_error));
                }

                @Override
                public void onNext(Result result) {
                    if (result.getCode() == 0) {
                        view.clearCouponCode();

                        // A new, unset query, so the reload carries only the defaults CouponQuery
                        // has.
                        CouponQuery query = new CouponQuery();
                        loadCoupons(query, 1);
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.add_discount_code_success), Toast.LENGTH_SHORT);
                    } else {
                        view.showToast(result.getMessage());
                    }
                }
            }, context, true), code);
        }
    }


    @Override
    public void loadCoupons(CouponQuery option, final int pageNo) {
        // The query is turned into JSON and read back as a String map, so each field becomes a
        // request parameter; fields Gson leaves out, such as nulls under its default settings, are
        // not sent.
        Gson gson = new Gson();
        Map<String, String> params = gson.fromJson(gson.toJson(option), new TypeToken<Map<String, String>>(){}.getType());
        // Pages are requested 10 at a time, and the flag passed to ProSub is true only for page 1.
        App.getInstance().getSdk().getUserService().getCouponList(new ProSub<>(
                new HttpOnNextListener<Results<Coupon>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoadMoreError("");
                    }

                    @Override
                    public void onNext(Results<Coupon> couponResults) {
                        if (couponResults.getData() != null) {
                            // Page 1 replaces the list and later pages append; a null data field
                            // is reported like a failure with an empty message.
                            if (pageNo == 1) {
                                view.showCoupons(couponResults.getData(), couponResults.isNext());
                            } else {
                                view.appendCoupons(couponResults.getData(), couponResults.isNext());
                            }
                        } else {
                            view.showLoadMoreError("");
                        }
                    }
                },
                new HttpCancelListener() {
                    @Override
                    public void onCancel() {
                        // A cancelled request is reported the same way as a failure, with an empty
                        // message.
                        view.showLoadMoreError("");
                    }
                }, context, pageNo == 1), params, pageNo, 10);
    }

    @Override
    public void getShopInfo(int shopId) {
        // Errors are ignored; the shop opens only when the response carries data.
        App.getInstance().getSdk().getShopService().getShopInfoByIdV2(
                new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Result<ShopData> shopInfoResult) {
                        if (shopInfoResult.getData() != null) {
                            ShopNavigator.openShop(context, shopInfoResult.getData().shop_info);
                        }
                    }
                },context,true),
                shopId, 0
        );
    }
}

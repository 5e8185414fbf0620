/*
 * Fetches a shop's base info and its hot-sale pages for a ShopDetailView. Each method builds a
 * callback and hands it to the session's OAuth context along with the shop id. On success the view
 * receives showShop or showFoods, and a non-zero result code or a thrown error becomes showError.
 * Every callback first checks that a view is still attached, so replies arriving after detach are
 * dropped.
 */
package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.ShopDetailView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BasePresenter;

public class ShopHotSaleListPresenter extends BasePresenter<ShopDetailView> {
    public void loadShopInfo(int shopId) {
        if (mBaseView == null) return;
        HttpOnNextListener<Result<ShopBaseInfo>> listener = new HttpOnNextListener<Result<ShopBaseInfo>>() {
            @Override
            public void onNext(Result<ShopBaseInfo> shopResult) {
                if (mBaseView == null) return;
                // A non-zero code is a server-side failure, and its message goes straight to the
                // view.
                if (shopResult.getCode() != 0) {
                    mBaseView.showError(shopResult.getMessage());
                    return;
                }
                mBaseView.showShop(shopResult.getData().shop_info);
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                // Transport errors map to a generic service error string instead of the exception
                // text.
                mBaseView.showError(mBaseView.getRootActivity().getString(R.string.error_msg_service));
            }
        };
        ProSub<Result<ShopBaseInfo>> subscriber = new ProSub<>(listener, mBaseView.getRootActivity(), false);
        App.getInstance().getSessionContext().getOAuthContext().getShopBaseInfoById(subscriber, shopId);
    }

    /**
     * page is final so the callback can echo it to showFoods, which treats 1 as a replace.
     */
    public void loadHotSaleList(int shopid, final int page, String item_query_param) {
        if (mBaseView == null) return;
        HttpOnNextListener<Results<ShopFood>> listener = new HttpOnNextListener<Results<ShopFood>>() {
            @Override
            public void onNext(Results<ShopFood> shopFoods) {
                if (mBaseView == null) return;
                if (shopFoods.getCode() != 0) {
                    mBaseView.showError(shopFoods.getMessage());
                    return;
                }
                mBaseView.showFoods(shopFoods.getData(), page, shopFoods.isNext());
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                mBaseView.showError(mBaseView.getRootActivity().getString(R.string.error_msg_service));
            }
        };
        // Unlike loadShopInfo, no activity is passed to this subscriber.
        ProSub<Results<ShopFood>> subscriber = new ProSub<>(listener, null, false);
        App.getInstance().getSessionContext().getOAuthContext().getShopHotSaleList(subscriber, shopid, item_query_param, page);
    }
}

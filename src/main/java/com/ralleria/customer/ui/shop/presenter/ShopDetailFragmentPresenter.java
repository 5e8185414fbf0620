/*
 * Fetches one page of a shop's goods for a menu type through getEnShopInfoById, then shows the
 * ShopData on a ShopDataView or reports an error. A response code of 0 counts as success. Other
 * codes show the server message, and failures show an empty message.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.contract.ShopDataView;

public class ShopDetailFragmentPresenter extends BasePresenter<ShopDataView> {

    public void getGoodsData(int shopId, int menuType, int page) {
        // Bails out before the request is built, since the ProSub needs the view's root activity.
        if(mBaseView == null) {
            return;
        }

        App.getInstance().getSessionContext().getOAuthContext().getEnShopInfoById(new ProSub(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable e) {
                if(mBaseView == null){
                    return;
                }
                mBaseView.showError("");
            }

            @Override
            public void onNext(Result<ShopData> shopDataResult) {
                // The view may detach while the request is in flight.
                if(mBaseView == null){
                    return;
                }
                if (shopDataResult.getCode() == 0) {
                    mBaseView.showShopData(shopDataResult.getData());
                } else {
                    mBaseView.showError(shopDataResult.getMessage());
                }
            }
        },mBaseView.getRootActivity() ,false),shopId,menuType,page,1);
    }

}

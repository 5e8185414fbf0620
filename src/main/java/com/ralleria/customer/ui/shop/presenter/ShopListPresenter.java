/*
 * Loads a shop's ShopData for a given page through getShopInfoByIdV2 and passes it to the
 * ShopListView held in mBaseView. mBaseView must be set when loadData is called, since its root
 * activity builds the ProSub.
 */
package com.ralleria.customer.ui.shop.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;

public class ShopListPresenter extends BasePresenter<ShopListView> {

    public void loadData(int shopId, int page) {
        App.getInstance().getSessionContext().getOAuthContext()
                .getShopInfoByIdV2(new ProSub<Result<ShopData>>(new HttpOnNextListener<Result<ShopData>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Result<ShopData> shopDataResult) {
                        // Skips delivery when the view was detached before the response arrived.
                        if(mBaseView == null){
                            return;
                        }
                        // The response code is not checked here; getData's result goes to the view
                        // as is.
                        mBaseView.showShopData(shopDataResult.getData());
                    }
                },mBaseView.getRootActivity(),true),shopId,page);
    }

}

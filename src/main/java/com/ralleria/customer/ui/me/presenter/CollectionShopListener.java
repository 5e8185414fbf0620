/*
 * Handles a shop-data response for a CollectionPresenter: code 0 opens the returned shop_info
 * through ShopNavigator using the presenter's context, any other code shows the server message as
 * a toast, and request errors are ignored.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.ToastHelper;

class CollectionShopListener implements HttpOnNextListener<Result<ShopData>> {
    final CollectionPresenter presenter;

    CollectionShopListener(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onNext(Result<ShopData> result) {
        if (result.getCode() == 0) {
            ShopNavigator.openShop(presenter.context, result.getData().shop_info);
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, result.getMessage(), 0);
        }
    }
}

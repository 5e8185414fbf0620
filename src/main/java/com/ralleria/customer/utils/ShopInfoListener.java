/*
 * HTTP callback for a shop lookup. A result with code 0 and a non-null shop_info is passed with
 * the stored url to ShopNavigator.openShopById. Any other result shows its message as a toast when
 * one is present. Errors are ignored.
 */
package com.ralleria.customer.utils;

import android.content.Context;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;

final class ShopInfoListener implements HttpOnNextListener<Result<ShopData>> {
    final Context context;
    final String url;

    ShopInfoListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Result<ShopData> result) {
        if (result.getCode() == 0 && result.getData() != null && result.getData().shop_info != null) {
            ShopNavigator.openShopById(this.context, result.getData().shop_info, this.url);
        } else if (result.getMessage() != null) {
            ToastHelper.showToastIfNotEmpty(this.context, result.getMessage(), 5);
        }
    }
}

/*
 * Drives a shop screen against the shop API: it adds or removes the shop as a favourite and loads
 * shop data for a ShopView. A favourite call flips the view's collect state only on a zero result
 * code and toasts the server message otherwise. loadShop first reads the shop cached in
 * CusLocationManager, which FoodDetailPresenter.loadShopInfo fills, and goes to the network only
 * when that cache cannot serve the request. Each callback returns early once detach has nulled the
 * view.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.utils.ToastHelper;

@Deprecated
public class ShopPresenter implements ShopPresenterContract {

    private Context context;
    /**
     * Cleared by detach; callbacks use a null view as the signal to drop a response.
     */
    private ShopView view;

    public ShopPresenter(ShopView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void removeFavShop(final int resId) {
        ProSub sub = new ProSub<>(new HttpOnNextListener<Result>() {

            @Override
            public void onNext(Result result) {
                if (view == null) return;
                if (result.getCode() == 0) {
                    // False after a successful removal, mirroring the true set by addFavShop2.
                    view.updateCollectState(false);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        }, context, true);

        App.getInstance().getApiManager().getShopApi().delFavShop(sub, resId);
    }

    @Override
    public void addFavShop2(final int resId) {
        ProSub sub = new ProSub<>(new HttpOnNextListener<Result>() {

            @Override
            public void onNext(Result result) {
                if (view == null) return;
                if (result.getCode() == 0) {
                    view.updateCollectState(true);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        }, context, true);

        App.getInstance().getApiManager().getShopApi().addFavShop(sub, resId);
    }

    @Override
    public void loadShop(final int shopId) {
        Shop shop = CusLocationManager.getInstance().getShop();

        // Fetches when nothing is cached, or when a nonzero id differs from the cached one. For
        // example, with shop 12 cached, shopId 0 or 12 reuses the cache, while shopId 15 triggers
        // a request.
        if (shop == null || (shop.getId() != shopId && shopId != 0)) {
            ProSub sub = new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {

                // Unlike the other requests in this file, a failure here is reported, as a toast
                // of the exception message.
                @Override
                public void onError(Throwable e) {
                    if (view == null) return;
                    ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 0);
                }

                @Override
                public void onNext(Result<ShopData> result) {
                    if (view == null) return;
                    if (result.getCode() == 0) {
                        // Order items and shop info come from the same ShopData response, and the
                        // order items are delivered first.
                        view.onOrderItemsLoaded(result.getData());
                        view.onShopLoaded(result.getData().shop_info);
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                    }
                }

            }, context, true);

            // Sends the view's order id along with the shop id, and 0 as the last argument.
            App.instance.getApiManager().getShopApi().getShopInfoById(sub, shopId, view.getOrderId(), 0);
        } else {
            // Cache hit: the view gets the cached shop synchronously, with no toast and no
            // request.
            view.onShopLoaded(shop);
        }
    }

}

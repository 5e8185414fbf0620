/*
 * Loads one food item by id from the shop API, shows it on the attached view, and then fetches the
 * shop that owns it by the item's shop_id. Once the shop arrives it is shown and also stored as
 * the current shop in CusLocationManager. Both requests go through ProSub listeners that return
 * early once detach has nulled the view, so late responses change nothing. A nonzero result code
 * shows the server message as a toast instead.
 */
package com.ralleria.customer.ui.shop.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ToastHelper;

public class FoodDetailPresenter implements FoodDetailPresenterContract {

    private Context context;
    /**
     * Set to null by detach; every response callback checks it before touching the UI.
     */
    private FoodDetailView view;

    public FoodDetailPresenter(FoodDetailView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void loadFood(final int foodId) {
        ProSub sub = new ProSub<>(new HttpOnNextListener<Result<ShopFood>>() {

            @Override
            public void onNext(Result<ShopFood> result) {
                if (view == null) return;
                // Only code 0 counts as success; any other code shows the server's message.
                if (result.getCode() == 0) {
                    ShopFood shopFood = result.getData();
                    if (shopFood != null && view != null) {
                        view.showFood(result.getData());
                        // The shop request is chained here, so it starts only after a non-null
                        // food has been shown, and it uses the shop_id carried by that food.
                        loadShopInfo(shopFood.shop_id);
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        }, context, true);

        App.getInstance().getApiManager().getShopApi().getFoodItem(sub, foodId);
    }

    /**
     * Public, so it can also be called on its own to refresh the shop; passes 0 as the last
     * argument of getShopInfoByIdV2.
     */
    public void loadShopInfo(final int shopId) {
        ProSub sub = new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {

            @Override
            public void onNext(Result<ShopData> result) {
                if (view == null) return;
                if (result.getCode() == 0) {
                    ShopEn shop = result.getData().shop_info;
                    view.showShop(shop);
                    // The stored shop is what ShopPresenter.loadShop reads to skip a network fetch
                    // when the ids match.
                    CusLocationManager.getInstance().setShop(shop);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        }, context, true);

        App.getInstance().getApiManager().getShopApi().getShopInfoByIdV2(sub, shopId, 0);
    }
}

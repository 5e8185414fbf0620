/*
 * Loads one food item with its shop from the server and then either opens the item's detail dialog
 * or adds it to the cart, depending on the mode given to the constructor. loadFoodDetail starts
 * the request, and a success code of 0 leads to handleFood. In cart mode, an item with multiple
 * SKUs still goes to the detail dialog so the user can choose one. Single-SKU items are added with
 * count 1, tracked, and reported through the callback. The activity is held weakly, and each UI
 * step checks that it is still alive.
 */
package com.ralleria.customer.uiwest.shop.navfood;

import com.ralleria.customer.App;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.shop.FoodWithShop;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BaseActivity;
import com.ralleria.customer.uiwest.shop.FoodDetailActivity;
import com.ralleria.customer.utils.ToastHelper;
import com.sdata.ShopCartTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于控制商品详情界面的展示或者加入购物车操作的必要对象
 */
public class FoodDetailControl {

    /**
     * A weak reference, so a pending request does not keep a closed activity in memory.
     */
    private WeakReference<BaseActivity> activityRef;
    /**
     * true shows the detail dialog for every loaded item; false tries to add the item to the cart
     * first.
     */
    private boolean detailMode;
    private FoodDetailActivity detailActivity;
    private ResultCallback callback;

    public FoodDetailControl(BaseActivity activity, boolean detailMode, ResultCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.detailMode = detailMode;
    }

    private void addFoodToCart(final FoodWithShop data) {
        if (data == null || data.item_info == null)
            return;
        // Multi-SKU items cannot be added without a choice, so they fall back to the detail
        // dialog. In that case the callback fires from the dialog's dismiss listener instead.
        if (data.item_info.is_mult_sku) {
            showFoodDetail(data.item_info, data.shop_info);
        } else {
            List<ShopFood> shopFoods = new ArrayList<>();
            // This sets the shared item object's count to 1 before it is handed to the cart
            // manager.
            data.item_info.count = 1;
            shopFoods.add(data.item_info);
            boolean success = OrderCartManager.getInstance().addFoodsToCart(activityRef.get(), shopFoods);
            ShopCartTracker.track(data.shop_info.getShop_type(),
                    data.shop_info.getName(),
                    new FoodNode(data.item_info),
                    data.shop_info.currencySymbol,
                    "web", data.shop_info.currency_symbol_iso);
            if (callback != null) {
                callback.onResult(success);
            }

        }
    }

    private void showFoodDetail(final ShopFood food, ShopEn shopEn) {
        // If the activity has been collected, is finishing or is destroyed, nothing is shown and
        // the callback is never called.
        if (activityRef.get() == null || activityRef.get().isFinishing() || activityRef.get().isDestroyed())
            return;
        detailActivity = new FoodDetailActivity(activityRef.get(), shopEn);
        detailActivity.setPageSource("web");
        // The callback receives the dialog's isSelected flag, which reports whether the dialog
        // ended with a selection.
        detailActivity.setDismissListener((dialog, isSelected) -> {
            if (callback != null) {
                callback.onResult(isSelected);
            }
        });
        detailActivity.showNewFood(food);
        showDetailDialog();
    }

    public void loadFoodDetail(int itemId) {

        ProSub<Result<FoodWithShop>> sub = new ProSub<>(new HttpOnNextListener<Result<FoodWithShop>>() {
            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onNext(Result<FoodWithShop> result) {
                // Only code 0 counts as success; any other code shows the server's message as a
                // toast, and network errors show the exception message.
                if (result.getCode() == 0) {
                    FoodDetailControl.this.handleFood(result.getData());
                } else {
                    showMessage(result.getMessage());
                }
            }
        }, activityRef.get(), true);
        App.getInstance().getSessionContext().getOAuthContext().getFoodWithShop(sub, itemId);
    }

    private void handleFood(FoodWithShop data) {
        if (detailMode) {
            showFoodDetail(data.item_info, data.shop_info);
        } else {
            addFoodToCart(data);
        }
    }

    private void showMessage(String message) {
        ToastHelper.showToastIfNotEmpty(null, message, 0);
    }

    private void showDetailDialog() {
        try {
            // Any exception from show() is swallowed, so a dialog that cannot be shown fails
            // silently.
            detailActivity.show();
        } catch (Exception e) {

        }
    }


    public interface ResultCallback {
        void onResult(boolean ret);
    }

}

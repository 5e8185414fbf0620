/*
 * Drives the global cart screen. loadData fetches all cart contents and shows buyable shops
 * followed by unbuyable ones. checkOrder validates one shop's cart and, on success, fetches that
 * shop's details and opens the order submission screen. A rejected check reloads the cart. The
 * loadingData flag allows at most one cart load in flight, and checkTobaccoShopId is only stored
 * here for callers to read and write.
 */
package com.ralleria.customer.ui.order.presenter;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.GlobalCartView;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartResult;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartShop;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;
import com.ralleria.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GlobalCartPresenter extends BasePresenter<GlobalCartView> {
    /**
     * True from the start of a cart request until its success, error or cancel callback runs;
     * while it is true, loadData returns without making a request.
     */
    private boolean loadingData = false;
    private int checkTobaccoShopId = 0;

    public void checkOrder(int shopId) {

        // A shop id of 0 or a detached view stops the check with the generic submit error message.
        if (shopId == 0 || mBaseView == null) {
            ToastHelper.showToastRes(null, R.string.order_submit_error_message);
            return;
        }

        // Logged-out users are sent to the login screen instead, and no request is made.
        if (!App.getInstance().isLoggedIn()) {
            LoginActivity.start(mBaseView.getRootActivity());
            return;
        }

        // Builds the pre-order body from the cart manager for this shop id.
        PreItemBody body = OrderCartManager.getInstance().buildSplitOrderBody(shopId);
        App.getInstance().getSessionContext().getLanguage2().getOrderPre(new ProSub<>(
                new HttpOnNextListener<Result<OrderPreSult>>() {
                    @Override
                    public void onNext(Result<OrderPreSult> result) {
                        if (mBaseView == null) {
                            return;
                        }

                        // A rejected pre-order shows the server message and reloads the cart with
                        // show set to true.
                        if (result.getCode() != 0) {
                            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 3);
                            loadData(true);
                        } else {
                            gotoSubmit(result.getData(), shopId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mBaseView == null) {
                            return;
                        }

                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), e.getMessage(), 3);
                    }
                }, mBaseView.getRootActivity(), true), body);
    }


    /**
     * Second step of checkOrder: fetches shop details by id, then opens submission with the shop
     * info and the pre-order result. A failed request, a nonzero code or missing shop info shows
     * an error toast instead.
     */
    private void gotoSubmit(OrderPreSult orderPreSult, int shopId) {
        App.getInstance().getSessionContext().getOAuthContext().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> result) {
                if (result.getCode() != 0) {
                    ToastHelper.showToastIfNotEmpty(null, result.getMessage(), 5);
                } else {
                    // The view is checked here, so a detach during this request skips navigation
                    // and shows the generic error instead.
                    if (result.getData() != null && result.getData().shop_info != null && mBaseView != null) {
                        SubmitOrderActivityV3.startActivity2(mBaseView.getRootActivity(), result.getData().shop_info, orderPreSult);
                    } else {
                        ToastHelper.showToastRes(null, R.string.order_submit_error_message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.showToastRes(null, R.string.order_submit_error_message);
            }
        }, mBaseView.getRootActivity(), true), shopId, 0);
    }

    public int getCheckTobaccoShopId() {
        return checkTobaccoShopId;
    }

    public void setCheckTobaccoShopId(int checkTobaccoShopId) {
        this.checkTobaccoShopId = checkTobaccoShopId;
    }

    public void loadData(boolean show) {


        if (mBaseView == null) {
            return;
        }

        // Drops overlapping calls: a call made while a load is running is neither queued nor
        // repeated later.
        if (loadingData) {
            return;
        }

        loadingData = true;
        PreItemBody body = OrderCartManager.getInstance().buildAllPreItemBody();
        App.getInstance().getSessionContext().getOAuthContext().getGlobalCartData(new ProSub<>(
                new HttpOnNextListener<Result<GlobalCartResult>>() {
                    @Override
                    public void onNext(Result<GlobalCartResult> result) {
                        loadingData = false;
                        if (mBaseView == null) {
                            return;
                        }

                        if (result.getCode() == 0) {
                            // An optional server message is shown alongside the cart data.
                            if (!TextUtils.isEmpty(result.getData().message)) {
                                mBaseView.showSuccessMessage(result.getData().message);
                            }
                            Integer[] invalidShopIds = result.getData().invalid_shop_ids;
                            // Shops the server reports as invalid have their local carts cleared
                            // before the list is shown.
                            if (invalidShopIds.length > 0) {
                                OrderCartManager.getInstance().clearCarts(invalidShopIds);
                            }

                            // Buyable shops come first, then unbuyable ones with appAdapterStatus
                            // set to false: can_buy [A, B] and cannot_buy [C] show as [A, B, C],
                            // with C's flag set to false.
                            List<GlobalCartShop> data = new ArrayList<>();
                            data.addAll(result.getData().can_buy);
                            for (GlobalCartShop shop : result.getData().cannot_buy) {
                                shop.appAdapterStatus = false;
                                data.add(shop);
                            }
                            mBaseView.showGlobalCart(data);
                        } else {
                            mBaseView.showErrorMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingData = false;
                        if (mBaseView == null) {
                            return;
                        }
                        mBaseView.showErrorMessage(null);
                    }
                }, new HttpCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling also clears the flag, so a later loadData can run.
                loadingData = false;
                mBaseView.showErrorMessage(null);
            }
        }, mBaseView.getRootActivity(), show), body);
    }
}

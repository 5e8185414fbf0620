package com.ralleria.customer.uiwest.shop;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the older shop pages (ShopDetailActivity and ShopDetailActivityEast): it loads the
 * whole shop with its menu in one request, then the full-off "god" foods in the shop's collect-bill
 * price range, and handles favourites and group orders.
 */
@Deprecated
public class ShopDetailPresenter extends BasePresenter<ShopDetailPresenter.View> {

    /**
     * The older shop pages as this presenter drives them.
     */
    public interface View extends ActivityProvider {

        int getShopId();

        int getGroupOrderId();

        void onShopDataLoaded(ShopData data);

        /**
         * Called after onShopDataLoaded when the shop was opened to repeat an order.
         */
        void onOrderItemsLoaded(ShopData data);

        void onFullOffGodFoodsLoaded(List<ShopFood> foods);

        void setFavorite(boolean isFav);

        void showError(String msg);
    }

    private List<ShopFood> fullOffGodFoods = new ArrayList<>();

    /**
     * Loads the shop; an order id above 0 also brings back that order's items.
     */
    public void getShopInfo(int shopId, int orderId) {
        if (mBaseView == null) {
            return;
        }
        App.getInstance().getSessionContext().getShopApi().getShopInfoById(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null && result.getData().shop_info != null) {
                    mBaseView.onShopDataLoaded(result.getData());
                    if (orderId > 0) {
                        mBaseView.onOrderItemsLoaded(result.getData());
                    }
                    loadFullOffGodFoods(result.getData().shop_info);
                } else {
                    mBaseView.showError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.showError("");
                }
            }
        }, mBaseView.getRootActivity(), true), shopId, orderId, 0);
    }

    /**
     * The East page loads the same shop data as the west one.
     */
    public void getShopInfoEast(int shopId, int orderId) {
        getShopInfo(shopId, orderId);
    }

    /**
     * Page 1 of the shop's foods priced between collect_bill_min and collect_bill_max; a failure
     * keeps the previous list.
     */
    private void loadFullOffGodFoods(ShopEn shop) {
        Map<String, String> map = new HashMap<>();
        map.put("min_price", String.valueOf(shop.collect_bill_min));
        map.put("max_price", String.valueOf(shop.collect_bill_max));
        map.put("page", "1");
        map.put("item_list_query_param", TextUtils.isEmpty(shop.item_list_query_param) ? "" : shop.item_list_query_param);
        App.getInstance().getSessionContext().getShopApi().getShopMiniDiscount(new ProSub<>(new HttpOnNextListener<Results<ShopFood>>() {
            @Override
            public void onNext(Results<ShopFood> results) {
                if (mBaseView == null || results.getCode() != 0 || results.getData() == null) {
                    return;
                }
                fullOffGodFoods = new ArrayList<>(results.getData());
                mBaseView.onFullOffGodFoodsLoaded(fullOffGodFoods);
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), false), shop.getId(), map);
    }

    public List<ShopFood> getFullOffGodFoods() {
        return fullOffGodFoods;
    }

    public void favShop(int shopId) {
        App.getInstance().getSessionContext().getShopApi().addFavShop(new ProSub<>(new FavListener(true), mBaseView.getRootActivity(), true), shopId);
    }

    public void unfavShop(int shopId) {
        App.getInstance().getSessionContext().getShopApi().delFavShop(new ProSub<>(new FavListener(false), mBaseView.getRootActivity(), true), shopId);
    }

    /**
     * Sets the favourite state to the requested one once the server accepts the change.
     */
    private class FavListener implements HttpOnNextListener<Result> {
        private final boolean fav;

        FavListener(boolean fav) {
            this.fav = fav;
        }

        @Override
        public void onNext(Result result) {
            if (mBaseView == null) {
                return;
            }
            if (result.getCode() == 0) {
                mBaseView.setFavorite(fav);
            } else {
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 0);
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Starts a group order with the current cart of the shop (or none); users who are not logged
     * in go to login first. On success the group order screen replaces this one.
     */
    public void createGroupOrder() {
        if (mBaseView == null || mBaseView.getRootActivity() == null) {
            return;
        }
        if (!App.getInstance().isLoggedIn()) {
            LoginActivity.start(mBaseView.getRootActivity());
            return;
        }
        int shopId = mBaseView.getShopId();
        PreOrderBody order = OrderCartManager.getInstance().buildSplitPreOrderBody(shopId);
        if (order == null) {
            order = new PreOrderBody<ShopFood>(shopId);
            order.shop_id = shopId;
        }
        App.getInstance().getSessionContext().getShopApi().createGroupOrder(new ProSub<>(new HttpOnNextListener<Result<GroupOrder>>() {
            @Override
            public void onNext(Result<GroupOrder> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    GroupOrderActivity.launch(mBaseView.getRootActivity(), result.getData().shop_id, result.getData().friends_order_id);
                    mBaseView.getRootActivity().finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.create_group_order_fail);
                }
            }
        }, mBaseView.getRootActivity(), true), order);
    }

    /**
     * Marks the shop notice as read; the answer is not used.
     */
    public void readShopNotice(int shopId) {
        App.getInstance().getSessionContext().getShopApi().readShopNotice(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), false), shopId);
    }
}

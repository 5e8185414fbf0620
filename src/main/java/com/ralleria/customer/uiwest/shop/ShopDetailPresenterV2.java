/*
 * Loads a shop detail page over HTTP and pushes each result to the attached view, re-checking
 * mBaseView in every callback before touching it. getShopBaseInfo fetches the shop's base info
 * into mData. At the same time it either replays a past order or validates the current cart.
 * continueShopData then starts the follow-up requests: discounted foods, the group order being
 * edited, hot sales, trade-in foods and the plus banner. Several of these read mData.shop_info, so
 * they must run only after the base info has arrived. Two flags record whether the edited group
 * order was loaded and whether the cart check finished; nothing resets them.
 */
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
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.ShopHotSaleInfo;
import com.ralleria.customer.sdk.model.shop.TradeInShopFoodResponse;
import com.ralleria.customer.sdk.model.shop.order.ShopBaseInfo;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.EASIPlusBanner;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.login.LoginActivity;
import com.ralleria.customer.ui.order.GroupOrderActivity;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailPresenterV2 extends BasePresenter<ShopDetailView> {

    /**
     * Last successful base-info payload. It stays null until getShopBaseInfo succeeds.
     * getGroupOrderInfo and getShopHotSale read mData.shop_info without checking it, so they
     * require it to be set.
     */
    private ShopBaseInfo mData;

    /**
     * Starts empty and is replaced with a new list, not mutated, on each successful discount load.
     * A reference taken earlier from getFullOffGodFoods keeps the old contents.
     */
    private List<ShopFood> mFullOffGodFoods;

    /**
     * Set true only by a code-0 response in getGroupOrderInfo.
     */
    private boolean getGroupOrderSuccess = false; // 是否获取到了正在编辑的团单信息

    /**
     * Set only in checkFoodItem, and only when the view reports the shop as not open at that
     * moment.
     */
    private boolean getGroupOrderCheckFoodItemSuccess = false; // 是否验证了Item, 预览状态下不需要验证

    public ShopDetailPresenterV2() {
        mFullOffGodFoods = new ArrayList<>();
    }

    /**
     * Validates the locally stored cart for shopId with the server. When the split body has items,
     * the checkShopCart response (code 0) is handed to the view as an order item. The view must be
     * attached here, because its root activity is read when the request is built.
     */
    public void checkFoodItem(int shopId) {
        PreItemBody preItemBody = OrderCartManager.getInstance().buildSplitOrderBody(shopId);

        // 有Cart，需要请求接口保证Cart有效
        if (preItemBody != null && preItemBody.items != null && preItemBody.items.size() != 0) {
            App.getInstance().getSessionContext().getOAuthContext().checkShopCart(new ProSub<>(new HttpOnNextListener<Result<ShopData.OrderItem>>() {

                @Override
                public void onNext(Result<ShopData.OrderItem> result) {
                    if (mBaseView != null && result.getCode() == 0) {
                        mBaseView.addOrderItem(result.getData());
                    }
                    // The flag is updated whether or not the response code was 0, so it marks that
                    // the check finished, not that it passed.
                    if (mBaseView != null && !mBaseView.isShopOpen()) {
                        getGroupOrderCheckFoodItemSuccess = true;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A network failure also counts as finished for the closed-shop flag; no error
                    // is shown.
                    if (mBaseView != null && !mBaseView.isShopOpen()) {
                        getGroupOrderCheckFoodItemSuccess = true;
                    }
                }
            }, mBaseView.getRootActivity(), false), shopId, preItemBody);
        } else {
            // With an empty or missing cart there is nothing to send, so the closed-shop flag is
            // set at once under the same condition.
            if (mBaseView != null && !mBaseView.isShopOpen()) {
                getGroupOrderCheckFoodItemSuccess = true;
            }
        }
    }

    /**
     * Starts the base-info request and, without waiting for it, one cart request. For example,
     * orderId 0 leads to checkFoodItem, while orderId 42 replays order 42 through orderAgain. The
     * two requests may complete in either order.
     */
    public void getShopBaseInfo(int shopId, int orderId) {
        if (mBaseView == null) {
            return;
        }
        App.getInstance().getSessionContext().getOAuthContext().getShopBaseInfoById(new ProSub<>(new HttpOnNextListener<Result<ShopBaseInfo>>() {

            @Override
            public void onNext(Result<ShopBaseInfo> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    // mData is stored before the view is told, so anything the view starts from
                    // showShopInfo already sees the new data.
                    mData = result.getData();
                    mBaseView.showShopInfo(result.getData());
                } else {
                    mBaseView.showError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                // Network failures reach the view as an empty message, unlike server errors, which
                // pass their message.
                mBaseView.showError("");
            }
        }, mBaseView.getRootActivity(), false), shopId);

        if (orderId > 0) {
            App.getInstance().getSessionContext().getOAuthContext().orderAgain(new ProSub<>(new HttpOnNextListener<Result<ShopData.OrderItem>>() {
                @Override
                public void onNext(Result<ShopData.OrderItem> result) {
                    if (mBaseView == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        mBaseView.addOrderItem(result.getData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }, mBaseView.getRootActivity(), false), shopId, orderId);
        } else {
            checkFoodItem(shopId);
        }

    }

    /**
     * Fetches the group order being edited for this shop, sending the view's current cart count.
     * It only runs while the shop is open. A code-0 reply sets getGroupOrderSuccess and adds the
     * returned items to the view. No activity is passed to ProSub here.
     */
    private void getGroupOrderInfo() {
        if (mBaseView == null || !mBaseView.isShopOpen()) {
            return;
        }
        App.getInstance().getSessionContext().getOAuthContext().getEditGroupOrderMenu(new ProSub<>(new HttpOnNextListener<Result<ShopData.OrderItem>>() {

            @Override
            public void onNext(Result<ShopData.OrderItem> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    getGroupOrderSuccess = true;
                    mBaseView.addOrderItem(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, null, false), mData.shop_info.getId(), mBaseView.getCartCount());
    }

    public boolean isGetGroupOrderSuccess() {
        return getGroupOrderSuccess;
    }

    public ShopData getNewData() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .serializeNulls()
                .create();
        return gson.fromJson(gson.toJson(mData), ShopData.class);
    }

    /**
     * Fires five independent requests in this order; their responses may arrive in any order.
     * riseFullOffGod silently skips when mData is missing, but getGroupOrderInfo and
     * getShopHotSale do not check it. Call this only after getShopBaseInfo has succeeded.
     */
    public void continueShopData(int shopId) {
        riseFullOffGod();
        getGroupOrderInfo();
        getShopHotSale(shopId);
        getTradeInFood(shopId);
        getEASIPlusBanner(false, false);
    }

    /**
     * On code 0 the view's setLoading receives true (unfavShop passes false). Otherwise a
     * non-empty server message is shown as a toast; network errors are ignored.
     */
    public void favShop(int shopId) {
        App.getInstance().getSessionContext().getOAuthContext().addFavShop(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.setLoading(true);
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true), shopId);
    }

    public void unfavShop(int shopId) {
        App.getInstance().getSessionContext().getOAuthContext().delFavShop(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.setLoading(false);
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true), shopId);
    }

    /**
     * Refreshes the cart manager's trade-in data for shopId. This happens even with no view
     * attached, since only refreshCart needs mBaseView.
     */
    public void getTradeInFood(int shopId) {
        App.getInstance().getSessionContext().getOAuthContext().getShopTradeInFoodInfo(new ProSub<>(new HttpOnNextListener<Result<TradeInShopFoodResponse>>() {
            @Override
            public void onNext(Result<TradeInShopFoodResponse> result) {
                if (result.getCode() == 0) {
                    // Assumes a code-0 reply carries data; the offered list and the maximum number
                    // of swaps are stored together.
                    OrderCartManager.getInstance().updateTradeInFoods(shopId, result.getData().full_change_data, result.getData().max_change_item_num);
                    if (mBaseView != null) {
                        mBaseView.refreshCart();
                    }
                } else {
                    // On a server error, trade-in data is reset to no list and a limit of 0.
                    OrderCartManager.getInstance().updateTradeInFoods(shopId, null, 0);
                }
                // Runs on both branches, after the new trade-in data is stored, and before
                // listeners are notified.
                OrderCartManager.getInstance().removeTradeInFoods(shopId);
                OrderCartManager.getInstance().notifyCartChanged(shopId);
            }

            @Override
            public void onError(Throwable e) {
                // The error path clears and removes trade-in foods the same way, but does not call
                // notifyCartChanged.
                OrderCartManager.getInstance().updateTradeInFoods(shopId, null, 0);
                OrderCartManager.getInstance().removeTradeInFoods(shopId);
            }

        }, null, false), shopId);
    }

    /**
     * Sends the cart's pre-item body and the shop's list query parameter, using "" when that
     * parameter is null or empty. A code-0 reply shows hot sales; any other code or a network
     * error hides the content.
     */
    public void getShopHotSale(int shopId) {
        if (mBaseView == null) {
            return;
        }
        PreItemBody preCode = OrderCartManager.getInstance().buildPreItemBody(shopId);
        App.getInstance().getSessionContext().getOAuthContext().getShopHotSaleInfo(new ProSub<>(new HttpOnNextListener<Result<ShopHotSaleInfo>>() {

            @Override
            public void onNext(Result<ShopHotSaleInfo> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.showHotSale(result.getData());
                } else {
                    mBaseView.hideContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.hideContent();
                }
            }
        }, null, false), shopId, preCode, TextUtils.isEmpty(mData.shop_info.item_list_query_param) ? "" : mData.shop_info.item_list_query_param);
    }

    /**
     * Opens a group order from the current cart. The view must be attached, since its activity is
     * read before any check. A logged-out user is sent to login and nothing is created.
     */
    public void createGroupOrder() {
        if (mBaseView.getRootActivity() == null) {
            return;
        }
        if (!App.getInstance().isLoggedIn()) {
            LoginActivity.start(mBaseView.getRootActivity());
            return;
        }

        PreOrderBody order = OrderCartManager.getInstance().buildSplitPreOrderBody(mBaseView.getFoodTypeCount());
        // With no usable cart, an empty PreOrderBody sized by the view's food type count is sent
        // instead.
        if (order == null) {
            order = new PreOrderBody<>(mBaseView.getFoodTypeCount());
        }

        App.getInstance().getSessionContext().getOrderContext().createGroupOrder(new ProSub<>(new HttpOnNextListener<Result<GroupOrder>>() {
            @Override
            public void onNext(Result<GroupOrder> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    // On success the group order screen opens with the returned shop and friends
                    // order ids, and this screen is finished. A code-0 reply without data falls to
                    // the toast branch.
                    GroupOrderActivity.launch(mBaseView.getRootActivity(), result.getData().shop_id, result.getData().friends_order_id);
                    mBaseView.getRootActivity().finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.create_group_order_fail);
            }
        }, mBaseView.getRootActivity(), true), order);
    }

    /**
     * Returns the live field, not a copy.
     */
    public List<ShopFood> getFullOffGodFoods() {
        return mFullOffGodFoods;
    }

    /**
     * Requests page 1 of discounted foods priced between the shop's collect_bill_min and
     * collect_bill_max. Each bound is turned into a string with String.valueOf. A code-0 reply
     * replaces mFullOffGodFoods with a copy and shows it; errors keep the previous list.
     */
    private void riseFullOffGod() {
        if (mData == null || mData.shop_info == null || mBaseView == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("min_price", String.valueOf(mData.shop_info.collect_bill_min));
        map.put("max_price", String.valueOf(mData.shop_info.collect_bill_max));
        // 搜索第一页
        map.put("page", "1");
        map.put("item_list_query_param", TextUtils.isEmpty(mData.shop_info.item_list_query_param) ? "" : mData.shop_info.item_list_query_param);

        App.getInstance().getSessionContext().getOAuthContext().getShopMiniDiscount(new ProSub<>(new HttpOnNextListener<Results<ShopFood>>() {
            @Override
            public void onNext(Results<ShopFood> results) {
                if (mBaseView == null) {
                    return;
                }
                if (results.getCode() == 0) {
                    mFullOffGodFoods = new ArrayList<>(results.getData());
                    mBaseView.showFoods(mFullOffGodFoods);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        }, mBaseView.getRootActivity(), false), mData.shop_info.getId(), map);
    }

    /**
     * Fire-and-forget: both callbacks ignore the outcome.
     */
    public void readShopNotice(int shopId) {
        App.getInstance().getSessionContext().getOrderContext().readShopNotice(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), false), shopId);
    }

    /**
     * refresh is passed to ProSub as one flag and its negation as the next. autoEASIPLusOpen only
     * travels through to showPlusBanner.
     */
    public void getEASIPlusBanner(boolean refresh, boolean autoEASIPLusOpen) {
        if (mBaseView == null) {
            return;
        }
        App.getInstance().getSessionContext().getUserContext().getEASIPlusBanner(new ProSub<>(new HttpOnNextListener<Result<EASIPlusBanner>>() {
            @Override
            public void onNext(Result<EASIPlusBanner> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.showPlusBanner(result.getData(), autoEASIPLusOpen);
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), refresh, !refresh));
    }

    /**
     * Loads one item by itemId and shows its spec. When checkAct is set and the item no longer has
     * an activity, a toast warns, but the spec is still shown. checkBusiness is passed on as 1 or
     * 0. A non-zero code, missing data or a network error all show the "food deleted" toast.
     */
    public void getFoodDetail(int shopId, int itemId, boolean checkAct, boolean checkBusiness, String source) {
        App.getInstance().getSessionContext().getOAuthContext().getFoodItem(new ProSub<>(new HttpOnNextListener<Result<ShopFood>>() {
            @Override
            public void onNext(Result<ShopFood> result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    if (checkAct && !result.getData().hasAct()) {
                        ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.food_act_done);
                    }
                    mBaseView.updateFoodSpec(result.getData(), checkBusiness ? 1 : 0, source);
                } else {
                    ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.food_deleted);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                ToastHelper.showToastRes(mBaseView.getRootActivity(), R.string.food_deleted);
            }
        }, null, false), itemId);
    }

    public boolean isGetGroupOrderCheckFoodItemSuccess() {
        return getGroupOrderCheckFoodItemSuccess;
    }

}

/*
 * Drives a group-order screen by calling session network services and routing each reply into the
 * attached view. loadData fetches the order, and showOrderData either renders it or finishes the
 * activity, depending on friends_order_status. lockOrder needs the shop record, so it fetches it
 * first through getShopData when shopEn is unset. A successful lock either hands off to
 * SubmitOrderActivityV3 or shows the changed lock data for confirmation. shopEn and
 * groupOrderLockData are cached across calls, and every callback returns early once mBaseView is
 * null.
 */
package com.ralleria.customer.ui.order.presenter;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.contract.GroupOrderView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.uiwest.shop.SubmitOrderActivityV3;
import com.ralleria.customer.utils.ToastHelper;

public class GroupOrderPresenter extends BasePresenter<GroupOrderView> {

    /**
     * Shop record needed to open the submit screen and to clear the cart. It is set by getShopData
     * or by a refresh in loadData, and reset to null at the start of each refresh.
     */
    private ShopEn shopEn;
    /**
     * Result of the last successful lock, reused by hasReadTobacco so it can skip a second lock
     * request.
     */
    private GroupOrderLockData groupOrderLockData;
    /**
     * Guards loadData against overlapping requests; it is true only while a group-order load is in
     * flight.
     */
    private boolean loadData = false;

    /**
     * Looks up the shop by the view's getPageSize() value. On code 0 it stores shop_info and
     * re-enters lockOrder, which then takes the lock branch because shopEn is set.
     */
    private void getShopData() {
        App.getInstance().getSessionContext().getOAuthContext().getEnShopInfoById(new ProSub(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
            }

            @Override
            public void onNext(Result<ShopData> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    shopEn = result.getData().shop_info;
                    lockOrder();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }
        }, mBaseView.getRootActivity(), true), mBaseView.getPageSize(), 0, 0, 0);
    }

    /**
     * Pushes next_query_sleep_time to the view before checking the status, so the polling interval
     * is updated even when the screen is about to close.
     */
    private void showOrderData(GroupOrder groupOrder) {
        if (groupOrder == null) return;
        if (mBaseView == null) return;
        mBaseView.setStatus(groupOrder.next_query_sleep_time);
        // An empty status cannot be routed, so the screen is closed instead of rendered.
        if (TextUtils.isEmpty(groupOrder.friends_order_status)) {
            mBaseView.getRootActivity().finish();
            return;
        }
        switch (groupOrder.friends_order_status) {
            // "locked" only hides the loading state and refreshes the detail, while "created" also
            // redraws the main order section. Any other value closes the screen.
            case "locked":
                mBaseView.hideLoading();
                mBaseView.showGroupOrderDetail(groupOrder);
                break;
            case "created":
                mBaseView.showGroupOrder(groupOrder);
                mBaseView.showGroupOrderDetail(groupOrder);
                break;
            default:
                mBaseView.getRootActivity().finish();
                break;
        }
    }

    /**
     * Cancels the group order identified by getPageIndex() and switches the view to its empty
     * state when the server returns code 0.
     */
    public void closeOrder() {
        if (mBaseView == null) return;
        if (!App.getInstance().isLoggedIn()) {
            mBaseView.showNoData();
        }
        App.getInstance().getSessionContext().getDaoSession().cancelGroupOrder(new ProSub<Result>(new HttpOnNextListener<Result>() {

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
            }

            @Override
            public void onNext(Result result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    mBaseView.showNoData();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }
        }, mBaseView.getRootActivity(), true), mBaseView.getPageIndex());
    }

    /**
     * Removes one participant. customerTotal and customerId are forwarded unchanged to the
     * request. When self is true and the shop is known, the local cart for that shop is cleared
     * before the returned order is redisplayed.
     */
    public void deleteCustomer(int customerTotal, String customerId, boolean self) {
        if (mBaseView == null) return;
        App.getInstance().getSessionContext().getDaoSession().groupOrderDeleteUser(new ProSub<Result<GroupOrder>>(new HttpOnNextListener<Result<GroupOrder>>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
            }

            @Override
            public void onNext(Result<GroupOrder> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    if (self && shopEn != null) {
                        OrderCartManager.getInstance().clearShopCart(shopEn.getId());
                    }
                    showOrderData(result.getData());
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }
        }, mBaseView.getRootActivity(), true), mBaseView.getPageIndex(), customerTotal, customerId);
    }

    /**
     * Clears the cart stored under getPageSize(), then reopens the shop food screen with the same
     * getPageSize() and getPageIndex() values.
     */
    public void editMenu() {
        if (mBaseView == null) return;
        OrderCartManager.getInstance().clearShopCart(mBaseView.getPageSize());
        ShopNavigator.openShopFood(mBaseView.getRootActivity(), mBaseView.getPageSize(), mBaseView.getPageIndex());
    }

    /**
     * If a lock result and the shop are both cached, goes straight to submission with the cached
     * pre_data and friends_order_id. Otherwise it restarts the lock flow.
     */
    public void hasReadTobacco() {
        if (groupOrderLockData != null && shopEn != null) {
            SubmitOrderActivityV3.startActivityForGroup(mBaseView.getRootActivity(), shopEn, groupOrderLockData.pre_data, groupOrderLockData.friends_order_id);
            mBaseView.getRootActivity().finish();
        } else {
            lockOrder();
        }
    }

    public void loadData(boolean isRefresh) {
        if (mBaseView == null) {
            return;
        }
        // A second call while a load is pending just ends the view's refresh indicator, so no
        // duplicate request is sent.
        if (loadData) {
            mBaseView.finishRefresh();
            return;
        }
        loadData = true;
        App.getInstance().getSessionContext().getDaoSession().loadGroupOrderData(new ProSub<Result<GroupOrder>>(new HttpOnNextListener<Result<GroupOrder>>() {
            @Override
            public void onError(Throwable e) {
                // Reset before the mBaseView check, so a view that detaches mid-request does not
                // leave later loads blocked.
                loadData = false;
                if (mBaseView == null) return;
                mBaseView.finishRefresh();
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
            }

            @Override
            public void onNext(Result<GroupOrder> result) {
                loadData = false;
                if (mBaseView == null) return;
                mBaseView.finishRefresh();
                if (result.getCode() == 0) {
                    showOrderData(result.getData());
                } else if (result.getCode() == 801) {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                    mBaseView.getRootActivity().finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }
        }, mBaseView.getRootActivity(), isRefresh), mBaseView.getPageIndex());
        // On refresh the cached shop is dropped and fetched again in parallel with the order load,
        // with errors ignored. If this fetch fails, shopEn stays null and a later lockOrder
        // fetches it through getShopData.
        if (isRefresh) {
            shopEn = null;
            App.getInstance().getSessionContext().getOAuthContext().getEnShopInfoById(new ProSub(new HttpOnNextListener<Result<ShopData>>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Result<ShopData> result) {
                    if (result.getCode() == 0) {
                        shopEn = result.getData().shop_info;
                    }
                }
            }, mBaseView.getRootActivity(), false), mBaseView.getPageSize(), 0, 0, 0);
        }
    }

    /**
     * Two-step flow. With no cached shop, it delegates to getShopData, which calls back here once
     * shopEn is filled.
     */
    public void lockOrder() {
        if (mBaseView == null) return;
        if (shopEn == null) {
            getShopData();
        } else {
            App.getInstance().getSessionContext().getDaoSession().lockGroupOrder(new ProSub<Result<GroupOrderLockData>>(new HttpOnNextListener<Result<GroupOrderLockData>>() {
                @Override
                public void onError(Throwable e) {
                    if (mBaseView == null) return;
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
                }

                @Override
                public void onNext(Result<GroupOrderLockData> result) {
                    if (mBaseView == null) return;
                    if (result.getCode() == 0) {
                        // Cached before branching, so hasReadTobacco can reuse it after the user
                        // confirms the changed lock data.
                        groupOrderLockData = result.getData();
                        mBaseView.hideLoading();
                        // When is_change is set, the view shows the lock data with the shop for
                        // review. Otherwise the submit screen opens immediately and this screen
                        // finishes.
                        if (result.getData().is_change) {
                            mBaseView.showLockData(result.getData(), shopEn);
                        } else {
                            SubmitOrderActivityV3.startActivityForGroup(mBaseView.getRootActivity(), shopEn, result.getData().pre_data, result.getData().friends_order_id);
                            mBaseView.getRootActivity().finish();
                        }
                    } else {
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                    }
                }
            }, mBaseView.getRootActivity(), true, false), mBaseView.getPageIndex());
        }
    }

    /**
     * Releases the lock on the order identified by getPageIndex() and re-renders the order
     * returned by the server, which routes by status like a normal load.
     */
    public void unlockOrder() {
        if (mBaseView == null) return;
        App.getInstance().getSessionContext().getDaoSession().unlockGroupOrder(new ProSub<Result<GroupOrder>>(new HttpOnNextListener<Result<GroupOrder>>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) return;
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.request_fail), 5);
            }

            @Override
            public void onNext(Result<GroupOrder> result) {
                if (mBaseView == null) return;
                if (result.getCode() == 0) {
                    showOrderData(result.getData());
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), result.getMessage(), 5);
                }
            }
        }, mBaseView.getRootActivity(), true), mBaseView.getPageIndex());
    }
}

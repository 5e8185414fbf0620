/*
 * Loads a shop's menu in slices that can grow in both directions, tracked by two cursor strings:
 * preQuery for content above the loaded range and nextQuery for content below. A replace load (a
 * refresh or a new key) clears both cursors and cancels pending requests; the first and last foods
 * of the response then supply new cursors according to each item's slip_direction_up flag. Paging
 * loads use the matching cursor, clear it while the request is in flight, and set it again from
 * the response. Results go to the view with the replace and direction flags.
 */
package com.ralleria.customer.uiwest.shop;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.ShopFoodView;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.shop.adapter.StaggerShopFoodAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopMenuPresenter extends BasePresenter<ShopFoodView> {
    /**
     * 0 until setShopId is called; every request sends it.
     */
    private int shopId = 0;
    /**
     * Holds only the latest subscription, while mDisposables holds all of them.
     */
    protected Disposable mDisposable;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * An empty or null cursor means there is no more content in that direction, and
     * loadShopMenu(boolean, boolean) then refuses to load.
     */
    private String preQuery = "";
    private String nextQuery = "";
    /**
     * Key of the last replace load, reused by loadRefresh.
     */
    private String refreshQuery = "";

    @Override
    public void detachView() {
        super.detachView();
        // Cancels in-flight requests so that no callback reaches a detached view.
        unDisposable();
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * clear() disposes the tracked subscriptions but leaves the container usable, so later loads
     * can still be added to it.
     */
    public void unDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposables.clear();
    }

    public String getNextQuery() {
        return nextQuery;
    }

    public String getPreQuery() {
        return preQuery;
    }

    /**
     * Repeats the last replace key, or an empty key if no replace has run yet.
     */
    public void loadRefresh() {
        loadShopMenu(refreshQuery, true);
    }

    /**
     * Pages downward. When nextQuery is empty no request is made, and the false result is
     * discarded.
     */
    public void loadMore() {
        loadShopMenu(false, true);
    }

    /**
     * Returns false without making a request when a requested direction has no cursor. If both
     * flags are true, both cursors must be present and preQuery is used.
     */
    public boolean loadShopMenu(boolean preLoad, boolean nextLoad) {
        if (preLoad && TextUtils.isEmpty(preQuery)) {
            return false;
        }
        if (nextLoad && TextUtils.isEmpty(nextQuery)) {
            return false;
        }
        loadShopMenu(preLoad ? preQuery : nextQuery, preLoad, nextLoad, false);
        return true;
    }

    public void loadShopMenu(String key, boolean isReplace) {
        loadShopMenu(key, false, false, isReplace);
    }

    /**
     * key selects the slice to load. isReplace starts a fresh list, while preLoad and nextLoad
     * mark a paging load upward or downward.
     */
    public void loadShopMenu(String key, boolean preLoad, boolean nextLoad, boolean isReplace) {
        if (mBaseView == null) return;

        // A replace shows the loading status, records the key for refresh and cancels pending
        // loads before the new request starts.
        if (isReplace) {
            refreshQuery = key;
            mBaseView.setLoadStatus(StaggerShopFoodAdapter.LoadStatus.Loading);
            unDisposable();
        }
        if (isReplace) {
            preQuery = null;
            nextQuery = null;
        }
        // The cursor for the load direction is cleared before the request, so repeated scroll
        // triggers return false until the response sets it again, and it stays null if the load
        // fails. Any call without preLoad clears nextQuery, replace loads included.
        if (preLoad) {
            preQuery = null;
        } else {
            nextQuery = null;
        }
        // Every subscription is tracked. A replace disposes all of them, including paging loads
        // still in flight.
        mDisposable = App.getInstance().getSessionContext().getOAuthContext().getShopFoodByPageObservable(shopId, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopFoods -> {
                    if (mBaseView == null) return;
                    if (shopFoods.getCode() == 0) {
                        // An empty list updates no cursor, so both directions stay as they were
                        // cleared above.
                        int count = shopFoods.getData().size();
                        //根据是否向上滑动加载，返回一个或2个查询字符串
                        if (count == 1) {
                            ShopFood shopFood = shopFoods.getData().get(0);
                            // With a single item, that food decides the cursor. On a replace, its
                            // direction flag picks which cursor to set. On a paging load, a flag
                            // pointing away from the load direction clears that cursor and ends
                            // paging there; for example, a downward load whose only item has
                            // slip_direction_up true leaves nextQuery null.
                            if (!TextUtils.isEmpty(shopFood.items_query_param)) {
                                if (isReplace) {
                                    if (shopFood.slip_direction_up) {
                                        preQuery = shopFood.items_query_param;
                                    } else {
                                        nextQuery = shopFood.items_query_param;
                                    }
                                } else {
                                    if (preLoad) {
                                        if (shopFood.slip_direction_up) {
                                            preQuery = shopFood.items_query_param;
                                        } else {
                                            preQuery = null;
                                        }
                                    } else {
                                        if (shopFood.slip_direction_up) {
                                            nextQuery = null;
                                        } else {
                                            nextQuery = shopFood.items_query_param;
                                        }
                                    }
                                }
                            }
                        } else if (count > 1) {
                            // The last item is read before the first, so if both point the same
                            // way the first item's cursor wins. For example, a first item pointing
                            // up with key a and a last item pointing down with key b give preQuery
                            // a and nextQuery b.
                            if (isReplace) {
                                //替换数据时，返回2组查询字符串，本次加载数据的首尾
                                ShopFood shopFood = shopFoods.getData().get(count - 1);
                                if (!TextUtils.isEmpty(shopFood.items_query_param)) {
                                    if (shopFood.slip_direction_up) {
                                        preQuery = shopFood.items_query_param;
                                    } else {
                                        nextQuery = shopFood.items_query_param;
                                    }
                                }
                                shopFood = shopFoods.getData().get(0);
                                if (!TextUtils.isEmpty(shopFood.items_query_param)) {
                                    if (shopFood.slip_direction_up) {
                                        preQuery = shopFood.items_query_param;
                                    } else {
                                        nextQuery = shopFood.items_query_param;
                                    }
                                }
                            } else {
                                // A paging load reads only the edge it grew from, and that item's
                                // direction flag, not preLoad, picks which cursor receives the
                                // value.
                                if (preLoad) {
                                    //向上滑动加载，返回加载数据的头部
                                    ShopFood shopFood = shopFoods.getData().get(0);
                                    if (!TextUtils.isEmpty(shopFood.items_query_param)) {
                                        if (shopFood.slip_direction_up) {
                                            preQuery = shopFood.items_query_param;
                                        } else {
                                            nextQuery = shopFood.items_query_param;
                                        }
                                    }
                                } else {
                                    //向下滑动加载，返回加载数据的尾部
                                    ShopFood shopFood = shopFoods.getData().get(count - 1);
                                    if (!TextUtils.isEmpty(shopFood.items_query_param)) {
                                        if (shopFood.slip_direction_up) {
                                            preQuery = shopFood.items_query_param;
                                        } else {
                                            nextQuery = shopFood.items_query_param;
                                        }
                                    }
                                }
                            }
                        }
                        // Every code-0 response reports Complete and passes the list to the view,
                        // even when the list is empty.
                        mBaseView.setLoadStatus(StaggerShopFoodAdapter.LoadStatus.Complete);
                        mBaseView.showFoodList(shopFoods.getData(), isReplace, preLoad);
                    } else {
                        // A failed replace shows the Failed status, while a failed paging load
                        // only hides the loading indicator and keeps the current list.
                        if (isReplace) {
                            mBaseView.setLoadStatus(StaggerShopFoodAdapter.LoadStatus.Failed);
                        } else {
                            mBaseView.hideLoading();
                        }
                    }
                }, throwable -> {
                    // Thrown errors follow the same split as a non-zero code.
                    if (mBaseView == null) return;
                    if (isReplace) {
                        mBaseView.setLoadStatus(StaggerShopFoodAdapter.LoadStatus.Failed);
                    } else {
                        mBaseView.hideLoading();
                    }
                });
        mDisposables.add(mDisposable);
    }
}

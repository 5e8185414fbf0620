/*
 * Declares a group order screen that shows a GroupOrder, its detail, and lock data together with
 * the ShopEn it belongs to. It also takes a status value and a no-data state, and ends loading and
 * refresh.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.grouporder.GroupOrder;
import com.ralleria.customer.sdk.model.grouporder.GroupOrderLockData;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface GroupOrderView extends ActivityProvider {
    void showGroupOrder(GroupOrder data);

    void hideLoading();

    /**
     * The view supplies its current page index and page size, so callers read paging state from it
     * and do not keep their own.
     */
    int getPageIndex();

    void showLockData(GroupOrderLockData groupOrderLockData, ShopEn shopEn);

    void showNoData();

    void setStatus(int status);

    void showGroupOrderDetail(GroupOrder groupOrder);

    void finishRefresh();

    int getPageSize();
}

/*
 * Pages through one shop's review list and publishes each result as LiveStateData on listState.
 * Request parameters live in one shared map: start_key holds the paging cursor returned by the
 * server and query_key the search text. setShopId, refreshList and search all go through
 * requestList, which updates the cursor from each successful response before posting the converted
 * list.
 */
package com.ralleria.toshop.review.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.toshop.model.ToShopShopReviewListDTO;
import com.ralleria.toshop.model.review.ToShopShopReviewListBean;

import java.util.HashMap;
import java.util.Map;

public class ToShopReviewViewModel extends ViewModel {
    private int shopId;
    /**
     * Sent with every request; this class writes only start_key and query_key into it.
     */
    private Map<String, String> queryParams = new HashMap<>(4);

    private MutableLiveData<LiveStateData<ToShopShopReviewListBean>> listState = new MutableLiveData<>();

    public MutableLiveData<LiveStateData<ToShopShopReviewListBean>> getListState() {
        return listState;
    }

    /**
     * A refresh drops the cursor so the first page is fetched; a non-refresh call sends the stored
     * cursor to get the next page.
     */
    public void refreshList(boolean isRefresh) {
        if (isRefresh) {
            queryParams.remove("start_key");
        }
        requestList(isRefresh);
        listState.setValue(new LiveStateData<ToShopShopReviewListBean>(1));
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
        // Unlike refreshList, this posts no state 1 and leaves any existing start_key and
        // query_key in the map.
        requestList(true);
    }

    private void requestList(boolean isRefresh) {
        App.getInstance().getSessionContext().getToShopApi().getShopReviewList(shopId, queryParams, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopShopReviewListDTO>>() {
            @Override
            public void onNext(Result<ToShopShopReviewListDTO> data) {
                if (data.getCode() == 0) {
                    String next = data.getData().next_key;
                    // An empty or null next_key removes the cursor, so a later non-refresh call
                    // sends no start_key and gets the same request as the first page.
                    if (!TextUtils.isEmpty(next)) queryParams.put("start_key", next);
                    else queryParams.remove("start_key");
                    listState.setValue(new LiveStateData<ToShopShopReviewListBean>(2).setData(GsonUtils.convert(data.getData(), ToShopShopReviewListBean.class)).setRefresh(isRefresh).setNext(next));
                } else {
                    listState.setValue(new LiveStateData<ToShopShopReviewListBean>(4).setRefresh(isRefresh).setMsg(data.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                listState.setValue(new LiveStateData<ToShopShopReviewListBean>(4).setRefresh(isRefresh));
            }
        }));
    }

    /**
     * query_key is never removed, so later refreshes keep filtering by it, and start_key is
     * dropped so a new search starts from its first page.
     */
    public void search(String query) {
        queryParams.remove("start_key");
        queryParams.put("query_key", query);
        requestList(true);
        listState.setValue(new LiveStateData<ToShopShopReviewListBean>(1));
    }
}

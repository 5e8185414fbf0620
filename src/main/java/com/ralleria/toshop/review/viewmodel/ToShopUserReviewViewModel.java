/*
 * Pages through the user's reviews for a shop, publishing each page as a list of
 * ToShopReviewItemBean wrapped in LiveStateData. The cursor lives in nextKey: a refresh resets it,
 * each successful response replaces it, and loadMore refuses to page once it is empty.
 */
package com.ralleria.toshop.review.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopReviewDetailDTO;
import com.ralleria.toshop.model.review.ToShopReviewItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ToShopUserReviewViewModel extends ViewModel {
    private String nextKey;
    private int shopId;

    private MutableLiveData<LiveStateData<List<ToShopReviewItemBean>>> listState = new MutableLiveData<>();

    public MutableLiveData<LiveStateData<List<ToShopReviewItemBean>>> getListState() {
        return listState;
    }

    /**
     * Returns false with no request when more pages are asked for but no cursor is held, for
     * example before the first response or after one with an empty next key; returns true once a
     * request is issued.
     */
    public boolean loadMore(boolean isRefresh) {
        if (isRefresh) {
            // Reset before requestList reads nextKey, so the refresh request goes out with an
            // empty cursor.
            nextKey = "";
        } else if (TextUtils.isEmpty(nextKey)) {
            return false;
        }
        requestList(isRefresh);
        return true;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
        requestList(true);
    }

    private void requestList(boolean isRefresh) {
        App.getInstance().getSessionContext().getToShopApi().getUserReviewList(shopId, nextKey, new BaseProgressSubscriber<>(new HttpOnNextListener<Results<ToShopReviewDetailDTO>>() {
            @Override
            public void onNext(Results<ToShopReviewDetailDTO> data) {
                if (data.getCode() == 0) {
                    // Replaced even with a null or empty value, which makes later loadMore(false)
                    // calls return false.
                    nextKey = data.getNextKey();
                    listState.setValue(new LiveStateData<List<ToShopReviewItemBean>>(2)
                            .setData(GsonUtils.convertByType(data.getData(), new TypeToken<List<ToShopReviewItemBean>>() {
                            }.getType())).setRefresh(isRefresh).setNext(nextKey));
                } else {
                    listState.setValue(new LiveStateData<List<ToShopReviewItemBean>>(4).setRefresh(isRefresh).setMsg(data.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                listState.setValue(new LiveStateData<List<ToShopReviewItemBean>>(4).setRefresh(isRefresh));
            }
        }));
    }
}

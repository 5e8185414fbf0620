/*
 * Loads a single review by id and publishes the outcome on a LiveData of LiveStateData. loadDetail
 * stores the id and fires the request; on success the callback converts the response DTO into a
 * ToShopReviewItemBean through GsonUtils, otherwise it posts an error state.
 */
package com.ralleria.toshop.review.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.toshop.model.ToShopReviewDetailDTO;
import com.ralleria.toshop.model.review.ToShopReviewItemBean;

public class ToShopReviewDetailViewModel extends ViewModel {

    /**
     * Kept in a field because requestDetail takes no arguments and reads the id set by the latest
     * loadDetail call.
     */
    private String reviewId;

    private MutableLiveData<LiveStateData<ToShopReviewItemBean>> detailState = new MutableLiveData<>();

    public MutableLiveData<LiveStateData<ToShopReviewItemBean>> getDetailState() {
        return detailState;
    }

    public void loadDetail(String reviewId) {
        this.reviewId = reviewId;
        requestDetail();
    }


    private void requestDetail() {
        App.getInstance().getSessionContext().getToShopApi().getReviewDetail(reviewId, new BaseProgressSubscriber<>(new HttpOnNextListener<Result<ToShopReviewDetailDTO>>() {
            @Override
            public void onNext(Result<ToShopReviewDetailDTO> data) {
                // A result code of 0 is the only success case; any other code posts state 4
                // carrying the server message.
                if (data.getCode() == 0) {
                    detailState.setValue(new LiveStateData<ToShopReviewItemBean>(2).setData(GsonUtils.convert(data.getData(), ToShopReviewItemBean.class)));
                } else {
                    detailState.setValue(new LiveStateData<ToShopReviewItemBean>(4).setMsg(data.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures here post state 4 with no message, so observers get null from getMsg.
                detailState.setValue(new LiveStateData<>(4));
            }
        }));
    }
}

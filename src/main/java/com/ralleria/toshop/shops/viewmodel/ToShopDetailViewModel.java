/*
 * Holds the LiveData a shop detail screen observes and fills it from the to-shop API with shop
 * info, vouchers, combos, reviews, share data and a pre-order. The loaders for shop info,
 * vouchers, combos and reviews share requestCount through onRequestDone, and requestState moves to
 * state 2 once that count reaches 4. loadShopInfo resets the count and posts state 0, so it should
 * be called first in each load cycle, before the other three responses can arrive. loadShare is
 * outside that count, and submitPreOrder sets requestState on its own to state 1 and then state 2.
 */
package com.ralleria.toshop.shops.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopComboDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopDetailReviewDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopPreOrderDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopShareDTO;
import com.ralleria.customer.sdk.toshop.model.ToShopVoucherDTO;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.toshop.model.RequestState;
import com.ralleria.toshop.model.ToShopComboBean;
import com.ralleria.toshop.model.ToShopInfoBean;
import com.ralleria.toshop.model.ToShopPreOrderBean;
import com.ralleria.toshop.model.ToShopShareBean;
import com.ralleria.toshop.model.ToShopVoucherBean;
import com.ralleria.toshop.review.viewmodel.ToShopDetailReviewBean;
import com.google.common.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ToShopDetailViewModel extends ViewModel {
    private MutableLiveData<ToShopInfoBean> shopInfo = new MutableLiveData<>();
    private MutableLiveData<List<ToShopVoucherBean>> vouchers = new MutableLiveData<>();
    private MutableLiveData<List<ToShopComboBean>> combos = new MutableLiveData<>();
    private MutableLiveData<ToShopDetailReviewBean> reviews = new MutableLiveData<>();
    private MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    private MutableLiveData<ToShopPreOrderBean> preOrder = new MutableLiveData<>();
    private MutableLiveData<ToShopShareBean> share = new MutableLiveData<>();

    /**
     * Number of detail requests finished since the last loadShopInfo call; only onRequestDone
     * raises it and only loadShopInfo resets it.
     */
    private int requestCount = 0;

    public static class DetailBundle {
    }

    public ToShopDetailViewModel() {
        new MutableLiveData<DetailBundle>();
    }

    /**
     * A failed or nonzero shop-info response is never counted, so the count then stops at 3 and
     * state 2 is not posted over the state 4 that loader set. Because the check is >= rather than
     * ==, a loader that runs again without a reset posts state 2 again.
     */
    private void onRequestDone() {
        ++requestCount;
        // 店铺信息、代金券、套餐、评价四个请求都结束后才算加载完成
        if (requestCount >= 4) {
            requestState.setValue(new RequestState(2, null));
        }
    }

    public MutableLiveData<ToShopInfoBean> getShopInfo2() {
        return shopInfo;
    }

    public MutableLiveData<List<ToShopVoucherBean>> getVouchers() {
        return vouchers;
    }

    public MutableLiveData<List<ToShopComboBean>> getCombos() {
        return combos;
    }

    public MutableLiveData<ToShopDetailReviewBean> getReviews() {
        return reviews;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    public MutableLiveData<ToShopPreOrderBean> getPreOrder() {
        return preOrder;
    }


    public MutableLiveData<ToShopShareBean> getShare() {
        return share;
    }

    public void loadReviews(int shopId) {
        App.getInstance().getSessionContext().getToShopApi().getShopDetailReviews(shopId,
                new BaseProgressSubscriber<Result<ToShopDetailReviewDTO>>(new HttpOnNextListener<Result<ToShopDetailReviewDTO>>() {
                    @Override
                    public void onNext(Result<ToShopDetailReviewDTO> result) {
                        // A nonzero code leaves reviews unchanged, but the request still counts as
                        // finished so loading can complete without reviews.
                        if (result.getCode() == 0) {
                            reviews.setValue(GsonUtils.convert(result.getData(), ToShopDetailReviewBean.class));
                        }
                        onRequestDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures count as finished too; without this, one failed optional
                        // section would keep the screen from ever reaching state 2.
                        onRequestDone();
                    }
                }));
    }

    public void loadShare(int shopId) {
        App.getInstance().getSessionContext().getToShopApi().getShareShopData(shopId,
                new BaseProgressSubscriber<Result<ToShopShareDTO>>(new HttpOnNextListener<Result<ToShopShareDTO>>() {
                    @Override
                    public void onNext(Result<ToShopShareDTO> result) {
                        // Share data is published only on code 0; neither path touches
                        // requestCount or requestState, so sharing never changes the loading
                        // state.
                        if (result.getCode() == 0) {
                            share.setValue(GsonUtils.convert(result.getData(), new TypeToken<ToShopShareBean>() {
                            }.getType()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void loadCombos(int shopId) {
        App.getInstance().getSessionContext().getToShopApi().getComboList(shopId,
                new BaseProgressSubscriber<Results<ToShopComboDTO>>(new HttpOnNextListener<Results<ToShopComboDTO>>() {
                    @Override
                    public void onNext(Results<ToShopComboDTO> result) {
                        // As with reviews, a nonzero code keeps the previous list, and both paths
                        // still count the request.
                        if (result.getCode() == 0) {
                            combos.setValue(GsonUtils.convert(result.getData(), new TypeToken<List<ToShopComboBean>>() {
                            }.getType()));
                        }
                        onRequestDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestDone();

                    }
                }));
    }

    public void loadShopInfo(int shopId) {
        // Resets the shared counter and posts state 0 before the request is sent; completions from
        // the other loaders count toward this cycle only if they arrive after this call.
        requestCount = 0;
        requestState.setValue(new RequestState(0, null));
        App.getInstance().getSessionContext().getToShopApi().getShopInfo(shopId,
                new BaseProgressSubscriber<Result<ToShopInfoDTO>>(new HttpOnNextListener<Result<ToShopInfoDTO>>() {
                    @Override
                    public void onNext(Result<ToShopInfoDTO> result) {
                        // Only a successful shop-info response counts toward the four. A nonzero
                        // code posts state 4 with the server message, an error posts state 4 with
                        // no message, and neither calls onRequestDone.
                        if (result.getCode() == 0) {
                            shopInfo.setValue(GsonUtils.convert(result.getData(), ToShopInfoBean.class));
                            onRequestDone();
                        } else {
                            requestState.setValue(new RequestState(4, result.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestState.setValue(new RequestState(4, null));
                    }
                }));

    }

    public void loadVouchers(int shopId) {
        App.getInstance().getSessionContext().getToShopApi().getVoucherList(shopId,
                new BaseProgressSubscriber<Results<ToShopVoucherDTO>>(new HttpOnNextListener<Results<ToShopVoucherDTO>>() {
                    @Override
                    public void onNext(Results<ToShopVoucherDTO> result) {
                        if (result.getCode() == 0) {
                            // The TypeToken subclass carries the generic List<ToShopVoucherBean>
                            // type into the conversion; a nonzero code keeps the previous value
                            // but is still counted.
                            vouchers.setValue(GsonUtils.convert(result.getData(), new TypeToken<List<ToShopVoucherBean>>() {
                            }.getType()));
                        }
                        onRequestDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestDone();
                    }
                }));
    }

    /**
     * isVoucher picks item_type "voucher" or "combo", and voucherId is sent as item_id for either
     * type: isVoucher false, voucherId "12", itemCount 2 sends item_type "combo", item_id "12",
     * item_count 2. State 1 is posted before the call and state 2 after any response or error.
     * requestCount is left alone.
     */
    public void submitPreOrder(boolean isVoucher, String voucherId, int itemCount) {
        requestState.setValue(new RequestState(1, null));
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_type", isVoucher ? "voucher" : "combo");
        params.put("item_id", voucherId);
        params.put("item_count", itemCount);
        App.getInstance().getSessionContext().getToShopApi().preOrder(params,
                new BaseProgressSubscriber<Result<ToShopPreOrderDTO>>(new HttpOnNextListener<Result<ToShopPreOrderDTO>>() {
                    @Override
                    public void onNext(Result<ToShopPreOrderDTO> result) {
                        if (result.getCode() == 0) {
                            preOrder.setValue(GsonUtils.convert(result.getData(), ToShopPreOrderBean.class));
                        } else {
                            // On a nonzero code preOrder keeps its old value and the server
                            // message goes to showToastIfNotEmpty as a short toast.
                            ToastHelper.showToastIfNotEmpty(null, result.getMessage(), Toast.LENGTH_SHORT);
                        }
                        requestState.setValue(new RequestState(2, null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestState.setValue(new RequestState(2, null));
                        // Errors carry no server message, so the unknown_error string resource is
                        // shown instead.
                        ToastHelper.showToastIfNotEmpty(null, App.getInstance().getString(R.string.unknown_error), Toast.LENGTH_SHORT);
                    }
                }));
    }


}

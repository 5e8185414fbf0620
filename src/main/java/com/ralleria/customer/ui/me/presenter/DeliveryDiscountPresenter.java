/*
 * Loads delivery-fee discounts from the API and flattens them for a list view, and claims a single
 * discount. loadDiscountData sends the given filter map, turns each response group into a
 * DeliveryFeeDiscountBean by a Gson round trip, and emits one header row followed by that group's
 * items, each tagged with the group's type; getSwitchData does the tagging.
 * uploadDeliveryDiscountReceiveData posts the chosen item's id and, on success, changes that same
 * item and hands it back to the view. Both requests report only through mProxyView.
 */
package com.ralleria.customer.ui.me.presenter;

import android.util.Log;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.contract.DeliveryFeeView;
import com.ralleria.customer.model.OwnSerializableMap;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.home.request.ReceiveDeliveryFeeDiscountRequest;
import com.ralleria.customer.sdk.model.home.response.DeliveryFeeDiscountResponse;
import com.ralleria.customer.ui.base.BaseProxyPresenter;
import com.ralleria.customer.ui.me.presenter.discount.DeliveryDiscountView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class DeliveryDiscountPresenter extends BaseProxyPresenter<DeliveryFeeView> implements DeliveryDiscountView {
    private final static String TAG = "DeliveryDiscount";


    /**
     * Sets parentType on each item of the bean in place through peek and returns them in a new
     * list, so the returned entries are the bean's own DataDTO objects.
     */
    @NotNull
    private List<DeliveryFeeDiscountBean.DataDTO> getSwitchData(DeliveryFeeDiscountBean o) {
        List<DeliveryFeeDiscountBean.DataDTO> collect = o.getData().stream().peek(dataDTO -> {
            dataDTO.setParentType(o.getType());
        }).collect(Collectors.toList());
        return collect;
    }

    @Override
    public void loadDiscountData(OwnSerializableMap<String, Object> receiveParams) {
        // A null receiveParams sends an empty map, so the request goes out with no filters.
        Map<String, Object> params = null != receiveParams ? receiveParams.getMap() : new HashMap<>(8);
        App.getInstance().getSessionContext().getApiService().getDeliveryFeeDiscount(true, params, new ProSub<>(new HttpOnNextListener<Results<DeliveryFeeDiscountResponse>>() {
            @Override
            public void onError(Throwable e) {
                mProxyView.showEmpty();
            }

            @Override
            public void onNext(Results<DeliveryFeeDiscountResponse> result) {
                // A null result or any non-zero code shows the empty state and no list is pushed.
                if (null == result || result.getCode() != 0) {
                    mProxyView.showEmpty();
                    return;
                }
                List<DeliveryFeeDiscountResponse> datas = result.getData();
                List<DeliveryFeeDiscountBean.DataDTO> data = new ArrayList<>();
                // A null data list skips the loop, so showFeeList gets an empty list. Example:
                // groups with 2 and 3 items give 7 rows: header, 2 items, header, 3 items.
                Optional.ofNullable(datas).ifPresent(m -> m.stream().forEach(n -> {
                    long millis = System.currentTimeMillis();
                    String s = GsonUtils.toJson(n);
                    // Serialising the response and parsing it again copies the matching JSON
                    // fields into the bean type the list uses.
                    DeliveryFeeDiscountBean o = GsonUtils.fromJson(s, new TypeToken<DeliveryFeeDiscountBean>() {
                    }.getType());
                    // This row carries only the group's title and type and acts as the section
                    // header.
                    DeliveryFeeDiscountBean.DataDTO d = new DeliveryFeeDiscountBean.DataDTO();
                    d.setParentTitle(o.getTitle());
                    d.setParentType(o.getType());
                    data.add(d);
                    data.addAll(getSwitchData(o));
                    // Elapsed conversion time for this group in milliseconds, written to the error
                    // log.
                    long times = System.currentTimeMillis() - millis;
                    Log.e(TAG, "数据转换耗时：" + times);
                }));
                mProxyView.showFeeList(data);
            }
        }, mProxyView.getRootActivity(), false));
    }


    @Override
    public void uploadDeliveryDiscountReceiveData(DeliveryFeeDiscountBean.DataDTO deliveryFeeDiscountDataDTO) {
        ReceiveDeliveryFeeDiscountRequest request = new ReceiveDeliveryFeeDiscountRequest();
        request.setId(deliveryFeeDiscountDataDTO.getId());
        Map<String, Object> params = GsonUtils.convert(request, new TypeToken<Map<String, Object>>() {
        });
        App.getInstance().getSessionContext().getApiService().receiveDeliveryFeeDiscount(params, new ProSub<>(new HttpOnNextListener<Result>() {

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "receiveDeliveryFeeDiscount:" + e);
                mProxyView.showError(e.getMessage());
            }

            @Override
            public void onNext(Result result) {
                if (result.getCode() == 0) {
                    // The DTO passed in is changed in place, so any list holding it sees the new
                    // parentType too.
                    deliveryFeeDiscountDataDTO.setParentType("in_choose");
                    mProxyView.showFeeDetail(deliveryFeeDiscountDataDTO);
                } else {
                    mProxyView.showError(result.getMessage());
                }
            }
        }, mProxyView.getRootActivity(), false));


    }
}

/*
 * Runs two order-screen requests and forwards their outcomes to the proxy view. The first is a
 * price calculation for a pre-order body. The second fetches delivery-fee discount data, with its
 * query string parsed into request parameters. Discount responses are converted into
 * DeliveryFeeDiscountBean objects through a JSON round trip and flattened into one list of DataDTO
 * entries, each tagged with its parent's type.
 */
package com.ralleria.customer.ui.order.presenter;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.App;
import com.ralleria.customer.contract.OrderCalcView;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.home.response.DeliveryFeeDiscountResponse;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.ui.base.BaseProxyPresenter;
import com.ralleria.customer.ui.order.presenter.delivery.DeliveryFeeView;
import com.google.gson.reflect.TypeToken;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DeliveryFeePresenter extends BaseProxyPresenter<OrderCalcView> implements DeliveryFeeView {

    private final String AND_STR = "&";

    private final String EQUAL_STR = "=";

    @NotNull
    private Map<String, Object> getQueryMap(String query) {
        Map<String, Object> defaultMap = new HashMap<>(8);
        if (query != null) {
            String[] defaultParams = query.split(AND_STR);
            for (String param : defaultParams) {
                String[] nameAndValue = param.split(EQUAL_STR);
                if (nameAndValue.length == 2) {
                    defaultMap.put(nameAndValue[0], nameAndValue[1]);
                }
            }
        }
        return defaultMap;
    }

    /**
     * Sets each DTO's parent type to the bean's type and returns the same DTO objects in a new
     * list, in their original order.
     */
    private List<DeliveryFeeDiscountBean.DataDTO> getSwitchData(DeliveryFeeDiscountBean bean) {
        return bean.getData().stream()
                .peek(
                        dto -> dto.setParentType(bean.getType())
                ).collect(Collectors.toList());

    }

    @Override
    public void calcOrder(PreOrderBody body) {
        App.getInstance().getSessionContext().getLanguage2().getOrderCalc(new ProSub<>(new HttpOnNextListener<Result<OrderCalc>>() {
            @Override
            public void onNext(Result<OrderCalc> result) {
                // A nonzero code reports the server message as a calculation error; code 0 passes
                // the calculated data on.
                if (result.getCode() != 0) {
                    mBaseView.onCalcOrderError(result.getMessage());
                } else {
                    mProxyView.onCalcOrderSuccess(result.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                mProxyView.onCalcOrderError(e.getMessage());
            }
        }, mProxyView.getRootActivity(), false), body);
    }

    @Override
    public void requestDeliveryFeeData(String param) {
        Map<String, Object> map = getQueryMap(param);
        App.getInstance().getSessionContext().getHomeContext().getDeliveryFeeDiscount(
                true,
                map,
                new ProSub<>(new HttpOnNextListener<Results<DeliveryFeeDiscountResponse>>() {

                    @Override
                    public void onNext(Results<DeliveryFeeDiscountResponse> results) {
                        // Code 0 always ends in a success call, even when the data is null (empty
                        // list) or some responses fail to convert. For example, three responses
                        // where the second throws give one error call, then success with the DTOs
                        // of the first and third.
                        if (results.getCode() == 0) {
                            List<DeliveryFeeDiscountResponse> responseList = results.getData();
                            List<DeliveryFeeDiscountBean.DataDTO> dtoList = new ArrayList<>();
                            Optional.ofNullable(responseList)
                                    .ifPresent(
                                            responses -> responses.stream()
                                                    .forEach(response -> {
                                                        try {
                                                            // Each response is serialized and parsed back as a
                                                            // DeliveryFeeDiscountBean, so fields are matched by
                                                            // their JSON names.
                                                            final String json = GsonUtils.toJson(response);
                                                            DeliveryFeeDiscountBean bean = GsonUtils.fromJson(json, new TypeToken<DeliveryFeeDiscountBean>() {
                                                            }.getType());
                                                            List<DeliveryFeeDiscountBean.DataDTO> data = getSwitchData(bean);
                                                            // DTOs keep response order: two responses holding 2
                                                            // and 1 entries yield a list of 3.
                                                            dtoList.addAll(data);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            mProxyView.onLoadDeliveryDataError(e.getMessage());
                                                        }
                                                    }
                                                    )
                                    );
                            mProxyView.onLoadDeliveryDataSuccess(dtoList);
                        } else {
                            mProxyView.onLoadDeliveryDataError(results.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProxyView.onLoadDeliveryDataError(e.getMessage());
                    }
                }, mProxyView.getRootActivity(), true)
        );
    }
}

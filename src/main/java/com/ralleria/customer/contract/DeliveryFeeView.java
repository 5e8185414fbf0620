/*
 * Declares a screen that lists DeliveryFeeDiscountBean.DataDTO entries, shows one entry's detail,
 * and has empty and error states.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface DeliveryFeeView extends ActivityProvider {
    void showEmpty();

    void showFeeList(List<DeliveryFeeDiscountBean.DataDTO> data);

    void showFeeDetail(DeliveryFeeDiscountBean.DataDTO item);

    void showError(String text);
}

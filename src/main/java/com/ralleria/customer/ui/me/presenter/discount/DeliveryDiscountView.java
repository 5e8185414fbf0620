/*
 * Callbacks that deliver discount data to an implementing view: a generic key/value map, or one
 * delivery-fee discount record.
 */
package com.ralleria.customer.ui.me.presenter.discount;

import com.ralleria.customer.model.OwnSerializableMap;
import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;

public interface DeliveryDiscountView {

    void loadDiscountData(OwnSerializableMap<String, Object> redoMap);

    void uploadDeliveryDiscountReceiveData(DeliveryFeeDiscountBean.DataDTO dataDTO);

}

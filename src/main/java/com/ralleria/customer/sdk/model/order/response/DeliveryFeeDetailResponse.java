package com.ralleria.customer.sdk.model.order.response;

import java.io.Serializable;

/**
 * The delivery-fee detail carried by the "delivery_fee" cost row of an order calculation; the
 * screens read the applied discount from it.
 */
public class DeliveryFeeDetailResponse implements Serializable {
    private DeliveryFeeDiscountDTO delivery_fee_discount;

    public DeliveryFeeDiscountDTO getDelivery_fee_discount() {
        return delivery_fee_discount;
    }

    public static class DeliveryFeeDiscountDTO extends com.ralleria.customer.model.order.DeliveryFeeDiscountDTO {
    }
}

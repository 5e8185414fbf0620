/*
 * Holds the delivery-fee figures of one order calculation as parsed from the response; only the
 * discount has a getter, so other code can read nothing else from it.
 */
package com.ralleria.customer.sdk.model.order.response;

import com.ralleria.customer.sdk.model.order.bean.DeliveryFeeDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The delivery-fee detail carried by the "delivery_fee" cost row of an order calculation; the
 * screens read the applied discount from it, and the delivery-fee page the whole of it as
 * DeliveryFeeDTO.
 */
public class DeliveryFeeDetailResponse implements Serializable {
    /**
     * Names match the response keys as they stand; with no annotations, a field filled by
     * name-based parsing stops being filled if it is renamed.
     */
    private DeliveryFeeDiscountDTO delivery_fee_discount;
    private String delivery_fee;
    private String origin_delivery_fee;
    private List<DeliveryFeeDTO.DeliveryFeeTotalDTO> delivery_fee_detail;
    private List<DeliveryFeeDTO.DeliveryFeeTotalDTO> delivery_fee_total;

    public DeliveryFeeDiscountDTO getDelivery_fee_discount() {
        return delivery_fee_discount;
    }

    /**
     * Adds nothing to its parent; it only nests the discount type inside this response.
     */
    public static class DeliveryFeeDiscountDTO extends com.ralleria.customer.model.order.DeliveryFeeDiscountDTO {
    }
}

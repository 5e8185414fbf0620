/*
 * Turns a checkout into an order request. Subclasses supply the shop, delivery, address, coupons,
 * tips and cart through the abstract getters. fillOrderParams flattens them into string
 * parameters, and submitOrder sends them through makeOrder on the session's language object.
 * Outcomes come back through OrderCallback, with a loading dialog shown before the request and
 * dismissed before any outcome. A successful reply clears the shop's stored cart and posts the new
 * order id on RxBus.
 */
package com.ralleria.customer.model.order;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.utils.RxBus;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ISubmitOrder {

    protected Context context;

    public abstract String getContactNumber();

    public abstract Coupon getUserCoupon();

    public abstract Coupon getMerchantCoupon();

    public abstract int getShopId();

    public abstract float getTotalPrice2();

    public abstract String getDeliveryType();

    public abstract int getPickupType();

    public abstract String getOrderPreTime();

    public abstract ReceiveAddress getUserAddress();

    public abstract String getDeliveryTime();

    public abstract int getUtensilsCount();

    public abstract Map<String, DeliveryTip> getDeliveryTips();

    public abstract Distance getDeliveryDistance();

    @NonNull
    public abstract Cart getCart();

    public abstract int getFriendsOrderId();

    public abstract String getRemark();

    public abstract String getDeliveryFeeDiscountSendId();

    public ISubmitOrder(Context context) {
        this.context = context;
    }

    public void submitOrder(final OrderCallback callback, int payType, int isUseReal) {
        // Without a callback nothing is sent, so every later use has one.
        if (callback == null) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        // Parameters are read from the getters at call time, while the success call reads
        // getTotalPrice2 again when the reply arrives.
        fillOrderParams(params, payType, isUseReal);
        if (callback != null) {
            callback.showDialog(context.getString(R.string.placing_the_order));
        }
        ((App) context.getApplicationContext()).getSessionContext().getLanguage2().makeOrder(new ProSub<>(new HttpOnNextListener<Result<Order>>() {
            @Override
            public void onNext(Result<Order> result) {
                // Code 0 is the only success. The cart is cleared even when no order data comes
                // back, but success is called only with data.
                if (result != null && result.getCode() == 0) {
                    if (callback != null) {
                        callback.dismissDialog();
                        if (result.getData() != null) {
                            callback.success(result.getData().getId(), getTotalPrice2(), result.getData());
                        }
                        OrderCartManager.getInstance().clearShopCart(getShopId());
                    }
                    // Listeners get the new order id as a string, or "0" when the reply holds no
                    // order.
                    if (result != null && result.getData() != null) {
                        RxBus.getInstance().post(new RxBus.MessageEvent("" + result.getData().getId()));
                    } else {
                        RxBus.getInstance().post(new RxBus.MessageEvent("0"));
                    }
                } else {
                    // Code 900 goes to foodError; any other failure goes to error, with "error"
                    // for a null result.
                    callback.dismissDialog();
                    if (result != null && result.getCode() == 900) {
                        // The loading dialog is dismissed before either failure callback.
                        callback.foodError(result.getCode(), result.getMessage());
                    } else {
                        callback.error(result != null ? result.getMessage() : "error");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure reports the fixed text "error", the same as a null reply.
                if (callback != null) {
                    callback.dismissDialog();
                    callback.error("error");
                }
            }
        }, context, true), params);
    }

    /**
     * The map is a LinkedHashMap, so keys keep this insertion order, and a later put replaces an
     * earlier value under the same key, as phone_number does below.
     */
    private void fillOrderParams(Map<String, String> params, int payType, int isUseReal) {
        params.put("shop_id", String.valueOf(getShopId()));
        params.put("delivery_type", getDeliveryType());
        params.put("pickup_type", String.valueOf(getPickupType()));
        params.put("remark", getRemark());
        params.put("pay_type", String.valueOf(payType));
        params.put("delivery_time", getDeliveryTime());
        // Fee, street and suburb are always sent as 0 here.
        params.put("delivery_fee", String.valueOf(0));
        params.put("street", String.valueOf(0));
        params.put("suburb_id", String.valueOf(0));
        params.put("contact_number", getContactNumber());
        params.put("phone_number", getContactNumber());
        params.put("is_use_wallet_pay", String.valueOf(isUseReal));
        params.put("order_pre_time", getOrderPreTime());
        if (getDeliveryFeeDiscountSendId() != null) {
            params.put("delivery_fee_discount_send_id", getDeliveryFeeDiscountSendId());
        }
        params.put("friends_order_id", String.valueOf(getFriendsOrderId()));
        // When no coupon is chosen, -1 is sent in its place, for both the user and the merchant
        // coupon.
        if (getUserCoupon() != null) {
            params.put("user_coupon_id", String.valueOf(getUserCoupon().getId()));
        } else {
            params.put("user_coupon_id", String.valueOf(-1));
        }
        if (getMerchantCoupon() != null) {
            params.put("user_merchant_coupon_id", String.valueOf(getMerchantCoupon().getId()));
        } else {
            params.put("user_merchant_coupon_id", String.valueOf(-1));
        }
        params.put("number_of_utensils", String.valueOf(getUtensilsCount()));

        //小费
        List<DeliveryTip> list = new ArrayList<>();
        if (getDeliveryTips() != null) {
            for (Map.Entry<String, DeliveryTip> entry : getDeliveryTips().entrySet()) {
                list.add(entry.getValue());
            }
        }

        params.put("tip_surcharges", new Gson().toJson(list));

        // Address fields go out only for delivery type "0" with an address set, and its phone
        // number then replaces the contact number put earlier.
        if (TextUtils.equals("0", getDeliveryType())) {
            if (getUserAddress() != null) {
                params.put("user_address_id", String.valueOf(getUserAddress().getId()));
                params.put("phone_number", getUserAddress().getPhone_number());
                params.put("unit_no", getUserAddress().getHouse_number());
                params.put("location_text", getUserAddress().getAddress());
                params.put("location", getUserAddress().getLocation());
                params.put("user_address_location", getUserAddress().getLocation());
                params.put("post_code", getUserAddress().post_code);
            }
        }
        if (getDeliveryDistance() != null) {
            // getFee_data_info must be non-null whenever a distance is given.
            params.put("delivery_distance", String.valueOf(getDeliveryDistance().getFee_data_info().getDistance()));
        }

        if (getCart() != null) {
            List<FoodNode> tree = getCart().tree;
            // Items are numbered from 0 in cart order, e.g. the second line's count goes under
            // items-1-count; each node must have data.
            for (int i = 0; i < tree.size(); i++) {
                FoodNode node = tree.get(i);
                params.put("items-" + i + "-name", node.data.name);
                params.put("items-" + i + "-count", String.valueOf(node.count));
                params.put("items-" + i + "-group_by", String.valueOf(node.data.group_buy));
                params.put("items-" + i + "-item_id", String.valueOf(node.id));
                addOptionParams(params, i, node.data, node);
            }
        }
    }

    /**
     * Sends only groups with a chosen option. Groups are walked in menu order and options in group
     * order, each matched by id against the node's children. The group index advances only after a
     * group had a match, so indices have no gaps. Example: group A with nothing chosen, then group
     * B where child 9 has count 2, gives items-0-option_groups-0-option_group_id as B's id and
     * items-0-option_groups-0-options-0-option_id 9 with count 2.
     */
    private void addOptionParams(Map<String, String> params, int itemIndex, ShopFood data, FoodNode foodNode) {
        List<OptionGroup> optionGroupList = data.option_groups;
        if (optionGroupList == null || optionGroupList.isEmpty()) {
            return;
        }
        if (foodNode.childs == null || foodNode.childs.size() == 0) {
            return;
        }
        int index = 0;
        for (int group = 0; group < optionGroupList.size(); group++) {
            OptionGroup optionGroup = optionGroupList.get(group);
            List<Option> optionList = optionGroup.options;
            int optionIndex = 0;
            for (int i = 0; i < optionList.size(); i++) {
                for (FoodNode child : foodNode.childs) {
                    if (child.id == optionList.get(i).id) {
                        String prefix = "items-" + itemIndex + "-option_groups-";
                        // The group fields are written again with the same values for each matched
                        // option in the group.
                        params.put(prefix + index + "-option_group_id", String.valueOf(optionGroup.id));
                        params.put(prefix + index + "-name", optionGroup.getName());
                        params.put(prefix + index + "-mode", String.valueOf(optionGroup.mode));
                        params.put(prefix + index + "-limit", String.valueOf(optionGroup.getLimit()));
                        String prefix2 = prefix + index + "-options-";
                        params.put(prefix2 + optionIndex +
                                "-option_id", String.valueOf(optionList.get(i).id));
                        params.put(prefix2 + optionIndex +
                                "-name", optionList.get(i).getName());
                        params.put(prefix2 + optionIndex +
                                "-count", String.valueOf(child.count));
                        optionIndex++;
                    }
                }
            }
            if (optionIndex > 0) {
                index++;
            }
        }
    }

    /**
     * showDialog is called once before the request, and dismissDialog before each outcome
     * callback.
     */
    public interface OrderCallback {
        void success(Integer orderId, float totalPrice, Order order);

        void error(String msg);

        void foodError(int code, String msg);

        void showDialog(String msg);

        void dismissDialog();
    }

    /**
     * Serialized with Gson into tip_surcharges, so the field names become the JSON keys.
     */
    public static class DeliveryTip implements Serializable {
        public String key;
        public float value;
        public String type;

        /**
         * Without a type the tip is marked "fix".
         */
        public DeliveryTip(String key, float value) {
            this.key = key;
            this.value = value;
            this.type = "fix";
        }

        public DeliveryTip(String key, float value, String type) {
            this.key = key;
            this.value = value;
            this.type = type;
        }
    }
}

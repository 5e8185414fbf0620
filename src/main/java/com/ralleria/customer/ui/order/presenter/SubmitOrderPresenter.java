/*
 * Backs the order submission screen. It checks state read from ISubmitOrderView and calls the
 * order and shop APIs for delivery distance, time slots and price calculation, passing each
 * response back to the view. SubmitOrderV2 reports the submit outcome back through the listener
 * methods. Time slots are cached per delivery type as parallel lists: day labels and per-day slot
 * lists share one index, are built by loadDeliveryTimes and are read back by getDeliveryTimeText.
 * Type "0" uses the pickup caches and type "1" the delivery caches.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.SubmitOrderV2;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.Distance;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.OrderPreSult;
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.Shop;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.me.ContactServiceActivity;
import com.ralleria.customer.ui.order.PaymentOnlineActivity;
import com.ralleria.customer.ui.order.ShopAddressActivity;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPresenter implements ISubmitOrderPresenter, SubmitOrderV2.SubmitOrderListener {
    
    /**
     * Package-private so the callback classes in this package can reach the view and context
     * directly.
     */
    ISubmitOrderView view;
    
    Context context;
    
    /**
     * Day labels for type "0", index-aligned with pickupTimes and pickupSlots.
     */
    ArrayList<String> pickupDates = new ArrayList<>();
    
    /**
     * Raw days for type "0". It is null until the first successful load, and a non-empty value
     * tells loadDeliveryTimes that it can reuse the cache.
     */
    List<DeliveryTime> pickupTimes;
    
    /**
     * One slot list per day, at the same index as that day in pickupDates.
     */
    ArrayList<ArrayList<String>> pickupSlots = new ArrayList<>();
    
    /**
     * Day labels for type "1", index-aligned with deliveryTimes and deliverySlots.
     */
    ArrayList<String> deliveryDates = new ArrayList<>();
    
    /**
     * Raw days for type "1". Like pickupTimes, a non-empty value marks the cache as loaded.
     */
    List<DeliveryTime> deliveryTimes;
    
    ArrayList<ArrayList<String>> deliverySlots = new ArrayList<>();
    
    public SubmitOrderPresenter(ISubmitOrderView view, Context context) {
        this.view = view;
        this.context = context;
    }
    
    /**
     * Serializes the current shop's cart items to JSON with Gson. It returns an empty string when
     * the cart manager yields no body or the items are null or empty, and checkDeliveryDistance
     * treats that as an empty cart.
     */
    private String buildItemsJson() {
        PreItemBody itemBody = OrderCartManager.getInstance().buildPreItemBody(view.getShopId());
        if (itemBody == null) {
            return "";
        }
        List<?> items = itemBody.items;
        
        if (items == null || items.isEmpty()) {
            return "";
        }
        
        return new Gson().toJson(itemBody.items);
    }
    
    @Override
    public void error(String errorContent) {
        ToastHelper.showToastIfNotEmpty(context, errorContent, 3);
    }
    
    @Override
    public void dismissDialog() {
    
    }
    
    @Override
    public void foodError(int shopId, String alertContent) {
        view.foodError(shopId, alertContent);
    }
    
    @Override
    public void showDialog(String msg) {
    
    }
    
    /**
     * For a paid order it posts true and then a MessageEvent holding the order id on RxBus, then
     * opens the order detail. For an unpaid order it opens the cashier session when
     * is_using_cashier is set, otherwise PaymentOnlineActivity with the id under the "orderId"
     * extra.
     */
    @Override
    public void success(Integer orderId, float balance, Order order) {
        if (order.is_paid){
            RxBus.getInstance().post(true);
            // The id travels as text, so an order id of 42 is posted as "42".
            RxBus.getInstance().post(new RxBus.MessageEvent(orderId + ""));
            OrderDetailActivity.launchOrderDetail(context,orderId);
        }else {
            if (order.is_using_cashier) {
                CashierUtil.launchCashierForOrder(context, order.cashier_session_id, String.valueOf(orderId));
            } else {
                Intent intent = new Intent();
                intent.setClass(context, PaymentOnlineActivity.class);
                intent.putExtra("orderId", orderId);
                context.startActivity(intent);
            }
        }
        // Runs in every branch, so the submit page closes after any navigation.
        view.closePage();
    }
    
    @Override
    public void contactService() {
        Intent intent = new Intent(context, ContactServiceActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void checkDeliveryDistance(final ReceiveAddress receiveAddress, final boolean isCreate) {
        // With no view or no address it returns silently, without resetting anything.
        if (view == null || receiveAddress == null) {
            return;
        }
    
        // Third-party delivery needs an order remark before a distance is requested; without one
        // the address is cleared.
        if (view.isThirdPartyDelivery() && TextUtils.isEmpty(view.getOrderRemark())) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_contact_tip), 0);
            view.resetAddress();
            return;
        }
        
        // An empty string from buildItemsJson means nothing usable is in the cart, so the address
        // is reset and the user is asked to reselect.
        String items = buildItemsJson();
        if (TextUtils.isEmpty(items)) {
            view.resetAddress();
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_reselect_contact), 0);
            return;
        }
        App app = (App) context.getApplicationContext();
        // The request carries the shop id, location, items JSON, remark, the address id as text
        // and the view's total text.
        app.getApiManager().getOrderApi()
                .computeDeliveryDestination(new ProSub<>(new HttpOnNextListener<Result<Distance>>() {
                    @Override
                    public void onNext(Result<Distance> result) {
                        if (result.getCode() == 0) {
                            // The address is applied only after the server accepts the distance.
                            view.setReceiveAddress(receiveAddress);
                            view.onDistanceLoaded(result.getData());
                        } else {
                            ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                            // The address is reset only when isCreate is true; selectAddress
                            // passes false, so a rejected choice keeps the current address.
                            if (isCreate) {
                                view.resetAddress();
                            }
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // A failed request first tells the view the pre-order changed, and then
                        // resets the address only for isCreate.
                        view.onPreOrderChanged();
                        if (isCreate) {
                            view.resetAddress();
                        }
                    }
                }, context, true), view.getShopId(), receiveAddress.getLocation(), items,
                        view.getOrderRemark(), String.valueOf(receiveAddress.id), view.getTotalText());
    }
    
    @Override
    public void loadDeliveryTimes() {
        final String type = view.getDeliveryType();
        if (TextUtils.isEmpty(type)) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_shopping_mode_retry), 2);
            return;
        }
        
        // For type "0", reusing the last order skips both the cache and the request.
        if (type.equals("0")) {
            if (view.isUsingLastOrder()){
                return;
            }
            // A non-empty cache is shown directly, so the network is used only while this type's
            // cache is null or empty.
            if (pickupTimes != null && !pickupTimes.isEmpty()) {
                view.showTimePicker(pickupDates, pickupSlots);
                return;
            }
        } else if (type.equals("1")) {
            if (deliveryTimes != null && !deliveryTimes.isEmpty()) {
                view.showTimePicker(deliveryDates, deliverySlots);
                return;
            }
        } else {
            // Any type other than "0" or "1" does nothing.
            return;
        }
    
        App app = (App) context.getApplicationContext();
        app.getApiManager().getShopApi()
                .getDeliveryTime(
                        new ProSub<>(new HttpOnNextListener<Results<DeliveryTime>>() {
                            @Override
                            public void onNext(Results<DeliveryTime> results) {
                                if (results.getCode() == 0) {
                                    // position starts at -1 and records the index of the day
                                    // flagged as selected; with none it stays -1 and the picker
                                    // opens.
                                    int position = -1;
                                    // The type read at the start of the call picks the lists, so a
                                    // response fills the caches of the type that was asked for.
                                    if (type.equals("0")) {
                                        pickupTimes = results.getData();
                                        if (pickupTimes == null || pickupTimes.isEmpty()) {
                                            // An empty answer leaves the old label and slot lists
                                            // in place. The cache field is now empty, so the next
                                            // call requests again.
                                            return;
                                        }
                                        
                                        pickupDates.clear();
                                        pickupSlots.clear();
            
                                        for (DeliveryTime dateData : pickupTimes) {
                                            if (dateData.isSelect()) {
                                                // position takes the list size before the add, which
                                                // is the index this day is about to get. For days A,
                                                // B (flagged) and C it ends at 1. If several days
                                                // are flagged, the last one wins.
                                                position = pickupDates.size();
                                            }
                                            pickupDates.add(dateData.getDataText());
                                            if (dateData.getTimes() != null
                                                    && !dateData.getTimes().isEmpty()) {
                                                pickupSlots.add((ArrayList<String>) dateData.getTimes());
                                            } else {
                                                // Each day always gets an entry, empty when it has
                                                // no times, so slot indexes stay aligned with day
                                                // indexes.
                                                pickupSlots.add(new ArrayList<String>());
                                            }
                                        }
                                    } else {
                                        deliveryTimes = results.getData();
                                        if (deliveryTimes == null || deliveryTimes.isEmpty()) {
                                            return;
                                        }
        
                                        deliveryDates.clear();
                                        deliverySlots.clear();
                                        for (DeliveryTime dateData : deliveryTimes) {
                                            if (dateData.isSelect()) {
                                                position = deliveryDates.size();
                                            }
                                            deliveryDates.add(dateData.getDataText());
                                            if (dateData.getTimes() != null
                                                    && !dateData.getTimes().isEmpty()) {
                                                deliverySlots.add((ArrayList<String>) dateData.getTimes());
                                            } else {
                                                deliverySlots.add(new ArrayList<String>());
                                            }
                                        }
                                    }
                                    //初始化选择的时间
                                    if (position != -1 && !view.isThirdPartyDelivery()
                                            && !(type.equals("0") ? pickupSlots : deliverySlots).get(position).isEmpty()) {
                                        // Reached only when a day was flagged, delivery is not
                                        // third-party and that day has slots. The flagged day's
                                        // first slot (index 0) becomes the delivery time, e.g.
                                        // position 1 gives day 1's date plus its first time.
                                        String deliverTime = getDeliveryTimeText(position, 0);
                                        view.setDeliveryTime(deliverTime);
                                    } else {
                                        // Otherwise the user chooses from the picker built from
                                        // the fresh lists for the current type.
                                        if (type.equals("0")) {
                                            view.showTimePicker(pickupDates, pickupSlots);
                                        } else {
                                            view.showTimePicker(deliveryDates, deliverySlots);
                                        }
                                    }
                                } else {
                                    // A non-zero code only toasts the server message, and the
                                    // caches keep whatever they held.
                                    ToastHelper.showToastIfNotEmpty(context, results.getMessage(), 0);
                                }
                            }
                        
                            @Override
                            public void onError(Throwable e) {
                            
                            }
                        }, context,
                                true),
                        view.getShopId(), type);
    }
    
    @Override
    public void submitOrder() {
        // Checks run in a fixed order: order object, delivery type, receive address for type "0",
        // then delivery time. The first failure stops before anything is submitted.
        final SubmitOrderV2 submitOrder = view.getSubmitOrder();
        
        if (submitOrder == null) {
            return;
        }
        if (TextUtils.isEmpty(submitOrder.getDeliveryType())) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_shopping_mode_retry), 2);
            return;
        }
        
        if (submitOrder.getReceiveAddress() == null && submitOrder.getDeliveryType().equals("0")) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_check_receive_addr), 2);
            return;
        }
        
        if (TextUtils.isEmpty(submitOrder.getDeliveryTime())) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_check_delivery_time), 2);
            return;
        }
        
        // The outcome comes back through this presenter's listener methods, such as success,
        // foodError and error.
        submitOrder.submit(this, view.getPaymentType(), 0);
    }
    
    @Override
    public String getDeliveryTimeText(int position, int timePosition) {
        String type = view.getDeliveryType();
        if (TextUtils.isEmpty(type)) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_shopping_mode_retry), 2);
            return "";
        }
    
        if (type.equals("0")) {
            if (pickupTimes == null
                    || pickupTimes.isEmpty()
                    || pickupSlots == null
                    || pickupSlots.isEmpty()) {
                return "";
            }
            // The date comes from getDate, not from the getDataText label shown in the picker.
            String date = pickupTimes.get(position).getDate();
            String time = pickupSlots.get(position).get(timePosition);
            return date + " " + time;
        } else if (type.equals("1")) {
            if (deliveryTimes == null
                    || deliveryTimes.isEmpty()
                    || deliverySlots == null
                    || deliverySlots.isEmpty()) {
                return "";
            }
            String date = deliveryTimes.get(position).getDate();
            String time = deliverySlots.get(position).get(timePosition);
            
            return date + " " + time;
        } else {
            return "";
        }
    }
    
    @Override
    public void selectAddress(ReceiveAddress address) {
        // isCreate is false, so a rejected new address leaves the current one in place.
        checkDeliveryDistance(address, false);
    }
    
    @Override
    public void loadOrderCalc(PreOrderBody body) {
        // Sends body for price calculation. A zero code hands the result to the view and also
        // toasts any accompanying message; other codes toast the message alone.
        App.getInstance()
            .getApiManager()
            .getOrderApi()
            .getOrderCalc(new ProSub<>(new HttpOnNextListener<Result<OrderCalc>>() {
                @Override
                public void onError(Throwable e) {
                    if (view == null) {
                        return;
                    }
                }
            
                @Override
                public void onNext(Result<OrderCalc> preResultResult) {
                    // The null check on view guards the callback if the view is gone when the
                    // response arrives.
                    if (view == null) {
                        return;
                    }
                    if (preResultResult.getCode() == 0) {
                        view.onCalcResult(preResultResult.getData());
                        if (!TextUtils.isEmpty(preResultResult.getMessage())) {
                            ToastHelper.showToastIfNotEmpty(context, preResultResult.getMessage(), 0);
                        }
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, preResultResult.getMessage(), 0);
                    }
                }
            }, context, true), body);
    }
    
    @Override
    public void openShopAddress(Shop shop) {
        // shop must be non-null; its name, contact number, address, location and address remark
        // are passed to ShopAddressActivity.
        ShopAddressActivity.start(context, shop.getName(), shop.getRealContactNumber(),
                shop.getAddr(), shop.getLocation(), shop.getAddrRemark());
    }
    
    @Override
    @Deprecated
    public void applyLastOrder(boolean useLastOrder) {
        // Declining the last order clears the receive address.
        if (!useLastOrder) {
            view.setReceiveAddress(null);
            return;
        }
        final OrderPreSult orderPreResult = OrderCartManager.getInstance().getPreOrderResult();
        if (orderPreResult != null) {
            // Uses the cart manager's cached pre-order result, and last_order must be present
            // whenever that result is cached.
            view.setDefaultDeliveryTime(orderPreResult.last_order.delivery_time);
        } else {
            view.showTips(context.getString(R.string.order_last_dial_out));
        }
    }
    
}

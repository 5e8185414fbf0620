/*
 * Runs the order-submission screen. It checks the cart and receive address, asks the order API for
 * the delivery distance and the price calculation, fetches and caches delivery time slots, and
 * sends a submitted order on to order details, the cashier or online payment. Each of the three
 * network calls goes through ProSub with an HttpOnNextListener, and the callbacks that update the
 * view first return if mBaseView is null. Delivery times are cached per type in two index-aligned
 * sets: V1 for type 0 and V2 for type 1. getChoosedDeliveryTime only reads these caches, so
 * getDeliveryTime must fill them first. As the SubmitOrderListener, this presenter receives the
 * outcome of the submit that submitOrder starts.
 */
package com.ralleria.customer.uiwest.shop;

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
import com.ralleria.customer.sdk.model.order.PreItemBody;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.order.PaymentOnlineActivity;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.RxBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderView> implements SubmitOrderV2.SubmitOrderListener {
    /**
     * Raw delivery days for type 0. This stays null until the first successful type 0 response,
     * and it is overwritten even when that response is empty.
     */
    List<DeliveryTime> dataV1;
    List<DeliveryTime> dataV2;
    /**
     * One display text per day for type 0. The list at the same index in options2ItemsV1 holds
     * that day's time slots, or an empty list when the day has none.
     */
    ArrayList<String> options1ItemsV1 = new ArrayList<>();
    ArrayList<ArrayList<String>> options2ItemsV1 = new ArrayList<>();
    ArrayList<String> options1ItemsV2 = new ArrayList<>();
    ArrayList<ArrayList<String>> options2ItemsV2 = new ArrayList<>();

    /**
     * Serializes the cart items for the view's shop to JSON. It returns "" when there is no item
     * body or no items, and checkDistance treats that as no goods selected.
     */
    private String getIntems() {
        PreItemBody itemBody = OrderCartManager.getInstance().buildPreItemBody(mBaseView.getShopId());
        if (itemBody == null)
            return "";
        if (itemBody.items == null || itemBody.items.isEmpty())
            return "";
        return new Gson().toJson(itemBody.items);
    }

    public void checkDistance(final ReceiveAddress receiveAddress) {
        checkDistance(receiveAddress, false);
    }

    /**
     * With isCreate true, server errors also dismiss the loading indicator. A success never
     * dismisses it here, so the view's own handling must do that.
     */
    public void checkDistance(final ReceiveAddress receiveAddress, final boolean isCreate) {
        if (mBaseView == null)
            return;
        if (null == receiveAddress)
            return;
        // While the delivery-time picker is shown, an empty remark stops the check before any
        // request is sent.
        if (mBaseView.isDeliveryTimeShown() && TextUtils.isEmpty(mBaseView.getRemark())) {
            mBaseView.dismissLoading();
            mBaseView.showError(mBaseView
                    .getRootActivity()
                    .getString(R.string.text_description));
            return;
        }
        // The cart JSON is sent with the location, remark, address id and user id, so an empty
        // cart must be rejected before the call.
        String intems = getIntems();
        if (TextUtils.isEmpty(intems)) {
            mBaseView.dismissLoading();
            mBaseView.showError(mBaseView
                    .getRootActivity()
                    .getString(R.string.text_no_select_goods_toast));
            return;
        }
        App.getInstance().getComponent().getOrderApi().computeDeliveryDestination(new ProSub<>(new HttpOnNextListener<Result<Distance>>() {
            @Override
            public void onNext(Result<Distance> result) {
                if (mBaseView == null)
                    return;
                if (result.getCode() == 0) {
                    // The address is committed to the view only after the server accepts the
                    // distance, so a rejected address never replaces the current one.
                    mBaseView.setReceiveAddress(receiveAddress);
                    mBaseView.showDistance(result.getData());
                } else {
                    mBaseView.showError(result.getMessage());
                    if (isCreate)
                        mBaseView.dismissLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null)
                    return;
                mBaseView.showError(e.getMessage());
                if (isCreate)
                    mBaseView.dismissLoading();
            }
        }, mBaseView.getRootActivity(), true),
                mBaseView.getShopId(),
                receiveAddress.getLocation(),
                intems,
                mBaseView.getRemark(),
                String.valueOf(receiveAddress.id),
                mBaseView.getUserId());
    }

    /**
     * Failure reported by SubmitOrderV2.submit; it is forwarded to the view as plain error text.
     */
    @Override
    public void error(String error) {
        if (mBaseView == null)
            return;
        mBaseView.showError(error);
    }

    @Override
    public void foodError(int shopId, String message) {
        if (mBaseView == null)
            return;
        mBaseView.foodError(shopId, message);
    }

    /**
     * Does nothing for a null order or a detached view. Otherwise it picks exactly one next screen
     * from the payment state.
     */
    @Override
    public void success(Integer orderId, float totalPrice, Order order) {
        if (order == null)
            return;
        if (mBaseView != null) {
            if (order.is_paid) {
                // A paid order posts true and a MessageEvent carrying the order id on RxBus, so
                // subscribers can refresh before the details screen opens.
                RxBus.getInstance().post(true);
                RxBus.getInstance().post(new RxBus.MessageEvent(orderId + ""));
                OrderDetailActivity.start(mBaseView.getRootActivity(), orderId);
            } else if (order.is_using_cashier) {
                CashierUtil.launchCashierForOrder(mBaseView.getRootActivity(), order.cashier_session_id, String.valueOf(orderId));
            } else {
                PaymentOnlineActivity.start(mBaseView.getRootActivity(), orderId);
            }
            // The submit screen is closed in all three branches, so pressing back does not return
            // to an already created order.
            mBaseView.getRootActivity().finish();
        }
    }

    /**
     * Type 0 reads the first set of cached lists and type 1 the second. Any other type, an
     * unfilled cache, or a date with no time slots gives "". The indexes are not range-checked
     * against the lists.
     */
    public String getChoosedDeliveryTime(int type, int index1, int index2) {
        if (type == 0) {
            // Example: if day 0 has date d and slots [s1, s2], then (0, 0, 1) returns d + " " +
            // s2. A day with an empty slot list returns "" instead.
            if (dataV1 == null || dataV1.isEmpty() || options2ItemsV1 == null || options2ItemsV1.isEmpty() || options2ItemsV1.get(index1).isEmpty())
                return "";
            return dataV1.get(index1).getDate() + " " + options2ItemsV1.get(index1).get(index2);
        } else if (type == 1) {
            if (dataV2 == null || dataV2.isEmpty() || options2ItemsV2 == null || options2ItemsV2.isEmpty() || options2ItemsV2.get(index1).isEmpty())
                return "";
            return dataV2.get(index1).getDate() + " " + options2ItemsV2.get(index1).get(index2);
        }
        return "";
    }

    /**
     * Tries the first day and its first slot from the cache. On a miss it falls back to
     * getDeliveryTime, whose response either sets a default or opens the picker.
     */
    public void getDefDeliveryTime(int type) {
        String defDeliveryTime = getChoosedDeliveryTime(type, 0, 0);
        if (TextUtils.isEmpty(defDeliveryTime)) {
            getDeliveryTime(type);
        } else {
            mBaseView.setDeliveryTime(defDeliveryTime);
        }
    }

    /**
     * A filled cache opens the picker straight away without a request. A type other than 0 or 1
     * does nothing. Otherwise the slots are requested, with the type sent as a string.
     */
    public void getDeliveryTime(final int type) {
        if (type == 0) {
            if (null != dataV1 && !dataV1.isEmpty()) {
                ((SubmitOrderView) mBaseView).showDeliveryTimeOptions(options1ItemsV1, options2ItemsV1);
                return;
            }
        } else if (type == 1) {
            if (null != dataV2 && !dataV2.isEmpty()) {
                ((SubmitOrderView) mBaseView).showDeliveryTimeOptions(options1ItemsV2, options2ItemsV2);
                return;
            }
        } else {
            return;
        }
        App.getInstance().getComponent().getShopApi().getDeliveryTime(new ProSub<>(new HttpOnNextListener<Results<DeliveryTime>>() {
            @Override
            public void onNext(Results<DeliveryTime> result) {
                if (mBaseView == null)
                    return;
                if (result.getCode() == 0) {
                    // Starts at -1 and is set to the index of each entry marked selected, so it
                    // ends as the index of the last selected day.
                    int selectI = -1;
                    if (type == 0) {
                        dataV1 = result.getData();
                        // This returns before the lists are cleared, so the old option lists
                        // remain. Because dataV1 is now null or empty, lookups give "" and the
                        // next call requests again.
                        if (null == dataV1 || dataV1.isEmpty())
                            return;
                        // The lists are cleared before refilling so a repeated fetch does not
                        // append duplicate days.
                        options1ItemsV1.clear();
                        options2ItemsV1.clear();
                        for (DeliveryTime item : dataV1) {
                            if (item.isSelect())
                                selectI = options1ItemsV1.size();
                            options1ItemsV1.add(item.getDataText());
                            // A day without slots still gets an empty list, which keeps
                            // options2ItemsV1 index-aligned with options1ItemsV1 and dataV1.
                            if (null == item.getTimes() || item.getTimes().isEmpty())
                                options2ItemsV1.add(new ArrayList<String>());
                            else
                                options2ItemsV1.add((ArrayList<String>) item.getTimes());
                        }
                    } else {
                        dataV2 = result.getData();
                        if (null == dataV2 || dataV2.isEmpty())
                            return;
                        options1ItemsV2.clear();
                        options2ItemsV2.clear();
                        for (DeliveryTime item : dataV2) {
                            if (item.isSelect())
                                selectI = options1ItemsV2.size();
                            options1ItemsV2.add(item.getDataText());
                            if (null == item.getTimes() || item.getTimes().isEmpty())
                                options2ItemsV2.add(new ArrayList<String>());
                            else
                                options2ItemsV2.add((ArrayList<String>) item.getTimes());
                        }
                    }
                    // The picker opens when no day is marked selected or when it is already
                    // visible. Otherwise a default is set directly. Example: for days [a, b
                    // marked, c], selectI is 1 and the value set is b's date plus its first slot,
                    // or "" if b has none.
                    if (selectI == -1 || ((SubmitOrderView) mBaseView).isDeliveryTimeShown()) {
                        if (type == 0) {
                            ((SubmitOrderView) mBaseView).showDeliveryTimeOptions(options1ItemsV1, options2ItemsV1);
                        } else {
                            ((SubmitOrderView) mBaseView).showDeliveryTimeOptions(options1ItemsV2, options2ItemsV2);
                        }
                    } else {
                        String defDeliveryTime = getChoosedDeliveryTime(type, selectI, 0);
                        ((SubmitOrderView) mBaseView).setDeliveryTime(defDeliveryTime);
                    }
                } else {
                    ((SubmitOrderView) mBaseView).showError(result.getMessage());
                }
            }

            // Network failures are ignored, so neither the picker nor an error is shown.
            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true), mBaseView.getShopId(), type + "");
    }

    /**
     * On success the calculation is shown. A non-empty message that arrives with code 0 is also
     * shown through showError. Any failure clears the view's receive address with
     * setReceiveAddress(null).
     */
    public void getOrderCalc(PreOrderBody body) {
        App.getInstance().getComponent().getOrderApi().getOrderCalc(new ProSub<>(new HttpOnNextListener<Result<OrderCalc>>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null)
                    return;
                mBaseView.showError(e.getMessage());
                mBaseView.setReceiveAddress(null);
            }

            @Override
            public void onNext(Result<OrderCalc> result) {
                if (mBaseView == null)
                    return;
                if (result.getCode() == 0) {
                    mBaseView.showOrderCalc(result.getData());
                    if (!TextUtils.isEmpty(result.getMessage()))
                        mBaseView.showError(result.getMessage());
                } else {
                    mBaseView.showError(result.getMessage());
                    mBaseView.setReceiveAddress(null);
                }
            }
        }, mBaseView.getRootActivity(), true), body);
    }

    public void submitOrder(SubmitOrderV2 createOrder, int payType) {
        if (null == createOrder)
            return;
        // An empty pay mode defaults to "0" before validation, so the address rule below also
        // applies to orders that never set a mode.
        if (TextUtils.isEmpty(createOrder.getPayMode())) {
            createOrder.setPayMode("0");
        }
        // A receive address is required only in pay mode "0", but a phone number is required in
        // every mode. Only when both checks pass is the order submitted, with this presenter as
        // the listener.
        if (createOrder.getReceiveAddress() == null && createOrder.getPayMode().equals("0")) {
            mBaseView.showError(mBaseView.getRootActivity().getString(R.string.text_select_address_please));
        } else if (TextUtils.isEmpty(createOrder.getPhoneNumber())) {
            mBaseView.showError(mBaseView.getRootActivity().getString(R.string.text_phone_number_empty));
        } else {
            createOrder.submit(this, payType, 0);
        }
    }

    @Override
    public void dismissDialog() {

    }

    public void showDialog(String msg) {

    }
}

/*
 * Presenter for the order-submit screen. It validates a SubmitOrderModel, asks the server to price
 * a PreOrderBody, and handles a created order: it logs analytics, then sends the user to the order
 * detail screen if the order is paid or to the cashier if not, and closes the screen. It also
 * turns DeliveryTime lists into stored date-time strings and display strings. The last stored
 * value per type (0 delivery, 1 pick-up) is kept so getOrderDeliveryTime can return it later.
 * Server callbacks check mBaseView for null before touching the view.
 */
package com.ralleria.customer.uiwest.shop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.ISubmitOrder;
import com.ralleria.customer.model.order.SubmitOrderModel;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Item;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.sdk.model.order.PreOrderBody;
import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.TradeInShopFoodResponse;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.UserCoupon;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.ToastHelper;
import com.fbdata.FaceBookFoodBean;
import com.fbdata.FaceBookManager;
import com.fbdata.FaceBookOrderData;
import com.dallaza.ImpactUtil;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPresenterV3 extends BasePresenter<SubmitOrderView> implements ISubmitOrder.OrderCallback {
    /**
     * Last date-time stored for delivery (type 0). It is written by getDeliveryTime,
     * getDeliveryDateTime or setLastDeliveryTime, and read by getOrderDeliveryTime(0).
     */
    private String lastDeliveryTime = "";
    /**
     * Pick-up (type 1) counterpart of lastDeliveryTime, with no setter. It changes only through
     * getDeliveryTime and getDeliveryDateTime.
     */
    private String lastPickUpTime = "";
    /**
     * shopType and shopCurrencyISO feed only the analytics and ImpactUtil calls in success. They
     * stay empty until their setters run.
     */
    private String shopType = "";
    private String shopCurrencyISO = "";
    /**
     * Once set by submitOrderAgreeTobacco, submitOrder no longer stops for tobacco/alcohol items.
     * Nothing in this class resets it.
     */
    private boolean hasReadTobacco = false;

    @Override
    public void showDialog(String message) {
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Returns false after showing one toast for the first missing field: delivery type, then
     * address (checked only for delivery type "0"), then time. The time message is the pick-up one
     * for type "1" and the delivery one otherwise. A null model or detached view fails without a
     * toast.
     */
    private boolean checkSubmitOrder(SubmitOrderModel model) {
        if (model == null || mBaseView == null)
            return false;
        Context context = mBaseView.getRootActivity();
        if (TextUtils.isEmpty(model.getDeliveryType())) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.com_select_delivery_type), 2);
            return false;
        }
        // The empty check above guarantees getDeliveryType() is non-null here, so equals cannot
        // throw.
        if (model.getUserAddress() == null && model.getDeliveryType().equals("0")) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.place_select_address), 2);
            return false;
        }
        if (TextUtils.isEmpty(model.getDeliveryTime())) {
            if (TextUtils.equals(model.getDeliveryType(), "1")) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.com_select_pick_up_time), 2);
            } else {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.com_select_delivery_time), 2);
            }
            return false;
        }
        return true;
    }

    /**
     * Posts body to the order-calc endpoint. On code 0 the data goes to showOrderCalc and any
     * non-empty message is still toasted; any other code toasts the message alone. ProSub is built
     * with mBaseView.getRootActivity() at call time, so the view must be attached when this is
     * called.
     */
    public void calcOrder(PreOrderBody body) {
        if (!checkBody(body)) {
            return;
        }
        App.getInstance().getSessionContext().getLanguage2().getOrderCalc(new ProSub<>(new HttpOnNextListener<Result<OrderCalc>>() {
            @Override
            public void onNext(Result<OrderCalc> result) {
                if (mBaseView == null) {
                    return;
                }

                if (result.getCode() == 0) {
                    mBaseView.showOrderCalc(result.getData());
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        mBaseView.showToast(result.getMessage());
                    }
                } else {
                    mBaseView.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showToast(e.getMessage());
            }

        }, mBaseView.getRootActivity(), true), body);
    }


    private boolean checkBody(PreOrderBody body) {
        return true;
    }


    /**
     * Unlike the other callbacks, this one does not go through mBaseView, so it still runs after
     * the view detaches.
     */
    @Override
    public void error(String err) {
        ToastHelper.showToastIfNotEmpty(null, err, 0);
    }

    /**
     * True if any cart node for shopId holds a ShopFood with tobacco_alcohol == 1. A missing,
     * tree-less or empty cart gives false.
     */
    private boolean checkTobacco(int shopId) {
        Cart cart = OrderCartManager.getInstance().getCart(shopId);
        if (cart != null && cart.tree != null && cart.tree.size() > 0) {
            for (FoodNode foodNode : cart.tree) {
                if (foodNode.data instanceof ShopFood) {
                    ShopFood shopFood = foodNode.data;
                    if (shopFood.tobacco_alcohol == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The flag is set before validation, so it sticks even when validation then fails and the user
     * has to resubmit.
     */
    public void submitOrderAgreeTobacco(SubmitOrderModel model, int deliveryTimeType) {
        hasReadTobacco = true;
        if (!checkSubmitOrder(model)) {
            return;
        }
        model.submitOrder(this, deliveryTimeType, 0);
    }

    /**
     * When the cart has unacknowledged age-restricted items, only showSubmitLoading is called and
     * nothing is sent. Submission then has to go through submitOrderAgreeTobacco.
     */
    public void submitOrder(SubmitOrderModel model, int deliveryTimeType) {
        if (!checkSubmitOrder(model))
            return;

        // Carts with tobacco or alcohol need the user's confirmation first
        if (!hasReadTobacco && checkTobacco(model.getShopId())) {
            if (mBaseView != null) {
                mBaseView.showSubmitLoading();
            }
            return;
        }
        // this is passed as the ISubmitOrder.OrderCallback, whose success, foodError and error
        // methods below handle the outcome.
        model.submitOrder(this, deliveryTimeType, 0);
    }

    @Override
    public void foodError(int type, String err) {
        if (null != mBaseView) {
            mBaseView.showToast(err);
        }
    }

    /**
     * Builds one tracking bean per order item and logs the submit event, then branches on is_paid.
     * Paid orders log a purchase, report to ImpactUtil, post two RxBus events and open the order
     * detail. Unpaid orders log an unpaid order, save tracking ids and open the cashier, passing
     * cashier_session_id only when is_using_cashier is set. The activity is finished in both
     * branches.
     */
    @Override
    public void success(Integer orderId, float totalPrice, Order order) {
        if (mBaseView == null)
            return;
        mBaseView.dismissSubmitLoading();
        List<FaceBookFoodBean> trackContents = new ArrayList<>();
        for (Item item : order.getItems()) {
            FaceBookFoodBean bean = new FaceBookFoodBean(item.getId(), item.getCount(), item.getName());
            trackContents.add(bean);
        }
        FaceBookManager.getInstance().logOrderSubmit(String.valueOf(order.getShopId()), shopType, order.getShopName(), trackContents, shopCurrencyISO, order.actual_price, order.order_item_num);
        // oid stays empty when the order has no coupon, and only the first coupon's id is used;
        // coupons with ids 17 and 20 give "17".
        String oid = "";
        if (order.is_paid) {
            FaceBookManager.getInstance().logPurchase(String.valueOf(order.getShopId()), order.getShopName(), shopType, trackContents, shopCurrencyISO, order.actual_price, order.order_item_num);
            if (order.getUserCoupon().size() > 0) {
                oid = String.valueOf(order.getUserCoupon().get(0).getId());
            }

            ImpactUtil.reportPlaceOrder(order.getId(), oid, shopCurrencyISO);
            // A bare true and then a message carrying the order id as a string are posted as two
            // separate events.
            RxBus.getInstance().post(true);
            RxBus.getInstance().post(new RxBus.MessageEvent("" + orderId));
            OrderDetailActivity.launchOrderDetail(mBaseView.getRootActivity(), orderId);
        } else {
            FaceBookOrderData orderData = new FaceBookOrderData(order.getShopId(), order.getShopName(), shopType, trackContents, shopCurrencyISO, order.actual_price, order.order_item_num);
            FaceBookManager.getInstance().logUnpaidOrder(orderData);
            if (order.getUserCoupon().size() > 0) {
                oid = String.valueOf(order.getUserCoupon().get(0).getId());
            }
            ImpactUtil.saveTrackingIds(shopCurrencyISO, oid);
            if (order.is_using_cashier) {
                CashierUtil.launchCashierForOrder(mBaseView.getRootActivity(), order.cashier_session_id, String.valueOf(orderId));
            } else {
                CashierUtil.launchCashierForOrder(mBaseView.getRootActivity(), "", String.valueOf(orderId));
            }
        }
        mBaseView.getRootActivity().finish();


    }

    public void setLastDeliveryTime(String lastDeliveryTime) {
        this.lastDeliveryTime = lastDeliveryTime;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setShopCurrencyISO(String shopCurrencyISO) {
        this.shopCurrencyISO = shopCurrencyISO;
    }


    /**
     * Resolves the first isSelect entry at slot 0 through getDeliveryTime, which also stores the
     * result for type. With no selected entry, index stays -1 and "" is returned.
     */
    public String getDefSelTime(int type, @NonNull List<DeliveryTime> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                index = i;
                break;
            }
        }
        return getDeliveryTime(type, list, index, 0);
    }

    /**
     * Display counterpart of getDefSelTime. It stores nothing.
     */
    public String getDefSelShowTime(int type, @NonNull List<DeliveryTime> list) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                index = i;
                break;
            }
        }
        return getDeliveryShowTime(type, list, index, 0);
    }

    /**
     * Returns the first selected entry, or null when none is flagged.
     */
    public DeliveryTime getDefSelTimeData(@NonNull List<DeliveryTime> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Joins the entry's getDate() and its slot at timeIndex with a space, so date D and slot T
     * give "D T". The result is stored in lastDeliveryTime for type 0 or lastPickUpTime for type
     * 1; other types only return it. An out-of-range index or timeIndex returns "" and leaves both
     * stored values unchanged.
     */
    public String getDeliveryTime(int type, List<DeliveryTime> list, int index, int timeIndex) {
        if (list == null || index == -1 || list.size() <= index)
            return "";
        List<String> times = list.get(index).getTimes();
        if (times == null || times.size() <= timeIndex)
            return "";
        String date = list.get(index).getDate() + " " + times.get(timeIndex);
        if (type == 0) {
            lastDeliveryTime = date;
        } else if (type == 1) {
            lastPickUpTime = date;
        }
        return date;
    }

    /**
     * Uses getDataText() instead of getDate(). In English the time comes before the date text;
     * other languages put the date text first. Nothing is stored.
     */
    public String getDeliveryShowTime(int type, List<DeliveryTime> list, int index, int timeIndex) {
        if (list == null || index == -1 || list.size() <= index)
            return "";
        List<String> times = list.get(index).getTimes();
        if (times == null || times.size() <= timeIndex)
            return "";
        if (App.getInstance().isEnglish()) {
            return times.get(timeIndex) + " " + list.get(index).getDataText();
        } else {
            return list.get(index).getDataText() + " " + times.get(timeIndex);
        }
    }

    /**
     * Returns [date text, time], the same shape the *WithUserChoose methods accept, or null when
     * index or timeIndex is out of range.
     */
    public String[] getDeliveryShowTime(List<DeliveryTime> list, int index, int timeIndex) {
        if (list == null || index == -1 || list.size() <= index)
            return null;
        List<String> times = list.get(index).getTimes();
        if (times == null || times.size() <= timeIndex)
            return null;
        String[] busyTimes = new String[2];
        busyTimes[0] = list.get(index).getDataText();
        busyTimes[1] = times.get(timeIndex);
        return busyTimes;
    }

    /**
     * Any type other than 0 or 1 gives "".
     */
    public String getOrderDeliveryTime(int type) {
        if (type == 1) {
            return lastPickUpTime;
        } else if (type == 0) {
            return lastDeliveryTime;
        }
        return "";
    }

    /**
     * Maps a [date text, time] pair back to a stored date-time. It takes the first entry whose
     * getDataText() equals deliveryTime[0] and joins its getDate() with deliveryTime[1]. It stores
     * and returns that for type 0 or 1, and returns null for any other type or when no entry
     * matches.
     */
    private String getDeliveryDateTime(int type, String[] deliveryTime, List<DeliveryTime> deliveryTimes) {
        Optional<String> optional = deliveryTimes.stream().filter(t -> t.getDataText().equals(deliveryTime[0]))
                .map(t -> t.getDate()).findFirst();
        if (optional.isPresent()) {
            String datetime = optional.get() + " " + deliveryTime[1];
            if (type == 0) {
                lastDeliveryTime = datetime;
                return datetime;
            } else if (type == 1) {
                lastPickUpTime = datetime;
                return datetime;
            }
        }
        return null;
    }

    /**
     * Shows the saved pair if its date text and its time each occur somewhere in deliveryTimes;
     * otherwise it falls back to the default selection. The two checks are independent, so a time
     * listed only under another day still passes.
     */
    public String getShowTimeWithUserChoose(int type, String[] userSelectTime, List<DeliveryTime> deliveryTimes) {
        if (userSelectTime != null && userSelectTime.length == 2) {
            boolean findDate = deliveryTimes.stream().anyMatch(t -> t.getDataText().equals(userSelectTime[0]));
            boolean findTime = deliveryTimes.stream().anyMatch(t -> t.getTimes().stream().anyMatch(ti -> ti.equals(userSelectTime[1])));
            if (findDate && findTime) {
                if (App.getInstance().isEnglish()) {
                    return userSelectTime[1] + " " + userSelectTime[0];
                } else {
                    return userSelectTime[0] + " " + userSelectTime[1];
                }
            }
        }
        return getDefSelShowTime(type, deliveryTimes);
    }

    /**
     * Same checks as getShowTimeWithUserChoose, but returns the stored date-time form. It falls
     * back to getDefSelTime when the pair is absent, not found, or getDeliveryDateTime returns
     * null, for example for a type other than 0 or 1.
     */
    public String getSaleTimeWithUserChoose(int type, String[] userSelectTime, List<DeliveryTime> deliveryTimes) {
        if (userSelectTime != null && userSelectTime.length == 2) {
            boolean findDate = deliveryTimes.stream().anyMatch(t -> t.getDataText().equals(userSelectTime[0]));
            boolean findTime = deliveryTimes.stream().anyMatch(t -> t.getTimes().stream().anyMatch(ti -> ti.equals(userSelectTime[1])));
            if (findDate && findTime) {
                String time = getDeliveryDateTime(type, userSelectTime, deliveryTimes);
                if (time != null) {
                    return time;
                }
            }
        }
        return getDefSelTime(type, deliveryTimes);
    }

    /**
     * If the cart already has trade-in data and the view is attached, onSubmitSuccess fires at
     * once. Otherwise, including when that data exists but the view is null, it fetches trade-in
     * foods, stores them in OrderCartManager and then notifies. Non-zero codes and errors do
     * nothing, so onSubmitSuccess is not called in those cases.
     */
    public void loadShopTradeInInfo(int shopId) {
        if (OrderCartManager.getInstance().hasTradeIn(shopId)) {
            if (mBaseView != null) {
                mBaseView.onSubmitSuccess();
                return;
            }
        }

        App.getInstance().getSessionContext().getOAuthContext().getShopTradeInFoodInfo(new ProSub<>(new HttpOnNextListener<Result<TradeInShopFoodResponse>>() {
            @Override
            public void onNext(Result<TradeInShopFoodResponse> result) {
                if (result.getCode() == 0) {
                    OrderCartManager.getInstance().updateTradeInFoods(shopId, result.getData().full_change_data, result.getData().max_change_item_num);
                    if (null != mBaseView) {
                        mBaseView.onSubmitSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, null, false), shopId);
    }

    /**
     * Same request as calcOrder(body), but the result goes to onOrderCalcChanged tagged with
     * dataChangeType.
     */
    public void calcOrder(PreOrderBody body, SubmitOrderActivityV3.DataChangeType dataChangeType) {
        if (!checkBody(body)) {
            return;
        }
        App.getInstance().getSessionContext().getLanguage2().getOrderCalc(new ProSub<>(new HttpOnNextListener<Result<OrderCalc>>() {
            @Override
            public void onNext(Result<OrderCalc> result) {
                if (mBaseView == null) {
                    return;
                }

                if (result.getCode() == 0) {
                    mBaseView.onOrderCalcChanged(result.getData(),dataChangeType);
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        mBaseView.showToast(result.getMessage());
                    }
                } else {
                    mBaseView.showToast(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showToast(e.getMessage());
            }

        }, mBaseView.getRootActivity(), true), body);
    }
}

/*
 * Turns user actions on a listed order into order-API requests, screen launches and view updates
 * for an OrderListView. Every public entry point except loadData returns early when no view is
 * attached (mBaseView is null), and every network callback checks again, because the view can
 * detach while a request is in flight. Requests are wrapped in ProSub with the root activity and a
 * true flag, except loadData, which passes a null activity and false. State-changing calls such as
 * pick-up, receipt, cancel and delete end by asking the view to reLoadData rather than editing the
 * shown list themselves.
 */
package com.ralleria.customer.uiwest.order;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.CancelOrderBean;
import com.ralleria.customer.sdk.model.order.SessionOrder;
import com.ralleria.customer.sdk.model.pay.PaySessionV2;
import com.ralleria.customer.sdk.modelwest.order.OrderEn;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.ContactServiceActivity;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.uiwest.rate.RateActivity;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.fbdata.FaceBookFoodBean;
import com.fbdata.FaceBookManager;
import com.fbdata.FaceBookOrderData;
import com.dallaza.ImpactUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    /**
     * Logs a checkout event with one FaceBookFoodBean per order item and stores tracking ids for
     * the order's currency, then opens the cashier. For a split order a session is first requested
     * from the server, and its session id is passed along with the order id. Otherwise the cashier
     * opens with an empty session id. orderEn and its items list are read without null checks, so
     * both must be present.
     */
    public void payNow(int orderId, boolean split_order, OrderEn orderEn) {
        if (mBaseView == null) {
            return;
        }
        List<FaceBookFoodBean> dishes = new ArrayList<>();
        for (OrderEn.ItemsBean itemsBean : orderEn.items) {
            dishes.add(new FaceBookFoodBean(itemsBean.id, itemsBean.count, itemsBean.name));
        }
        FaceBookOrderData faceBookOrderData = new FaceBookOrderData(orderEn.shop_id, orderEn.shop_name, orderEn.shop_type,
                dishes, orderEn.currency_symbol_iso,
                (float) orderEn.total, orderEn.item_total_count);
        FaceBookManager.getInstance().logCheckout(faceBookOrderData);
        ImpactUtil.saveTrackingIds(orderEn.currency_symbol_iso, "");
        if (split_order) {
            PaySessionV2 request = new PaySessionV2();
            request.easi_order_id = orderId;
            App.getApp().getApiManager().getOrderApi().sessionOrder(new ProSub(new HttpOnNextListener<Result<SessionOrder>>() {
                public void onNext(Result<SessionOrder> sessionOrderResult) {
                    if (mBaseView == null) {
                        return;
                    }
                    // A non-zero code or a null payload counts as failure: the server message is
                    // shown and the cashier is not opened.
                    if (sessionOrderResult.getCode() != 0 || sessionOrderResult.getData() == null) {
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), sessionOrderResult.getMessage(), 5);
                        return;
                    }
                    CashierUtil.launchCashierForOrder(mBaseView.getRootActivity(), sessionOrderResult.getData().getSession_id(), String.valueOf(orderId));
                }

                public void onError(Throwable throwable) {
                    if (mBaseView == null) {
                        return;
                    }
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), throwable.getMessage(), 5);
                }
            }, mBaseView.getRootActivity(), true), request);
        } else {
            CashierUtil.launchCashierForOrder(mBaseView.getRootActivity(), "", String.valueOf(orderId));
        }
    }

    public void showOrderDetail(Activity activity, int orderId) {
        if (mBaseView == null) {
            return;
        }
        OrderDetailActivity.launchOrderDetail(activity, orderId);
    }

    /**
     * Marks the order as picked up. The context is captured once, so both callbacks toast with the
     * same activity, yet they still bail out if the view has detached.
     */
    public void pickUp(int orderId) {
        if (mBaseView == null) {
            return;
        }
        Context context = mBaseView.getRootActivity();
        App.getApp().getApiManager().getOrderApi().pickUpOrder(new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result object) {
                if (mBaseView == null) {
                    return;
                }
                // The reload runs on any server response, success or not. Only code 0 shows the
                // post-pick-up report hint; any other code shows the server's message.
                mBaseView.reLoadData();
                if (object.getCode() == 0) {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.se_report_after_pick_up), 0);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, object.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                // Network failures show a generic error string rather than the exception message.
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.error_reasons), 0);
            }
        }, context, true), orderId);
    }

    /**
     * Opens RateActivity for a result with request code 0, passing the order id and whether the
     * courier can be reviewed. A missing courier_info sends false.
     */
    public void review(OrderEn orderEn) {
        if (mBaseView == null ) {
            return;
        }
        if (orderEn == null) {
            return;
        }
        Intent intent = new Intent(mBaseView.getRootActivity(), RateActivity.class);
        intent.putExtra("id", orderEn.id);
        OrderEn.CourierInfoBean info = orderEn.courier_info;
        intent.putExtra("has_courier", info == null ? false : info.is_review_courier);
        mBaseView.getRootActivity().startActivityForResult(intent, 0);
    }

    /**
     * Confirms receipt: type 0 sends "complete" and any other value sends "complete_pickup".
     * Unlike most methods here, a detached view still gets an error toast, shown through the
     * application context.
     */
    public void receipt(int orderId, int type) {
        if (mBaseView == null) {
            ToastHelper.showToastIfNotEmpty(App.getApp(), App.getApp().getString(R.string.error_reasons), 5);
            return;
        }
        App.getApp().getApiManager().getOrderApi().ackOrderReceive(new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result object) {
                if (mBaseView == null) {
                    return;
                }
                // Reloads on every server response; only a non-zero code also shows the server
                // message.
                mBaseView.reLoadData();
                if (object.getCode() != 0) {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), object.getMessage(), 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), e.getMessage(), 0);
            }
        }, mBaseView.getRootActivity(), true), orderId,  type == 0 ? "complete" : "complete_pickup");
    }

    /**
     * Cancels the order. A detached view gets the same application-context error toast as receipt.
     */
    public void cancel(final int orderId) {
        if (mBaseView == null) {
            ToastHelper.showToastIfNotEmpty(App.getApp(), App.getApp().getString(R.string.error_reasons), 5);
            return;
        }
        App.getApp().getApiManager().getOrderApi().cancelOrder(new ProSub<Result<CancelOrderBean>>(new HttpOnNextListener<Result<CancelOrderBean>>() {
            @Override
            public void onNext(Result<CancelOrderBean> object) {
                if (mBaseView == null) {
                    return;
                }
                if (object.getCode() == 0) {
                    // On success, a null payload or an empty jump_url shows the cancel-success
                    // toast; otherwise the jump_url is opened instead of the toast.
                    if (object.getData() == null || TextUtils.isEmpty(object.getData().jump_url)) {
                        ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.cancel_success), 0);
                    } else {
                        ItemRouter.openItem(mBaseView.getRootActivity(), object.getData().jump_url);
                    }
                    // The order id is posted as a string message, e.g. order 42 becomes "42",
                    // before the list reloads.
                    RxBus.getInstance().post(new RxBus.MessageEvent("" + orderId));
                    mBaseView.reLoadData();
                } else {
                    // A rejected cancel still reloads, the same as a successful one.
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), object.getMessage(), 0);
                    mBaseView.reLoadData();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.cancel_failed), 0);
            }
        }, mBaseView.getRootActivity(), true), orderId);
    }

    public void uploadAct(OrderEn orderEn) {
        if (mBaseView == null) {
            return;
        }
    }

    public void more(OrderEn orderEn) {
        if (mBaseView == null) {
            return;
        }
        mBaseView.showMoreMenu(orderEn);
    }

    /**
     * ShopNavigator receives (id, type), the reverse of this method's parameter order.
     */
    public void orderMore(int type, int orderID) {
        if (mBaseView == null) {
            return;
        }
        ShopNavigator.openShop(mBaseView.getRootActivity(), orderID, type);
    }

    /**
     * Deletes the order and reloads on code 0. Otherwise the server message, or an empty message
     * on a network failure, goes to the view's onError.
     */
    public void delOrder(int orderId) {
        if (mBaseView == null) {
            return;
        }
        App.getApp().getApiManager().getOrderApi().deleteOrder(new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result object) {
                if (mBaseView == null) {
                    return;
                }
                if (object.getCode() == 0) {
                    mBaseView.reLoadData();
                } else {
                    mBaseView.onError(object.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.onError("");
            }
        }, mBaseView.getRootActivity(), true), orderId);
    }

    /**
     * A non-empty itemId is routed directly and ends the call. Otherwise ContactServiceActivity
     * opens with BUNDLE_DATA set to "-orderID:<id>" for a positive id, e.g. 123 gives
     * "-orderID:123", or to an empty string for 0 or a negative id.
     */
    public void getHelp(int orderID, String itemId) {
        if (mBaseView == null) {
            return;
        }
        if (!TextUtils.isEmpty(itemId)) {
            ItemRouter.openItem(mBaseView.getRootActivity(), itemId);
            return;
        }

        String bundleData = "";
        if (orderID > 0) {
            bundleData += "-orderID:" + orderID;
        }
        Intent intent = new Intent(mBaseView.getRootActivity(), ContactServiceActivity.class);
        intent.putExtra("BUNDLE_DATA", bundleData);
        mBaseView.getRootActivity().startActivity(intent);
    }

    /**
     * Opens the dialer prefilled with the number rather than placing a call. Only null counts as
     * missing: an empty string still launches the dialer with "tel:".
     */
    public void contactCourier(final String phone){
        if (mBaseView == null) {
            return;
        }
        if (phone == null) {
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.tip_no_phone), 3);
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            mBaseView.getRootActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.error_reasons), 3);
        }
    }

    /**
     * Same flow as contactCourier, but with the merchant-specific no-phone message.
     */
    public void contactMerchant(final String phone) {
        if (mBaseView == null) {
            return;
        }
        if (phone == null) {
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.tip_no_phone_merchant), 3);
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            mBaseView.getRootActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(), mBaseView.getRootActivity().getString(R.string.error_reasons), 3);
        }
    }

    /**
     * Requests 20 orders: page 0 selects the "Upcoming" list and any other value "Previous", while
     * current is forwarded unchanged. Unlike the other methods there is no view check up front;
     * only the callbacks check.
     */
    public void loadData(int page, int current) {
        App.getApp().getApiManager().getOrderApi().getOrderListEn(new ProSub<Results<OrderEn>>(new HttpOnNextListener<Results<OrderEn>>() {
            public void onNext(Results<OrderEn> orderEnResults) {
                if (mBaseView == null) {
                    return;
                }
                if (orderEnResults.getCode() == 0) {
                    long now = System.currentTimeMillis();
                    // Each order is adjusted with a server time and the local now. The server time
                    // comes from the local context only when it is a non-empty all-digit string,
                    // e.g. "12345" gives 12345; otherwise it stays equal to now.
                    long serverTime = now;
                    String sTime = App.instance.getLocalContext().getServerTime();
                    if (!TextUtils.isEmpty(sTime) && TextFormatUtils.isDigitsOnly(sTime)) {
                        serverTime = Long.parseLong(sTime);
                    }
                    for (OrderEn orderEn : orderEnResults.getData()) {
                        orderEn.setAdjustTime(serverTime, now);
                    }
                    mBaseView.showOrders(orderEnResults.getData(), orderEnResults.isNext());
                    return;
                }
                // A non-zero code sends the server message to onError, while transport failures
                // send an empty message.
                mBaseView.onError(orderEnResults.getMessage());
            }

            public void onError(Throwable throwable) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.onError("");
            }
        }, (Activity) null, false), page == 0 ? "Upcoming" : "Previous", current, 20);
    }
}

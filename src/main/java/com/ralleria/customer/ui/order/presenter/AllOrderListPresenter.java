/*
 * Drives an order list that shows every kind of order: it opens the dialer, picks up and deletes
 * orders, loads orders page by page and opens a shop. Each network call goes through the app's
 * order or shop API, wrapped in a ProSub with the held context. Replies come back on
 * HttpOnNextListener callbacks, which either update the OrderListView or show a toast. A
 * successful pick-up reloads page one, so the view gets showOrders instead of appendOrders. Unpaid
 * orders in status 0 get a countdown start and end time before they reach the view.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.DateUtils;
import com.ralleria.customer.utils.ToastHelper;

import java.util.List;

public class AllOrderListPresenter implements OrderListPresenter {

    private OrderListView view;
    private Context context;

    public AllOrderListPresenter(OrderListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void callPhone(String phone) {
        // A null number only shows an error toast. An empty string is not caught here and still
        // builds a bare "tel:" URI.
        if (phone == null){
            ToastHelper.showToastIfNotEmpty(context,context.getString(R.string.error_message_cs_auto),3);
        }else {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(call);
            } catch (ActivityNotFoundException activityException) {
                activityException.printStackTrace();
            }
        }
    }

    @Override
    public void pickUpOrder2(int order_id) {
        App.getInstance().getHttpManager().getOrderApi().pickUpOrder(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                // Code 0 reloads page 1 without the loading indicator, which sends fresh data
                // through showOrders and does not append.
                if (result.getCode() == 0) {
                    loadOrders(1,false);
                    ToastHelper.showToastIfNotEmpty(context,context.getString(R.string.order_pick_success),0);
                } else {
                    ToastHelper.showToastIfNotEmpty(context,result.getMessage(),0);
                }
            }
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.error_message_network), 0);
            }
        },context,true),order_id);
    }

    @Override
    public void deleteOrder2(int order_id) {
        App.getInstance().getHttpManager().getOrderApi().deleteOrder(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                if (result.getCode() == 0) {
                    // On success the view is only told that an order was deleted; no reload
                    // happens here, unlike after a pick-up.
                    view.onOrderDeleted();
                    ToastHelper.showToastIfNotEmpty(context,context.getString(R.string.order_pick_success),5);
                } else {
                    ToastHelper.showToastIfNotEmpty(context,result.getMessage(), 5);
                }
            }
            public void onError(Throwable e) {
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.error_message_network), 5);
            }
        },context,true),order_id);
    }
    /**
     * 查询用户个人所有相关的订单
     */
    @Override
    public void loadOrders(final int page, boolean is_show_load) {

        // When the user manager loads nothing, no request is sent and the view gets onNotLoggedIn.
        if (App.getInstance().getUserManager().load() == null) {
            view.onNotLoggedIn();
        } else {
            ((App) context.getApplicationContext()).getHttpManager().getOrderApi().getOrderList(new ProSub<>(new HttpOnNextListener<Results<Order>>() {
                @Override
                public void onNext(Results<Order> results) {
                    // A non-zero code reaches neither the view nor a toast.
                    if (results.getCode() == 0) {

                        // The server time string is parsed with Long.valueOf, so a null or
                        // non-numeric value throws NumberFormatException inside onNext.
                        String server_time = ((App) context.getApplicationContext()).getTimeManager().getServerTime();
                        String address = DateUtils.formatTimestamp(Long.valueOf(server_time), "yyyy-MM-dd HH:mm:ss");
                        List<Order> orders = results.getData();
                        // Countdowns are anchored on the device clock. The start is now, and the
                        // end is now plus whatever getTimeDiff reports between server time and
                        // expiry. For example, a diff of 60000 with now at 500000 gives a
                        // countdown of 500000 and an end time of 560000.
                        long millisInFuture = System.currentTimeMillis();
                        for (int i = 0; i < orders.size(); i++) {

                            // Only an order that is unpaid and has status 0 gets a running
                            // countdown.
                            if (orders.get(i).is_paid == false && orders.get(i).getStatus() == 0) {
                                long timestamp = orders.get(i).getExpireTimeTs();
                                long diffTime = DateUtils.getTimeDiff(Long.valueOf(server_time), timestamp);
                                orders.get(i).setCountdown(millisInFuture);
                                orders.get(i).setEndTime(diffTime + millisInFuture);


                            } else {
                                // Paid orders, and orders in any other status, get -1 in place of
                                // a start time.
                                orders.get(i).setCountdown(-1L);
                            }
                        }
                        // Page 1 replaces the list and any other page appends to it; isNext is
                        // passed through to the view unchanged.
                        if (page == 1) {
                            view.showOrders(orders, results.isNext());
                        } else {
                            view.appendOrders(orders, results.isNext());
                        }
                    }
                }

                // Errors and cancellation both reach the view as onLoadFailed.
                public void onError(Throwable e) {
                    view.onLoadFailed();
                }
            }, new HttpCancelListener() {
                @Override
                public void onCancel() {
                    view.onLoadFailed();
                }
            }, context, is_show_load), "all", page, 10);
        }
    }

    @Override
    public void getShopInfo(int shopId) {
        App app = App.getInstance();
        app.getHttpManager().getShopApi().getShopInfoByIdV2(new ProSub<>(new HttpOnNextListener<Result<ShopData>>() {
            @Override
            public void onNext(Result<ShopData> result) {
                // The shop screen opens only for code 0 with non-null data.
                if (result.getCode() == 0 && result.getData() != null) {
                    ShopNavigator.openShop(context, result.getData().shop_info);
                }
            }
            // Failures are swallowed with no toast and no view callback.
            @Override
            public void onError(Throwable e) {

            }
        }, context, true), shopId, 0);
    }
}

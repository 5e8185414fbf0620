/*
 * Drives an order-detail screen by fetching an order by id and keeping the last good reply in the
 * order field. It runs user actions such as cancel, pick up, complete, rush, pay, call and
 * navigate against the session's order and shop services. Most callbacks return early once
 * detachView has cleared view, so replies that arrive after the screen is gone are dropped.
 * Actions that change an order post an RxBus MessageEvent with the order id and then call
 * view.onOrderUpdated. The load and the cashier session check share the cashierEnabled and isIdle
 * flags, so a failed check makes the next load run the check again before fetching.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ParamKeys;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.CancelOrderBean;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;
import com.ralleria.customer.sdk.model.order.ItemMenu;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.sdk.model.order.SessionOrder;
import com.ralleria.customer.sdk.model.order.Survey;
import com.ralleria.customer.sdk.model.pay.PaySessionV2;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.ContactServiceActivity;
import com.ralleria.customer.ui.order.dialog.OrderStatusListDialog;
import com.ralleria.customer.ui.shop.ShopNavigator;
import com.ralleria.customer.utils.CashierUtil;
import com.ralleria.customer.utils.ItemRouter;
import com.ralleria.customer.utils.MapNavigator;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.ralleria.customer.utils.ToastHelper;
import com.fbdata.FaceBookFoodBean;
import com.fbdata.FaceBookManager;
import com.fbdata.FaceBookOrderData;
import com.dallaza.ImpactUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter implements OrderDetailContract {

    /**
     * Package-private, like view, so OrderDetailResultListener in this package can read them
     * directly.
     */
    Context context;
    /**
     * Set to null by detachView; callbacks test it to decide whether a reply still has a screen to
     * update.
     */
    OrderDetailView view;

    /**
     * Null until loadOrderInfo gets a successful reply; most actions read its nested order_info
     * and shop_info without reloading.
     */
    private OrderV2 order;

    // Guards against starting a second cashier session check while one is running.
    private boolean isIdle = true;
    /**
     * Starts true, so the first load fetches the order directly; any failed cashier check clears
     * it, and loadOrderInfo reads it.
     */
    private boolean cashierEnabled = true;

    public OrderDetailPresenter(Context context, OrderDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Sends an acknowledgement with an action name for the order. On code 0 it posts the id to
     * RxBus and tells the view; otherwise it toasts the server message, and a transport error
     * toasts the exception message.
     */
    private void ackOrder(final int orderId, String actionName) {
        ProSub subscriber = new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 0);
            }

            @Override
            public void onNext(Result result) {
                if (view == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    RxBus.getInstance().post(new RxBus.MessageEvent("" + orderId));
                    view.onOrderUpdated();
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }
        }, context, true);

        App.getInstance().getSessionContext().getOrderService().ackOrderReceive(subscriber, orderId, actionName);
    }

    /**
     * Asks the shop service for the full shop data by the order's shop id and opens the shop only
     * when the reply has code 0 and a non-null shop_info; errors are ignored silently.
     */
    @Override
    public void openShopInfo() {
        if (order == null) {
            return;
        }
        App.instance.getSessionContext()
                .getShopService()
                .getShopInfoByIdV2(new ProSub<Result<ShopData>>(new HttpOnNextListener<Result<ShopData>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Result<ShopData> result) {
                        if (view == null) {
                            return;
                        }
                        if (result.getCode() == 0 && result.getData() != null && result.getData().shop_info != null) {
                            ShopNavigator.openShop(context, result.getData().shop_info);
                        }
                    }
                }, context, true), order.shop_info.id, 0);
    }

    /**
     * Ids of zero or below are ignored, so no request is made for an unset id.
     */
    @Override
    public void refreshOrder(int orderId) {
        if (orderId > 0) {
            loadOrderInfo(orderId);
        }
    }

    /**
     * Only clears the view reference; requests already sent still complete, but their callbacks
     * return early.
     */
    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Both rush calls use the loaded order's id and show the exception or server message on
     * failure; on code 0 they pass false as the view's enable flag.
     */
    @Override
    public void rushShop2() {
        App.instance.getSessionContext().getOrderService().rushShop(new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 0);
            }

            @Override
                public void onNext(Result result) {
                    if (view == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        view.setShopRushed(false);
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                    }
                }
            }, context, true), order.order_info.id);
    }

    @Override
    public void rushCourier2() {
        App.instance.getSessionContext().getOrderService().rushCourier(new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 0);
            }

            @Override
            public void onNext(Result result) {
                if (view == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    view.setCourierRushed(false);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }
        }, context, true), order.order_info.id);
    }


    /**
     * Copies the order id as plain text, so id 1024 becomes "1024"; with no loaded order it only
     * shows the failure toast.
     */
    @Override
    public void copyOrderId() {
        if (order != null) {
            ClipData clip = ClipData.newPlainText("", String.valueOf(order.order_info.id));
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip);
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.copy_successful), 0);
        } else {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.copy_failed), 0);
        }
    }

    @Override
    public void openFloaterUrl() {
        ItemRouter.openItem(context, order.activity.floater_url);
    }

    /**
     * Prefers the order's help_url; with no loaded order or an empty url it falls back to the
     * contact service screen, and it does nothing once the view is detached.
     */
    @Override
    public void openHelp() {
        if (view==null){
            return;
        }
        if (order == null) {
            openContactService();
            return;
        }
        if (TextUtils.isEmpty(order.order_info.help_url)) {
            openContactService();
        } else {
            ItemRouter.openItem(context, order.order_info.help_url);
        }
    }

    /**
     * Hands the order id, the wechat_friends image name and its status to the UPLOAD_WECHAT page
     * under the ParamKeys keys.
     */
    @Override
    public void openWechatUpload() {
        final Bundle bundle = new Bundle();
        bundle.putInt(ParamKeys.orderIdKey, order.order_info.id);
        bundle.putString(ParamKeys.imageNameKey, order.order_info.wechat_friends.image);
        bundle.putInt(ParamKeys.offlineDiscountStatusKey, order.order_info.wechat_friends.status);
        SimpleBackNavigator.startSimpleBackWithArgs(context, SimpleBackPage.UPLOAD_WECHAT, bundle);
    }

    /**
     * Attaches "-orderID:" plus the id when an order is loaded, for example "-orderID:1024", and
     * no id text otherwise.
     */
    public void openContactService() {
        String info = order != null ? "-orderID:" + order.order_info.id : "";
        Intent intent = new Intent(context, ContactServiceActivity.class);
        intent.putExtra("BUNDLE_DATA", info);
        context.startActivity(intent);
    }

    /**
     * A successful cancel opens the returned jump_url if there is one and otherwise toasts
     * success; either way the id is posted to RxBus and the view is told. Transport errors show a
     * fixed failure string instead of the exception text.
     */
    @Override
    public void cancelOrder2(final int orderId) {
        App.getInstance().getSessionContext().getOrderService().cancelOrder(new ProSub<Result<CancelOrderBean>>(new HttpOnNextListener<Result<CancelOrderBean>>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.cancel_order_failed), 0);
            }

            @Override
            public void onNext(Result<CancelOrderBean> cancelOrderBeanResult) {
                if (view == null) {
                    return;
                }
                if (cancelOrderBeanResult.getCode() == 0) {
                    if (cancelOrderBeanResult.getData() != null && !TextUtils.isEmpty(cancelOrderBeanResult.getData().jump_url)) {
                        ItemRouter.openItem(context, cancelOrderBeanResult.getData().jump_url);
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.cancel_order_success), 0);
                    }
                    RxBus.getInstance().post(new RxBus.MessageEvent("" + orderId));
                    view.onOrderUpdated();
                } else {
                    ToastHelper.showToastIfNotEmpty(context, cancelOrderBeanResult.getMessage(), 0);
                }

            }
        }, context, true), orderId);
    }

    /**
     * The reply handler reads order.order_info.id again, so the event carries the id of whatever
     * order is loaded when the reply arrives.
     */
    @Override
    public void pickUpOrder2() {
        App.getInstance().getSessionContext().getOrderService().pickUpOrder(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.request_failed), 0);
            }

            @Override
            public void onNext(Result result) {
                if (view == null) return;
                if (result.getCode() == 0) {
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.picked_up), 0);
                    RxBus.getInstance().post(new RxBus.MessageEvent("" + order.order_info.id));
                    view.onOrderUpdated();
                } else {
                    ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 0);
                }
            }
        }, context, true), order.order_info.id);
    }

    /**
     * Self-pickup orders are acknowledged with "complete_pickup", all others with "complete".
     */
    @Override
    public void completeOrder() {
        ackOrder(order.order_info.id, order.order_info.isSelfPickUp() ? "complete_pickup" : "complete");
    }

    /**
     * A null phone number shows a toast instead of dialing. ACTION_DIAL only opens the dialer with
     * the number filled in; if no app handles it, the ActivityNotFoundException is printed and
     * swallowed.
     */
    @Override
    public void callCourier() {
        String phone = order.courier_info.phone_number;
        if (phone == null) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_courier_no_phone), 3);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as callCourier, but with the shop's phone number and its own toast text.
     */
    @Override
    public void callShop() {
        String phone = order.shop_info.phone_number;
        if (phone == null) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.order_shop_no_phone), 3);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs an attached view, because the dialog is shown on the view's host fragment manager.
     */
    @Override
    public void showStatusList() {
        if (order == null) {
            return;
        }
        OrderStatusListDialog.newInstance(order.order_info.status_tracking)
                .show(view.getHostFragmentManager(), "OrderStatusListDialog");
    }

    /**
     * Delegates to showStatusList, so it does nothing before an order is loaded.
     */
    @Override
    public void onInfoWindowClick() {
        showStatusList();
    }

    /**
     * Unlike openShopInfo, this opens the shop straight from ids already in the order, without a
     * request.
     */
    @Override
    public void openShop() {
        if (order == null) {
            return;
        }
        ShopNavigator.openShop(context, order.shop_info.id, order.order_info.id);
    }

    /**
     * The location must contain at least one comma so that split[1] exists; for example
     * "1.29,103.85" passes "1.29" and "103.85" on together with the shop address.
     */
    @Override
    public void navigateToShop() {
        if (view != null && order != null) {
            String[] split = order.shop_info.location.split(",");
            MapNavigator.navigateWithWaze(context, split[0], split[1], order.shop_info.addr);
        }
    }

    /**
     * Reports the order through FaceBookManager and saves Impact tracking ids with the order
     * currency before payment starts.
     */
    @Override
    public void openPayment() {
        if (this.order == null) {
            return;
        }

        // Flattens every menu group's items into one list; groups holding 2 and 1 items give 3
        // beans, each with item id, count and name.
        final List<FaceBookFoodBean> foodBeanList = new ArrayList<>();
        for (ItemMenu it : this.order.order_info.items) {
            for (ItemMenu.ItemsBean cart : it.getItems()) {
                foodBeanList.add(new FaceBookFoodBean(cart.item_id, cart.getCount(), cart.getName()));
            }
        }

        FaceBookOrderData faceBookOrderData = new FaceBookOrderData(
                this.order.shop_info.id,
                this.order.shop_info.name,
                this.order.shop_info.shop_type,
                foodBeanList,
                this.order.order_info.currency_symbol_abbr_iso,
                this.order.order_info.funding.actual_pay_fee_v2,
                this.order.order_info.item_total_count
        );
        FaceBookManager.getInstance().trackOrder(faceBookOrderData);

        ImpactUtil.saveTrackingIds(this.order.order_info.currency_symbol_abbr_iso, "");
        final OrderV2.OrderInfoBean orderInfo = this.order.order_info;
        // Cashier orders first need a session id from the server; other orders launch the cashier
        // directly without one.
        if (orderInfo.is_using_cashier) {
            PaySessionV2 paySession = new PaySessionV2();
            paySession.easi_order_id = this.order.order_info.id;
            App.getInstance().getSessionContext().getOrderService().sessionOrder(new ProSub<>(new HttpOnNextListener<Result<SessionOrder>>() {
                @Override
                public void onError(Throwable e) {
                    // These callbacks check context, not view, so the cashier still launches after
                    // detachView.
                    if (context == null) return;
                    ToastHelper.showToastIfNotEmpty(context, e.getMessage(), 5);
                }

                @Override
                public void onNext(Result<SessionOrder> result) {
                    if (context == null) return;
                    if (result.getCode() == 0 && result.getData() != null) {
                        final String sessionId = result.getData().getSession_id();
                        // Uses the current order field rather than the orderInfo captured above.
                        CashierUtil.launchCashierForOrder(context, sessionId, String.valueOf(order.order_info.id));
                    } else {
                        ToastHelper.showToastIfNotEmpty(context, result.getMessage(), 5);
                    }
                }
            }, context, true), paySession);

        } else {
            CashierUtil.launchCashierForOrder(context, "", String.valueOf(orderInfo.id));
        }
    }

    /**
     * Errors are ignored. remaining_time is multiplied by 1000 into the view's millisInFuture, so
     * 90 becomes 90000. Zero, negative, failed or empty replies hide the countdown, and the same
     * type 1 is used for show and hide.
     */
    @Override
    public void loadHalfOrderCountDown() {
        App.getInstance().getSessionContext().getShopService().getHalfOrderV2(new ProSub<>(new HttpOnNextListener<Result<HalfOrderCountDown>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result<HalfOrderCountDown> halfOrderCountDownResult) {
                if (view == null) {
                    return;
                }
                if (halfOrderCountDownResult.getCode() == 0 && halfOrderCountDownResult.getData() != null) {
                    if (halfOrderCountDownResult.getData().remaining_time > 0) {
                        final long l = halfOrderCountDownResult.getData().remaining_time * 1000L;
                        view.showCountDown(1, l, halfOrderCountDownResult.getData().icon_image, halfOrderCountDownResult.getData().url);
                    } else {
                        view.hideCountDown(1);
                    }
                } else {
                    view.hideCountDown(1);
                }
            }
        }, context, false));
    }

    /**
     * Both callbacks are empty, so the user gets no feedback either way. The id is sent as a
     * string, so 42 becomes "42".
     */
    @Override
    public void submitSurvey(int orderId, String stars, String comment) {
        final Survey survey = new Survey(orderId + "", stars, comment);
        App.getInstance().getSessionContext().getOrderService().postOrderSurvey(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Result result) {

            }
        }), survey);
    }

    /**
     * isIdle stays false while a check is in flight, so repeated calls during that time do
     * nothing; onError, onCancel and both code branches of onNext set it back to true. The cashier
     * token is read from the view when the request is built, so the view must be attached.
     */
    @Override
    public void checkCashierSession(final int orderId) {
        if (isIdle) {
            isIdle = false;
            App.getInstance().getSessionContext().getOrderService().cashiSessionStatus(new ProSub<>(new HttpOnNextListener<Result>() {
                @Override
                public void onError(Throwable e) {
                    cashierEnabled = false;
                    isIdle = true;
                    if (view != null) {
                        view.onSessionFailed(orderId);
                    }
                }

                @Override
                public void onNext(Result result) {
                    if (view == null) {
                        return;
                    }
                    // Code 0 reports the purchase to the FaceBookManager and Impact trackers,
                    // turns the cashier back on and reloads through refreshOrder, which now
                    // fetches because cashierEnabled is true.
                    if (result.getCode() == 0) {
                        FaceBookManager.getInstance().trackPurchase();
                        ImpactUtil.reportPlaceOrder(orderId, App.getInstance().getImpactManager().getCampaign(), App.getInstance().getImpactManager().getChannel());
                        cashierEnabled = true;
                        isIdle = true;

                        RxBus.getInstance().post(new RxBus.MessageEvent(String.valueOf(orderId)));
                        refreshOrder(orderId);
                    } else {
                        // A non-zero code is handled like an error: the cashier is marked failed,
                        // so the next loadOrderInfo checks again.
                        cashierEnabled = false;
                        isIdle = true;

                        if (view != null) {
                            view.onSessionFailed(orderId);
                        }
                    }
                }
            }, new HttpCancelListener() {
                // A cancelled request also counts as a failure, which keeps the retry path in
                // loadOrderInfo.
                @Override
                public void onCancel() {
                    cashierEnabled = false;
                    isIdle = true;
                    if (view != null) {
                        view.onSessionFailed(orderId);
                    }
                }
            }, context, false), orderId, view.getCashierToken());
        }
    }

    /**
     * Example: after a failed check cashierEnabled is false; if the view still reports the cashier
     * on, this call runs checkCashierSession instead, and that check's success calls refreshOrder
     * and reaches the fetch below. If a check is already in flight, that call does nothing.
     */
    private void loadOrderInfo(int orderId) {
        // After a failed cashier check the session is verified again before loading the order.
        if (!cashierEnabled && view.isCashierEnabled()) {
            checkCashierSession(orderId);
            return;
        }

        App.getInstance().getSessionContext().getOrderService().getOrderInfoByIdV3(new ProSub<>(new HttpOnNextListener<Result<OrderV2>>() {
            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.showError("");
            }

            @Override
            public void onNext(Result<OrderV2> result) {
                if (view == null) {
                    return;
                }
                // Only a code 0 reply with data replaces order; failures keep the previous order
                // and show the server message, while transport errors pass an empty message.
                if (result.getCode() == 0 && result.getData() != null) {
                    order = result.getData();
                    view.showOrder(order);
                } else {
                    view.showError(result.getMessage());
                }
            }
        }, context, false), orderId);
    }

    /**
     * Lets the host reset the flag that loadOrderInfo consults.
     */
    @Override
    public void setCashierEnabled(boolean cashierEnabled) {
        this.cashierEnabled = cashierEnabled;
    }

    /**
     * Null until the first successful load.
     */
    @Override
    public OrderV2 getOrder() {
        return order;
    }
}

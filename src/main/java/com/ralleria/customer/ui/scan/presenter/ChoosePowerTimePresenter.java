/*
 * Drives the order and payment flow for a power lease. getPayMethod loads the pay types for the
 * view, payXdd creates an order, and refreshOrder checks whether that order was paid. Pay type 0
 * gives the created order to the view. Pay type 1 asks wechatPay for signed parameters, which
 * stores the order id and launches the WeChat payment. xddOrderId is the state shared between
 * these steps, and refreshOrder does nothing until wechatPay has set it. Most callbacks return
 * early once mBaseView is null.
 */
package com.ralleria.customer.ui.scan.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.sdk.model.scan.WXPayInfo;
import com.ralleria.customer.sdk.model.scan.XddPayType;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.scan.view.PowerPaySuccessActivity;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.web.NoticeWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ChoosePowerTimePresenter extends BasePresenter<ChoosePowerTimeView> {

    /**
     * Used for the UI calls, while the inherited mBaseView is checked for null and supplies the
     * root activity for requests.
     */
    private ChoosePowerTimeView view;
    private Context context;
    /**
     * Set only after WeChat pay parameters arrive successfully; refreshOrder reads it.
     */
    private String xddOrderId;

    public ChoosePowerTimePresenter(ChoosePowerTimeView view, Context context) {
        this.view = view;
        this.context = context;

    }

    /**
     * Requests signed pay parameters for orderId. On code 0 with data it builds a PayReq and sends
     * it through the WeChat SDK; any other result toasts the server message.
     */
    private void wechatPay(final String orderId) {
        App.AppComponentHolder.getApiManager().getScanApi().postWechatPayXdd(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<WXPayInfo>>() {
            @Override
            public void handleError(String message) {
                if (mBaseView == null) return;

                ToastHelper.showToastIfNotEmpty(context, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onQueryReceived(Result<WXPayInfo> wxPayInfo) {
                if (mBaseView == null) {
                    return;
                }

                if (wxPayInfo.getCode() == 0 && wxPayInfo.getData() != null) {
                    // Saved before sending, so a later refreshOrder checks this order.
                    xddOrderId = orderId;
                    WXPayInfo data = wxPayInfo.getData();
                    // The app id comes from the response, and the API is registered with it before
                    // sendReq.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxPayInfo.getData().getAppid());
                    iwxapi.registerApp(wxPayInfo.getData().getAppid());
                    PayReq payReq = new PayReq();
                    payReq.appId = wxPayInfo.getData().getAppid();
                    payReq.partnerId = data.getPartnerid();
                    payReq.prepayId = data.getPrepay_id();
                    // extData is "WECHAT_XDD," followed by the order id; for order 42 it is
                    // "WECHAT_XDD,42".
                    payReq.packageValue = "Sign=WXPay";
                    payReq.extData = "WECHAT_XDD," + xddOrderId;
                    payReq.nonceStr = data.getNonce_str();
                    payReq.timeStamp = data.getTime_stamp();
                    payReq.sign = data.getSign();

                    iwxapi.sendReq(payReq);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, wxPayInfo.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }), mBaseView.getRootActivity(), true), orderId);
    }

    /**
     * Passes the pay types to view.showPayTypes only when the code is 0 and data is present;
     * otherwise it toasts the server message.
     */
    public void getPayMethod() {
        App.AppComponentHolder.getApiManager().getScanApi().getPayTypeXdd(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Results<XddPayType>>() {
            @Override
            public void handleError(String message) {
                ToastHelper.showToastIfNotEmpty(context, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onQueryReceived(Results<XddPayType> payType) {
                if (mBaseView == null) return;

                if (payType.getCode() == 0 && payType.getData() != null) {
                    view.showPayTypes(payType.getData());
                } else {
                    ToastHelper.showToastIfNotEmpty(context, payType.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }), mBaseView.getRootActivity(), true));
    }

    /**
     * Only payType 0 or 1 is sent. Any other value toasts a prompt to pick a channel and makes no
     * request. The amount and the type as a string, such as "1", go to postOrderXdd.
     */
    public void payXdd(String leaseAmount, final int payType) {
        if (payType != 0 && payType != 1) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.pay_select_channel), Toast.LENGTH_SHORT);
            return;
        }

        App.AppComponentHolder.getApiManager().getScanApi().postOrderXdd(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<XddScanResult>>() {
            @Override
            public void handleError(String message) {
                ToastHelper.showToastIfNotEmpty(context, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onQueryReceived(Result<XddScanResult> xddScanResult) {
                if (mBaseView == null) return;

                if (xddScanResult.getCode() == 0) {
                    // Type 0 gives the order to the view. Type 1 starts the WeChat step with the
                    // new order's id as text, so id 42 becomes "42".
                    if (payType == 0) {
                        view.onOrderCreated(xddScanResult.getData());
                    } else {
                        wechatPay(xddScanResult.getData().id + "");
                    }
                } else {
                    ToastHelper.showToastIfNotEmpty(context, xddScanResult.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }), mBaseView.getRootActivity(), true), leaseAmount, payType + "");
    }

    /**
     * Opens the success page with the view's scan info and closes this page for a paid order. An
     * unpaid order, a non-zero code, missing data, an error or a cancel all call onOrderUnpaid.
     */
    public void refreshOrder() {
        // A null or empty id means no WeChat order has been stored yet, so there is nothing to
        // check.
        if (TextUtils.isEmpty(xddOrderId)) {
            return;
        }

        App.AppComponentHolder.getApiManager().getScanApi().getOrderDetail(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<XddScanResult>>() {
            @Override
            public void handleError(String message) {
                if (mBaseView == null) {
                    return;
                }

                view.onOrderUnpaid();
            }

            @Override
            public void onQueryReceived(Result<XddScanResult> xddOrderInfo) {
                if (mBaseView == null) {
                    return;
                }

                if (xddOrderInfo.getCode() == 0 && xddOrderInfo.getData() != null) {
                    if (xddOrderInfo.getData().isPaid()) {
                        PowerPaySuccessActivity.start(context, xddOrderInfo.getData(), view.getScanInfo());
                        view.closePage();
                    } else {
                        view.onOrderUnpaid();
                    }
                } else {
                    view.onOrderUnpaid();
                }
            }
        }), new HttpCancelListener() {
            // A cancelled request is treated the same as an unpaid order.
            @Override
            public void onCancel() {
                if (mBaseView == null) {
                    return;
                }

                view.onOrderUnpaid();
            }
        }, mBaseView.getRootActivity(), true), xddOrderId);
    }

    /**
     * Both branches need mBaseView, hence the early return. With no cached config, an error toast
     * is shown instead of the payment terms page.
     */
    public void showPayTermUrl() {
        if (mBaseView == null) {
            return;
        }
        Config config = ConfigHolder.getInstance().getConfig();
        if (config != null) {
            NoticeWebViewActivity.start(mBaseView.getRootActivity(),  config.payment_term_url, "");
        } else {
            ToastHelper.showToastIfNotEmpty(mBaseView.getContext(), mBaseView.getContext().getString(R.string.user_config_errors), Toast.LENGTH_SHORT);
        }
    }
}

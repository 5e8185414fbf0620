/*
 * Bridges Adyen Drop-in to the cashier backend: makePaymentsCall turns the component's payment
 * JSON into a backend request, and makeDetailsCall forwards follow-up action details. Both post
 * JSON synchronously through the cashier service and pass the reply to toCallResult, which maps it
 * to an action to run, a finished result or an error. The order numbers parsed in makePaymentsCall
 * are kept in static fields and reused by makeDetailsCall, so a details call relies on an earlier
 * payments call in the same process.
 */
package com.beltenix.cashier.ui.cashier.service;

import android.content.Intent;
import android.text.TextUtils;

import com.adyen.checkout.dropin.service.CallResult;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.redirect.RedirectComponent;
import com.beltenix.cashier.R;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.model.cashier.adyen.AdyenDropInPaymentResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AdyenEasiCashierDropInService extends DropInService {
    MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so the values set by makePaymentsCall are still there for makeDetailsCall; each new
     * payments call overwrites them.
     */
    private static String txnNo = ""; // 业务订单号
    private static String adyenTranNo = ""; // Adyen 交易号

    @Override
    protected void onHandleWork(@NotNull Intent intent) {
        super.onHandleWork(intent);
    }

    @NotNull
    @Override
    public CallResult makePaymentsCall(@NotNull JSONObject paymentComponentJson) {
        String returnUrl = RedirectComponent.getReturnUrl(getApplicationContext());

        JSONObject requestJSON = new JSONObject();
        JSONObject paymentMethodJSON = new JSONObject();
        try {
            // The shopper reference carries both order numbers joined by '#'.
            String shopperReference = paymentComponentJson.getString("shopperReference");
            if (TextUtils.isEmpty(shopperReference)) {
                return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
            }
            // Exactly two parts are required. T100#A200 gives txnNo T100 and adyenTranNo A200,
            // while a#b#c gives three parts and a# gives one (split drops trailing empty strings),
            // and both of those are rejected.
            String[] str = shopperReference.split("#");
            if (str.length != 2) {
                return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
            } else {
                txnNo = str[0];
                adyenTranNo = str[1];
                requestJSON.put("txn_no", txnNo);
                requestJSON.put("adyen_tran_no", adyenTranNo);
            }
            requestJSON.putOpt("payment_method", paymentComponentJson.getJSONObject("paymentMethod"));
            // The return URL comes from the redirect component so that redirect-based methods can
            // come back to the app.
            requestJSON.putOpt("return_url", returnUrl);
            requestJSON.put("store_payment_method", paymentComponentJson.getBoolean("storePaymentMethod"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(jsonMediaType, String.valueOf(requestJSON));
        Call<AdyenDropInPaymentResult> call = CashierHelper.instance().getCashierService().adyenmakePaymentsCall(requestBody);
        try {
            // execute blocks until the backend answers. A non-2xx status gives a generic error,
            // and a network or conversion failure gives the localized payment-data error.
            Response<AdyenDropInPaymentResult> response = call.execute();
            if (response.isSuccessful()) {
                return toCallResult(response.body());
            } else {
                return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
        }
    }

    @NotNull
    @Override
    public CallResult makeDetailsCall(@NotNull JSONObject actionComponentJson) {
        JSONObject requestJSON = new JSONObject();
        try {
            requestJSON.put("txn_no", txnNo);
            requestJSON.put("adyen_tran_no", adyenTranNo);
            // optString with a null default plus putOpt leaves payment_data out when the action
            // JSON has none.
            requestJSON.putOpt("payment_data", actionComponentJson.optString("paymentData", null));
            requestJSON.putOpt("details", actionComponentJson.getJSONObject("details"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(jsonMediaType, String.valueOf(requestJSON));

        Call<AdyenDropInPaymentResult> call = CashierHelper.instance().getCashierService().adyenMakeDetailsCall(requestBody);

        try {
            Response<AdyenDropInPaymentResult> response = call.execute();
            if (response.isSuccessful()) {
                return toCallResult(response.body());
            } else {
                return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike makePaymentsCall, failures here return the plain generic error rather than
            // the localized message.
            return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
        }
    }


    private CallResult toCallResult(AdyenDropInPaymentResult adyenResult) {
        if (adyenResult == null) {
            return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
        }
        try {
            // Gson turns a null data into JsonNull, whose getAsJsonObject throws. The catch below
            // turns that, and any data that is not an object, into the payment-data error.
            JsonElement response = new Gson().toJsonTree(adyenResult.data);
            if (response == null) {
                return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
            }
            JsonObject responseJSON = response.getAsJsonObject();
            if (responseJSON == null) {
                return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
            }

            // 是否需要3DS验证
            if (adyenResult.verify_3d) {
                // When 3DS is needed, the data object itself is handed to Drop-in as the action,
                // but only if it has type and paymentMethodType; otherwise it is treated as bad
                // data.
                if (hasActionFields(responseJSON)) {
                    String action = new Gson().toJson(responseJSON);
                    return new CallResult(CallResult.ResultType.ACTION, action);
                } else {
                    return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
                }
            }

            // 是否支付成功
            if (responseJSON.has("is_paid") && responseJSON.has("message")) {
                // Both is_paid and message must be present. A paid reply finishes with Authorised,
                // and an unpaid one finishes with the server's message rather than an error
                // result.
                boolean is_paid = responseJSON.get("is_paid").getAsBoolean();
                String message = responseJSON.get("message").getAsString();
                if (is_paid) {
                    return new CallResult(CallResult.ResultType.FINISHED, "Authorised");
                } else {
                    return new CallResult(CallResult.ResultType.FINISHED, message);
                }
            } else {
                return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
            }
        } catch (Exception e) {
            return new CallResult(CallResult.ResultType.ERROR_WITH_MESSAGE, getString(R.string.string_payment_data_error));
        }
    }

    /**
     * Checks only that the data looks like an action object before it is returned as ACTION.
     */
    private boolean hasActionFields(JsonObject responseJSON) {
        return responseJSON.has("type") && responseJSON.has("paymentMethodType");
    }
}

/*
 * Connects the Adyen drop-in to the app's own pay API. makePaymentsCall and makeDetailsCall each
 * put the drop-in's JSON into an envelope with channel "Android", pay_type 5 and an order_id from
 * CusLocationManager, post it synchronously, and turn the reply into a CallResult. Both calls map
 * replies the same way: ACTION for a returned action string, FINISHED for a paid, unpaid or
 * non-zero-code reply, and ERROR for an empty payload, a failed status or any exception.
 */
package com.ralleria.customer.service;

import android.content.Intent;
import android.text.TextUtils;

import com.adyen.checkout.dropin.service.CallResult;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.redirect.RedirectComponent;
import com.ralleria.customer.App;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.pay.AdyenDropInPayment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdyenEasiDropInService extends DropInService {

    /**
     * Shared by both calls; String.valueOf gives the envelope's JSON text, and that text is sent
     * as the UTF-8 body.
     */
    MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Sends the payment method chosen in the drop-in, together with the store flag and the app's
     * return URL, and blocks until the server replies.
     */
    @NotNull
    @Override
    public CallResult makePaymentsCall(@NotNull JSONObject jsonObject) {
        String returnUrl = RedirectComponent.getReturnUrl(getApplicationContext());
        JSONObject main = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            main.put("channel", "Android");
            main.put("pay_type", 5);
            data.put("type", "payments");
            data.put("return_url", returnUrl);
            // getJSONObject and getBoolean throw when their key is absent. The JSONException is
            // only printed, so the remaining puts are skipped and the request goes out with
            // nothing but channel and pay_type.
            data.putOpt("payment_method", jsonObject.getJSONObject("paymentMethod"));
            data.put("is_method_stored", jsonObject.getBoolean("storePaymentMethod"));
            main.put("order_id", CusLocationManager.getInstance().getServiceType());
            main.putOpt("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonMediaType, String.valueOf(main));
        retrofit2.Call<Result<AdyenDropInPayment>> result = App.getInstance().getApiManager().getPayApi().adyenmakePaymentsCall(requestBody);
        try {
            // execute() runs on the current thread. A null body on a successful status throws a
            // NullPointerException here, which the catch turns into the ERROR result at the end.
            Response<Result<AdyenDropInPayment>> ret = result.execute();
            if (ret.isSuccessful()) {
                // Only code 0 reads the payload. Any other code finishes with the server's message
                // as FINISHED, not ERROR.
                if (ret.body().getCode() == 0) {
                    AdyenDropInPayment dropInDTO = ret.body().getData();
                    if (dropInDTO == null) {
                        return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
                    }
                    // A non-empty action takes precedence over is_paid and is passed back
                    // unchanged for the drop-in to handle.
                    if (!TextUtils.isEmpty(dropInDTO.action)) {
                        return new CallResult(CallResult.ResultType.ACTION, dropInDTO.action);
                    }
                    // When is_paid is true, the result finishes with the fixed text "Authorised".
                    // When it is false, the result finishes with the server's message.
                    if (dropInDTO.is_paid) {
                        return new CallResult(CallResult.ResultType.FINISHED, "Authorised");
                    } else {
                        return new CallResult(CallResult.ResultType.FINISHED, dropInDTO.message);
                    }
                } else {
                    return new CallResult(CallResult.ResultType.FINISHED, ret.body().getMessage());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a status outside 200–299, or after any caught exception.
        return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
    }

    /**
     * Sends the details the drop-in collects after an action. It builds the same envelope as
     * makePaymentsCall and maps the reply the same way.
     */
    @NotNull
    @Override
    public CallResult makeDetailsCall(@NotNull JSONObject jsonObject) {
        JSONObject main = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            main.put("channel", "Android");
            main.put("pay_type", 5);
            data.put("type", "details");
            // details is required. If it is missing, the JSONException leaves order_id and data
            // out of the request.
            data.putOpt("details", jsonObject.getJSONObject("details"));
            // paymentData is copied unchanged from the drop-in, and left out when it is missing.
            data.putOpt("payment_data", jsonObject.optString("paymentData", null));
            main.put("order_id", CusLocationManager.getInstance().getServiceType());
            main.putOpt("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonMediaType, String.valueOf(main));
        retrofit2.Call<Result<AdyenDropInPayment>> result = App.getInstance().getApiManager().getPayApi().adyenMakeDetailsCall(requestBody);

        try {
            Response<Result<AdyenDropInPayment>> ret = result.execute();
            if (ret.isSuccessful()) {
                if (ret.body().getCode() == 0) {
                    AdyenDropInPayment dropInDTO = ret.body().getData();
                    if (dropInDTO == null) {
                        return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
                    }
                    if (!TextUtils.isEmpty(dropInDTO.action)) {
                        return new CallResult(CallResult.ResultType.ACTION, dropInDTO.action);
                    }
                    if (dropInDTO.is_paid) {
                        return new CallResult(CallResult.ResultType.FINISHED, "Authorised");
                    } else {
                        return new CallResult(CallResult.ResultType.FINISHED, dropInDTO.message);
                    }
                } else {
                    return new CallResult(CallResult.ResultType.FINISHED, ret.body().getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CallResult(CallResult.ResultType.ERROR, "Unexpected response");
    }

    /**
     * Only delegates, so each work intent is handled exactly as the base DropInService handles it.
     */
    @Override
    protected void onHandleWork(@NotNull Intent intent) {
        super.onHandleWork(intent);
    }
}

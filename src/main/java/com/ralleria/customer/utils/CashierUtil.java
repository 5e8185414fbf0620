/*
 * Starts the payment cashier screen in two ways: from a ready target URL, or from a transaction
 * number and order id that are built into an app URL and then encoded. Both paths fill a
 * CashierConfig from the app's access token, user agent, channel, language, preview mode and the
 * stored sound preference. They hand it to CashierHelper.initCashierConfig, and only then start
 * EasiCashierActivity.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.config.ServerConfig;
import com.beltenix.cashier.http.CashierHelper;
import com.beltenix.cashier.model.CashierConfig;
import com.beltenix.cashier.ui.cashier.EasiCashierActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CashierUtil {

    /**
     * Query key for the order id in the URL built by launchCashierForOrder. Both keys are mutable
     * statics. launchCashier reads the literal "txn_no" rather than txnNoKey, so changing these
     * fields affects only the order path.
     */
    public static String orderIdKey = "easi_order_id";
    public static String txnNoKey = "txn_no";
    /**
     * launchCashierForOrder parses the value as given before adding query parameters.
     */
    public static String cashierUrl = "au.com.ralleria.customer://cashier/easiOrder";

    /**
     * A null context or an empty URL shows the server-error toast and returns before anything is
     * configured or started.
     */
    public static void launchCashier(Context context, String targetUrl) {
        if (context == null || TextUtils.isEmpty(targetUrl)) {
            ToastHelper.showToastRes(null, R.string.server_error);
            return;
        }

        Uri uri = Uri.parse(targetUrl);
        String txnNo = uri.getQueryParameter("txn_no");
        String returnUrl = uri.getQueryParameter("return_url");

        // When the target carries no return_url parameter, the target URL itself is reused as the
        // return URL.
        if (TextUtils.isEmpty(returnUrl)) {
            returnUrl = targetUrl;
        }

        CashierConfig config = new CashierConfig(App.getInstance().getOAuthContext().load().getAccessToken());
        config.setAppUA(App.getInstance().getSessionContext().getAppUA());
        config.setAppChannel(App.getInstance().getSessionContext().getAppChannel());
        config.setLanguage(App.getInstance().getLocalProvider().getLanguage());
        config.setDebug(ServerConfig.isPreviewMode());

        config.setPlayMasterCardSonic(isPlayMasterCardSonic(context));

        // The config is installed before the activity starts, so each launch follows a
        // configuration freshly built from the current token and settings.
        CashierHelper.initCashierConfig(config);
        EasiCashierActivity.startCashier(context, txnNo, returnUrl, targetUrl);
    }

    public static void launchCashierForOrder(@Nullable Context context, String txnNo, String orderId) {
        // A null context falls back to the application context instead of aborting, unlike
        // launchCashier.
        if (context == null) {
            context = App.getInstance().getApplicationContext();
        }
        Uri.Builder builder = Uri.parse(cashierUrl).buildUpon();
        Uri target = builder.appendQueryParameter(txnNoKey,txnNo)
                .appendQueryParameter(orderIdKey, orderId)
                .build();
        // The whole built URL is encoded as one value. For txn_no T1 and order 9 it becomes
        // au.com.ralleria.customer%3A%2F%2Fcashier%2FeasiOrder%3Ftxn_no%3DT1%26easi_order_id%3D9.
        // If encoding throws, the empty string is passed on.
        String encodedTarget = "";
        try {
            encodedTarget = URLEncoder.encode(target.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CashierConfig config = new CashierConfig(App.getInstance().getOAuthContext().load().getAccessToken());
        config.setAppUA(App.getInstance().getSessionContext().getAppUA());
        config.setAppChannel(App.getInstance().getSessionContext().getAppChannel());
        config.setLanguage(App.getInstance().getLocalProvider().getLanguage());
        config.setDebug(ServerConfig.isPreviewMode());
        config.setPlayMasterCardSonic(isPlayMasterCardSonic(context));
        CashierHelper.initCashierConfig(config);
        EasiCashierActivity.startCashierForEasiOrder(context, txnNo,orderId, encodedTarget);
    }


    /**
     * Reads the persistent cashier_master_card_option string. A missing or empty value, or "true",
     * gives true; any other value such as "false" gives false. A null context also gives true
     * despite the annotation.
     */
    public static boolean isPlayMasterCardSonic(@NonNull Context context) {
        if (context == null) {
            return true;
        }
        String value = PreferenceUtils.getForeverString(context, "cashier_master_card_option");
        if(TextUtils.isEmpty(value) || TextUtils.equals(value, "true")) {
            return true;
        } else {
            return false;
        }
    }
}

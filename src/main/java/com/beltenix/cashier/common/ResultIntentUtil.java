/*
 * Sends the user back to a merchant return URL after payment. It appends result and txn_no query
 * parameters and opens the URL with ACTION_VIEW, but only when some installed activity can handle
 * it.
 */
package com.beltenix.cashier.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ResultIntentUtil {

    /**
     * Existing query parameters are kept and these two are appended in encoded form. A return URL
     * with no query ends with ?result=cancel&txn_no= followed by txnNo.
     */
    public static Uri buildCancelUri(String returnUrl, String txnNo) {
        return Uri.parse(returnUrl).buildUpon()
                .appendQueryParameter("result", "cancel")
                .appendQueryParameter("txn_no", txnNo).build();
    }

    public static void openCancelPage(@Nullable Context context, String returnUrl, String txnNo) {
        // An empty return URL or a null context does nothing.
        if (!TextUtils.isEmpty(returnUrl) && context != null) {
            Intent cancelIntent = new Intent(Intent.ACTION_VIEW);
            cancelIntent.setData(buildCancelUri(returnUrl, txnNo));
            // Without this check, startActivity would throw ActivityNotFoundException when no app
            // handles the URI, so the page is silently not opened instead.
            if (canResolve(context, cancelIntent)) {
                context.startActivity(cancelIntent);
            }
        }
    }

    /**
     * Same layout as the cancel URI, with result=success.
     */
    public static Uri buildSuccessUri(String returnUrl, String txnNo) {
        return Uri.parse(returnUrl).buildUpon()
                .appendQueryParameter("result", "success")
                .appendQueryParameter("txn_no", txnNo).build();
    }

    public static void openSuccessPage(@Nullable Context context, String returnUrl, String txnNo) {
        if (!TextUtils.isEmpty(returnUrl) && context != null) {
            Intent successIntent = new Intent(Intent.ACTION_VIEW);
            successIntent.setData(buildSuccessUri(returnUrl, txnNo));
            if (canResolve(context, successIntent)) {
                context.startActivity(successIntent);
            }
        }
    }

    /**
     * An empty list from queryIntentActivities means nothing can handle the intent.
     */
    public static boolean canResolve(@Nullable Context context, Intent intent) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, 0).isEmpty();
    }
}

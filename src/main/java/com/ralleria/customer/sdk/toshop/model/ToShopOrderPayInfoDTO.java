/*
 * Holds a purchase id and a payment URL, which getPayUrl rewrites so that its return_url parameter
 * leads back to this purchase's order page.
 */
package com.ralleria.customer.sdk.toshop.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Set;

@Keep
public class ToShopOrderPayInfoDTO implements Serializable {
    public long purchase_id;
    public String pay_url;

    // Rebuilds pay_url, pointing its return_url back to this order's page
    public String getPayUrl(String scheme) {
        if (TextUtils.isEmpty(pay_url)) {
            return "";
        }
        Uri uri = Uri.parse(pay_url);
        Set<String> names = uri.getQueryParameterNames();
        // The query is cleared and then rebuilt in the order of getQueryParameterNames, so a
        // repeated name keeps only its first value, and no return_url is added when pay_url has
        // none.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : names) {
            if (TextUtils.equals(name, "return_url")) {
                builder.appendQueryParameter("return_url", "to_store_" + scheme + "://order/?order=" + purchase_id);
            } else {
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        return builder.build().toString();
    }
}

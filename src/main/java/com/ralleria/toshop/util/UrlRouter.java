/*
 * Routing is one static switch on the link's path. A /shop or /order link whose id is missing,
 * non-numeric or not positive does not fail; it falls through to the shop list, which receives the
 * whole original url string rather than the parsed Uri.
 */
package com.ralleria.toshop.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralleria.toshop.orders.ToShopOrderDetailActivity;
import com.ralleria.toshop.search.ToShopSearchActivity;
import com.ralleria.toshop.shops.ToShopShopDetailActivity;
import com.ralleria.toshop.shops.ToShopShopListActivity;

/**
 * Opens the to-store screen a "to_store" app link names by its path: /shop?shop_id= opens a shop,
 * /order?order_id= an order, /search the search page. Any other link opens the shop list, which
 * reads its filters from the link's query and its title from "title".
 */
public class UrlRouter {

    public static void route(Context context, Uri uri, String url) {
        // A link with no path is treated as an empty path, so it opens the shop list.
        String path = uri.getPath() == null ? "" : uri.getPath();
        switch (path) {
            case "/shop": {
                // Example: shop_id=abc parses to 0, fails the check below, and the link opens the
                // shop list. The optional source parameter is passed on as it is, possibly null.
                int shopId = toInt(uri.getQueryParameter("shop_id"));
                if (shopId > 0) {
                    ToShopShopDetailActivity.start(context, shopId, uri.getQueryParameter("source"));
                    return;
                }
                break;
            }
            case "/order": {
                long orderId = toLong(uri.getQueryParameter("order_id"));
                if (orderId > 0) {
                    ToShopOrderDetailActivity.startActivity(context, orderId);
                    return;
                }
                break;
            }
            case "/search":
                ToShopSearchActivity.start(context);
                return;
        }
        // Reached both by unknown paths and by the breaks above, so every link opens some screen.
        ToShopShopListActivity.start(context, url, uri.getQueryParameter("title"));
    }

    private static int toInt(String value) {
        // A value outside int range keeps only its low 32 bits, which can make it zero or negative
        // and so send the link to the shop list.
        return (int) toLong(value);
    }

    private static long toLong(String value) {
        // Null, empty and unparseable text, such as "12x", all map to 0, which the callers treat
        // as no id.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

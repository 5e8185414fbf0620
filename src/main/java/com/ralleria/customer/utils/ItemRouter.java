/*
 * Forwards item links to DeepLinkRouter: openItem opens a full deep link URL, and
 * openItemWithParam dispatches a base URL with a parameter string.
 */
package com.ralleria.customer.utils;

import android.content.Context;

public class ItemRouter {

    public static String itemIdKey = "item_id";

    public static void openItem(Context context, String urlDeepLink) {
        DeepLinkRouter.openUrl(context, urlDeepLink);
    }

    public static void openItemWithParam(Context context, String baseUrl, String params) {
        DeepLinkRouter.dispatchUrl(context, baseUrl, params);
    }
}

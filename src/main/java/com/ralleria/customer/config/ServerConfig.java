/*
 * Picks the server base URL that requests use and answers build-type questions with values fixed
 * in the code.
 */
package com.ralleria.customer.config;

import android.content.Context;
import android.text.TextUtils;

public class ServerConfig {

    public static String getBaseUrl() {
        return ServerConfig.pickBaseUrl();
    }

    /**
     * The context is ignored; the result is the same random pick as the no-argument version.
     */
    public static String getBaseUrl(Context context) {
        return ServerConfig.getBaseUrl();
    }

    // Build flavor values are fixed at compile time; otherwise one of three hosts is chosen at random.
    public static String pickBaseUrl() {
        if (TextUtils.equals("FoodappMalaysia", "FoodappCustomer")) {
            return "https://malaysia.foodapp.example";
        }
        int port = (int) (Math.random() * 10.0);
        // Math.random() times 10, truncated, gives 0 to 9: 0–3 picks the first mirror (40%), 4–6
        // the second mirror (30%) and 7–9 the API host (30%). For example, 0.55 gives 5 and so the
        // second mirror, and each call may return a different host.
        return (port >= 0 && port <= 3) ? "https://www.mirror-one.example" : (port <= 6 ? "https://www.mirror-two.example" : "https://api.foodapp.example");
    }

    public static boolean isHuaweiBuild() {
        return TextUtils.equals("Foodapp_huawei", "Foodapp_gp") || TextUtils.equals("HW", "Foodapp_gp");
    }

    public static boolean isPreviewMode() {
        return false;
    }

    public static boolean isDebugBuild() {
        return false;
    }
}

/*
 * Turns "lat,lng" text into a LatLng, one method for the Huawei maps type and one for the Google
 * maps type, both with the same rules. Empty text gives 0,0, and text without a comma also gives
 * 0,0 through the fallback array. Parts that are not numbers make Double.parseDouble throw
 * NumberFormatException.
 */
package com.ralleria.customer.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hms.maps.model.LatLng;

public class LatLngParser {


    public static LatLng toLatLng(@NonNull String address) {
        if (TextUtils.isEmpty(address)) {
            return new LatLng(0, 0);
        }
        final String[] split = new String[]{"0","0"};
        if (address.contains(",")) {
            final String[] latAndlng = address.split(",");
            // Only the first two parts are read. For example, "-33.8,151.2" gives latitude -33.8
            // and longitude 151.2.
            return new LatLng(Double.parseDouble(latAndlng[0]), Double.parseDouble(latAndlng[1]));
        }
        return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
    }

    public static com.google.android.gms.maps.model.LatLng toGoogleLatLng(@NonNull String address) {
            if (TextUtils.isEmpty(address)) {
                return new com.google.android.gms.maps.model.LatLng(0, 0);
            }
            final String[] split = new String[]{"0","0"};
            if (address.contains(",")) {
                final String[] latAndlng = address.split(",");
                // Same parsing as toLatLng, building the Google type; surrounding spaces in each
                // part are accepted by Double.parseDouble.
                return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latAndlng[0]), Double.parseDouble(latAndlng[1]));
            }
        return new com.google.android.gms.maps.model.LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
    }

}

/*
 * Starts turn-by-turn navigation in an external maps app from coordinates or an address. Both
 * methods strip a bracketed part from the address, then build either a coordinate navigation URI
 * or a web directions URL. navigateWithWaze also offers a Waze intent through a chooser. When
 * starting the activity fails, a toast says the map app is not installed.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralleria.customer.R;

public class MapNavigator {
    public static void navigateWithMaps(Context context, String latitude, String longitude, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.google.android.apps.maps");
        Uri uri;
        // With no address, the coordinates are joined as given, so latitude -33.8 and longitude
        // 151.2 give google.navigation:q=-33.8,151.2.
        if (TextUtils.isEmpty(address)) {
            uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
        } else {
            try {
                // Everything from the first ( to the last ) is removed, so 12 King St (Shop 3)
                // becomes 12 King St with a trailing space. When the last ) comes before the first
                // (, as in )a(, substring throws and the caught exception leaves the address
                // unchanged.
                if (address.contains("(") && address.contains(")")) {
                    int indexLeft = address.indexOf("(");
                    int indexRight = address.lastIndexOf(")");
                    String subFixAddress = address.substring(indexLeft, indexRight + 1);
                    address = address.replace(subFixAddress, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            address = "https://maps.google.com/?daddr=" + address;
            uri = Uri.parse(address);
        }
        intent.setData(uri);
        // The intent is bound to the Google Maps package, so startActivity fails when that app is
        // missing and the toast is shown instead.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToastResId(context, R.string.map_not_install_tip);
        }
    }

    public static void navigateWithWaze(Context context, String latitude, String longitude, String address) {
        Uri navigateUri;
        Uri externalUri;
        Intent externalIntent;
        externalIntent = new Intent(Intent.ACTION_VIEW);
        externalIntent.setPackage("com.google.android.apps.maps");
        if (TextUtils.isEmpty(address)) {
            String loc = "google.navigation:q=" + latitude + "," + longitude;
            externalUri = Uri.parse(loc);
            String wazeLoc = "waze://?ll=" + latitude + "," + longitude + "&navigate=yes";
            navigateUri = Uri.parse(wazeLoc);
        } else {
            try {
                if (address.contains("(") && address.contains(")")) {
                    int indexLeft = address.indexOf("(");
                    int indexRight = address.lastIndexOf(")");
                    String subFixAddress = address.substring(indexLeft, indexRight + 1);
                    address = address.replace(subFixAddress, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String loc = "https://maps.google.com/?daddr=" + address;
            externalUri = Uri.parse(loc);

            String wazeLoc = "https://waze.com/ul?q=" + address + "&ll=" + latitude + "," + longitude + "&navigate=yes";
            navigateUri = Uri.parse(wazeLoc);
        }
        externalIntent.setData(externalUri);

        Intent wazePartten = new Intent(Intent.ACTION_VIEW, navigateUri);
        wazePartten.setPackage("com.waze");

        // The chooser is built around the Google Maps intent and offers the Waze intent as an
        // extra initial choice; the chooser title is empty.
        Intent intent = Intent.createChooser(externalIntent, "");
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{wazePartten});
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showToastResId(context, R.string.map_not_install_tip);
        }
    }
}

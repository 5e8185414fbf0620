/*
 * Builds the custom marker popups for a Huawei map from each marker's title and snippet, in two
 * layouts: one for the whole window and one for its contents. getInfoWindow also measures its view
 * and uses the width to set the marker's info window anchor. Both methods return null without
 * inflating anything when no context was given.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

public class ShopInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
    private Context context;

    public ShopInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContents = null;
        // With a null context there is nothing to inflate from, so null is returned before any
        // view lookups.
        if (null == context) {
            return infoContents;
        }
        infoContents = View.inflate(context, R.layout.shop_marker_info, null);
        TextView titlePt = infoContents.findViewById(R.id.marker_title);
        titlePt.setText(marker.getTitle());
        // The snippet goes into an EmptyGoneTextView, so a marker with no snippet can show just
        // its title line.
        EmptyGoneTextView subTitlePt = infoContents.findViewById(R.id.marker_sub_title);
        subTitlePt.setText(marker.getSnippet());
        return infoContents;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = null;
        if (null == context) {
            return infoWindow;
        }
        infoWindow = View.inflate(context, R.layout.map_info_layout, null);
        TextView titlePt = infoWindow.findViewById(R.id.marker_title);
        titlePt.setText(marker.getTitle());
        EmptyGoneTextView subTitlePt = infoWindow.findViewById(R.id.marker_sub_title);
        subTitlePt.setText(marker.getSnippet());
        // Passing 0 for both specs measures the view with no size limit, so getMeasuredWidth
        // reflects its wrapped content; without this the width would still be 0 here.
        infoWindow.measure(0, 0);
        // Anchor position derived from the measured width of the info window
        marker.setInfoWindowAnchor((float) ((infoWindow.getMeasuredWidth() - 40) / 2) / 45, 0.3f);
        return infoWindow;
    }
}

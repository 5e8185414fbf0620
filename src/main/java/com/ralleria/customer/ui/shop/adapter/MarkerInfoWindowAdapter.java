/*
 * Builds the custom map-marker info window, filling a title view and an EmptyGoneTextView from the
 * marker's title and snippet. Both callbacks inflate a fresh layout on each call. getInfoWindow
 * also measures its view and moves the marker's info-window anchor based on that width.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public MarkerInfoWindowAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {

        View view = View.inflate(context, R.layout.activity_shop_marker_title, null);
        TextView title = view.findViewById(R.id.tv_store_title);
        title.setText(marker.getTitle());
        EmptyGoneTextView sub = view.findViewById(R.id.tv_store_sub);
        sub.setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = View.inflate(context, R.layout.activity_shop_marker, null);
        TextView title = view.findViewById(R.id.tv_store_title);
        title.setText(marker.getTitle());
        EmptyGoneTextView sub = view.findViewById(R.id.tv_store_sub);
        sub.setText(marker.getSnippet());
        // Zero for both specs is MeasureSpec.UNSPECIFIED, so the view reports the width its
        // content wants, and the anchor below is computed from it.
        view.measure(0, 0);

        float x;
        // (width - 40) / 2 is integer math before the float division. For example, width 400 gives
        // 360 / 2 = 180, and 180 / 45.0f = 4.0.
        x= (view.getMeasuredWidth()-40)/2/45.0f;
        marker.setInfoWindowAnchor(x ,0.3f);
        return view;
    }
}

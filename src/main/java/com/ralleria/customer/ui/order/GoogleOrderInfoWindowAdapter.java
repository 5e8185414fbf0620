/*
 * Builds the Google map info window for an order marker from the StatesBean stored as the marker's
 * tag, showing status text, a tip line and a rating bar for the bag count. getInfoWindow inflates
 * a full custom window and also moves the marker's info window anchor according to the state's
 * target, while getInfoContents inflates a contents-only layout. Both return null for a marker
 * without a tag, so the map falls back to its default window.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class GoogleOrderInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public GoogleOrderInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (marker.getTag() == null) {
            return null;
        }
        // Any non-null tag must be a StatesBean, or this cast throws ClassCastException.
        OrderV2.OrderInfoBean.StatesBean state = (OrderV2.OrderInfoBean.StatesBean) marker.getTag();
        View addBag = View.inflate(context, R.layout.layout_order_info_window, null);
        TextView title = (TextView) addBag.findViewById(R.id.text_order_status);
        title.setText(state.text);
        EmptyGoneTextView desc = (EmptyGoneTextView) addBag.findViewById(R.id.text_order_time);
        desc.setText(state.tip);
        RatingBar ratingBar = (RatingBar) addBag.findViewById(R.id.deliver_bag);
        // A bag count of zero or less hides the rating bar instead of showing empty stars.
        if (state.bag > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(state.bag);
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        return addBag;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getTag() == null) {
            return null;
        }
        OrderV2.OrderInfoBean.StatesBean state = (OrderV2.OrderInfoBean.StatesBean) marker.getTag();
        View addBag = View.inflate(context, R.layout.layout_order_info_window_google, null);
        TextView title = (TextView) addBag.findViewById(R.id.text_order_status);
        title.setText(state.text);
        EmptyGoneTextView desc = (EmptyGoneTextView) addBag.findViewById(R.id.text_order_time);
        desc.setText(state.tip);
        RatingBar ratingBar = (RatingBar) addBag.findViewById(R.id.deliver_bag);
        if (state.bag > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(state.bag);
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        // Measuring with UNSPECIFIED specs gives the window's natural size, which must exist
        // before getMeasuredWidth is read below.
        addBag.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The vertical anchor is 0.4 for target 2 and 0.3 for any other target.
        float offsetY = state.target == 2 ? 0.4f : 0.3f;
        // Integer division runs before the float cast: a measured width of 241 gives (241 - 40) /
        // 2 = 100, so the horizontal anchor is 100 / 70 ≈ 1.43 for target 2 and 100 / 45 ≈ 2.22
        // otherwise; anchor values are in the marker image's coordinate space, so anything above 1
        // lies past its right edge.
        marker.setInfoWindowAnchor((float) ((addBag.getMeasuredWidth() - 40) / 2) / getTargetWidth(state.target), offsetY);
        return addBag;
    }

    /**
     * Returns 70 for target 2 and 45 for every other value, including 1.
     */
    private int getTargetWidth(int info) {
        int targetWidth = 45;
        if (info == 2) {
            targetWidth = 70;
        } else if (info == 1) {
            targetWidth = 45;
        }
        return targetWidth;
    }
}

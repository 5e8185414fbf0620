/*
 * Huawei map version of the order marker info window, built from the StatesBean tag with status
 * text, tip and a bag rating bar. getInfoWindow returns a full custom layout and repositions the
 * marker's info window anchor by the state's target, while getInfoContents returns only the inner
 * layout. A marker without a tag gets null from both, which leaves the map's default window in
 * place.
 */
package com.ralleria.customer.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import au.com.ralleria.component.design.widget.EmptyGoneTextView;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

public class HuaweiOrderInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {

    private Context context;

    public HuaweiOrderInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (marker.getTag() == null) {
            return null;
        }
        // A tag of any type other than StatesBean makes this cast throw ClassCastException.
        OrderV2.OrderInfoBean.StatesBean state = (OrderV2.OrderInfoBean.StatesBean) marker.getTag();
        View addBag = View.inflate(context, R.layout.layout_order_info_window, null);
        TextView title = (TextView) addBag.findViewById(R.id.text_order_status);
        title.setText(state.text);
        EmptyGoneTextView desc = (EmptyGoneTextView) addBag.findViewById(R.id.text_order_time);
        desc.setText(state.tip);
        RatingBar ratingBar = (RatingBar) addBag.findViewById(R.id.deliver_bag);
        // The rating bar appears only for a positive bag count and is removed from layout
        // otherwise.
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
        // The view must be measured first, because the anchor below depends on its measured width.
        addBag.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        float offsetY = state.target == 2 ? 0.4f : 0.3f;
        // With a measured width of 200 the numerator is (200 - 40) / 2 = 80, giving 80 / 70 ≈ 1.14
        // for target 2 and 80 / 45 ≈ 1.78 for any other target; the division by 2 is integer
        // division, so odd widths lose their half pixel.
        marker.setInfoWindowAnchor((float) ((addBag.getMeasuredWidth() - 40) / 2) / getTargetWidth(state.target), offsetY);
        return addBag;
    }

    /**
     * Target 2 maps to 70 and every other value, 1 included, to 45.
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

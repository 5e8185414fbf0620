/*
 * Renders refund orders as rows that show the order id, creation time, shop name and image, paid
 * amount with its currency symbol, and status text. Tapping a row passes the order id to a
 * listener. convert reads strings and colours and loads images through the Context, so the adapter
 * needs the two-argument constructor.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RefundOrderListAdapter extends BaseQuickAdapter<Order, RefundOrderListAdapter.RefundViewHolder> {
    /**
     * Used by convert for resources and image loading; only the two-argument constructor sets it.
     */
    private Context context;

    public RefundOrderListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public RefundOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    OnOrderClickListener orderListListener;

    public void setOrderListListener(OnOrderClickListener orderListListener) {
        this.orderListListener = orderListListener;
    }


    @Override
    protected void convert(RefundViewHolder helper, Order item) {
        // getId returns a boxed value: its toString fills the order_amount_order_id format string
        // here, and it is unboxed to int for the listener below.
        helper.setText(R.id.od_refund_order_id, String.format(context.getString(R.string.order_amount_order_id), item.getId().toString()));
        helper.setText(R.id.od_refund_order_time_text, item.getCreateTime());
        helper.setText(R.id.od_refund_order_shop_name_text, item.getShopName());
        // The amount is formatted with the order's own currency symbol, not a shared currency.
        helper.setText(R.id.od_refund_order_amount_text, TextFormatUtils.formatDoubleWithPrefix(item.currencySymbol, item.actual_pay_fee));
        ImageLoader.loadImageWithListener(context, item.getShopImage(), R.drawable.shop_logo_place_holder, helper.getView(R.id.od_refund_shop_img), null);
        // The status text is coloured tl_red on every row, whatever the status.
        helper.setTextColor(R.id.od_refund_status_text, context.getColor(R.color.tl_red));
        helper.setText(R.id.od_refund_status_text, item.getStatusText());

        // A new listener is set on each bind, so a reused row view always reports the order it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (orderListListener != null) {
                    orderListListener.onOrderClick(item.getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Row holder type for BaseQuickAdapter; convert reaches views by id through the helper's
     * methods rather than through fields.
     */
    public class RefundViewHolder extends BaseViewHolder {
        public RefundViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }


    public interface OnOrderClickListener {
        void onOrderClick(int orderId);
    }
}

/*
 * Shows an order's status-tracking entries as a timeline, one row of status text and time per
 * entry. The row at the last layout position is styled as the current step, with anl_de text
 * color, its connector line hidden and the tip icon shown; every other row gets anl_0d, a visible
 * line and no icon.
 */
package com.ralleria.customer.ui.order.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.OrderV2;

public class OrderStatusAdapter extends BaseQuickAdapter<OrderV2.OrderInfoBean.StatusTrackingBean, OrderStatusAdapter.OrderStatusViewHolder> {
    public OrderStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(OrderStatusAdapter.OrderStatusViewHolder viewHolder, OrderV2.OrderInfoBean.StatusTrackingBean item) {
        View lineView = viewHolder.getView(R.id.lineView);
        viewHolder.setText(R.id.tv_status, item.text);
        viewHolder.setText(R.id.tv_time, item.time);
        // Both branches set all three properties, so a recycled row never keeps the last-row
        // styling.
        if (viewHolder.getLayoutPosition() == getData().size() - 1) {
            viewHolder.setTextColor(R.id.tv_status, mContext.getColor(R.color.anl_de));
            lineView.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.iv_tip_status, true);
        } else {
            viewHolder.setTextColor(R.id.tv_status, mContext.getColor(R.color.anl_0d));
            lineView.setVisibility(View.VISIBLE);
            viewHolder.setVisible(R.id.iv_tip_status, false);
        }

    }


    public class OrderStatusViewHolder extends BaseViewHolder {
        public OrderStatusViewHolder(View view) {
            super(view);
        }
    }
}

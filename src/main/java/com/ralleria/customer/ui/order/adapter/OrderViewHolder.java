/*
 * Holds one order row and shows or hides its option and pay sections. bindData() stores the order,
 * makes the option layout visible when an action was set up or the order is counting down, and
 * draws the countdown once at once. The adapter's ticker then calls refreshTime() with the current
 * time to redraw the remaining time.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.order.Order;

public class OrderViewHolder extends BaseViewHolder {

    private Order datum;

    CountdownView mCountDown;

    RelativeLayout mCountDownLayout;

    LinearLayout mOptionLayout;


    public OrderViewHolder(@NonNull View view) {
        super(view);
        mCountDown = view.findViewById(R.id.count_down);
        mCountDownLayout = view.findViewById(R.id.pay_layout);
        mOptionLayout = view.findViewById(R.id.layout_order_option);
    }

    public void bindData(Order bean,boolean showOption ) {
        datum = bean;
        if(showOption){
            mOptionLayout.setVisibility(View.VISIBLE);
        }
        // A positive countdown forces the option and pay layouts visible, whatever showOption
        // says.
        if (bean.getCountdown() > 0) {//待付款
            mOptionLayout.setVisibility(View.VISIBLE);
            mCountDownLayout.setVisibility(View.VISIBLE);
            mCountDown.setVisibility(View.VISIBLE);
            refreshTime(System.currentTimeMillis());

        } else {
            if(showOption) {
                mOptionLayout.setVisibility(View.VISIBLE);
            }else {
                mOptionLayout.setVisibility(View.GONE);
            }
            mCountDownLayout.setVisibility(View.GONE);
        }


    }

    public Order getBean() {
        return datum;
    }


    /**
     * Draws end time minus now, e.g. end 5,000 and now 3,800 show 1,200 ms; it does nothing when
     * the order has no countdown left.
     */
    public void refreshTime(long now) {
        if (datum != null && datum.getCountdown() > 0) {
            mCountDown.updateShow(datum.getEndTime() - now);
        }
    }


}

/*
 * Success page shown after a payment, with two exits: the order detail or the home screen. The
 * order id comes from the BUNDLE_PAY_ORDER_ID argument, the same key PaymentOnlineActivityV2 puts
 * in its success bundle. It stays -1 when there are no arguments. Both exits post RxBus events
 * before finishing the host activity.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.main.MainActivityV2;
import com.ralleria.customer.uiwest.order.OrderDetailActivity;
import com.ralleria.customer.utils.RxBus;

public class TakeOrderSuccessFragment extends BaseFragment {

    /**
     * -1 until initData finds arguments; it is passed on unchanged to the events and the detail
     * launch.
     */
    private int orderId = -1;

    private int getOrderId() {
        return orderId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_rate_info;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; the page only reacts to clicks.
        return null;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            orderId = getArguments().getInt("BUNDLE_PAY_ORDER_ID", -1);
        }
    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.orderDetail, R.id.home})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderDetail:
                // Posts Boolean.TRUE and then the order id as events before opening the detail for
                // that id. With no arguments, the id used is -1.
                RxBus.getInstance().post(Boolean.TRUE);
                RxBus.getInstance().post(new RxBus.MessageEvent(getOrderId() + ""));
                OrderDetailActivity.launchOrderDetail(getContext(), getOrderId());
                getActivity().finish();
                break;
            case R.id.home:
                // Posts an empty message event. The main screen is then brought back with
                // SINGLE_TOP and CLEAR_TOP, which reuses an existing instance and clears
                // everything above it.
                RxBus.getInstance().post(new RxBus.MessageEvent(""));
                Intent intent = new Intent(getContext(), MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

}

/*
 * Toggles one delivery-fee row's detail section: each click reads whether detailLayout is visible,
 * asks DeliveryFeeDetailAdapter.initExpandOpen to open it when hidden or close it when shown, then
 * reports the click to Sensors analytics.
 */
package com.ralleria.customer.ui.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ExpandClickListener implements View.OnClickListener {
    final DeliveryFeeDetailAdapter adapter;
    final BaseViewHolder holder;

    ExpandClickListener(DeliveryFeeDetailAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        View view = holder.getView(R.id.detailLayout);
        // INVISIBLE and GONE both count as closed, so either state opens.
        boolean open = view.getVisibility() != View.VISIBLE;
        adapter.initExpandOpen(holder, open);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

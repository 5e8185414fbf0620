/*
 * Click handler that clears the selection in the activity's delivery fee detail view, asks the
 * activity to recalculate the order with -1, then reports the click to Sensors Data.
 */
package com.ralleria.customer.ui.order;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DeliveryFeeClickListener implements View.OnClickListener {
  final DeliveryFeeActivityV2 activity;

  DeliveryFeeClickListener(DeliveryFeeActivityV2 activity) {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    activity.deliveryFeeItemDetailView.setItemSelected(false);
    activity.calcOrderByDeliveryChange(-1);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}

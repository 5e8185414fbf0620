/*
 * Bottom sheet showing the delivery-time description, laid out full width at the bottom of the
 * window. Tapping the down arrow, or the close button when the layout has one, dismisses it.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralleria.customer.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DeliverTimeDescDialog extends BottomSheetDialog implements View.OnClickListener {

    private void initViews() {
        setContentView(R.layout.dialog_deliver_time_desc);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, and gravity 80 is
        // Gravity.BOTTOM.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        // The arrow is not null-checked, unlike the close button, so the layout must contain it.
        findViewById(R.id.img_arrow_down).setOnClickListener(this);
        View closeButton = findViewById(R.id.close_button);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    public DeliverTimeDescDialog(Context context) {
        super(context);
    }
}

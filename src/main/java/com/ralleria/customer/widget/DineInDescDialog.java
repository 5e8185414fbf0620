/*
 * Bottom sheet dialog that, once created, shows a dine-in description layout picked by the app's
 * language setting, stretched to full width at the bottom of the window. The close icon and an
 * optional goto button both just dismiss it and report the click to Sensors analytics.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DineInDescDialog extends BottomSheetDialog implements View.OnClickListener {
    private void setupContent() {
        int layoutId;
        if (App.getInstance().isEnglish()) {
            layoutId = R.layout.dialog_dine_in_desc;
        } else {
            layoutId = R.layout.dialog_dine_in_desc_my;
        }
        setContentView(layoutId);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Both layouts must contain close_icon, because it is bound without a null check;
        // goto_button may be absent from either.
        findViewById(R.id.close_icon).setOnClickListener(this);
        View gotoButton = findViewById(R.id.goto_button);
        if (gotoButton != null) {
            gotoButton.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every bound view shares this handler, so any tap closes the dialog before the click is
        // tracked.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    public DineInDescDialog(Context context) {
        super(context);
    }
}

/*
 * Bottom-sheet dialog that shows a title text and a value text, and closes from either its close
 * button or its confirm button. The layout is inflated and the views are looked up in the
 * constructor, so setFeeDetail can be called right after construction and before show.
 * PaymentOnlineActivityV2 builds one instance and refreshes it on every fee tap.
 */
package com.ralleria.customer.ui.order.new_ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralleria.customer.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PaymentTFeeDetailActivity extends BottomSheetDialog {

    TextView titleView;
    TextView valueView;

    private String feeTitle = "";
    private String feeValue = "";

    public PaymentTFeeDetailActivity(@NonNull Context context) {
        // Theme 0 makes BottomSheetDialog use its default theme.
        this(context, 0);
    }

    public PaymentTFeeDetailActivity(@NonNull Context context, int theme) {
        super(context, theme);
        // initView runs here rather than in onCreate, so the text views exist before any
        // setFeeDetail call.
        initView();
    }

    protected int getLayoutView() {
        return R.layout.empty_sale_block_view;
    }

    private void updateViews() {
        titleView.setText(feeTitle);
        valueView.setText(feeValue);
    }

    private void initView() {
        setContentView(getLayoutView());
        // The sheet container is found through the dialog delegate and made transparent when it
        // exists, so the layout's own background shows through.
        View view = this.getDelegate().findViewById(com.ralleria.customer.R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        titleView = findViewById(R.id.dialog_fee_title);
        valueView = findViewById(R.id.dialog_fee_value);

        // Both buttons only dismiss; no result is passed back to the caller.
        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.confirmButton).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setFeeDetail(String orgId, String channelCode) {
        // The first argument becomes the title and the second the value, e.g. ("ORG1", "CARD")
        // shows ORG1 above CARD. A null shows as empty text.
        this.feeTitle = orgId;
        this.feeValue = channelCode;
        updateViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

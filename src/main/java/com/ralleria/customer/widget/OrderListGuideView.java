/*
 * A full-size overlay that inflates the order-list guide layout into itself and hides itself when
 * its dismiss view is tapped. Each constructor chains to the three-argument one, so initView runs
 * once, after the FrameLayout has been built.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderListGuideView extends FrameLayout implements View.OnClickListener {

    private View dismissButton;

    public OrderListGuideView(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        // -1 and -1 are MATCH_PARENT for width and height, so the guide covers its parent.
        setLayoutParams(new LayoutParams(-1, -1));
        inflate(getContext(), R.layout.view_order_list_guide, this);
        View gifIv = findViewById(R.id.iv_gif);
        dismissButton = findViewById(R.id.ll_ikonw);
        dismissButton.setOnClickListener(this);
    }

    public OrderListGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderListGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // GONE takes the overlay out of layout without removing it from the hierarchy. The click
        // is then reported to the Sensors analytics helper.
        setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

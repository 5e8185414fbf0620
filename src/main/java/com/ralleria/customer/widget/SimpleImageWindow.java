/*
 * Image view showing a fixed card drawable at a height between 80 and 140 dp. A click only records
 * the event with the analytics helper. Every constructor ends in the three-argument one, which
 * runs initView.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.DimenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleImageWindow extends AppCompatImageView implements View.OnClickListener {

    public SimpleImageWindow(Context context) {
        this(context, null);
    }

    private void initView() {
        // setMaxHeight takes effect only with adjustViewBounds on, which also keeps the drawable's
        // aspect ratio.
        setAdjustViewBounds(true);
        setImageResource(R.drawable.sim_0003_silent_place_card);
        // Both limits are converted from dp to pixels, so they scale with screen density.
        setMaxHeight(DimenUtils.dpToPx(getContext(), 140.0f));
        setMinimumHeight(DimenUtils.dpToPx(getContext(), 80.0f));
        setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    public SimpleImageWindow(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleImageWindow(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }
}

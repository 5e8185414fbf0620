/*
 * Wraps another click listener so that clicks arriving less than a second after the last forwarded
 * click are dropped. Every click, forwarded or not, is also reported to the Sensors Data click
 * tracker.
 */
package au.com.ralleria.component.design.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DebouncedClickListener implements View.OnClickListener {
    private View.OnClickListener delegate;
    private long lastClickTime = 0;
    private long minClickInterval = 1000;
    private FastClickListener bottomSheetCallback;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first click always passes; later clicks need at least
        // minClickInterval (1000 ms) since the last forwarded one.
        if (System.currentTimeMillis() - lastClickTime >= minClickInterval) {
            delegate.onClick(v);
            // The timestamp is taken after the delegate returns, so the interval is counted from
            // the end of the handled click.
            lastClickTime = System.currentTimeMillis();
        } else {
            if (bottomSheetCallback != null) {
                bottomSheetCallback.onFastClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface FastClickListener {
        void onFastClick();
    }
}

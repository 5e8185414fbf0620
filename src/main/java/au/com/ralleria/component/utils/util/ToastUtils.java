/*
 * Toast builder with fluent setters. Its fields are read inside a runnable that ThreadUtils runs
 * on the main thread, so show can be called from any thread.
 */
package au.com.ralleria.component.utils.util;

import android.widget.Toast;

/**
 * Toast builder: set gravity and duration, then show on the main thread.
 */
public final class ToastUtils {

    /**
     * -1 means no gravity was set, and show then leaves the system's default position in place.
     */
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private boolean durationIsLong;

    public static ToastUtils make() {
        return new ToastUtils();
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setDurationIsLong(boolean isLong) {
        this.durationIsLong = isLong;
        return this;
    }

    public void show(CharSequence text) {
        // The lambda reads the fields when it runs. When show is called off the main thread, a
        // setter called after show but before the posted run still takes effect.
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), text,
                    durationIsLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        });
    }
}

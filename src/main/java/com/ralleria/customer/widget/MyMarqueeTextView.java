/*
 * Adds a delayed restart and a stop callback to the library marquee text view. stopScroll runs the
 * base stop first and then notifies the listener given to setListener, if one is set.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.xiaweizi.marquee.MarqueeTextView;

public class MyMarqueeTextView extends MarqueeTextView {
    public MyMarqueeTextView(Context context) {
        super(context);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posts startScroll to run 3000 ms later on the view's message queue. Each call posts another
     * runnable.
     */
    public void restartScrollDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startScroll();
            }
        }, 3000);
    }

    public interface OnScrollStopListener {
        void onScrollStopped(MarqueeTextView view);
    }

    private OnScrollStopListener listener;

    public void setListener(OnScrollStopListener listener) {
        this.listener = listener;
    }

    @Override
    public void stopScroll() {
        super.stopScroll();
        if (listener != null) {
            listener.onScrollStopped(this);
        }
    }
}

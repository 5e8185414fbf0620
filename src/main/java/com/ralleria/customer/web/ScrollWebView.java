/*
 * A bridge web view that reports where it is scrolled and whether the user is dragging.
 * onScrollChanged sorts each scroll into bottom, top or in between for OnScrollListener.
 * onTouchEvent follows one pointer's vertical movement and reports drag start and end to
 * OnStateChangeListener. Both listeners are optional, and every touch event still goes to the
 * parent class, so scrolling itself is unchanged.
 */
package com.ralleria.customer.web;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ScrollWebView extends BridgeWebView {
    private OnStateChangeListener stateListener;
    private OnScrollListener scrollListener;
    /**
     * Y of the reference touch point; it stays at the down position until dragging starts, then
     * follows each move.
     */
    private int lastTouchY;
    private boolean dragging;
    /**
     * -1 means no pointer has been recorded yet.
     */
    private int activePointerId = -1;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public ScrollWebView(Context context) {
        super(context);
    }

    /**
     * Minimum vertical distance in pixels before a move counts as a drag.
     */
    private int touchSlop = 10;

    private void dispatchStateChange(boolean willDrag) {
        if (stateListener != null) {
            stateListener.onStateChanged(willDrag);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Bottom means the scaled content height equals visible height plus scrollY within one
            // pixel, e.g. 1000 * 2.0 = 2000 against 800 + 1200. Bottom is tested first, so content
            // that fits the view at scrollY 0 reports bottom, not top.
            if (Math.abs((getContentHeight() * getScale()) - (getHeight() + getScrollY())) < 1) {
                scrollListener.onScrollBottom(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                scrollListener.onScrollTop(l, t, oldl, oldt);
            } else {
                scrollListener.onScrolling(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the pointer recorded at ACTION_DOWN; if that pointer is gone, the move is
                // only logged and the dragging state is unchanged.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    Log.e("dirty",
                            "Invalid pointerId=" + activePointerId + " in onTouchEvent");
                } else {
                    final int y = (int) ev.getY(pointerIndex);
                    // Positive when the finger moves up, which is the direction
                    // canScrollVertically checks; a move from 500 to 480 gives 20, above the slop
                    // of 10.
                    int deltaY = lastTouchY - y;
                    // start dragging once the vertical move exceeds the slop and the view can scroll that way
                    if (!dragging && Math.abs(deltaY) > touchSlop && canScrollVertically(deltaY)) {
                        dragging = true;
                    }
                    if (dragging) {
                        lastTouchY = y;
                        // Fires on every move while dragging, not just once, so listeners receive
                        // repeated true values.
                        dispatchStateChange(true);
                    }
                }
                break;
            // Ends the drag and reports false even if no drag had started; ACTION_UP below does
            // the same.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                dispatchStateChange(false);
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                dispatchStateChange(false);
                break;
        }
        return super.onTouchEvent(ev);
    }


    public void setOnScrollChangeListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnScrollListener {
        void onScrollTop(int l, int t, int oldl, int oldt);

        void onScrollBottom(int l, int t, int oldl, int oldt);

        void onScrolling(int l, int t, int oldl, int oldt);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean willDrag);
    }
}

/*
 * A NestedScrollView whose single child holds a header as its first child and a content container
 * as its second. The content container is sized to this view's height, so scrolling first moves
 * the header out of view and then leaves the rest to the children. onNestedPreScroll takes
 * leftover upward content scroll while scrollY is below the header height, and passes any other
 * leftover to the registered NestedScrollConsumers. A scroll listener compares scrollY with a
 * threshold to pin or unpin a status view found inside the header. onFinishInflate runs initViews,
 * which onMeasure depends on.
 */
package com.ralleria.customer.widget.shoplego.widget;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.ralleria.customer.widget.shoplego.imp.DefaultScrollPinStatusView;
import com.ralleria.customer.widget.shoplego.imp.NestedScrollConsumer;
import com.ralleria.customer.widget.shoplego.imp.PinnedStatus;

import java.util.ArrayList;
import java.util.List;

public class LegoNestedScrollLayout extends androidx.core.widget.NestedScrollView {
    private View headerView;
    private ViewGroup contentContainer;
    /**
     * This is set from the status view's getCanScrollY during measuring, and stays 0 when no
     * status view was found.
     */
    private int pinnedOffset = 0;
    /**
     * This is the header's measured height minus pinHeight, recomputed on each measure.
     */
    private int scrollThreshold = 0;
    private DefaultScrollPinStatusView pinStatusView;
    /**
     * This is the last nested scroll target that had leftover scroll. The next ACTION_DOWN sends
     * it a cancel event.
     */
    private View touchedView;
    private boolean scrollingEnabled = true;
    private View scrollingChild;
    private int pinHeight;
    private List<NestedScrollConsumer> scrollOffsetListeners;
    boolean flingDown = false;

    public LegoNestedScrollLayout(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * On a new ACTION_DOWN, the view from the last nested scroll gets a synthetic ACTION_CANCEL,
     * and the parent may intercept again. touchedView is then cleared, so this runs at most once
     * until another nested scroll sets it.
     */
    private void cancelPendingTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchedView != null) {
                touchedView.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                requestDisallowInterceptTouchEvent(false);
                onNestedScrollAccepted(null, null, 0, ViewCompat.TYPE_NON_TOUCH);
                touchedView = null;
            }
        }
    }

    private void init() {
        scrollOffsetListeners = new ArrayList<>();
        // Below API 23 no listener is set, so the pin state is never updated from scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (flingDown) {
                        flingDown = false;
                    }
                    // Example: a header measured at 300 with pinHeight 100 gives a threshold of
                    // 200. At scrollY 199 the view unpins, and at 200 it pins.
                    if (scrollY < scrollThreshold) {
                        if (pinStatusView != null) {
                            pinStatusView.updatePinState(-1);
                        }
                    } else if (scrollY >= scrollThreshold) {
                        if (pinStatusView != null) {
                            pinStatusView.updatePinState(1);
                        }
                    }
                }
            });
        }
    }

    /**
     * The header must be a ViewGroup whose first child is a ViewGroup. Only that child's direct
     * children are checked, and the last PinnedStatus found wins. It must also be a
     * DefaultScrollPinStatusView, because it is cast to one.
     */
    private void findPinStatusView(View pinStatusView) {
        ViewGroup parent = (ViewGroup) pinStatusView;
        ViewGroup temp = (ViewGroup) parent.getChildAt(0);
        for (int i = 0; i < temp.getChildCount(); i++) {
            View back = temp.getChildAt(i);
            if (back instanceof PinnedStatus) {
                this.pinStatusView = (DefaultScrollPinStatusView) back;
            }
        }
    }

    public LegoNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // This reports that it can scroll up while the inner scrolling child can scroll up and the
        // header is at its minimum height, even if this view itself is at the top.
        if (direction == -1 && scrollingChild != null && scrollingChild.canScrollVertically(-1) && headerView.getHeight() == headerView.getMinimumHeight()) {
            return true;
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        cancelPendingTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void initViews() {
        // getChildAt(0) must be a ViewGroup. contentContainer is not null-checked here, but
        // onMeasure uses it.
        headerView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        contentContainer = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1);
        if (headerView != null) {
            findPinStatusView(headerView);
        }
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (velocityY > 0) {
            flingDown = true;
        }
    }

    public void scrollToPinned() {
        if (headerView != null) {
            // Example: with a header measured at 300 and a pinnedOffset of 40, this scrolls to y
            // 340.
            scrollTo(0, headerView.getMeasuredHeight() + pinnedOffset);
        }
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return super.hasNestedScrollingParent();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = super.onInterceptTouchEvent(ev);
        // super always runs, so its drag tracking sees every event, but interception is allowed
        // only while scrolling is enabled.
        return scrollingEnabled && isIntercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
        if (pinStatusView != null) {
            pinnedOffset = pinStatusView.getCanScrollY();
            pinStatusView.getMeasuredHeight();
        }
        // The content container gets exactly this view's height, so once the header has scrolled
        // away the content fills the viewport.
        lp.height = getMeasuredHeight();
        contentContainer.setLayoutParams(lp);
        scrollThreshold = headerView.getMeasuredHeight() - pinHeight;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        // Example: dy 50 with 10 already consumed leaves 40. At scrollY 250 with a header of 300,
        // this view scrolls by 40 and reports all 50 as consumed, so the child gets none.
        int dyUnconsumed = dy - consumed[1];
        if (dyUnconsumed != 0) {
            touchedView = target;
            scrollingChild = target;
            if (dyUnconsumed > 0 && getScrollY() < headerView.getMeasuredHeight()) {
                scrollBy(0, dyUnconsumed);
                consumed[1] = consumed[1] + dyUnconsumed;
            } else {
                // Downward leftover, or upward leftover once scrollY has reached the header
                // height, goes to each consumer as is.
                for (NestedScrollConsumer items : scrollOffsetListeners) {
                    items.onScrollOffset(dx, dyUnconsumed);
                }
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isTouched = super.onTouchEvent(ev);
        return scrollingEnabled && isTouched;
    }

    public void setPinHeight(int height) {
        pinHeight = height;
    }

    public void setScrollingEnabled(boolean enabled) {
        // This only gates this view's own interception and touch handling. Nested scroll from
        // children still reaches onNestedPreScroll.
        scrollingEnabled = enabled;
    }

    public LegoNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}

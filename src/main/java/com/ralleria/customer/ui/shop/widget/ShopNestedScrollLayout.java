/*
 * Vertical scroll container whose single child holds a top view and a content container sized to
 * the viewport minus pinScrollHeight. Upward nested pre-scrolls from the enclosed views first move
 * this view until only pinScrollHeight of the top view remains. After that, each dy is handed to
 * the NestedScrollConsumer list while the target scrolls it. Every scroll change is reported to
 * the ScrollListener as pin and notice state. The child must come from XML, because
 * onFinishInflate finds both views before onMeasure uses them.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.widget.shoplego.imp.NestedScrollConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Nested layout for shop content: the top view scrolls away until only the pinned
 * height is left, after that nested scrolls are passed on to the enclosed views.
 */

public class ShopNestedScrollLayout extends NestedScrollView {
    private View topView;
    private ViewGroup contentContainer;

    private List<NestedScrollConsumer> scrollListeners;
    private ScrollListener listener;

    boolean flinging = false;
    /**
     * Pixel height of the top view left visible when pinned; 100dp by default.
     */
    private int pinScrollHeight = 0;
    private int noticePinY = 0;
    /**
     * Stays 0 until the first measure, so every scroll position reads as pinned before then.
     */
    private int topViewHeight = 0;

    int totalScrollDelta = 0;

    public ShopNestedScrollLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ShopNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopNestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        noticePinY = DimenUtils.dpToPx(getContext(), 104.0F);
        pinScrollHeight = DimenUtils.dpToPx(getContext(), 100.0F);

        scrollListeners = new ArrayList<>();

        // This callback API exists only from API 23, so older devices get no ScrollListener
        // events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (flinging) flinging = false;

                    // For example, a 600 px top view with a 300 px pin height pins from scrollY
                    // 300. The state is reported on every change, not only when it flips, and the
                    // same holds for notice shown and hidden below.
                    if (scrollY >= topViewHeight - pinScrollHeight) {
                        if (listener != null) {
                            listener.onPinChanged(true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onPinChanged(false);
                        }
                    }

                    if (listener != null) {
                        listener.onScrolled(noticePinY, scrollY, oldScrollY);
                    }

                    if (scrollY < noticePinY) {
                        if (listener != null) {
                            listener.onNoticeHidden();
                        }
                    } else if (scrollY >= noticePinY) {
                        if (listener != null) {
                            listener.onNoticeShown();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The single child must be a ViewGroup whose first child is the top view and whose second
        // child is the content container, itself a ViewGroup; any other shape fails these casts.
        topView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        contentContainer = ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /**
         * resize container to the measured height minus the pinned height
         */
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        int containerHeight = getMeasuredHeight();
        // For example, an 1800 px viewport with a 300 px pin gives a 1500 px container. When the
        // child stacks only these two views, the scroll range then ends with 300 px of the top
        // view showing.
        params.height = containerHeight - pinScrollHeight;
        contentContainer.setLayoutParams(params);
        if (topView != null) topViewHeight = topView.getMeasuredHeight();

    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Marks positive-velocity flings; the next scroll change clears the flag.
        if (velocityY > 0) flinging = true;

    }


    @Override
    public boolean hasNestedScrollingParent() {
        return super.hasNestedScrollingParent();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public int getTopViewHeight() {
        return topViewHeight;
    }

    /**
     * delta on scroll to communicate with enclosed views
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        this.totalScrollDelta += dy;

        // The whole drag then stays with the target.
        if (target instanceof ShopStaggerRefreshLayout && ((ShopStaggerRefreshLayout) target).isForceRefresh()) {

            /**
             * consume nothing while a refresh is forced
             */

            consumed[1] = 0;

        } else {
            /**
             * scroll the top view away before the enclosed views scroll
             */

            boolean shouldScrollNestedScrollView = dy > 0 ? this.getScrollY() < topView.getMeasuredHeight() - pinScrollHeight : false;
            // Only positive dy is taken, and only while the scroll position is short of the top
            // view height minus pinScrollHeight.
            if (shouldScrollNestedScrollView) {
                scrollBy(0, dy);
                consumed[1] = dy;
            } else {
                // Past that point, or for zero or negative dy, nothing is consumed: each consumer
                // gets the raw dx and dy, and the target scrolls all of it.
                for (NestedScrollConsumer listener : scrollListeners) {
                    listener.onScrollOffset(dx, dy);
                }
            }

        }
    }

    public void setOnShopNestedScrollLayoutListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setNoticePinY(int y) {
        // Values at or below pinScrollHeight keep the previous threshold; y 500 with a 300 px pin
        // stores 200. Because pinScrollHeight is read here, call setPinScrollH first when changing
        // both.
        if (y > pinScrollHeight) {
            this.noticePinY = y - pinScrollHeight;
        }
    }

    /**
     * Pin checks use the new value at once, but the container height changes only at the next
     * measure.
     */
    public void setPinScrollH(int x) {
        this.pinScrollHeight = x;
    }

    public interface ScrollListener {
        /**
         * Receives noticePinY, the new scrollY and the previous scrollY.
         */
        void onScrolled(int goHideY, int scrolledTo, int oldValue);

        void onNoticeShown();

        void onNoticeHidden();

        void onPinChanged(boolean canPin);
    }

}

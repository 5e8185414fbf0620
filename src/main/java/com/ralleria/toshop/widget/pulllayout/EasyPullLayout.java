/*
 * A gesture starts in onInterceptTouchEvent, which claims a horizontal move once it passes the
 * touch slop toward an end the content cannot scroll past, and records the pulled edge in
 * pullType. onTouchEvent then turns finger movement into offset, and applyOffset moves the content
 * and edge children by translation only, never by relayout. On release the pull either triggers,
 * leaving offset at the full distance with triggered set until stop(), or starts animateTo(0),
 * whose last frame clears pullType. onLayout caches each child's measured width for
 * triggerDistance.
 */
package com.ralleria.toshop.widget.pulllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Lets its content be pulled sideways past the end it cannot scroll any further. While pulling,
 * the pull listener gets the edge type, the progress (1 at the trigger distance) and whether a
 * finger moves it; letting go at full progress calls the trigger listener and holds the content
 * there until stop(), otherwise the content springs back. An edge child (layout type
 * TYPE_EDGE_LEFT or TYPE_EDGE_RIGHT) is revealed beside the content and its width is the trigger
 * distance; without one the distance is 64dp.
 */
public class EasyPullLayout extends FrameLayout {
    /**
     * These are the values of LayoutParams.type. applyOffset moves only content, left-edge and
     * right-edge children; children of other types keep FrameLayout's placement.
     */
    public static final int TYPE_EDGE_LEFT = 0;
    public static final int TYPE_EDGE_TOP = 1;
    public static final int TYPE_EDGE_RIGHT = 2;
    public static final int TYPE_EDGE_BOTTOM = 3;
    public static final int TYPE_CONTENT = 4;

    /**
     * Rebuilt on every layout and keyed by child view; triggerDistance reads an edge child's width
     * from here.
     */
    private final HashMap<View, ChildConfig> childConfigs = new HashMap<>();
    /**
     * The minimum horizontal finger travel from the down point before a pull is claimed.
     */
    private final int touchSlop;
    private boolean pullEnable = true;
    private Function1<Integer, Unit> onTriggerListener;
    private Function3<Integer, Float, Boolean, Unit> onPullListener;

    private float downX;
    private float lastX;
    /**
     * -1 while no pull is active. It is set when a pull is claimed and reset to -1 only when a
     * spring-back animation reaches 0.
     */
    private int pullType = -1;
    /**
     * The content's horizontal translation in pixels: between -triggerDistance and 0 for a
     * right-edge pull, and between 0 and triggerDistance for a left-edge pull.
     */
    private float offset;
    /**
     * While true, onInterceptTouchEvent refuses every gesture, so the content stays at the trigger
     * position until stop().
     */
    private boolean triggered;
    private ValueAnimator animator;

    public EasyPullLayout(Context context) {
        this(context, null);
    }

    public EasyPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPullEnable(boolean pullEnable) {
        this.pullEnable = pullEnable;
    }

    public void setOnTriggerListener(Function1<Integer, Unit> onTriggerListener) {
        this.onTriggerListener = onTriggerListener;
    }

    public void setOnPullListener(Function3<Integer, Float, Boolean, Unit> onPullListener) {
        this.onPullListener = onPullListener;
    }

    /**
     * Ends a triggered pull and springs the content back.
     */
    public void stop() {
        // Cleared first so that a new gesture can be claimed even while the content is still
        // springing back; a down event then cancels the animation and catches the content where it
        // is.
        triggered = false;
        animateTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared first so that views removed since the last layout drop out of the cache.
        childConfigs.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childConfigs.put(child, new ChildConfig(child.getMeasuredWidth()));
        }
        // Reapplied because a right edge child's translation depends on getWidth(), which may
        // change with this layout.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullEnable || triggered) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both start at the down point. A running spring-back is stopped so the new finger
                // takes the content from where it is.
                downX = lastX = ev.getX();
                cancelAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is measured from the down point, so the slop must be passed in total, not per
                // event.
                float dx = ev.getX() - downX;
                View content = getContent();
                if (content == null || Math.abs(dx) < touchSlop) {
                    break;
                }
                // A finger moving left while the content cannot scroll further right reveals the
                // right edge; a finger moving right at the left limit reveals the left edge. Any
                // other move is left to the children.
                if (dx < 0 && !content.canScrollHorizontally(1)) {
                    pullType = TYPE_EDGE_RIGHT;
                } else if (dx > 0 && !content.canScrollHorizontally(-1)) {
                    pullType = TYPE_EDGE_LEFT;
                } else {
                    break;
                }
                // lastX restarts here, so the slop already travelled does not count toward offset.
                // Returning true sends the rest of the gesture to onTouchEvent.
                lastX = ev.getX();
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pull claimed, the layout behaves as a plain FrameLayout.
        if (pullType < 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half of the finger's movement is applied, as resistance.
                offset += (ev.getX() - lastX) / 2;
                lastX = ev.getX();
                // Example: with a trigger distance of 200px, a finger moving 100px left gives
                // offset -50 and progress 0.25; the finger must travel 400px past the claim point
                // to reach 1. Moving back past the start clamps at 0 rather than pulling the other
                // edge.
                offset = pullType == TYPE_EDGE_RIGHT ? Math.max(-triggerDistance(), Math.min(0, offset))
                        : Math.min(triggerDistance(), Math.max(0, offset));
                applyOffset();
                notifyPull(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Full progress triggers only when a trigger listener is set; without one, every
                // release springs back. A triggered pull keeps pullType and offset as they are.
                if (progress() >= 1f && onTriggerListener != null) {
                    triggered = true;
                    onTriggerListener.invoke(pullType);
                } else {
                    animateTo(0);
                }
                return true;
        }
        // While a pull is active, other actions, such as extra pointers, are consumed.
        return true;
    }

    private void animateTo(float target) {
        cancelAnimation();
        // The animation runs from the current offset, so partly pulled content animates only the
        // remaining distance.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            applyOffset();
            // Animated frames report fromTouch as false. The last frame reaches the listener with
            // progress 0 before pullType is cleared below, because notifyPull ignores calls made
            // when no pull is active.
            notifyPull(false);
            // Until this frame pullType stays set, so touches that reach onTouchEvent during the
            // spring-back are still handled as a pull.
            if (offset == target && target == 0) {
                pullType = -1;
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            // cancel leaves offset at the last animated value, and dropping the reference lets
            // animateTo start fresh.
            animator.cancel();
            animator = null;
        }
    }

    private void notifyPull(boolean fromTouch) {
        // Skipped when no pull is active.
        if (onPullListener != null && pullType >= 0) {
            onPullListener.invoke(pullType, progress(), fromTouch);
        }
    }

    private float progress() {
        // Example: an offset of -96 with a 192px trigger distance gives 0.5; the result is capped
        // at 1.
        return Math.min(1f, Math.abs(offset) / triggerDistance());
    }

    private float triggerDistance() {
        // Uses the width the pulled edge child had at the last layout. With no edge child, no
        // layout yet, or a zero width, it falls back to 64dp, for example 192px at density 3.
        View edge = getEdge(pullType);
        ChildConfig config = edge == null ? null : childConfigs.get(edge);
        if (config != null && config.size > 0) {
            return config.size;
        }
        return 64 * getResources().getDisplayMetrics().density;
    }

    /**
     * The content moves with the pull; an edge child sits just outside the content on its side.
     */
    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast holds because checkLayoutParams makes every added child carry this class's
            // LayoutParams.
            int type = ((LayoutParams) child.getLayoutParams()).type;
            if (type == TYPE_CONTENT) {
                child.setTranslationX(offset);
            } else if (type == TYPE_EDGE_RIGHT) {
                // Example: with a layout 1080px wide and offset -150, the translation is 930, so
                // an edge child laid out at the left starts at 930, exactly where the shifted
                // full-width content ends.
                child.setTranslationX(getWidth() + offset);
            } else if (type == TYPE_EDGE_LEFT) {
                // Example: with an edge 200px wide and offset 150, the translation is -50, so the
                // edge's right side sits at 150, where the content now starts.
                child.setTranslationX(offset - child.getWidth());
            }
        }
    }

    private View getContent() {
        // Returns the first child, in child order, whose type is content. Content is the default
        // type, so an extra child left unmarked could be picked instead.
        return getEdge(TYPE_CONTENT);
    }

    private View getEdge(int type) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).type == type) {
                return child;
            }
        }
        // Returns null when no child has the type; callers then fall back to a default or skip the
        // step.
        return null;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The XML constructor reads no type attribute, so inflated children are content until
        // their type is set in code.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // type is not copied from source, so converted params start as content.
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for params of another class makes ViewGroup convert them through
        // generateLayoutParams(lp) when the child is added.
        return p instanceof LayoutParams;
    }

    /**
     * Children are content unless given an edge type.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * Read on every applyOffset and getEdge call, so a change takes effect at the next layout
         * or touch move.
         */
        public int type = TYPE_CONTENT;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * What a layout pass measured for a child: its width.
     */
    public static class ChildConfig {
        final int size;

        ChildConfig(int size) {
            this.size = size;
        }
    }
}

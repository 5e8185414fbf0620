/*
 * A `CoordinatorLayout` behavior that keeps its child positioned right below a `FrameLayout`
 * sibling and follows that sibling as it is translated. For example, height 200 with translationY
 * -150 places the child at y = 50. At -250 the result would be -50, which is clamped to 0.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Every `FrameLayout` sibling counts as a dependency, not one specific view.
        return dependency instanceof FrameLayout;
    }

    /**
     * 通过dependency.getHeight() + dependency.getTranslationY()的总高度设置child的顶部偏移量
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // dependency.getTranslationY() 是dependency的偏移量，负数上移动，正数往下移动
        float childOffset = dependency.getHeight() + dependency.getTranslationY();
        // 偏移量不小于0
        if (childOffset < 0.0f) {
            childOffset = 0.0f;
        }
        // 通过Y轴设定child的偏移量
        child.setY(childOffset);
        // Returning true tells `CoordinatorLayout` that the child's position changed.
        return true;
    }
}

/*
 * Runs the normal TextView measurement first and then, only when the measured width is smaller
 * than the measured height, measures a second time with both dimensions fixed EXACTLY at that
 * height. Views that come out as wide as or wider than they are tall keep their first measurement.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 宽度小于高度时，以高度作为边长重新测量为正方形的 TextView
 */
public class MinSquareTextView extends androidx.appcompat.widget.AppCompatTextView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: a first result of 40x60 becomes 60x60, while 100x60 is kept. The second pass
        // does not look at the parent's original width constraint.
        if(width < height) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public MinSquareTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public MinSquareTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MinSquareTextView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Sets this frame's height from its width. By default the height is a quarter of the content
 * width. After setHeight, the content width is scaled by ImageSaver.getHorizontalScale(height,
 * 24). The vertical padding is added in both cases.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.utils.ImageSaver;

public class HomeBannerFrame extends FrameLayout {
    /**
     * The value -1 means no height has been supplied and selects the quarter-width rule.
     */
    public int height = -1;

    public HomeBannerFrame(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int partWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int newHeightSpec;
        if (height == -1) {
            // Example: a content width of 400 with no padding gives an exact height of 100.
            newHeightSpec = MeasureSpec.makeMeasureSpec(partWidth / 4 + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
        } else {
            // The padding is added before the cast, so only the total is truncated to an int.
            newHeightSpec = MeasureSpec.makeMeasureSpec((int) (partWidth * ImageSaver.getHorizontalScale(height, 24) + getPaddingBottom() + getPaddingTop()), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }


    /**
     * Requests a layout so that onMeasure runs again with the new value.
     */
    public void setHeight(int height) {
        this.height = height;
        requestLayout();
    }

    public HomeBannerFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

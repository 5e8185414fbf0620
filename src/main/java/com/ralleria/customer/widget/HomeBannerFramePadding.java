/*
 * Sets this frame's height from its width, but first subtracts a fixed 36dp from the width instead
 * of using its own horizontal padding. There are three rules: a quarter of that width, a scale
 * from ImageSaver.getVerticalScale when only a height is set, and the exact width-to-height ratio
 * when both values are set. setSize or setHeight supply the values and request a new layout.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageSaver;

public class HomeBannerFramePadding extends FrameLayout {
    /**
     * The value -1 means not set for either field; which fields are set decides the measuring
     * rule.
     */
    public int width = -1;
    public int height = -1;

    public HomeBannerFramePadding(@NonNull Context context) {
        super(context);
    }

    public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int partWidth = widthSize - DimenUtils.dpToPx(getContext(), 36);
        int newHeightSpec;
        // With no height, the rule is a quarter of the width: a spec width of 360 with 36dp at a
        // density of 1 gives 324 / 4 = 81, plus padding.
        if (height == -1) {
            newHeightSpec = MeasureSpec.makeMeasureSpec(partWidth / 4 + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
        } else {
            if (width == -1) {
                // With a height but no width, the height is passed to ImageSaver.getVerticalScale
                // with 33.
                newHeightSpec = MeasureSpec.makeMeasureSpec((int) (partWidth * ImageSaver.getVerticalScale(height, 33) + getPaddingBottom() + getPaddingTop()), MeasureSpec.EXACTLY);
            } else {
                // Integer arithmetic multiplies before dividing to keep precision. Example: 324 *
                // 200 / 600 = 108. A width of 0 with a height set throws an ArithmeticException
                // here.
                newHeightSpec = MeasureSpec.makeMeasureSpec(partWidth * height / width + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    /**
     * Changes only the height and leaves any width set by setSize in place.
     */
    public void setHeight(int height) {
        this.height = height;
        requestLayout();
    }

    public HomeBannerFramePadding(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerFramePadding(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Image view whose height follows its exact, parent-given width by a ratio set in attributes or
 * later through setRatio. When either part is zero, the parent's height spec is used as is.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;

public class FixRatioImageViewV2 extends AppCompatImageView {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioImageViewV2(Context context) {
        this(context, null);
    }

    public FixRatioImageViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRatioImageViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixRatioImageView);
        ratioWidth = a.getInt(1, 0);
        ratioHeight = a.getInt(0, 0);
        a.recycle();
    }

    /**
     * requestLayout makes the next measure use the new parts, and passing 0 for either part turns
     * the ratio off.
     */
    public void setRatio(int widthRatio, int heightRatio) {
        this.ratioWidth = widthRatio;
        this.ratioHeight = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int measuredHeightSpec = heightMeasureSpec;
        if (ratioWidth != 0 && ratioHeight != 0) {
            // A 2:1 ratio with a content width of 300 gives a height of 150 plus vertical padding.
            // Integer division truncates, so 3:1 with a width of 100 gives 33.
            int contentHeight = ratioHeight * measuredWidth / ratioWidth + getPaddingTop() + getPaddingBottom();
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        }
        // The width is forced to be exact at the parent's size, whatever the parent's mode.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                , measuredHeightSpec);
    }
}

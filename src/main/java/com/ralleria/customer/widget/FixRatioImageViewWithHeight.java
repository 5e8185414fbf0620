/*
 * Image view that keeps the parent's height exact and derives its width from that height by the
 * attribute ratio. When either part is zero, the parent's width spec passes through.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;

public class FixRatioImageViewWithHeight extends AppCompatImageView {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioImageViewWithHeight(Context context) {
        this(context, null);
    }

    public FixRatioImageViewWithHeight(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRatioImageViewWithHeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixRatioImageView);
        // Uses the FixRatioImageView styleable, where index 1 is the width part and index 0 the
        // height part.
        ratioWidth = a.getInt(1, 0);
        ratioHeight = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Vertical padding is removed so that only the content height is scaled.
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int measuredWidthSpec = widthMeasureSpec;
        if (ratioWidth != 0 && ratioHeight != 0) {
            // A 3:4 ratio with a content height of 400 gives a width of 300 plus horizontal
            // padding.
            int contentWidth = ratioWidth * measuredHeight / ratioHeight + getPaddingLeft() + getPaddingRight();
            measuredWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        }
        // The height is made exact, whatever the parent's mode.
        super.onMeasure(measuredWidthSpec
                , MeasureSpec.makeMeasureSpec(measuredHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}

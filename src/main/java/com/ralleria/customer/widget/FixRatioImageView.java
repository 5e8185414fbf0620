/*
 * Image view whose width is capped at half of the x value from ScreenUtils.getScreenSize and whose
 * height follows that width by the attribute ratio. The width is always measured exactly. When
 * either ratio part is zero, the parent's height spec passes through.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;
import com.ralleria.customer.utils.ScreenUtils;

public class FixRatioImageView extends AppCompatImageView {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioImageView(Context context) {
        this(context, null);
    }

    public FixRatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Reads the FixRatioImageView styleable: index 1 is the width part and index 0 the height
        // part, both defaulting to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixRatioImageView);
        ratioWidth = a.getInt(1, 0);
        ratioHeight = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap below applies to content width, so padding is added on top. With x 1080, a spec
        // of 1000 and no padding, the width is 540.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // 宽度最多为屏幕宽度的一半
        measuredWidth = Math.min(measuredWidth, ScreenUtils.getScreenSize(getContext()).x / 2);
        int measuredHeightSpec = heightMeasureSpec;
        if (ratioWidth != 0 && ratioHeight != 0) {
            // With 4:3, a width of 540 gives a height of 405 plus vertical padding.
            int contentHeight = ratioHeight * measuredWidth / ratioWidth + getPaddingTop() + getPaddingBottom();
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                , measuredHeightSpec);
    }
}

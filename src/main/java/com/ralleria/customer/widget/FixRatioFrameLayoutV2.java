/*
 * Sizes a frame layout to the largest box of the attribute ratio that fits inside the parent's
 * size, so one side fills and the other shrinks. Without a ratio, both sides take the parent's
 * sizes exactly. Padding is removed before the comparison and added back afterwards.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;

public class FixRatioFrameLayoutV2 extends FrameLayout {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioFrameLayoutV2(Context context) {
        this(context, null);
    }

    public FixRatioFrameLayoutV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRatioFrameLayoutV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixRatioRelativeLayout);
        ratioWidth = a.getInt(1, 0);
        ratioHeight = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 控件不大于父容器，Ratio相等，有一个边刚好可以填满父容器
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // A zero height gives Infinity, or NaN when the width is also zero. Infinity takes the
        // width branch below with a width of 0, while NaN fails the comparison and takes the
        // height branch.
        float expectedRatio = width * 1.0f / height;
        if (ratioWidth == 0 || ratioHeight == 0) {
            // Even an AT_MOST or UNSPECIFIED spec is turned into an exact size here.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            return;
        }
        float realRatio = ratioWidth * 1.0f / ratioHeight;

        // A 400x200 space with 1:1 gives 2 > 1, so the width shrinks to 200 and the box is
        // 200x200. A 200x400 space falls through, and the height becomes 200.
        if (expectedRatio > realRatio) {
            // 宽度超出比例时，按高度等比缩小宽度
            int newWidth = ratioWidth * height / ratioHeight;
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
            return;
        }
        int newHeight = ratioHeight * width / ratioWidth;
        super.onMeasure(MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                , MeasureSpec.makeMeasureSpec(newHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}

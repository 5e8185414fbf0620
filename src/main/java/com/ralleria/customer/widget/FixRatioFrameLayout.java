/*
 * Makes a frame layout's height follow its width by a ratio read from attributes. The width is
 * always taken exactly from the parent's size. When either ratio part is zero, the parent's height
 * spec passes through unchanged.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;

public class FixRatioFrameLayout extends FrameLayout {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioFrameLayout(Context context) {
        this(context, null);
    }

    public FixRatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixRatioFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Index 1 gives the width part and index 0 the height part, and the 0 defaults turn the
        // ratio off.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixRatioRelativeLayout);
        ratioWidth = a.getInt(1, 0);
        ratioHeight = a.getInt(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int measuredHeightSpec = heightMeasureSpec;
        if (ratioWidth != 0 && ratioHeight != 0) {
            // Only the content is scaled, then vertical padding is added. With 16:9, a spec of 340
            // and 10 px side padding, the width is 320 and the height is 180 plus top and bottom
            // padding; integer division truncates.
            int contentHeight = ratioHeight * measuredWidth / ratioWidth + getPaddingTop() + getPaddingBottom();
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                , measuredHeightSpec);
    }
}

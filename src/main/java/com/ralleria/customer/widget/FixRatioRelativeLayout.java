/*
 * Relative layout that measures its width exactly at the parent's size and sets its height from
 * that width by the attribute ratio. When either part is zero, the parent's height spec is left as
 * given.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ralleria.customer.R;

public class FixRatioRelativeLayout extends RelativeLayout {
    private Context context;
    private int ratioWidth;
    private int ratioHeight;

    public FixRatioRelativeLayout(Context context) {
        this(context,null);
    }

    public FixRatioRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FixRatioRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs){
        // Indices 1 and 0 hold the width and height parts, and the 0 defaults disable the ratio.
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
            // A 1:1 ratio with a spec of 500 and 20 px left and right padding gives a content
            // width of 460, so the height is 460 plus vertical padding.
            int contentHeight = ratioHeight * measuredWidth / ratioWidth + getPaddingTop() + getPaddingBottom();
            measuredHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        }
        // Padding is added back so the measured width matches the parent's size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                , measuredHeightSpec);
    }
}

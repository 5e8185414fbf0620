/*
 * Forces this image view's height to equal its width minus the left and right padding. For
 * example, a width of 120 with 10 padding on each side gives a height of exactly 100.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class GridButtonImageView extends AppCompatImageView {

    public GridButtonImageView(Context context) {
        this(context, null);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int partWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // 高度与去掉内边距后的宽度相同
        int newWidthSpec = MeasureSpec.makeMeasureSpec(partWidth, MeasureSpec.EXACTLY);
        // The built spec is passed as the height spec, while the width spec passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, newWidthSpec);
    }

    public GridButtonImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridButtonImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

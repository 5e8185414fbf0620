/*
 * A `LinearLayout` whose measured width is fixed to 16/25 of the screen width plus its own
 * horizontal padding. The height requirement from the parent is passed through unchanged.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ralleria.customer.utils.ScreenUtils;

public class ShopRecommendView extends LinearLayout {

    public ShopRecommendView(Context context) {
        super(context);
    }

    public ShopRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point screenSize = ScreenUtils.getScreenSize(getContext());
        // Integer math truncates: a 1080 px screen gives 17280 / 25 = 691 px. With 24 px padding
        // on each side the exact width becomes 739 px.
        int width = screenSize.x * 16 / 25;
        int itemWidth = width + getPaddingLeft() + getPaddingRight();
        int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}

/*
 * A FrameLayout whose measured width is always a fixed 160dp. The height measure spec from the
 * parent passes through unchanged.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.utils.DimenUtils;

public class ShopItemFrame extends FrameLayout {
    public ShopItemFrame(@NonNull Context context) {
        super(context);
    }



    public ShopItemFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopItemFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored and replaced by an EXACTLY spec of dpToPx(160), so
        // the width does not change with the available space.
        super.onMeasure(MeasureSpec.makeMeasureSpec(DimenUtils.dpToPx(getContext(), 160),MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}

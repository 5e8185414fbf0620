/*
 * A FrameLayout whose height is set from its available width minus 24dp. Without a ratio the
 * height is a quarter of that width; with only ratioHeight it uses a scale from ImageSaver; with
 * both it keeps ratioWidth:ratioHeight. Padding is always added.
 */
package com.ralleria.customer.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.utils.DimenUtils;
import com.ralleria.customer.utils.ImageSaver;

public class DefBanner extends FrameLayout {

    public DefBanner(@NonNull Context context) {
        super(context);
    }

    public DefBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DefBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int ratioWidth = -1;
    public int ratioHeight = -1;

    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a 1080px spec at density 3 gives 1008px: the default height is 252px plus
        // padding, and a 16:9 ratio gives 567px plus padding.
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - DimenUtils.dpToPx(getContext(), 24.0F);
        int height;
        if (ratioHeight == -1) {
            height = getPaddingBottom() + getPaddingTop() + width / 4;
        } else if (ratioWidth == -1) {
            height = (int) (ImageSaver.getHorizontalScale(ratioHeight, 24) * width + getPaddingBottom() + getPaddingTop());
        } else {
            height = getPaddingBottom() + getPaddingTop() + width * ratioHeight / ratioWidth;
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    /**
     * Stores the value in ratioHeight, so with ratioWidth still -1 it takes the ImageSaver scale
     * branch.
     */
    public void setHeight(int height) {
        this.ratioHeight = height;
        requestLayout();
    }
}

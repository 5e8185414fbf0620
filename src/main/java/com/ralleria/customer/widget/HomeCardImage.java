/*
 * Sets this image view's height to its content width multiplied by a factor from
 * ImageSaver.getGridItemSize. The factor is built from the three values given to setRatios. The
 * width spec is passed through unchanged.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.utils.ImageSaver;

public class HomeCardImage extends AppCompatImageView {


    /**
     * All three values default to 0 until setRatios is called.
     */
    private int widthRatio;
    private int heightRatio;

    private int sizeRatio;

    public HomeCardImage(Context context) {
        this(context, null);
    }

    /**
     * Does not request a layout, so the new values take effect only on the next measure. Note that
     * onMeasure passes them as sizeRatio, heightRatio, widthRatio, which is a different order from
     * this method's parameters.
     */
    public void setRatios(int sizeRatio, int widthRatio, int heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.sizeRatio = sizeRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int partWidth = widthSize - getPaddingLeft() - getPaddingRight();
        float widthh = ImageSaver.getGridItemSize(sizeRatio, heightRatio, widthRatio);
        // The product is truncated to an int and used as an exact height.
        int newHeightSpec = MeasureSpec.makeMeasureSpec((int) (partWidth * widthh), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }

    public HomeCardImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Draws a segmented progress bar: maxCount rounded rectangles in a row, with the first count of
 * them in the complete colour and the rest in the undone colour. Segment size, spacing, corner
 * radius and both colours come from XML attributes and can be replaced through setters. When its
 * size is not fixed, onMeasure sizes the view to fit the row of segments.
 */
package com.ralleria.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralleria.customer.R;

public class DivideProgressBar extends View {
    private int undoneBgColor;
    private int completeBgColor;
    private int maxCount;
    private float itemSpace;
    private int itemHeight;
    private int itemWidth;
    /**
     * Corner radius in pixels, used as both the x and the y radius of every segment.
     */
    private int cornerRadius;

    private Paint paint;
    /**
     * Number of filled segments: a value above maxCount fills all of them, and zero or less fills
     * none.
     */
    private int count;


    /**
     * The only constructor takes attributes, so the view is built by layout inflation or with an
     * explicit AttributeSet.
     */
    public DivideProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Rect textRect = new Rect();
        readAttributes(context, attrs);
    }

    @SuppressLint("ResourceAsColor")
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideProgressBar);
        // Fallback dimensions such as 18 and 4 are raw pixels, not dp, because
        // getDimensionPixelSize returns its default unchanged.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_dpb_textSize, 8);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_dpb_item_corner_radius, 0);
        itemSpace = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_dpb_item_space, 4);
        int textColor = typedArray.getColor(R.styleable.DivideProgressBar_dpb_text_color, R.color.font_default);
        undoneBgColor = typedArray.getColor(R.styleable.DivideProgressBar_progress_undone_bg, ContextCompat.getColor(context, R.color.bg_default));
        completeBgColor = typedArray.getColor(R.styleable.DivideProgressBar_progress_complete_bg, ContextCompat.getColor(context, R.color.brand_color_1));
        int text2ItemMargin = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_text_2_item_margin, 4);
        itemWidth = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_item_width, 18);
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.DivideProgressBar_item_height, 4);
        String textString = typedArray.getString(R.styleable.DivideProgressBar_android_text);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        typedArray.recycle();
    }

    /**
     * Like the other setters, this only stores the value and calls neither invalidate nor
     * requestLayout, so the change appears on the next draw or measure that something else
     * triggers.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setCompleteBgColor(int completeBgColor) {
        this.completeBgColor = completeBgColor;
    }

    public void setUndoneBgColor(int undoneBgColor) {
        this.undoneBgColor = undoneBgColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxCount > 0) {
            float start = 0;

            for (int i = 0; i < maxCount; i++) {
                // For example, count 2 with maxCount 5 fills segments 0 and 1 and leaves 2 to 4
                // undone.
                paint.setColor(i < count ? completeBgColor : undoneBgColor);
                RectF rect = new RectF(start, 0, start + itemWidth, itemHeight);
                // Each left edge is computed from the index, not accumulated: with itemWidth 18
                // and itemSpace 4, segments start at 0, 22 and 44.
                start = (i + 1) * (itemWidth + itemSpace);
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemSpace(float itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setText2itemMargin(float margin) {
        // Text is not drawn; ignored.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Its result is overwritten by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); // get measure width mode
        int heightMode = MeasureSpec.getMode(heightMeasureSpec); // get measure height mode
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec); // get measure width
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec); // get measure height

        // Without EXACTLY, the width is all segments plus the gaps between them, e.g. 3 × 18 + 2 ×
        // 4 = 62, and the height is one segment's height.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else {
            width = (int) (itemWidth * maxCount + (maxCount - 1) * itemSpace);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else {
            height = itemHeight;
        }
        setMeasuredDimension(width, height);
    }


    public void setTextColor(int color) {
        // Text is not drawn; ignored.
    }

    public void setTextSize(float size) {
        // Text is not drawn; ignored.
    }

    public void setTextString(String title) {
        // Text is not drawn; ignored.
    }
}

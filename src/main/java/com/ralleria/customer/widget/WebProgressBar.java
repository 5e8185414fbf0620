/*
 * A thin horizontal progress bar drawn as two full-height lines: the background across the whole
 * width, and the progress line from the left edge. `setProgress` clamps its value to 0..100 and
 * redraws. The paints are rebuilt in `onLayout` because their stroke width equals the view height,
 * so a layout pass has to happen before the first draw.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralleria.customer.R;

public class WebProgressBar extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;

    private int progressColor = Color.YELLOW;
    private int backgroundColor = Color.WHITE;

    /**
     * A percentage, kept within 0..100 by `setProgress`.
     */
    private int progress;

    public WebProgressBar(Context context) {
        this(context, null);
    }

    public WebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.web_progress);
            // Colors are read by styleable index, 1 for progress and 0 for background, keeping the
            // yellow and white defaults when absent.
            progressColor = typedArray.getColor(1, progressColor);
            backgroundColor = typedArray.getColor(0, backgroundColor);
            typedArray.recycle();
        }
    }

    private int getProgress() {
        // Converts the percentage to pixels with integer math, for example 300 px * 40 / 100 = 120
        // px.
        return getWidth() * progress / 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lines are drawn through the vertical middle with a stroke as wide as the view is
        // tall, so each fills the full height.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, backgroundPaint);
        canvas.drawLine(0, getHeight() / 2, getProgress(), getHeight() / 2, progressPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        // The stroke width is set from the current height, which is why the paints are rebuilt on
        // every layout.
        backgroundPaint.setStrokeWidth(getHeight());
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(getHeight());
    }

    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        if (progress > 100) progress = 100;
        if (progress < 0) progress = 0;
        this.progress = progress;
        invalidate();
    }
}

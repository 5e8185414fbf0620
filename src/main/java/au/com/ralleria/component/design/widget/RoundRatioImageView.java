/*
 * Image view that clips its drawing to a rounded rectangle, draws an optional rounded stroke
 * border on top, and sizes itself from an aspect ratio. The ratio comes from the rr_width and
 * rr_height attributes. When either is zero, a width-to-height value set through setRadioWH is
 * used instead. With neither, or when no dimension is exact and nonzero, the normal image view
 * measurement applies. The corner radius defaults to 4 dp and the stroke color to opaque black.
 */
package au.com.ralleria.component.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;

public class RoundRatioImageView extends AppCompatImageView {

    private float widthRatio;
    private float heightRatio;
    /**
     * Replaced in the constructor by 4 dp in pixels before the attributes are read.
     */
    private float defaultRadius = 0;

    private float radius;
    private final Paint strokePaint = new Paint();

    private int strokeColor;
    private float strokeWidth;
    /**
     * Width divided by height; 0 or less means no such ratio has been set.
     */
    private float radioWH;

    public RoundRatioImageView(Context context) {
        this(context, null);
    }

    public RoundRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundRatioImageView,
                0, 0);
        // Must be computed before readAttributes, which uses it as the fallback radius.
        defaultRadius = dpToPx(context, 4);
        readAttributes(a);
    }

    private void readAttributes(TypedArray a) {
        try {
            widthRatio = a.getInt(R.styleable.RoundRatioImageView_rr_width, 0);
            heightRatio = a.getInt(R.styleable.RoundRatioImageView_rr_height, 0);
            strokeColor = a.getColor(R.styleable.RoundRatioImageView_rr_strokeColor, 0XFF000000);

            strokeWidth = a.getDimension(R.styleable.RoundRatioImageView_rr_strokeWidth, 0);
            radius = a.getDimension(R.styleable.RoundRatioImageView_rr_radius, defaultRadius);
        } finally {
            a.recycle();
        }
    }

    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, which becomes 11.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF boundsRect = new RectF(0, 0, getWidth(), getHeight());
        // The stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the view.
        RectF strokeRect = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        // Shrinking the radius by the same half-width makes the border's curve follow the clipped
        // corner.
        float strokeRadius = radius - strokeWidth / 2;

        Path path = new Path();
        path.addRoundRect(boundsRect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image's corners; the stroke drawn afterwards lies
        // inside the same clip.
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Resetting on each draw keeps the paint's settings from depending on earlier draws.
        strokePaint.reset();
        if (strokeWidth > 0) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, strokePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (widthRatio == 0 || heightRatio == 0) {
            // Example: exact width 300 px, no padding, radioWH 1.5 gives a height of 300 / 1.5 =
            // 200.
            if (radioWH > 0) {
                if (widthMode == MeasureSpec.EXACTLY && parentWidth != 0) {
                    int controlWidth = parentWidth + getPaddingLeft() + getPaddingRight();
                    setMeasuredDimension(controlWidth,
                            (int) (getPaddingTop() + getPaddingBottom() + (parentWidth / radioWH)));
                    return;
                } else if (heightMode == MeasureSpec.EXACTLY && parentHeight != 0) {
                    setMeasuredDimension((int) (getPaddingLeft() + getPaddingRight() + (parentHeight * radioWH)),
                            parentHeight + getPaddingTop() + getPaddingBottom());
                    return;
                }
            }
        } else {
            if (widthMode == MeasureSpec.EXACTLY && parentWidth != 0) {
                int controlWidth = parentWidth + getPaddingLeft() + getPaddingRight();
                setMeasuredDimension(controlWidth,
                        (int) (getPaddingTop() + getPaddingBottom() + (parentWidth * heightRatio / widthRatio)));
                return;
            } else if (heightMode == MeasureSpec.EXACTLY && parentHeight != 0) {
                setMeasuredDimension((int) (getPaddingLeft() + getPaddingRight() + (parentHeight * widthRatio / heightRatio)),
                        parentHeight + getPaddingTop() + getPaddingBottom());
                return;
            }
        }
        // Reached when the needed dimension is not EXACTLY or its content size is 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRadioWH(float radioWH) {
        // No layout is requested here, so the new ratio applies at the next measure pass.
        this.radioWH = radioWH;
    }
}

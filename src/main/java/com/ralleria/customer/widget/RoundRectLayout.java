/*
 * A FrameLayout that cuts its children to a rounded rectangle or a circle and can draw an outline.
 * The constructor reads XML attributes into a shared corner array, stroke settings and an empty
 * bounds rectangle. onSizeChanged fills the bounds with the view size minus padding. dispatchDraw
 * then paints the children into an offscreen layer, builds the outline path from those bounds,
 * strokes it if a width is set and finally masks the layer with the path. onSizeChanged must run
 * before the first draw, since the bounds stay empty until then.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.R;

/**
 * Android 支持圆角的布局
 * <p>
 * 支持统一圆角、四个角分别设置圆角、圆形模式以及描边。
 */
@Deprecated
public class RoundRectLayout extends FrameLayout {

    /** 圆角 角度 计算 - 4个角度 - 8个角的Y角度 ** */
    public float[] cornerRadii = new float[8];

    /** 整体radius *** */
    private int cornerRadius;

    /** 圆形模式 ** */
    private boolean circleMode = false;

    /** - 圆角矩形画笔 ** */
    private Paint paint;

    /** - 路径 ** */
    private Path clipPath;

    /** - 遮罩混合模式 ** */
    private Xfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /** 内容区域 ** */
    private RectF contentBounds;

    /** 边框颜色 ** */
    private int strokeColor;

    /** 边框宽度 ** */
    private int strokeWidth;


    /** - private method 自定义圆角 ** */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array. Index 0 is the circle flag, 1 is
        // the shared radius, 2 to 5 are the per-corner radii and 6 and 7 are the stroke color and
        // stroke width.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout);
        this.circleMode = ta.getBoolean(0, false);
        this.cornerRadius = ta.getDimensionPixelSize(1, 0);

        // A value of -1 means the corner was not set, and that corner then falls back to the
        // shared radius.
        int tl = ta.getDimensionPixelSize(4, -1);
        int tr = ta.getDimensionPixelSize(5, -1);
        int bl = ta.getDimensionPixelSize(2, -1);
        int br = ta.getDimensionPixelSize(3, -1);


        // Path.addRoundRect expects x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. For example, a shared radius of 12 with only the top-left corner set to 20
        // gives [20,20,12,12,12,12,12,12].
        cornerRadii[0] = (tl == -1) ? this.cornerRadius : tl;
        cornerRadii[1] = (tl == -1) ? this.cornerRadius : tl;

        cornerRadii[2] = (tr == -1) ? this.cornerRadius : tr;
        cornerRadii[3] = (tr == -1) ? this.cornerRadius : tr;

        cornerRadii[4] = (br == -1) ? this.cornerRadius : br;
        cornerRadii[5] = (br == -1) ? this.cornerRadius : br;

        cornerRadii[6] = (bl == -1) ? this.cornerRadius : bl;
        cornerRadii[7] = (bl == -1) ? this.cornerRadius : bl;

        // The stroke color defaults to opaque white. A width of 0 turns the outline off in
        // dispatchDraw.
        this.strokeColor = ta.getColor(6, 0xffffffff);
        this.strokeWidth = ta.getDimensionPixelSize(7, 0);
        ta.recycle();

        // The bounds are created here and stay zero-sized until onSizeChanged fills them.
        this.contentBounds = new RectF();
    }

    /** - 构造函数 ** */
    @SuppressWarnings("unused")
    public RoundRectLayout(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public RoundRectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused") public RoundRectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        clipPath = new Path();
        // paint and clipPath must exist before the first draw. readAttributes sets up every other
        // field that drawing uses.
        readAttributes(context, attrs);
    }



    /**
     * The children are drawn first, into the saved layer. The path is then drawn over them with
     * DST_IN, which keeps layer pixels only where the path covers them.
     */
    @Override protected void dispatchDraw(@NonNull Canvas canvas) {
        // 重载父类方法 dispatchDraw : 在这里进行对图形轮廓的绘制...
        canvas.saveLayer(contentBounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        clipPath.reset();
        if (circleMode) {
            float width = contentBounds.right - contentBounds.left;
            float heght = contentBounds.bottom - contentBounds.top;
            // The circle uses the shorter side, less the stroke width. For example, 200x120 bounds
            // with a stroke of 4 give a radius of (120-4)/2 = 58, centered in the bounds.
            float shape = (width > heght) ? heght : width;
            clipPath.addCircle(contentBounds.centerX(),
                    contentBounds.centerY(),
                    ((shape - strokeWidth) / 2), Path.Direction.CW); // circle
        } else {
            clipPath.addRoundRect(contentBounds, cornerRadii, Path.Direction.CW);
        }
        paint.setAntiAlias(true);
        // The paint is shared across frames and still holds DST_IN from the previous mask pass. It
        // is reset here so the stroke draws normally.
        paint.setXfermode(null);
        if (strokeWidth > 0) {
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centered on the path and the mask comes after it, so only the inner
            // half of the stroke survives the DST_IN pass.
            canvas.drawPath(clipPath, paint);
        }
        paint.setXfermode(xferMode);
        paint.setStyle(Paint.Style.FILL);
        // At this point the paint color is the stroke color if an outline was drawn, or the
        // paint's default color otherwise. DST_IN uses only the alpha of that color.
        canvas.drawPath(clipPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds equal the view size minus padding. For example, w=300 with 10px padding on
        // each side gives left 10 and right 290.
        contentBounds.left = getPaddingLeft();
        contentBounds.top = getPaddingTop();
        contentBounds.right = w - getPaddingRight();
        contentBounds.bottom = h - getPaddingBottom();
    }

}

/*
 * An image view that masks its drawn image to a rounded rectangle or a circle and then lets a
 * LabelViewHelper draw a label on top. The shape type and radius come from XML attributes. The
 * mask shape is created and sized in onLayout. onDraw draws the image, applies the shape with a
 * DST_IN paint and then draws the label. Until a layout with a change has happened, shape is null
 * and no mask is applied. The label getters and setters pass straight through to the helper.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralleria.customer.R;
import com.lid.lib.LabelViewHelper;

import java.util.Arrays;

public class ShapedImageView extends AppCompatImageView {

    /**
     * 0 means no mask, 1 means a rounded rectangle and 2 means a circle. Only 1 and 2 are masked
     * in onDraw.
     */
    private int shapeType = 0;
    private Shape shape;
    private float cornerRadius = 0;
    private Paint paint;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
        // The label helper is created before initAttributes. Both it and the view receive the
        // application context, not the context passed in.
        labelHelper = new LabelViewHelper(context.getApplicationContext(),attrs, defStyle);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A hardware layer gives the view its own buffer, so the DST_IN pass in onDraw removes
            // pixels only from this view's output.
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            // Index 1 of the styleable holds the shape type and index 0 holds the corner radius.
            this.shapeType = attributes.getInt(1, 0);
            this.cornerRadius = attributes.getDimension(0, 0.0F);
            attributes.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // The paint is opaque black. Under DST_IN only its alpha matters, so image pixels inside
        // the shape stay fully visible.
        paint.setColor(0xFF000000);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int sc = canvas.getSaveCount();
        canvas.save();

        super.onDraw(canvas);

        // 1: 圆角矩形, 2: 圆形
        if ((shapeType == 1 || shapeType == 2) && shape != null) {
            // The shape is drawn with DST_IN over what super.onDraw has painted, which clears
            // image pixels outside the rounded outline.
            shape.draw(canvas, paint);
        }

        canvas.restoreToCount(sc);
        // The label is drawn after the canvas is restored and after the mask, so the DST_IN pass
        // does not cut it.
        labelHelper.onDraw(canvas,getMeasuredWidth(),getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            if (shapeType == 2) {
                // In circle mode the radius is half the shorter side. For example, a 100x60 view
                // gets a radius of 30.
                cornerRadius = Math.min(getWidth(), getHeight()) / 2.0F;
            }

            // The shape is built only once, with the radius of the first changed layout. Later
            // layouts only resize it, so its corner radii stay as first set.
            if (shape == null) {
                float[] outerRadius = new float[8];
                Arrays.fill(outerRadius, cornerRadius);
                this.shape = new RoundRectShape(outerRadius, null, null);
            }

            shape.resize(getWidth(), getHeight());
        }
    }

    // label start

    LabelViewHelper labelHelper;

    /**
     * Each label getter returns the helper's current value unchanged.
     */
    public int getLabelBackgroundColor() {
        return labelHelper.getLabelBackgroundColor();
    }

    public int getLabelDistance() {
        return labelHelper.getLabelDistance();
    }

    public int getLabelHeight() {
        return labelHelper.getLabelHeight();
    }

    public int getLabelOrientation() {
        return labelHelper.getLabelOrientation();
    }

    public String getLabelText() {
        return labelHelper.getLabelText();
    }

    public int getLabelTextColor() {
        return labelHelper.getLabelTextColor();
    }

    public int getLabelTextSize() {
        return labelHelper.getLabelTextSize();
    }

    /**
     * Each label setter passes this view along with the new value to the helper.
     */
    public void setLabelBackgroundColor(int labelBackgroundColor) {
        this.labelHelper.setLabelBackgroundColor(this, labelBackgroundColor);
    }



    public void setLabelDistance(int distance) {
        this.labelHelper.setLabelDistance(this, distance);
    }

    public void setLabelHeight(int height) {
        this.labelHelper.setLabelHeight(this, height);
    }

    public void setLabelOrientation(int orientation) {
        this.labelHelper.setLabelOrientation(this, orientation);
    }

    public void setLabelText(String text) {
        this.labelHelper.setLabelText(this, text);
    }

    public void setLabelTextColor(int textColor) {
        this.labelHelper.setLabelTextColor(this, textColor);
    }

    public void setLabelTextSize(int textSize) {
        this.labelHelper.setLabelTextSize(this, textSize);
    }

    public void setLabelVisual(boolean visual) {
        this.labelHelper.setLabelVisual(this, visual);
    }

}

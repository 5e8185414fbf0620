/*
 * A RelativeLayout that clips itself and its children to a rounded rectangle inset by its padding.
 * onSizeChanged records the view bounds in rect and builds clipPath from them and radii. draw
 * rebuilds the path and clips the whole canvas to it. dispatchDraw also draws the children into an
 * offscreen layer and masks it with the path using DST_IN, which keeps only the pixels inside the
 * antialiased path.
 */
package com.ralleria.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RoundLayout extends RelativeLayout {
  /**
   * Eight values: an x and a y radius for each corner, starting at top-left and going clockwise,
   * as Path.addRoundRect expects. Each defaults to 10px.
   */
  public float[] radii = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
  public RectF rect = new RectF();
  public Path clipPath  = new Path();
  public Paint maskPaint;

  public RoundLayout(Context context) {
    this(context, null);
  }

  public RoundLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    maskPaint = new Paint();
    maskPaint.setColor(Color.WHITE);
    maskPaint.setAntiAlias(true);
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  public void updatePath() {
    // rect holds the size set in onSizeChanged, so w and h are 0 before the first size change.
    // Example: a 200x100 view with 8px padding on every side gets a path from (8,8) to (192,92).
    int w = (int) rect.width();
    int h = (int) rect.height();
    clipPath.reset();
    clipPath.addRoundRect(new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom()), radii, Path.Direction.CW);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // The layer collects the children's output so the mask below affects only them, not what lies
    // under this view.
    canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
    super.dispatchDraw(canvas);
    maskPaint.setColor(Color.WHITE);
    maskPaint.setStyle(Paint.Style.FILL);
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    // Drawing the filled path with DST_IN keeps the layer's pixels only where the path covers
    // them. restore then composites the layer back onto the canvas.
    canvas.drawPath(clipPath, maskPaint);
    canvas.restore();
  }

  @Override
  public void draw(Canvas canvas) {
    // Rebuilt before each draw so radius or padding changes made since the last size change take
    // effect.
    updatePath();
    canvas.save();
    canvas.clipPath(clipPath);
    super.draw(canvas);
    canvas.restore();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    rect.set(0, 0, w, h);
    updatePath();
  }

  /**
   * Gives all four corners the same x and y radius, then invalidates so the next draw builds a new
   * path. Example: setRadius(16) sets all eight entries to 16.
   */
  public void setRadius(int radius) {
    for (int index = 0; index < radii.length; index++) {
      radii[index] = radius;
    }
    invalidate();
  }
}

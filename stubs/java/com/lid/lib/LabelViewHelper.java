// Stand-in for LabelView (com.lid.lib), which the registry does not serve.
package com.lid.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a 45-degree ribbon with a text across one corner of a view. The distance from the corner
 * and the ribbon height are in dp, the text size in sp; orientation 1 is the top left corner,
 * 2 top right, 3 bottom left, 4 bottom right. The layout attributes label_distance,
 * label_height, label_backgroundColor, label_text, label_textSize, label_textColor,
 * label_orientation and label_visual set them when the app's resources declare them.
 */
public class LabelViewHelper {
  private static final int LEFT_TOP = 1;
  private static final int RIGHT_TOP = 2;
  private static final int LEFT_BOTTOM = 3;

  private final Context context;
  private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path rectPath = new Path();
  private final Path textPath = new Path();
  private float distancePx;
  private float heightPx;
  private int backgroundColor;
  private String text;
  private float textSizePx;
  private int textColor;
  private int orientation;
  private boolean visual;

  public LabelViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
    this.context = context;
    distancePx = attr(attrs, "label_distance", a -> a.getDimension(0, dp(40)), dp(40));
    heightPx = attr(attrs, "label_height", a -> a.getDimension(0, dp(20)), dp(20));
    backgroundColor = attr(attrs, "label_backgroundColor", a -> a.getColor(0, 0x9F27CDC0), 0x9F27CDC0);
    text = attr(attrs, "label_text", a -> a.getString(0), null);
    textSizePx = attr(attrs, "label_textSize", a -> a.getDimension(0, sp(14)), sp(14));
    textColor = attr(attrs, "label_textColor", a -> a.getColor(0, Color.WHITE), Color.WHITE);
    orientation = attr(attrs, "label_orientation", a -> a.getInt(0, LEFT_TOP), LEFT_TOP);
    visual = attr(attrs, "label_visual", a -> a.getBoolean(0, true), true);
    textPaint.setTextAlign(Paint.Align.LEFT);
  }

  private interface Reader<T> {
    T read(TypedArray array);
  }

  private <T> T attr(AttributeSet attrs, String name, Reader<T> reader, T fallback) {
    int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
    if (attrs == null || id == 0) {
      return fallback;
    }
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] {id});
    try {
      return array.hasValue(0) ? reader.read(array) : fallback;
    } finally {
      array.recycle();
    }
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
  }

  private float sp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
  }

  /** Draws the ribbon on a view of the given size, unless the label is hidden or has no text. */
  public void onDraw(Canvas canvas, int width, int height) {
    if (!visual || text == null) {
      return;
    }
    float d = distancePx;
    float band = (float) (heightPx * Math.sqrt(2));
    float mid = d + band / 2;
    rectPath.reset();
    textPath.reset();
    if (orientation == LEFT_TOP) {
      polygon(0, d, d, 0, d + band, 0, 0, d + band);
      textPath.moveTo(0, mid);
      textPath.lineTo(mid, 0);
    } else if (orientation == RIGHT_TOP) {
      polygon(width - d, 0, width, d, width, d + band, width - d - band, 0);
      textPath.moveTo(width - mid, 0);
      textPath.lineTo(width, mid);
    } else if (orientation == LEFT_BOTTOM) {
      polygon(0, height - d, d, height, d + band, height, 0, height - d - band);
      textPath.moveTo(0, height - mid);
      textPath.lineTo(mid, height);
    } else {
      polygon(width - d, height, width, height - d, width, height - d - band, width - d - band, height);
      textPath.moveTo(width - mid, height);
      textPath.lineTo(width, height - mid);
    }
    rectPaint.setColor(backgroundColor);
    canvas.drawPath(rectPath, rectPaint);
    textPaint.setColor(textColor);
    textPaint.setTextSize(textSizePx);
    float pathLength = (float) (mid * Math.sqrt(2));
    float hOffset = (pathLength - textPaint.measureText(text)) / 2;
    float vOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
    canvas.drawTextOnPath(text, textPath, hOffset, vOffset, textPaint);
  }

  private void polygon(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
    rectPath.moveTo(x1, y1);
    rectPath.lineTo(x2, y2);
    rectPath.lineTo(x3, y3);
    rectPath.lineTo(x4, y4);
    rectPath.close();
  }

  public int getLabelBackgroundColor() {
    return backgroundColor;
  }

  public int getLabelDistance() {
    return Math.round(distancePx / dp(1));
  }

  public int getLabelHeight() {
    return Math.round(heightPx / dp(1));
  }

  public int getLabelOrientation() {
    return orientation;
  }

  public String getLabelText() {
    return text;
  }

  public int getLabelTextColor() {
    return textColor;
  }

  public int getLabelTextSize() {
    return Math.round(textSizePx / sp(1));
  }

  public void setLabelBackgroundColor(View view, int backgroundColor) {
    this.backgroundColor = backgroundColor;
    view.invalidate();
  }

  public void setLabelDistance(View view, int distance) {
    distancePx = dp(distance);
    view.invalidate();
  }

  public void setLabelHeight(View view, int height) {
    heightPx = dp(height);
    view.invalidate();
  }

  public void setLabelOrientation(View view, int orientation) {
    this.orientation = orientation;
    view.invalidate();
  }

  public void setLabelText(View view, String text) {
    this.text = text;
    view.invalidate();
  }

  public void setLabelTextColor(View view, int textColor) {
    this.textColor = textColor;
    view.invalidate();
  }

  public void setLabelTextSize(View view, int textSize) {
    textSizePx = sp(textSize);
    view.invalidate();
  }

  public void setLabelVisual(View view, boolean visual) {
    this.visual = visual;
    view.invalidate();
  }
}

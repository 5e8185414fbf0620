// Stand-in for RoundCorners (com.kproduce.roundcorners), which the registry does not serve.
package com.kproduce.roundcorners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Clips a view to rounded corners. The radii come from the layout attributes rRadius (all
 * corners) and rTopLeftRadius, rTopRightRadius, rBottomRightRadius, rBottomLeftRadius, when the
 * app's resources declare them.
 */
class RoundHelper {
  private static final String[] CORNER_ATTRS = {"rTopLeftRadius", "rTopRightRadius", "rBottomRightRadius", "rBottomLeftRadius"};

  private final float[] radii = new float[8];
  private final Path path = new Path();
  private final RectF rect = new RectF();

  /**
   * Side radii such as rLeftRadius and the stroke attributes rStrokeWidth and rStrokeColor are not
   * read, unlike in the library.
   */
  RoundHelper(Context context, AttributeSet attrs) {
    float radius = dimension(context, attrs, "rRadius", 0);
    for (int i = 0; i < CORNER_ATTRS.length; i++) {
      radii[2 * i] = radii[2 * i + 1] = dimension(context, attrs, CORNER_ATTRS[i], radius);
    }
  }

  private static float dimension(Context context, AttributeSet attrs, String name, float fallback) {
    int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
    if (attrs == null || attr == 0) {
      return fallback;
    }
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] {attr});
    try {
      return array.getDimension(0, fallback);
    } finally {
      array.recycle();
    }
  }

  void onSizeChanged(int width, int height) {
    path.reset();
    rect.set(0, 0, width, height);
    path.addRoundRect(rect, radii, Path.Direction.CW);
  }

  void clip(Canvas canvas) {
    canvas.clipPath(path);
  }
}

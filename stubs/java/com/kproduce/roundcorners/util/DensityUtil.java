// Stand-in for RoundCorners (com.kproduce.roundcorners), which the registry does not serve.
package com.kproduce.roundcorners.util;

import android.content.Context;
import android.util.TypedValue;

/** dp to px. */
public final class DensityUtil {
  private DensityUtil() {
  }

  public static float dp2px(Context context, float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
}

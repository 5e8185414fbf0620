/*
 * Converts density-independent pixel values to whole screen pixels using the context's display
 * metrics.
 */
package com.wanglu.photoviewerlibrary

import android.content.Context
import android.util.TypedValue

object DimensionUtil {
    fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}

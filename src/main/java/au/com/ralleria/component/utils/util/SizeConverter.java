/*
 * Converts dp to pixels with the system display density.
 */
package au.com.ralleria.component.utils.util;

import android.content.res.Resources;

final class SizeConverter {

    static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Converts dp and sp values to pixels using the display metrics of the given context, and falls
 * back to the App instance when the context is null.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.util.TypedValue;

import com.ralleria.customer.App;

/**
 * 涉及到 dp, sp 转换的需要用到 Context 的场景，context为空则返回 Application Context
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            context = App.getInstance();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int spToPx(Context context,float sp) {
        if (context == null) {
            context = App.getInstance();
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}

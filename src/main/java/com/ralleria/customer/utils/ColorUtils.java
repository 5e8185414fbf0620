/*
 * Converts a color string to a color int, returning transparent (0) for null or empty input and
 * for any string that Color.parseColor rejects.
 */
package com.ralleria.customer.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

/**
 * 颜色工具类
 */
public class ColorUtils {
    
    /**
     * 解析颜色字符串，带容错处理
     * 
     * @param colorString 颜色字符串，如 "#FF0000"
     * @return 颜色值，如果解析失败返回 0（透明）
     */
    @ColorInt
    public static int parseColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return Color.TRANSPARENT;
        }
        
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            // Catching every exception also covers the IllegalArgumentException that parseColor
            // throws for unknown formats.
            return Color.TRANSPARENT;
        }
    }

}

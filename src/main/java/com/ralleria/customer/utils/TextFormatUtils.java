/*
 * Text helpers for money amounts, the clipboard, the app version, phone masking and digit checks.
 * The price formatters round to two decimals with an English-symbol format, so the decimal
 * separator is a dot on every device. The prefixed variants then drop decimals that are not
 * needed. Negative prices are shown as zero.
 */
package com.ralleria.customer.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.ralleria.customer.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TextFormatUtils {
    public static final DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Unlike the two-decimal format, this one uses the device's default locale, so its separator
     * may be a comma.
     */
    private static DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("0.0");

    public static void copyToClipboard(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null context falls back to the application context, so the clipboard service and the
        // string lookup still work.
        if (context == null)
            context = App.getInstance().getApplicationContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
        ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.copy_to_clipboard), 0);
    }

    /**
     * 返回两位小数的金额字符串
     *
     * @param price price
     * @return 金额
     */
    public static String formatPrice(float price) {
        // Negative input gives "0.00"; otherwise 3.456 becomes "3.46".
        if (price < 0) {
            return "0.00";
        }
        return TWO_DECIMAL_FORMAT.format(price);
    }

    /**
     * 返回带 $ 前缀的金额
     *
     * @param price price
     * @return 金额
     */
    @Deprecated
    public static String formatDollarPrice(float price) {
        return formatFloatWithPrefix("$", price);
    }

    public static String formatPrefixedDouble(@Nullable String prefix, double price) {
        return formatDoubleWithPrefix(prefix, price);
    }

    public static String formatPrefixedFloat(@Nullable String prefix, float price) {
        return formatFloatWithPrefix(prefix, price);
    }

    public static String formatDoubleWithPrefix(@Nullable String prefix, double price) {
        if (price < 0) {
            return prefix + "0";
        }
        // Rounding through the two-decimal string and then BigDecimal gives the rounded value, and
        // whole results lose their decimals; 5.001 becomes "5.00", then 5.0, then prefix + "5",
        // while 7.456 becomes prefix + "7.46".
        BigDecimal bigDecimal = new BigDecimal(TWO_DECIMAL_FORMAT.format(price));
        double finalPrice = bigDecimal.doubleValue();
        if (finalPrice == (int) finalPrice) {
            return prefix + (int) finalPrice;
        } else {
            String result = prefix + finalPrice;
            if (result.endsWith("0")) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
    }

    public static String formatFloatWithPrefix(@Nullable String prefix, float price) {
        if (price < 0) {
            return prefix + "0";
        }
        // Same steps in float; 2.5f becomes "2.50", then 2.5f, then prefix + "2.5".
        BigDecimal bigDecimal = new BigDecimal(TWO_DECIMAL_FORMAT.format(price));
        float finalPrice = bigDecimal.floatValue();
        if (finalPrice == (int) finalPrice) {
            return prefix + (int) finalPrice;
        } else {
            String result = prefix + finalPrice;
            if (result.endsWith("0")) {
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
    }

    public static String formatOneDecimal(float price) {
        return ONE_DECIMAL_FORMAT.format(price);
    }

    public static String getVersionName(Context mContext) {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, so callers can receive null.
        return null;
    }
    /**
     * Keeps the first three and last three characters and stars everything between; "0412345678"
     * becomes "041****678", and strings of six characters or fewer come back unchanged.
     */
    public static String maskMiddle(String phone) {
        if (TextUtils.isEmpty(phone))
            return phone;
        int len = phone.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i>=3 && i<len-3) {
                sb.append("*");
            } else {
                sb.append(phone.charAt(i));
            }
        }
        return sb.toString();
    }
    /**
     * An empty string returns true, and Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isDigitsOnly(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }
    /**
     * Rounds each value to two decimals before comparing, so 1.234f and 1.2349f both become 1.23
     * and count as equal.
     */
    public static boolean areFloatsEqualRounded(float f1, float f2) {
        float roundedF1 = Math.round(f1 * 100) / 100f;
        float roundedF2 = Math.round(f2 * 100) / 100f;
        return roundedF1 == roundedF2;
    }
}

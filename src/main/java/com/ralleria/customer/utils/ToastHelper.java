/*
 * Wraps ToastUtils to show centered toasts, either from a message string or from a string
 * resource. It shows nothing for a null or empty message, a zero resource id, or a null context.
 * The plain variants set a long duration. The NoCenterOff variants never set a duration.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.StringRes;

import au.com.ralleria.component.utils.util.ToastUtils;

public class ToastHelper {

    public static void showToastResId(Context context, @StringRes int resId) {
        if (resId == 0 || context == null) {
            return;
        }
        ToastUtils utils = ToastUtils.make();
        // Zero x and y offsets place the toast exactly at the center of the screen.
        utils.setGravity(Gravity.CENTER, 0,
                0);
        utils.setDurationIsLong(true);
        utils.show(context.getString(resId));
    }

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils utils = ToastUtils.make();
        utils.setGravity(Gravity.CENTER, 0,
                0);
        utils.setDurationIsLong(true);
        utils.show(message);
    }

    public static void showToastResIdNoCenterOff(Context context, @StringRes int resId) {
        if (resId == 0 || context == null) {
            return;
        }
        ToastUtils utils = ToastUtils.make();
        utils.setGravity(Gravity.CENTER, 0,
                0);
        utils.show(context.getString(resId));
    }

    public static void showToastNoCenterOff(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils utils = ToastUtils.make();
        utils.setGravity(Gravity.CENTER, 0,
                0);
        utils.show(message);
    }

    /**
     * Same behavior as showToastResId, under a second name.
     */
    public static void showToastRes(Context context, @StringRes int resId) {
        showToastResId(context, resId);
    }

    public static void showToastIfNotEmpty(Context context, String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Sends every non-empty message through showToastNoCenterOff, so it is centered and no
        // duration is set on the toast.
        showToastNoCenterOff(message);
    }
}

/*
 * Shows a centred toast for non-empty text.
 */
package com.beltenix.cashier.common;

import android.text.TextUtils;
import android.view.Gravity;

import au.com.ralleria.component.utils.util.ToastUtils;

public class ToastUtil {

    public static void showToast(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            ToastUtils toastUtils = ToastUtils.make();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show(text);
        }
    }
}

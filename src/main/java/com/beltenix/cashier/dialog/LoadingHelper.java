/*
 * Manages one loading dialog for an activity that is held only weakly, so the helper does not keep
 * the activity alive. show() skips a missing or finishing activity and a dialog already on screen.
 * Otherwise it builds a new dialog, then applies the cancel listener and the cancelable flag
 * before showing it. dismiss() and isShowing() act only on the dialog from the last show().
 */
package com.beltenix.cashier.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class LoadingHelper {
    private WeakReference<Activity> activityRef = null;
    private LoadingDialog dialog = null;

    public LoadingHelper(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public void dismiss() {
        // Does nothing when no dialog was built or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing());
    }

    public void show(String msg, DialogInterface.OnCancelListener listener, boolean cancelable) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second show() while visible is ignored, so its message and listener are dropped.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new dialog is built for each show, so one that was dismissed or cancelled is replaced.
        if (activityRef.get() != null) {
            dialog = new LoadingDialog(activityRef.get()).create(activityRef.get(),1, TextUtils.isEmpty(msg) ? "loading" : msg,cancelable);
            // Passing null here makes LoadingDialog turn off its back-press cancel flag.
            dialog.setOnCancelListener(listener);
            dialog.setCancelable(cancelable);
            try {
                // A BadTokenException, thrown when the activity window can no longer host a
                // dialog, is printed and swallowed. The field still references the unshown dialog,
                // so isShowing() reports false.
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}

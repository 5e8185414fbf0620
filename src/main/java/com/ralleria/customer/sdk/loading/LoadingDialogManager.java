/*
 * Shows one loading dialog at a time for an activity held by a weak reference, so the manager does
 * not keep a finished activity alive. showLoading does nothing when the activity is gone or
 * finishing, or when a dialog is already showing. hideLoading and isLoading act only on the last
 * dialog it built.
 */
package com.ralleria.customer.sdk.loading;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class LoadingDialogManager {

    private WeakReference<Activity> activityRef = null;

    private LoadingDialog dialog = null;


    public LoadingDialogManager(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    public void hideLoading() {
        if (dialog !=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    public void showLoading(String text, DialogInterface.OnCancelListener listener, boolean cancelabe) {
        Activity activity = activityRef.get();
        // A finishing or collected activity cannot host a window, so nothing is shown.
        if (activity==null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new dialog is built whenever none is showing, so a hidden or cancelled one is
        // replaced.
        if (activityRef.get() != null) {
            // The style value 1 and the text are not read by showLoading; empty text becomes
            // "loading".
            dialog = new LoadingDialog(activityRef.get()).showLoading(activityRef.get(),
                    1, TextUtils.isEmpty(text) ? "loading" : text, cancelabe);
            // A null listener clears the dialog's own cancelable field that onBackPressed checks;
            // setCancelable below still sets Dialog's flag from cancelabe.
            dialog.setOnCancelListener(listener);
            dialog.setCancelable(cancelabe);
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

}

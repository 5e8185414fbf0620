/*
 * Shows a full-screen loading spinner and tracks the most recently created dialog through one
 * static field shared by every instance. create() dismisses any dialog still tracked, builds a
 * fresh one from the loading layout and style, and records the cancel flag on it. dismiss() clears
 * the static field, and onBackPressed() reads it. A null cancel listener turns off the back-press
 * cancel.
 */
package com.beltenix.cashier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltenix.cashier.R;

/**
 * 加载自定义弹窗
 */
public class LoadingDialog extends Dialog {
    /**
     * Shared by all instances. While it is non-null, dismiss() on any instance takes effect, and
     * dismiss() then sets it back to null.
     */
    private static LoadingDialog om_loadingDialog;
    /**
     * Read only by onBackPressed(). It is set from create() and set to false when
     * setOnCancelListener receives null.
     */
    private boolean om_cancelable = true;
    public static final String TAG = LoadingDialog.class.getSimpleName();


    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * create a loading dialog, dismissing the previous one
     *
     * @param context   Context
     * @param theme     unused
     * @param msg       unused
     * @param cancelable cancelable
     * @return targetDialog
     */
    public LoadingDialog create(Context context, int theme, String msg,boolean cancelable) {
        // Only one dialog is tracked at a time. The old one is dismissed first, and its dismiss()
        // runs while the field still points to it, so super.dismiss() really executes.
        if (om_loadingDialog != null) {
            om_loadingDialog.dismiss();
            om_loadingDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_net_loading, null);
        //创建dialog
        om_loadingDialog = new LoadingDialog(context, R.style.om_net_dialog_style);

        //给dialog设置view，即显示自定义的loading dialog
        om_loadingDialog.setContentView(view);

        om_loadingDialog.setCancelable(cancelable);

        // Recorded on the new instance, not on the receiver. onBackPressed() reads it through the
        // static field.
        om_loadingDialog.om_cancelable = cancelable;

        // A touch outside never closes the spinner. Only the back key can, and only when it is
        // cancelable.
        om_loadingDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = om_loadingDialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.getWindowManager().getDefaultDisplay();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setAttributes(attributes);
        // Leaves the screen behind the spinner undimmed.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The returned dialog is a new instance. The receiver that create() was called on is not
        // itself set up.
        return om_loadingDialog;
    }


    @Override
    public void dismiss() {
        // If no dialog is tracked, nothing is dismissed. Any exception from the platform dismiss
        // is logged and swallowed.
        try {
            if (om_loadingDialog != null) {
                super.dismiss();
                om_loadingDialog = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "error:" +e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed() already cancels a cancelable dialog, and its dismiss() clears the
        // field. This block therefore acts only when the tracked dialog is still showing and its
        // own flag is still true.
        if (om_loadingDialog != null && om_loadingDialog.isShowing()) {
            if (om_loadingDialog.om_cancelable) {
                om_loadingDialog.cancel();
            }
        }
    }


    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // A null listener leaves any earlier listener in place but disables the back-press cancel.
        if (listener != null)
            super.setOnCancelListener(listener);
        else
            om_cancelable = false;
    }
}

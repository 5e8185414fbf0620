/*
 * Loading dialog whose showLoading builds and returns a fresh dialog rather than showing itself,
 * tracking it in one static field shared by all instances. Calling showLoading again dismisses the
 * tracked dialog first. dismiss clears that field, and the back key and cancel listener consult a
 * per-dialog cancelable flag.
 */
package com.ralleria.customer.sdk.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralleria.customer.sdk.R;

/**
 * 进度弹窗
 */
public class LoadingDialog extends Dialog {
    public static final String TAG = LoadingDialog.class.getSimpleName();
    private static LoadingDialog instance;

    private boolean cancelable = true;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * 加载框
     *
     * @param context   上下文环境
     * @param style     样式（未使用）
     * @param attacher  文字（未使用）
     * @param cancelabe 是否可以取消
     * @return LoadingDialog object
     */
    public LoadingDialog showLoading(Context context, int style, final String attacher, boolean cancelabe) {
        //如果dialog的实例不为空，就直接关闭掉，避免重复显示
        if (instance != null) {
            // The dismiss override also sets instance to null; the next line repeats it.
            instance.dismiss();
            instance = null;
        }
        // The style and text arguments are not read; the layout and theme are fixed.
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_net_loading_sdk, null);
        //初始化dialog的主题以及样式
        instance = new LoadingDialog(context, R.style.om_net_dialog_style);
        //添加布局到dialog
        instance.setContentView(view);
        // Kept apart from Dialog's own flag because onBackPressed and setOnCancelListener read it.
        instance.cancelable = cancelabe;
        //是否可以取消
        instance.setCancelable(cancelabe);
        //点击外部区域不会消失dialog
        instance.setCanceledOnTouchOutside(false);

        final Window window = instance.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // Keeps the screen behind the dialog undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return instance;
    }

    @Override
    public void dismiss() {
        try {
            // Only dismisses while the static field is set, so once it is cleared a second dismiss
            // on any LoadingDialog does nothing; exceptions from the window are logged, not
            // thrown.
            if (instance != null) {
                super.dismiss();
                instance = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "error:" + e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the tracked dialog, which may be a different object from this one, only if it is
        // showing and allows cancelling.
        if (null != instance && instance.isShowing() && instance.cancelable) {
            instance.cancel();
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // A null listener leaves any earlier listener in place and turns off the back-key cancel
        // in onBackPressed, but does not change Dialog's own cancelable setting.
        if (listener != null) {
            super.setOnCancelListener(listener);
        } else {
            cancelable = false;
        }
    }
}

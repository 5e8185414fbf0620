/*
 * Checks the server for a newer app version and shows the update prompt. checkUpdate stores the
 * answer in updateConfig and updateState, tells each UpdateListener whether it loaded, and on
 * success queues id 1 on PendingIdQueue. showUpdateDialog builds its dialog from that stored
 * config. When the config marks the update as forced, the prompt cannot simply be closed:
 * declining exits the app and accepting leaves the dialog up.
 */
package com.ralleria.customer.control;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import au.com.ralleria.component.design.widget.CommonDialog;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.config.UpdateConfig;
import com.ralleria.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新对话框管理类（Singleton）
 *
 */
public class UpdateHelper {

    private UpdateConfig updateConfig;
    private static UpdateHelper instance = new UpdateHelper();
    private int updateState; // 0 = default 1 = loaded -1 = failed

    /**
     * When true, checkUpdate skips the network and reports fixed values as a successful,
     * non-forced update.
     */
    private boolean useLocalConfig = false;

    private UpdateHelper() {
    }

    private List<UpdateListener> listeners = new ArrayList<>();

    public static UpdateHelper getInstance() {
        return instance;
    }

    public void checkUpdate() {
        if (useLocalConfig) {
            updateConfig = new UpdateConfig();
            updateConfig.setTitle("fuck");
            updateConfig.setText("asdjhajsd");
            updateConfig.setForce_update_app(false);
            updateConfig.setUrl("http://www.baidu.com");
            for (UpdateListener l : listeners) {
                l.onResult(true);
            }
            PendingIdQueue.getInstance().offer(1);

            return;
        }
        App.getInstance().getSessionContext().getConfigApi().getUpdateInfo(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<UpdateConfig>>() {
            @Override
            public void onNext(Result<UpdateConfig> uc) {
                // Success needs both code 0 and non-null data. On failure, updateConfig keeps any
                // earlier value.
                if (uc.getCode() == 0 && uc.getData() != null
                ) {
                    updateState = 1;
                    updateConfig = uc.getData();
                    for (UpdateListener l : listeners) {
                        l.onResult(true);
                    }
                    PendingIdQueue.getInstance().offer(1);
                } else {
                    updateState = -1;
                    for (UpdateListener l : listeners) {
                        l.onResult(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                updateState = -1;
                for (UpdateListener l : listeners) {
                    l.onResult(false);
                }
            }
        }));
    }

    /**
     * Returns the shown dialog. Returns null when no config has loaded, the activity is null or
     * finishing, or showing fails with BadTokenException.
     */
    public AlertDialog showUpdateDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        if (updateConfig == null || activity == null) {
            return null;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity, 0);
        builder.setTitle(updateConfig.getTitle());
        builder.setContent(updateConfig.getText());
        builder.setNegativeText(activity.getString(R.string.not_now));
        builder.setPositiveText(activity.getString(R.string.strUpdate));
        builder.setNegativeListener(dialog -> {
            // A forced update leaves no way past the prompt: declining finishes every activity and
            // exits.
            if (updateConfig.isForce_update_app()) {
                ActivityHelper.getInstance().finishAll();
            } else {
                dialog.dismiss();
                if (listener != null) {
                    // The listener is handed null, not the dialog.
                    listener.onDismiss(null);
                }
            }
        });
        builder.setPositiveListener(dialog -> {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                // An empty or missing url falls back to a fixed download page, so the button
                // always tries to open something.
                if (updateConfig != null && !TextUtils.isEmpty(updateConfig.getUrl())) {
                    intent.setData(Uri.parse(updateConfig.getUrl()));
                } else {
                    intent.setData(Uri.parse("https://download.example/app.html"));

                }
                activity.startActivity(intent);
            } catch (Exception e) {
                // If no app can handle the link, a retry toast is shown and the dismissal step
                // below still runs.
                ToastHelper.showToastIfNotEmpty(activity, activity.getString(R.string.error_try_again), 5);
            }
            // For a forced update the dialog stays open after the link opens, so the user comes
            // back to the same prompt.
            if (!updateConfig.isForce_update_app()) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss(null);
                }
            }
        });
        CommonDialog dialog = builder.create();
        // The dialog is not cancelable, so back or an outside tap does not skip the choice.
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            try {
                dialog.show();
                return dialog;
            } catch (WindowManager.BadTokenException badTokenException) {
                badTokenException.printStackTrace();
            }
        }
        return null;
    }

    public interface UpdateListener {
        void onResult(boolean result);
    }
}

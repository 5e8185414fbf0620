/*
 * Fetches beta-release information for the running version name and offers it to the user in a
 * dialog. fetchBetaInfo records the result in betaConfig and betaState, tells each BetaListener
 * whether it loaded, and on success queues id 4 on PendingIdQueue. showBetaDialog reads betaConfig
 * later, so it shows nothing until a successful fetch has set it. Either dialog button reports the
 * user's choice to the server along with the beta version.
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
import com.ralleria.customer.sdk.model.config.BetaConfig;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BetaConfig
 * Actions:
 * 0: cancel
 * 1: update
 */
public class BetaHelper {

    private BetaConfig betaConfig;
    private static BetaHelper instance = new BetaHelper();
    private int betaState;   // 0 = default 1 = loaded -1 = error

    private BetaHelper() {
    }

    private List<BetaListener> listeners = new ArrayList<>();

    /**
     * The feedback result and any error are ignored, so a failed report is silent.
     */
    private void sendFeedback(String verison, int action) { // 0 cancel, 1 update
        App.getInstance().getSessionContext().getConfigApi().feedbackBeta(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
                // DO NOT CARE ABOUT THIS
            }

            @Override
            public void onError(Throwable e) {
                // DO NOT CARE ABOUT THIS
            }
        }), verison, action);
    }

    public static BetaHelper getInstance() {
        return instance;
    }

    public void fetchBetaInfo() {
        App.getInstance().getSessionContext().getConfigApi().getBetaInfo(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<BetaConfig>>() {
            @Override
            public void onNext(Result<BetaConfig> bc) {
                // Success needs both code 0 and non-null data; anything else is treated like an
                // error.
                if (bc.getCode() == 0 && bc.getData() != null) {
                    betaState = 1;
                    betaConfig = bc.getData();
                    for (BetaListener l : listeners) {
                        l.onResult(true);
                    }
                    PendingIdQueue.getInstance().offer(4);
                } else {
                    // betaConfig is left as it was, so a config from an earlier successful fetch
                    // can still drive showBetaDialog.
                    betaState = -1;
                    for (BetaListener l : listeners) {
                        l.onResult(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                betaState = -1;
                for (BetaListener l : listeners) {
                    l.onResult(false);
                }

            }
        }), TextFormatUtils.getVersionName(App.getInstance()));
    }

    /**
     * Returns the shown dialog. Returns null when the activity is missing or finishing, no config
     * is loaded, is_show is false, or the window token is no longer valid.
     */
    public AlertDialog showBetaDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (betaConfig == null || !betaConfig.is_show) {
            return null;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(activity, 0);
        builder.setContent(betaConfig.desc);
        builder.setNegativeText(activity.getString(R.string.cancel));
        builder.setPositiveText(activity.getString(R.string.update));
        // The dialog is dismissed before the feedback call and before the caller's dismiss
        // listener, which receives this dialog.
        builder.setNegativeListener(dialog -> {
            dialog.dismiss();
            sendFeedback(betaConfig.version, 0);
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
        builder.setPositiveListener(dialog -> {
            dialog.dismiss();
            sendFeedback(betaConfig.version, 1);
            // When url is empty, the update button only sends feedback and calls the listener.
            if (!TextUtils.isEmpty(betaConfig.url)) {
                try {
                    // The action string is the standard view action. The catch covers the case
                    // where no app can open the URL, showing a retry toast instead.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(betaConfig.url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.showToastRes(null, R.string.error_try_again);
                }
            }
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
        CommonDialog dialog = builder.create();
        // The dialog is not cancelable, so back or an outside tap does not close it and a button
        // choice is needed.
        dialog.setCancelable(false);
        // The activity may have started finishing while the dialog was built. show() can also
        // throw BadTokenException if the window is gone; that is logged and turned into a null
        // return.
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

    public interface BetaListener {
        void onResult(boolean loaded);
    }
}

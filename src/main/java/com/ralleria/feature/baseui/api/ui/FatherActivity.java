/*
 * Replaces the incoming base context before the activity uses it. The first LanguageService found
 * by ServiceLoader rewrites a copy of the current configuration, and a context built from that
 * result takes the base context's place. With no registered service, the base context passes
 * through unchanged. The loading dialog is tracked in loadingManager, replaced on each new show
 * and hidden in onDestroy.
 */
package com.ralleria.feature.baseui.api.ui;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.customer.sdk.loading.LoadingDialogManager;
import com.ralleria.feature.baseui.api.service.LanguageService;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Parent of the feature pages: shows their loading dialog and gives them the language chosen in
 * the app, through the LanguageService the app registers.
 */
public class FatherActivity extends AppCompatActivity {

    private LoadingDialogManager loadingManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        Iterator<LanguageService> services = ServiceLoader.load(LanguageService.class).iterator();
        if (services.hasNext()) {
            // Works on a copy, so wrapConfiguration cannot change the configuration held by the
            // original resources.
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            newBase = newBase.createConfigurationContext(services.next().wrapConfiguration(config));
        }
        super.attachBaseContext(newBase);
    }

    /**
     * Shows the loading dialog unless one is already up.
     */
    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingManager == null || !loadingManager.isLoading()) {
            // A new manager, holding the activity weakly, replaces the old one only when no dialog
            // is currently showing.
            loadingManager = new LoadingDialogManager(new WeakReference<>(this));
            loadingManager.showLoading(null, null, false);
        }
    }

    public void dismissLoading() {
        if (loadingManager != null) {
            loadingManager.hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Hidden before the activity is destroyed, so no loading dialog stays open on it.
        dismissLoading();
        super.onDestroy();
    }
}

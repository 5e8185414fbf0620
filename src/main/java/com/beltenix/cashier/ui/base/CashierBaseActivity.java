/*
 * Base activity for the cashier screens. Its template onCreate calls the subclass hooks in a fixed
 * order, and it owns one loading dialog helper at a time. Subclasses supply the layout id and the
 * three hooks; presenters show and hide loading through showLoading and dismissLoading.
 */
package com.beltenix.cashier.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltenix.cashier.dialog.LoadingHelper;

import java.lang.ref.WeakReference;

/**
 * Base of the cashier screens. onCreate sets the layout, then runs initViews, initData and
 * onContentReady in that order, so a screen wires its views and presenter before its first load.
 */
public abstract class CashierBaseActivity extends AppCompatActivity {

    private LoadingHelper loadingHelper;

    protected abstract int getContentLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void onContentReady();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews, so findViewById inside initViews can find the views.
        setContentView(getContentLayoutId());
        initViews(savedInstanceState);
        initData(savedInstanceState);
        onContentReady();
    }

    /**
     * Each new loading phase gets a new helper. Nothing happens while one is already showing.
     */
    public void showLoading(boolean cancelable) {
        // This guard keeps a second dialog from stacking on one that is still showing. Once the
        // helper is no longer showing, the next call replaces it.
        if (loadingHelper != null && loadingHelper.isShowing()) {
            return;
        }
        // The helper gets only a weak reference, so it does not keep a closed activity alive.
        loadingHelper = new LoadingHelper(new WeakReference<>(this));
        loadingHelper.show(null, null, cancelable);
    }

    public void dismissLoading() {
        // Only the latest helper is dismissed. A null helper means loading never started, and
        // nothing happens.
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy, so it is not left attached to the window of
        // a destroyed activity.
        dismissLoading();
        super.onDestroy();
    }
}

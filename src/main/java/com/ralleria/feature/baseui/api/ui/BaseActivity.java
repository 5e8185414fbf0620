/*
 * Sets up each page in a fixed order in onCreate. The binding is created and becomes the content
 * view before the status bar icons are set and before initView and initData run, so both can use
 * mViewBinding's views. changeStateLayout searches the binding's view tree depth-first for the
 * first StateLayout and maps an int code to one of its show methods.
 */
package com.ralleria.feature.baseui.api.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import easi.customer.statelayout.StateLayout;

/**
 * Activity of the ViewBinding family: initBinding gives the page's binding, kept in mViewBinding
 * and set as the content, then initView and initData run. Views passed to addClickViews report
 * their clicks to onClick.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FatherActivity
        implements View.OnClickListener {

    /**
     * Log tag of the page: its class name.
     */
    protected final String TAG = getClass().getSimpleName();

    public VB mViewBinding;

    @NonNull
    protected abstract VB initBinding();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBinding runs after super.onCreate and must not return null, because its root is set
        // as the content at once.
        mViewBinding = initBinding();
        setContentView(mViewBinding.getRoot());
        // Subclasses choose dark or light status bar icons by overriding isLightStatusBar.
        setAndroidNativeLightStatusBar(isLightStatusBar());
        initView();
        initData();
    }

    /**
     * Whether the page wants dark status bar icons (for a light bar).
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Switches the status bar icons between dark (true) and light (false).
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        // The light status bar flag exists from API 23 (M), and on older versions this does
        // nothing. Only this one bit changes, so the other visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Every non-null view gets this activity as its click listener, so views that may be missing
     * can be passed as null.
     */
    protected void addClickViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Puts the page's state layout into a request state: 0 loading, 1 empty, 2 content, 3 error,
     * 4 network error; msg is shown where the state has a text.
     */
    public void changeStateLayout(int state, String msg) {
        // A null binding, or a tree without a StateLayout, makes the call a no-op.
        StateLayout stateLayout = findStateLayout(mViewBinding == null ? null : mViewBinding.getRoot());
        if (stateLayout == null) {
            return;
        }
        switch (state) {
            case 0:
                stateLayout.showLoading();
                break;
            case 1:
                stateLayout.showEmpty(msg);
                break;
            case 2:
                stateLayout.showContent();
                break;
            case 3:
            // The network error shares the error view and message with the general error; codes
            // outside 0 to 4 do nothing.
            case 4:
                stateLayout.showError(msg);
                break;
        }
    }

    private static StateLayout findStateLayout(View view) {
        if (view instanceof StateLayout) {
            return (StateLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are searched in order, depth-first, so the first StateLayout reached
                // wins, and the root itself is checked before any child.
                StateLayout found = findStateLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

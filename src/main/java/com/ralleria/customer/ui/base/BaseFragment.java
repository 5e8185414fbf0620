package com.ralleria.customer.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralleria.customer.sdk.loading.LoadingDialogManager;

import java.lang.ref.WeakReference;

/**
 * Fragment of the ButterKnife family: inflates getLayoutRes, binds the annotated views, then runs
 * initPresenter, initView and initData once the view exists. The presenter it returns is detached
 * when the view goes away.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, set in onAttach and cleared in onDetach.
     */
    protected FragmentActivity mActivity;

    private Unbinder unbinder;
    private BasePresenter presenter;
    private LoadingDialogManager loadingManager;

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * Returns the page's presenter, already attached, or null when the page has none.
     */
    protected abstract BasePresenter initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = initPresenter();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        int color = getStatusBarColor();
        if (color != 0 && !isHidden() && getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), color));
        }
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * The activity this fragment currently lives in, or null once it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public Activity getRootActivity() {
        return getActivity();
    }

    /**
     * Colour resource of the status bar while this page shows, 0 to leave the activity's.
     */
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Shows the loading dialog over the page unless one is already up.
     */
    public void showDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingManager == null || !loadingManager.isLoading()) {
            loadingManager = new LoadingDialogManager(new WeakReference<Activity>(activity));
            loadingManager.showLoading(null, null, false);
        }
    }

    public void dismissDialog() {
        if (loadingManager != null) {
            loadingManager.hideLoading();
        }
    }

    /**
     * Scrolls the page back to its start; pages with a list override it.
     */
    public void gotoTop() {
    }

    /**
     * Gives the page the first chance to handle back; true means it was consumed.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Whether the host may show the floating global cart over this page.
     */
    public boolean showPopGlobalCart() {
        return false;
    }
}

/*
 * Creates its view from initBinding in onCreateView, then runs initView and initData in
 * onViewCreated, so both see a filled mBinding. The binding is never cleared in this class, so it
 * stays referenced after the view is destroyed until the next onCreateView replaces it.
 */
package com.ralleria.feature.baseui.api.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment of the ViewBinding family: initBinding gives the page's binding, kept in mBinding, whose
 * root is the fragment's view; initView and initData run once it is created. Views passed to
 * addClickViews report their clicks to onClick.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment
        implements View.OnClickListener {

    protected VB mBinding;

    @NonNull
    protected abstract VB initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initBinding must not return null, because its root becomes the fragment's view.
        mBinding = initBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * The activity this fragment currently lives in, or null once it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Scrolls the page back to its start; pages with a list override it.
     */
    public void gotoTop() {
    }

    /**
     * Every non-null view gets this fragment as its click listener, so optional views may be
     * passed as null; a later listener set on the same view replaces this one.
     */
    protected void addClickViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }
}

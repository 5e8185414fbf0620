/*
 * Builds the fragment's view from the ViewBinding returned by the subclass's initBinding, keeps it
 * in mBinding while the view exists, and returns its root as the fragment's view.
 */
package com.ralleria.customer.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * inflate关于ViewBind的在这个类里
 */
public abstract class ViewBindBaseFragment<T extends ViewBinding> extends BaseFragment {
    public T mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        mBinding = initBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view hierarchy be collected; any code reading
        // mBinding after onDestroyView gets null.
        mBinding = null;
    }

    @NonNull
    protected abstract T initBinding(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup container);
}

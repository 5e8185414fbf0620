/*
 * Creates and attaches UnBindEmailPresenter in initPresenter, wires the submit button to its
 * unBindEmail in initView, then shows the address in initData. The presenter reaches the host
 * activity through getRootActivity.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.MarkerView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.presenter.UnBindEmailPresenter;

/**
 * Shows the bound email address, given in the arguments, and unbinds it; the presenter closes the
 * page once that succeeds.
 */
public class UnBindEmailFragment extends BaseFragment implements MarkerView {

    private UnBindEmailPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unbind_email;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new UnBindEmailPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        View root = requireView();
        // The tap passes nothing from this screen to the presenter.
        root.findViewById(R.id.submit).setOnClickListener(v -> presenter.unBindEmail());
    }

    @Override
    protected void initData() {
        // Without arguments, the text view keeps its layout text; with arguments but no email key,
        // it shows an empty string. requireView throws if the view is not created yet.
        if (getArguments() != null) {
            TextView email = requireView().findViewById(R.id.tv_email);
            email.setText(getArguments().getString(BundleKeys.customerEmailKey, ""));
        }
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }
}

/*
 * Drives one screen of the email binding flow through BindEmailPresenter, which initPresenter
 * creates and attaches so the presenter can call back through the SearchView methods. Setup wires
 * the submit button first; initData then either fills the field from the arguments or asks the
 * presenter to load the profile. The bind result comes back through showError or showTip.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.SearchView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.presenter.BindEmailPresenter;
import com.ralleria.customer.utils.ToastHelper;

/**
 * Binds an email address to the account. The address comes prefilled from the arguments; opened
 * without them (or with the refresh flag), the bound address is read from the profile.
 */
public class BindEmailFragment extends BaseFragment implements SearchView {

    /**
     * Written by setKeyword and read by getKeyword, so SearchView callers reach the address only
     * through those two methods.
     */
    private EditText emailInput;
    private BindEmailPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new BindEmailPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // requireView throws if the fragment has no view yet, so initView must run after the
        // layout is inflated.
        View root = requireView();
        emailInput = root.findViewById(R.id.email);
        root.findViewById(R.id.submit).setOnClickListener(v -> presenter.bindEmail());
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null && !args.getBoolean(BundleKeys.customerEmailRefresh, true)) {
            setKeyword(args.getString(BundleKeys.customerEmailKey, ""));
        } else {
            presenter.checkUserInfo();
        }
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void showError(String text) {
        ToastHelper.showToastIfNotEmpty(getRootActivity(), text, 5);
    }

    /**
     * The address was bound; the server's message is shown and the page closes.
     */
    @Override
    public void showTip(String tip) {
        ToastHelper.showToastIfNotEmpty(getRootActivity(), tip, 5);
        // The result is set before finish so the caller of the host activity receives RESULT_OK.
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    @Override
    public void setKeyword(String keyword) {
        emailInput.setText(keyword);
    }

    @Override
    public String getKeyword() {
        return emailInput.getText().toString().trim();
    }
}

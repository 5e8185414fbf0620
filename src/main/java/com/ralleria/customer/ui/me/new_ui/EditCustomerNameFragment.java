/*
 * Edits the customer's display name. initData prefills the input from BundleKeys.customerName, the
 * key CustomerInfoFragment fills, and the clear icon empties it. getCode exposes the trimmed text
 * through CodeView. release asks the presenter to save the name, and resetCode closes the hosting
 * activity.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralleria.customer.R;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.contract.CodeView;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.me.presenter.EditCustomerNamePresenter;
import com.ralleria.customer.utils.ToastHelper;

public class EditCustomerNameFragment extends BaseFragment implements CodeView, Releasable {

    @BindView(R.id.id_edit_customer_name_input_layout_edit)
    EditText mCustomerName;
    EditCustomerNamePresenter presenter;

    @OnClick(R.id.iv_clear)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mCustomerName.setText("");
                break;
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // With no arguments the input stays empty, and a missing key falls back to "".
        if (getArguments() != null) {
            String customerName = getArguments().getString(BundleKeys.customerName, "");
            mCustomerName.setText(customerName);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        presenter = new EditCustomerNamePresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_edit_customer_name_input;
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showToastIfNotEmpty(getRootActivity(), msg, 5);
    }

    @Override
    public Activity getRootActivity() {
        return getLifecycleActivity();
    }

    @Override
    public String getCode() {
        // Trims surrounding whitespace, so "  Ann " gives "Ann" and all-space input gives "".
        return mCustomerName.getText().toString().trim();
    }

    @Override
    public void resetCode() {
        getLifecycleActivity().finish();
    }

    @Override
    public void release() {
        // The only call in this class that asks the presenter to save the name.
        presenter.updateCustomerName();
    }
}

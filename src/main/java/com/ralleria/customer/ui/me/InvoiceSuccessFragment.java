/*
 * Displays the invoice success layout and nothing more: it has no presenter, and both its view
 * setup and data loading steps are empty.
 */
package com.ralleria.customer.ui.me;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;

public class InvoiceSuccessFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_invoice_success;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Form that sends a promo code straight to the API without a presenter: submitCode trims the
 * input, rejects an empty one with a toast, and calls addCoupon with a ProSub that wraps the
 * callbacks. A result code of 0 counts as success and closes the host activity with RESULT_OK; any
 * other code shows the server's message, and a failed request shows a fixed error toast.
 */
package com.ralleria.customer.ui.me.new_ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

/**
 * Adds a coupon by its promo code. On success the page closes with RESULT_OK, so the coupon list
 * that opened it reloads.
 */
public class AddPromoFragment extends BaseFragment {

    private EditText codeInput;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_promo;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The single request is sent from this page.
        return null;
    }

    @Override
    protected void initView() {
        View root = requireView();
        codeInput = root.findViewById(R.id.et_input);
        root.findViewById(R.id.submit).setOnClickListener(v -> submitCode());
    }

    @Override
    protected void initData() {
    }

    private void submitCode() {
        // Trimming first means input of only spaces counts as empty and is never sent.
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.not_input_discount_code), 0);
            return;
        }
        App.getInstance().getSessionContext().getApiService().addCoupon(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                // The response can arrive after the fragment has left its activity; without a
                // context the error is dropped instead of calling getString on a detached
                // fragment, which would throw.
                if (getContext() == null) {
                    return;
                }
                ToastHelper.showToastIfNotEmpty(getContext(), getString(R.string.parse_discount_code_error), 0);
            }

            @Override
            public void onNext(Result result) {
                // The same guard for a response: without an activity there is nothing to set a
                // result on or finish.
                Activity activity = getLifecycleActivity();
                if (activity == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    ToastHelper.showToastIfNotEmpty(activity, getString(R.string.add_discount_code_success), 0);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(activity, result.getMessage(), 0);
                }
            }
        }, getContext(), true), code);
    }
}

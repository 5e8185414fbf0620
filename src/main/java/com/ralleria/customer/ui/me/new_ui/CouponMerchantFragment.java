/*
 * Reuses the whole coupon screen of CouponFragmentV2 but plugs in CouponMerchantPresenter, sends
 * the empty-state action to the home tab deep link with its own empty text, and reports its count
 * through setMerchantCouponCount on the container.
 */
package com.ralleria.customer.ui.me.new_ui;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.me.CouponContainerFragment;
import com.ralleria.customer.ui.me.presenter.CouponMerchantPresenter;
import com.ralleria.customer.utils.DeepLinkRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CouponMerchantFragment extends CouponFragmentV2 {
    @Override
    protected BasePresenter initPresenter() {
        presenter = new CouponMerchantPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initView() {
        // The parent sets everything up first; the two calls below then replace its empty action
        // and text.
        super.initView();
        stateLayout.setEmptyAction(v -> {
            DeepLinkRouter.openUrl(getContext(), "au.com.ralleria.customer://tabbar?tab=home");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        stateLayout.setEmptyDesc(getString(R.string.coupon_merchant_empty));
    }

    @Override
    public void setPage(int page) {
        if (getParentFragment() instanceof CouponContainerFragment) {
            ((CouponContainerFragment) getParentFragment()).setMerchantCouponCount(page);
        }
    }
}

/*
 * Hosts two coupon pages in a ViewPager2 with matching tabs, and lets the host open an add-promo
 * page through release(). initView creates the pager adapter and a TabLayoutMediator that titles
 * tab 0 and tab 1. initData then fills the shared fragments list and attaches the mediator, so it
 * relies on initView having run first. Activity results delivered to this fragment are forwarded
 * to both pages, and the host can rewrite the tab titles with counts.
 */
package com.ralleria.customer.ui.me;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.Releasable;
import com.ralleria.customer.ui.base.SimpleBackPage;
import com.ralleria.customer.ui.me.new_ui.CouponFragmentV2;
import com.ralleria.customer.ui.me.new_ui.CouponMerchantFragment;
import com.ralleria.customer.uiwest.rate.RateStateAdapter;
import com.ralleria.customer.utils.SimpleBackNavigator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class CouponContainerFragment extends BaseFragment implements Releasable {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_2)
    ViewPager2 pager2;
    /**
     * Same list handed to the adapter. onActivityResult also walks it, so it must hold the live
     * page instances.
     */
    List<Fragment> fragments = new ArrayList<>();
    private RateStateAdapter rateAdapter;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupon_container;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void release() {
        // Request code 110 comes back through onActivityResult, which passes it on to both pages.
        SimpleBackNavigator.startSimpleBackForResultFromFragment(this, 110, SimpleBackPage.UI_ADD_PROMO, null);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData call from adding a third and fourth page.
        fragments.clear();
        fragments.add(new CouponFragmentV2());
        fragments.add(new CouponMerchantFragment());
        rateAdapter.setNewData(fragments);
        // Attach only after the adapter holds its pages. The mediator then creates one tab per
        // page and calls onConfigureTab for positions 0 and 1.
        tabLayoutMediator.attach();
    }

    @Override
    protected void initView() {
        rateAdapter = new RateStateAdapter(this);
        pager2.setAdapter(rateAdapter);
        // With only two pages, a limit of 1 keeps the page beside the visible one alive, so both
        // coupon lists stay loaded.
        pager2.setOffscreenPageLimit(1);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText(R.string.coupon_title);
                        break;
                    case 1:
                        tab.setText(R.string.title_cafe_coupons);
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCouponCount(int count) {
        // Returns quietly before views are bound or after they are cleared.
        if (tabLayout == null) {
            return;
        }
        try {
            // getTabAt returns null before the mediator has attached, and the resulting
            // NullPointerException is caught below. For count 3 the formatted title receives the
            // string "3".
            TabLayout.Tab tabAt = tabLayout.getTabAt(0);
            tabAt.setText(String.format(getString(R.string.coupons_num), String.valueOf(count)));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setMerchantCouponCount(int count) {
        if (tabLayout == null) {
            return;
        }
        try {
            TabLayout.Tab tabAt = tabLayout.getTabAt(1);
            tabAt.setText(String.format(getString(R.string.title_have_merchant_coupons), String.valueOf(count)));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}

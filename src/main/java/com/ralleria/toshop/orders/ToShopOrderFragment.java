/*
 * Shows the shop order screen as four tabs, each backed by a ToShopOrderListFragment, and keeps
 * the tab strip and pager in step both ways. Tabs are matched to the server keys "underway",
 * "unpaid", "complete" and "after_sales" by position through tabMap, which getDefaultTabs fills
 * once the view exists. getTabs fetches per-tab counts from the session API, throttled to one
 * request per three seconds. updateTab writes those counts into the tab labels and then re-bolds
 * the selected tab. RxBus events can switch the page or force a count refresh, and those
 * subscriptions are disposed with the view.
 */
package com.ralleria.toshop.orders;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.databinding.FragmentToShopOrderBinding;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.toshop.model.ToShopOrderTabDTO;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.feature.baseui.api.ui.BaseFragment;
import com.ralleria.toshop.orders.adapter.ToShopOrderPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToShopOrderFragment extends BaseFragment<FragmentToShopOrderBinding> {
    public static ToShopOrderFragment newInstance() {
        return new ToShopOrderFragment();
    }
    /**
     * Holds the list fragments in the same order as keys, so a pager index doubles as an index
     * into this list in gotoTop.
     */
    private List<com.ralleria.toshop.orders.ToShopOrderListFragment> fragments;
    /**
     * Filled by getDefaultTabs and left empty when the tab count does not match keys, in which
     * case updateTab changes no label.
     */
    private Map<String, TabLayout.Tab> tabMap = new HashMap<>(4);
    private String[] keys = {"underway", "unpaid", "complete", "after_sales"};

    private Disposable changeOrderTab;
    private Disposable mDoRefresh;
    private ToShopOrderPagerAdapter pagerAdapter;

    /**
     * Starts at 0, so the first getTabs call always passes the three-second throttle.
     */
    private long mLastRefreshTime;//上次刷新订单tab的时间

    @Override
    protected FragmentToShopOrderBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentToShopOrderBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();

        pagerAdapter = new ToShopOrderPagerAdapter(getChildFragmentManager());
        fragments.add(com.ralleria.toshop.orders.ToShopOrderListFragment.newInstance("underway"));
        fragments.add(com.ralleria.toshop.orders.ToShopOrderListFragment.newInstance("unpaid"));
        fragments.add(com.ralleria.toshop.orders.ToShopOrderListFragment.newInstance("complete"));
        fragments.add(com.ralleria.toshop.orders.ToShopOrderListFragment.newInstance("after_sales"));
        pagerAdapter.setFragments(fragments);

            mBinding.viewPager.setAdapter(pagerAdapter);
            // A limit of 4 keeps all four order lists alive, so switching tabs does not rebuild a
            // list or lose its scroll position.
            mBinding.viewPager.setOffscreenPageLimit(4);

            // Moving the pager selects the matching tab, which fires onTabSelected below and so
            // applies the bold style.
            mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout) {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });

            mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    mBinding.viewPager.setCurrentItem(tab.getPosition());
                    updateTabStyle(tab, true);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // initView may run again after onDestroyView disposed the subscription, so it is
            // recreated whenever it is missing or disposed.
            if (changeOrderTab == null || changeOrderTab.isDisposed()) {
                changeOrderTab = RxBus.getInstance().observe(RxBus.IndexEvent.class).subscribe(new Consumer<RxBus.IndexEvent>() {
                    @Override
                    public void accept(RxBus.IndexEvent indexEvent) throws Exception {
                        // Only indexes of 10 or more are for this screen; the units digit picks
                        // the page, so 12 opens page 2 ("complete") without animation.
                        if (indexEvent == null || indexEvent.index < 10) {
                            return;
                        }

                        if (mBinding.viewPager != null) {
                            mBinding.viewPager.setCurrentItem(indexEvent.index % 10, false);
                        }

                    }
                });

            }

            if (mDoRefresh == null || mDoRefresh.isDisposed()) {
                // A logout event refreshes the tab counts, still subject to the three-second
                // throttle in getTabs.
                mDoRefresh = RxBus.getInstance().observe(RxBus.LogoutEvent.class).subscribe(event -> getTabs());
            }

        // Bolds the first tab at start, since no selection event has fired for it yet.
        updateTabStyle(mBinding.tabLayout.getTabAt(0), true);
        getDefaultTabs();

    }


    /**
     * Checks only direct children and returns the first TextView found, or null if there is none;
     * nested views are not searched.
     */
    private TextView findTextView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView) {
                return (TextView) viewGroup.getChildAt(i);
            }
        }
        return null;
    }

    private void getDefaultTabs() {
        tabMap.clear();
        // Keys are mapped to tabs by position, so a layout with a different tab count would
        // mismatch them and is skipped.
        if (keys.length != mBinding.tabLayout.getTabCount()) {
            return;
        }

        for (int i = 0; i < keys.length; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            tabMap.put(keys[i], tab);
        }
    }

    /**
     * Overloads Fragment.getString(int) to turn a tab key into its label resource; an unknown key
     * yields an empty string.
     */
    private String getString(String key) {
        switch (key) {
            case "underway":
                return getString(R.string.toshop_tab_underway);
            case "unpaid":
                return getString(R.string.toshop_tab_unpaid);
            case "complete":
                return getString(R.string.toshop_tab_complete);
            case "after_sales":
                return getString(R.string.toshop_tab_after_sales);
        }
        return "";
    }

    private void getTabs() {
        // Example: a refresh at t=0 ms blocks a call at t=2500 ms, but a call at t=3000 ms goes
        // through.
        if (System.currentTimeMillis() - mLastRefreshTime < 3000) {
            return;
        }
        // The time is stamped before the request, so a failed request still blocks retries for
        // three seconds.
        mLastRefreshTime = System.currentTimeMillis();

        App.getInstance().getSessionContext().getApi().getOrderListTabs(new BaseProgressSubscriber<>(this, new HttpOnNextListener<Results<ToShopOrderTabDTO>>() {
            @Override
            public void onNext(Results<ToShopOrderTabDTO> result) {
                // Only a result code of 0 updates the labels; any other code and onError leave the
                // current labels as they are.
                if (result.getCode() == 0) {
                    List<ToShopOrderTabDTO> data = result.getData();
                    updateTab(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }), true);
    }

    private void updateTab(List<ToShopOrderTabDTO> tabDTOS) {

        for (ToShopOrderTabDTO tabDTO : tabDTOS) {
            TabLayout.Tab tab = tabMap.get(tabDTO.tab_key);
            // A count of zero shows the base label without a count.
            if (tab != null) {
                // A count of 5 turns the label into the key's string followed by "(5)"; keys
                // missing from tabMap are skipped.
                tab.setText(tabDTO.count > 0 ? getString(tabDTO.tab_key) + "(" + tabDTO.count + ")" : getString(tabDTO.tab_key));
            }
        }

        // setText above replaced the styled text with plain strings, so the selected tab is made
        // bold again.
        updateTabStyle(mBinding.tabLayout.getTabAt(mBinding.tabLayout.getSelectedTabPosition()), true);


    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab == null || tab.getText() == null) {
            return;
        }

        // Takes the tab's current text, trimmed, so the style is reapplied to whatever label
        // updateTab last set.
        String str = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(str);
        StyleSpan styleSpan;
        if (selected) {
            styleSpan = new StyleSpan(Typeface.BOLD);
        } else {
            styleSpan = new StyleSpan(Typeface.NORMAL);
        }
        // The span covers the whole label, so the full text, count included, is bold or normal.
        spannableString.setSpan(styleSpan, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }


    @Override
    public void initData() {
        getTabs();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (changeOrderTab != null && !changeOrderTab.isDisposed()) {
            changeOrderTab.dispose();
        }

        if (mDoRefresh != null && !mDoRefresh.isDisposed()) {
            mDoRefresh.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshes the counts each time the screen becomes visible again, subject to the
            // throttle.
            getTabs();
        }

    }

    @Override
    public void gotoTop() {
        // Passes the request to the list fragment shown on the current pager page.
        ToShopOrderListFragment fragment = fragments.get(mBinding.viewPager.getCurrentItem());
        fragment.gotoTop();
    }
}

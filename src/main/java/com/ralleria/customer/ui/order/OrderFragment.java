/*
 * A single shared instance hosts a ViewPager of three child pages, built only on a resume with a
 * signed-in user. GridPositionEvents on the RxBus pick the page; the subscription is made in
 * initData and disposed in onDestroyView. Resume and unhiding ask the visible delivery list to
 * refresh, and gotoTop goes to the visible page. An empty pages list or a null viewPager means
 * there is nothing to act on.
 */
package com.ralleria.customer.ui.order;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BaseFragment;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.uiwest.order.OrderListFragment;
import com.ralleria.customer.uiwest.shop.PageTabAdapter;
import com.ralleria.customer.utils.RxBus;
import com.ralleria.toshop.orders.ToShopOrderFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The Orders tab: the upcoming and previous delivery orders, then the to-store orders. A
 * GridPositionEvent picks the page: row 0 is the delivery list at that column (0 upcoming,
 * 1 previous), row 1 is the to-store orders, whose own tab the column (10 and up) selects.
 */
public class OrderFragment extends BaseFragment {

    /**
     * Index of the to-store page in pages; the delivery lists sit at 0 and 1, below it.
     */
    private static final int PAGE_TO_STORE = 2;

    /**
     * One instance is created when the class loads, and getInstance always returns it.
     */
    private static OrderFragment instance = new OrderFragment();

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * The adapter is given this same list, so index i here is pager item i. Empty means the pages
     * are not built yet.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private Disposable pageSubscription;

    public static OrderFragment getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Each page loads its own orders.
        return null;
    }

    @Override
    protected void initView() {
        View root = requireView();
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tab_layout);
        // The one instance can get a new view later, so the list is emptied and onResume builds
        // fresh pages for the new pager.
        pages.clear();
    }

    /**
     * The lists need a signed-in user (guests cannot open this tab), so they are built on the
     * first resume with one.
     */
    private void setupPages() {
        OrderListFragment upcoming = OrderListFragment.newInstance(0);
        OrderListFragment previous = OrderListFragment.newInstance(1);
        pages.add(upcoming);
        pages.add(previous);
        pages.add(ToShopOrderFragment.newInstance());
        List<CharSequence> titles = new ArrayList<>();
        titles.add(upcoming.getHeaderTitle());
        titles.add(previous.getHeaderTitle());
        titles.add(getString(R.string.order_tab_to_store));
        PageTabAdapter adapter = new PageTabAdapter(getChildFragmentManager());
        adapter.setFragments(pages);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (3), every page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // Delivered on the main thread because the handler changes the pager.
        pageSubscription = RxBus.getInstance().observe(RxBus.GridPositionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (viewPager == null) {
                        return;
                    }
                    // Row 0, column 1 shows the previous list. Row 1, column 12 shows the to-store
                    // page and posts IndexEvent(12). Row 0, column 5 changes nothing. Any row
                    // other than 1 takes the delivery branch.
                    if (event.row == 1) {
                        viewPager.setCurrentItem(PAGE_TO_STORE, false);
                        RxBus.getInstance().post(new RxBus.IndexEvent(event.column));
                    } else if (event.column < PAGE_TO_STORE) {
                        viewPager.setCurrentItem(event.column, false);
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshCurrentList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds once per view: a guest's resume leaves pages empty, and the first resume after
        // signing in builds them.
        if (pages.isEmpty() && viewPager != null && App.getInstance().isLoggedIn()) {
            setupPages();
        }
        refreshCurrentList();
    }

    /**
     * Coming back to the tab reloads the shown delivery list, at most every 30 seconds.
     */
    private void refreshCurrentList() {
        if (viewPager == null || pages.isEmpty()) {
            return;
        }
        Fragment page = pages.get(viewPager.getCurrentItem());
        // The to-store page is never refreshed here, and isAdded skips a list whose fragment is
        // not attached yet.
        if (page instanceof OrderListFragment && page.isAdded()) {
            ((OrderListFragment) page).refreshIfStale();
        }
    }

    @Override
    public void gotoTop() {
        if (viewPager == null || pages.isEmpty()) {
            return;
        }
        Fragment page = pages.get(viewPager.getCurrentItem());
        // The second branch is reached only for a page that is not a BaseFragment.
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).gotoTop();
        } else if (page instanceof ToShopOrderFragment) {
            ((ToShopOrderFragment) page).gotoTop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops bus events from reaching the old view; the other methods check the null
        // viewPager set below.
        if (pageSubscription != null && !pageSubscription.isDisposed()) {
            pageSubscription.dispose();
        }
        viewPager = null;
    }
}

package com.ralleria.customer.ui.base;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A page with pull-to-refresh: pulling its getRefreshLayout calls onRefresh, which reloads the
 * data through refreshData. A page that returns no layout is not refreshable.
 */
public abstract class RefreshFragment extends BaseFragment implements RefreshView {

    @Override
    protected void initView() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    RefreshFragment.this.onRefresh();
                }
            });
        }
        setupViews();
        setupRefresh();
    }

    /**
     * Sets up the page's own views; runs before setupRefresh.
     */
    protected void setupViews() {
    }

    /**
     * Sets up the list and state views that the refresh fills.
     */
    protected void setupRefresh() {
    }

    protected void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Loads the next page of the list.
     */
    public void onLoadMore() {
    }

    /**
     * Tries the last load again after it failed.
     */
    public void onRetry() {
        refreshData();
    }

    /**
     * The title shown above the page, or null for none.
     */
    public String getHeaderTitle() {
        return null;
    }

    public String getTitle() {
        return getHeaderTitle();
    }
}

/*
 * A RefreshFragment page that inflates layout_refresh_list_nopadding and binds its refresh layout
 * and list through ButterKnife. It supplies no presenter, no setup and no data loading.
 */
package com.ralleria.customer.ui.red;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.RefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedListFragment extends RefreshFragment {

    private String title;
    private boolean refreshEnabled;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_refresh_list_nopadding;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Each call applies refreshEnabled to both pull-to-refresh and nested scrolling. It returns
     * the layout only when refresh is enabled, so callers get null otherwise.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {

        refreshLayout.setEnableRefresh(refreshEnabled);
        refreshLayout.setEnableNestedScroll(refreshEnabled);
        return refreshEnabled ? refreshLayout : null;
    }

    @Override
    public String getTitle() {
        return title;
    }
}

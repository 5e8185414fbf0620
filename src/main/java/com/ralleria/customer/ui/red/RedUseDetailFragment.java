/*
 * Refresh-capable page that lists ten rows holding "0" to "9" under a fixed title string. It
 * reuses RedSelAdapter with the use-detail row layout. The refresh and load-more hooks do nothing
 * and getRefreshLayout returns null, so the list stays exactly as initData set it.
 */
package com.ralleria.customer.ui.red;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.ui.base.RefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedUseDetailFragment extends RefreshFragment {
    @BindView(R.id.rv) RecyclerView recyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_red_use;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u7ea2\u5305\u4f7f\u7528\u660e\u7ec6";
    }

    @Override
    protected void initData() {
        // The adapter is attached before setNewData, so the rows appear as soon as the data is
        // set; each initData call builds a fresh list.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new RedSelAdapter(R.layout.vh_red_use_detail);
        recyclerView.setAdapter(adapter);

        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i + "");
        }
        adapter.setNewData(data);
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}

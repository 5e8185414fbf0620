/*
 * Contract for a view that exposes its SmartRefreshLayout and can reload its own data.
 */
package com.ralleria.customer.ui.base;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 支持刷新view
 */
public interface RefreshView {
    SmartRefreshLayout getRefreshLayout();

    /**
     * 刷新数据
     */
    void refreshData();
}

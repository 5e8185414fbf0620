// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which the registry does not serve;
// the v1 names are a thin layer over the served v2 kernel (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the layout down far enough, or on autoRefresh(). */
public interface OnRefreshListener {
  void onRefresh(@NonNull RefreshLayout refreshLayout);
}

// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which the registry does not serve;
// the v1 names are a thin layer over the served v2 kernel (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smartrefresh.layout.api;

/** The v1 name of the refresh layout the listeners get; it has the v2 kernel's members. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}

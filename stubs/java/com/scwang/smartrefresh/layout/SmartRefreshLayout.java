// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which the registry does not serve;
// the v1 names are a thin layer over the served v2 kernel (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The v2 kernel's pull-to-refresh layout under its v1 name, taking v1 refresh listeners. */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
    implements RefreshLayout {

  public SmartRefreshLayout(Context context) {
    super(context);
  }

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    super.setOnRefreshListener(
        listener == null ? null : (com.scwang.smart.refresh.layout.listener.OnRefreshListener) layout -> listener.onRefresh(this));
    return this;
  }
}

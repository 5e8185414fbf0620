// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which the registry does not
// serve; the pulling is done by the served SmartRefreshLayout v2 kernel.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A pull-to-refresh container around one content view. */
public class TwinklingRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
  /**
   * Offers SmartRefreshLayout's methods, not the library's own such as setHeaderView.
   */
  public TwinklingRefreshLayout(Context context) {
    super(context);
  }

  public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

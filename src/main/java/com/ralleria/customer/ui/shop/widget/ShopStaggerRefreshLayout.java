/*
 * SmartRefreshLayout with a forceRefresh flag, false by default. While the flag is set,
 * ShopNestedScrollLayout consumes none of this layout's nested pre-scrolls and skips its scroll
 * consumers.
 */
package com.ralleria.customer.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopStaggerRefreshLayout extends SmartRefreshLayout {

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    private boolean forceRefresh = false;


    public ShopStaggerRefreshLayout(Context context) {
        super(context);


    }

    public ShopStaggerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * FoodsFragmentV2 variant that takes its title from the super_market string resource.
 */
package com.ralleria.customer.ui.food;

import com.ralleria.customer.R;

public class SupperMarketFragment extends FoodsFragmentV2 {

    static {
        new SupperMarketFragment();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.super_market);
    }
}

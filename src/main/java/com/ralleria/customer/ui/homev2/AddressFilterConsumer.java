/*
 * Passes city lists from RxBus.CitiesEvent into the home fragment's noSupportAdapter, doing
 * nothing for a null event or while the fragment's adapter is null.
 */
package com.ralleria.customer.ui.homev2;

import com.ralleria.customer.utils.RxBus;

import io.reactivex.functions.Consumer;

class AddressFilterConsumer implements Consumer<RxBus.CitiesEvent> {

    AddressFilterConsumer(HomeFragmentV2 f) {
        this.fragment = f;
    }

    HomeFragmentV2 fragment;

    @Override
    public void accept(RxBus.CitiesEvent e) {
        if (e == null || fragment.adapter == null) {
            return;
        }
        fragment.noSupportAdapter.setNewData(e.cities);
    }
}

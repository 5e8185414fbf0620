/*
 * Error callback tied to the home fragment; its accept ignores every throwable, so errors routed
 * here are dropped.
 */
package com.ralleria.customer.ui.homev2;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    ErrorConsumer(HomeFragmentV2 f) {
        this.fragment = f;
    }

    HomeFragmentV2 fragment;

    @Override
    public void accept(Throwable e) {

    }
}

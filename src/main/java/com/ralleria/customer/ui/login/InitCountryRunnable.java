/*
 * Runnable that calls SelectCountryFragment.initData when run; the fragment's error action posts
 * it 1500 ms later to retry the load.
 */
package com.ralleria.customer.ui.login;

class InitCountryRunnable implements Runnable {

    final SelectCountryFragment fragment;

    InitCountryRunnable(SelectCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}

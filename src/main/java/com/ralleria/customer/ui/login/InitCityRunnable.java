/*
 * Runnable that calls initData on its SelectCityFragment when run, so a data reload can be
 * scheduled as a task.
 */
package com.ralleria.customer.ui.login;

class InitCityRunnable implements Runnable {

    final SelectCityFragment fragment;

    InitCityRunnable(SelectCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}

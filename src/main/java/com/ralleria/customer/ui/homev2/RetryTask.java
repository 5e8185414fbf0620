/*
 * Runnable that sets the category and sort fields of a HomeFragmentV2 to empty strings and then
 * calls loadData on its presenter, so they are already empty when that load starts.
 */
package com.ralleria.customer.ui.homev2;

/**
 * Retry of the home page after a load error: the category and sort choices are dropped and the
 * page loads again from its cards.
 */
class RetryTask implements Runnable {
  final HomeFragmentV2 homeFragment;

  RetryTask(HomeFragmentV2 homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override public void run() {
    homeFragment.cateId = "";
    homeFragment.cateName = "";
    homeFragment.sortValue = "";
    homeFragment.sortName = "";
    homeFragment.presenter.loadData();
  }
}

/*
 * Clears the fragment's sort, search, category and filter keys to empty strings, then has its
 * presenter reload, so the data loads with no filters.
 */
package com.ralleria.customer.ui.homev2;

class HomeRefreshTask implements Runnable{
  final HomeFragmentV3 homeFragment;
  HomeRefreshTask(HomeFragmentV3 homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override public void run() {
    homeFragment.sortKey = "";
    homeFragment.searchKey = "";
    homeFragment.shopCategory = "";
    homeFragment.filterKey = "";
    homeFragment.presenter.loadData();
  }
}

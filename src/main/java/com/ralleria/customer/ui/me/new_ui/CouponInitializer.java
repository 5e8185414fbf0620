/*
 * Keeps a reference to one CouponFragmentV2 for as long as it is queued, and running it calls that
 * fragment's initData on whichever thread runs it.
 */
package com.ralleria.customer.ui.me.new_ui;

/**
 * Deferred call to the fragment's initData, for posting to a handler or view queue.
 */
class CouponInitializer implements Runnable {

  final CouponFragmentV2 fragment;

  CouponInitializer(CouponFragmentV2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}

/*
 * Runnable that calls the collection fragment's initData each time it is run.
 */
package com.ralleria.customer.ui.me;

class CollectionInitTask implements Runnable {

  final CollectionFragment fragment;

  CollectionInitTask(CollectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}

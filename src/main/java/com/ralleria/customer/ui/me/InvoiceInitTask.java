/*
 * Runnable that calls the invoice fragment's initData each time it is run.
 */
package com.ralleria.customer.ui.me;

class InvoiceInitTask implements Runnable {

  final InvoiceFragment fragment;

  InvoiceInitTask(InvoiceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.initData();
  }
}

/*
 * A Runnable holding an AddressSelectFragment; running it calls loadAddress on that fragment's
 * presenter.
 */
package com.ralleria.customer.ui.address;

class LoadSelectAddressRunnable implements Runnable {
	final AddressSelectFragment fragment;

	LoadSelectAddressRunnable(AddressSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.presenter.loadAddress();
	}
}

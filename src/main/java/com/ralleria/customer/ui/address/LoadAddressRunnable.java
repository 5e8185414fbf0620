/*
 * Running it makes the given AddressManagerFragment's presenter load addresses.
 */
package com.ralleria.customer.ui.address;

class LoadAddressRunnable implements Runnable {
	final AddressManagerFragment fragment;

	LoadAddressRunnable(AddressManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.presenter.loadAddress();
	}
}

/*
 * Reads the fragment's search box, selected city, presenter and state layout directly, so it must
 * run on the UI thread while the fragment's views exist.
 */
package com.ralleria.customer.ui.address;

import android.text.TextUtils;

/**
 * Retry of the place search page after an error: without a city the cities load again, otherwise
 * the text in the search box is searched again.
 */
class ErrorRetryRunnable implements Runnable {
    final AddressSearchFragment fragment;

    ErrorRetryRunnable(AddressSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The text is trimmed, so a box holding only spaces counts as empty and just shows the
        // content again.
        String query = fragment.mSearchText.getText().toString().trim();
        if (fragment.getSelectedCity() == null) {
            fragment.presenter.loadCity();
        } else if (!TextUtils.isEmpty(query)) {
            fragment.presenter.searchGoogle(query);
        } else {
            fragment.stateLayout.showContent();
        }
    }
}

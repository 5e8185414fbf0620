/*
 * Runnable that runs a manual search on a SearchFragmentV2, using the text in its search input at
 * the moment the task runs.
 */
package com.ralleria.customer.search;

import au.com.ralleria.component.track.sensor.SensorTrackUtil;

class SearchFragmentTask implements Runnable {
    final SearchFragmentV2 fragment;

    SearchFragmentTask(SearchFragmentV2 f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.searchWithState(fragment.mBinding.searchInput.getText().toString(), SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    }
}

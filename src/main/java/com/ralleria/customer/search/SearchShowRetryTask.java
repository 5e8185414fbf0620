/*
 * Runnable posted by the retry action in SearchShowActivity; it repeats a manual search using the
 * activity's searchWords as they stand when it runs.
 */
package com.ralleria.customer.search;

import au.com.ralleria.component.track.sensor.SensorTrackUtil;

class SearchShowRetryTask implements Runnable {
    final SearchShowActivity activity;

    SearchShowRetryTask(SearchShowActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.searchWithState(activity.searchWords, SensorTrackUtil.SearchType.SA_KEY_SEARCH_TYPE_HAND);
    }
}

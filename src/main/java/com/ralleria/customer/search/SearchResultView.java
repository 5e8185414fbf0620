/*
 * Callback contract that SearchShowPresenter uses to report a search outcome: either the results
 * together with the request parameters that produced them, or a failure message.
 */
package com.ralleria.customer.search;

import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;
import java.util.Map;

public interface SearchResultView extends ActivityProvider {
    void showSearchData(List<SearchData> data, Map<String, String> param);
    void searchFailed(String msg);
}

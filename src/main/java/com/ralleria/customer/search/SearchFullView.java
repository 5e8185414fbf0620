/*
 * Callback contract for a search screen that shows both results and suggestions. It declares the
 * same methods as SearchResultView and SearchSuggestView but extends neither of them, so an
 * implementation of this interface is not usable where either of those types is required.
 */
package com.ralleria.customer.search;

import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.search.SearchData;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;
import java.util.Map;

public interface SearchFullView extends ActivityProvider {
    void showSearchData(List<SearchData> data, Map<String, String> param);
    void searchFailed(String msg);
    void showAutoSearchLoading(boolean isVisible);
    void showHotData(List<SearchKey> hotData);
    void showHisData(List<SearchHistory> hisData);
    void showSearchAutoWord(List<SearchAutoWord> autoWords);
}

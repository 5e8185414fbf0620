/*
 * Callback contract for the suggestion side of search: toggling the autocomplete loading indicator
 * and showing hot keywords, stored search history and autocomplete words.
 */
package com.ralleria.customer.search;

import com.ralleria.customer.model.SearchHistory;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.sdk.model.shop.SearchKey;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface SearchSuggestView extends ActivityProvider {
    void showAutoSearchLoading(boolean isVisible);

    void showHotData(List<SearchKey> hotData);

    void showHisData(List<SearchHistory> hisData);

    void showSearchAutoWord(List<SearchAutoWord> autoWords);
}

/*
 * Static pass-throughs to SearchHistoryManager with no state of their own. addHistory and
 * saveHistory are identical: both call saveKeyword with the keyword and the time as given.
 */
package com.ralleria.customer.storage;

import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.model.SearchHistory;

import java.util.List;

/**
 * The listed search history, kept by SearchHistoryManager.
 */
public class SearchHistoryStore {

    public static void addHistory(String keyword, String searchTime) {
        SearchHistoryManager.saveKeyword(keyword, searchTime);
    }

    public static void saveHistory(String keyword, String searchTime) {
        SearchHistoryManager.saveKeyword(keyword, searchTime);
    }

    /**
     * Reads getVisibleHistory, which is the list that clearHistories acts on through hideAll.
     */
    public static List<SearchHistory> getHistories() {
        return SearchHistoryManager.getVisibleHistory();
    }

    /**
     * Hides the listed keywords; those not yet uploaded are still sent.
     */
    public static void clearHistories() {
        SearchHistoryManager.hideAll();
    }
}

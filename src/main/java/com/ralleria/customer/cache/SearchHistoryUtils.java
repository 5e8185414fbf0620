/*
 * Passes the history list's reads and clears to SearchHistoryManager: a read takes its visible
 * history and a clear calls its hideAll.
 */
package com.ralleria.customer.cache;

import com.ralleria.customer.db.SearchHistoryManager;
import com.ralleria.customer.model.SearchHistory;

import java.util.List;

/**
 * The listed search history, kept by SearchHistoryManager.
 */
public class SearchHistoryUtils {

    public static List<SearchHistory> getHistory() {
        return SearchHistoryManager.getVisibleHistory();
    }

    public static void clearHistory() {
        SearchHistoryManager.hideAll();
    }
}

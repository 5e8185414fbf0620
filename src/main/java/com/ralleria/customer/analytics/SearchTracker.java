/*
 * Forwards an in-shop search to SearchHistoryManager, which stores it as a history record with its
 * keyword, time and shop id.
 */
package com.ralleria.customer.analytics;

import com.ralleria.customer.db.SearchHistoryManager;

/**
 * Records a search made inside a shop, for the search history upload.
 */
public class SearchTracker {

    public static void trackSearch(String keyword, String searchTime, int shopId) {
        SearchHistoryManager.addRecord(keyword, searchTime, shopId);
    }
}

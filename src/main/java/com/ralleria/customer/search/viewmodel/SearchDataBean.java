/*
 * Holds one search response: the parsed result list together with the exact parameter map that was
 * sent to fetch it.
 */
package com.ralleria.customer.search.viewmodel;

import com.ralleria.customer.model.BaseCustomerEntry;
import com.ralleria.customer.sdk.model.search.SearchData;

import java.util.List;
import java.util.Map;

public class SearchDataBean implements BaseCustomerEntry {

    public List<SearchData> data;
    public Map<String, String> param;
}

/*
 * Contract for search events, with a click method and an exposure method for each of three result
 * lists. The lists are main search results, results within one shop, and smartbox suggestions.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.search.SearchInShopResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchInShopResultExposureTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultExposureTrackBean;

/**
 * 搜索埋点
 */
public interface SearchService {

  /**
   * SearchServiceImpl sends each of these through BaseTrackService.track, so the bean type fixes
   * the event name.
   */
  void searchResultClick(SearchResultClickTrackBean bean);

  void searchResultExposure(SearchResultExposureTrackBean bean);

  void searchInShopResultClick(SearchInShopResultClickTrackBean bean);

  void searchInShopResultExposure(SearchInShopResultExposureTrackBean bean);

  void searchSmartboxResultClick(SearchSmartboxResultClickTrackBean bean);

  void searchSmartboxResultExposure(SearchSmartboxResultExposureTrackBean bean);
}

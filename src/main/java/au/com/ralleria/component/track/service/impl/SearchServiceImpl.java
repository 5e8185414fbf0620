/*
 * Search service whose six methods each pass their bean to BaseTrackService.track. They cover
 * click and exposure for main results, in-shop results and smartbox results; nothing is filtered
 * or merged here.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.search.SearchInShopResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchInShopResultExposureTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchResultExposureTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultClickTrackBean;
import au.com.ralleria.component.track.model.search.SearchSmartboxResultExposureTrackBean;

import au.com.ralleria.component.track.service.SearchService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class SearchServiceImpl extends BaseTrackService implements SearchService {

  /**
   * The client may be null, in which case every method below becomes a no-op.
   */
  public SearchServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void searchResultClick(SearchResultClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void searchResultExposure(SearchResultExposureTrackBean bean) {
    // Each exposure call sends one bean. Reporting several visible items takes one call per bean.
    track(bean);
  }

  @Override
  public void searchInShopResultClick(SearchInShopResultClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void searchInShopResultExposure(SearchInShopResultExposureTrackBean bean) {
    track(bean);
  }

  @Override
  public void searchSmartboxResultClick(SearchSmartboxResultClickTrackBean bean) {
    // Smartbox click and exposure use their own bean types, so their events stay distinct from the
    // main result events.
    track(bean);
  }

  @Override
  public void searchSmartboxResultExposure(SearchSmartboxResultExposureTrackBean bean) {
    track(bean);
  }
}

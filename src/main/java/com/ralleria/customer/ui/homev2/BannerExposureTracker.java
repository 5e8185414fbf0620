/*
 * Sends banner exposure tracking events. A visible signal reports every bean in the pending list,
 * every bean in the visible list and every bean in the bucket keyed by the current position, each
 * through the shared tracking service. reset empties all three collections and puts the position
 * back to 0, so later reports start from nothing.
 */
package com.ralleria.customer.ui.homev2;

import android.content.Context;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.BannerExposureTrackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerExposureTracker {
  private List<BannerExposureTrackBean> pendingBanners = new ArrayList<>();
  private List<BannerExposureTrackBean> visibleBanners = new ArrayList<>();
  /**
   * Banners grouped by position. Only the list under currentPosition is reported, and a position
   * with no key reports nothing.
   */
  private Map<Integer, List<BannerExposureTrackBean>> bannersByPosition = new HashMap<>();
  private int currentPosition = 0;

  public BannerExposureTracker(Context context) {
  }

  private void reportExposures() {
    //report pendingBanners
    for (BannerExposureTrackBean bean : pendingBanners) {
      CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
    }
    //report visibleBanners
    for (BannerExposureTrackBean bean : visibleBanners) {
      CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
    }
    //report currentPosition banners
    if (bannersByPosition.containsKey(currentPosition)) {
      for (BannerExposureTrackBean bean : bannersByPosition.get(currentPosition)) {
        CommonTrackAPI.getTrackInstance().getSourceService().bannerExposure(bean);
      }
    }
  }

  public void reset() {
    pendingBanners.clear();
    visibleBanners.clear();
    bannersByPosition.clear();
    currentPosition = 0;
  }

  public void onPageEvent(String pageUrl, String pageChain) {
  }

  /**
   * Passing false does nothing, and the collections are kept for a later true call.
   */
  public void reportWhenVisible(boolean isVisible) {
    if (isVisible) {
      reportExposures();
    }
  }
}

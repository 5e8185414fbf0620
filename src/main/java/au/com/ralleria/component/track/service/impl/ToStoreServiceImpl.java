/*
 * To-store service that hands each of its six beans, from shop list click and exposure through
 * item purchase, unchanged to BaseTrackService.track. track sends each bean's own event name.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.tostore.ToStoreCommodityDetailTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopClickTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopExposureTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemBuyTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemExposureTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreViewShopTrackBean;

import au.com.ralleria.component.track.service.ToStoreService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class ToStoreServiceImpl extends BaseTrackService implements ToStoreService {

  /**
   * A null client makes every method below return without sending.
   */
  public ToStoreServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void ToStoreShopClick(ToStoreShopClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void ToStoreShopExposure(ToStoreShopExposureTrackBean bean) {
    // No deduplication happens here; calling ToStoreShopExposure twice for one shop sends two
    // events.
    track(bean);
  }

  @Override
  public void ToStoreViewShop(ToStoreViewShopTrackBean bean) {
    track(bean);
  }

  @Override
  public void ToStoreShopItemExposure(ToStoreShopItemExposureTrackBean bean) {
    track(bean);
  }

  @Override
  public void ToStoreCommodityDetail(ToStoreCommodityDetailTrackBean bean) {
    track(bean);
  }

  @Override
  public void ToStoreShopItemBuy(ToStoreShopItemBuyTrackBean bean) {
    // A purchase is reported only when this is called; sending a commodity detail event does not
    // imply one.
    track(bean);
  }
}

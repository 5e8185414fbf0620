/*
 * Contract for to-store events. They follow a shop from list click and exposure to the shop page,
 * its item exposures, a commodity's detail, and buying an item.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.tostore.ToStoreCommodityDetailTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopClickTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopExposureTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemBuyTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreShopItemExposureTrackBean;
import au.com.ralleria.component.track.model.tostore.ToStoreViewShopTrackBean;

/**
 * 到店埋点
 */
public interface ToStoreService {

  /**
   * Method names start with a capital letter. ToStoreServiceImpl must override them with exactly
   * this spelling.
   */
  void ToStoreShopClick(ToStoreShopClickTrackBean bean);

  void ToStoreShopExposure(ToStoreShopExposureTrackBean bean);

  void ToStoreViewShop(ToStoreViewShopTrackBean bean);

  void ToStoreShopItemExposure(ToStoreShopItemExposureTrackBean bean);

  void ToStoreCommodityDetail(ToStoreCommodityDetailTrackBean bean);

  void ToStoreShopItemBuy(ToStoreShopItemBuyTrackBean bean);
}

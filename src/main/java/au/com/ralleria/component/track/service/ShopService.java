/*
 * Contract for shop events: shop list clicks and exposures, menu clicks and exposures, viewing a
 * shop, and receiving a discount.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.shop.ReceiveDiscountTrackBean;
import au.com.ralleria.component.track.model.shop.ShopClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ViewShopTrackBean;

/**
 * 店铺埋点
 */
public interface ShopService {

  void ShopMenuExposure(ShopMenuExposureTrackBean bean);

  void shopMenuClick(ShopMenuClickTrackBean bean);

  void shopClick(ShopClickTrackBean bean);

  void shopExposure(ShopExposureTrackBean bean);

  void viewShop(ViewShopTrackBean bean);

  /**
   * Like every method here it returns nothing, so callers get no sign of whether the event was
   * sent.
   */
  void receiveDiscount(ReceiveDiscountTrackBean bean);
}

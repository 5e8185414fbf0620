/*
 * Shop service that forwards its six beans to BaseTrackService.track without changes. The beans
 * cover shop and menu clicks and exposures, shop views and discount receipts.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.shop.ReceiveDiscountTrackBean;
import au.com.ralleria.component.track.model.shop.ShopClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuClickTrackBean;
import au.com.ralleria.component.track.model.shop.ShopMenuExposureTrackBean;
import au.com.ralleria.component.track.model.shop.ViewShopTrackBean;

import au.com.ralleria.component.track.service.ShopService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class ShopServiceImpl extends BaseTrackService implements ShopService {

  public ShopServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void ShopMenuExposure(ShopMenuExposureTrackBean bean) {
    track(bean);
  }

  @Override
  public void shopMenuClick(ShopMenuClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void shopClick(ShopClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void shopExposure(ShopExposureTrackBean bean) {
    track(bean);
  }

  @Override
  public void viewShop(ViewShopTrackBean bean) {
    // viewShop and shopClick are independent; calling one never sends the other's event.
    track(bean);
  }

  @Override
  public void receiveDiscount(ReceiveDiscountTrackBean bean) {
    // A null bean or client makes this method, like every method here, return silently.
    track(bean);
  }
}

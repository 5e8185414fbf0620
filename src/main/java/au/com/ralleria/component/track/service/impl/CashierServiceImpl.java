/*
 * Cashier service that forwards every bean unchanged to BaseTrackService.track. The methods differ
 * only in the bean type they accept, and the event name comes from that bean's
 * getSensorTrackEvent. With a null client, every method returns without sending.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.cashier.CashierAddCardClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierAddCardResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierEnterTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayChannelResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayQueryClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardResultTrackBean;

import au.com.ralleria.component.track.service.CashierService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class CashierServiceImpl extends BaseTrackService implements CashierService {

  /**
   * The client lives in the base class's final field, so it cannot be swapped later. A null client
   * silences this service for its whole life.
   */
  public CashierServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void cashierEnter(CashierEnterTrackBean bean) {
    // track ignores a null bean rather than rejecting it.
    track(bean);
  }

  @Override
  public void cashierPayChannelResult(CashierPayChannelResultTrackBean bean) {
    track(bean);
  }

  @Override
  public void cashierPayResult(CashierPayResultTrackBean bean) {
    // Payment result, channel result and query click are separate events; calling one does not
    // send the others.
    track(bean);
  }

  @Override
  public void cashierPayQueryClick(CashierPayQueryClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void cashierAddCardClick(CashierAddCardClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void cashierVerifyCardClick(CashierVerifyCardClickTrackBean bean) {
    track(bean);
  }

  @Override
  public void cashierVerifyCardResult(CashierVerifyCardResultTrackBean bean) {
    track(bean);
  }

  @Override
  public void cashierAddCardResult(CashierAddCardResultTrackBean bean) {
    // A new cashier event needs a declaration in CashierService and a method here that routes its
    // bean through track in the same way.
    track(bean);
  }
}

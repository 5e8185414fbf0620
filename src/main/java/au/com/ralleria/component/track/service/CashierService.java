/*
 * Contract for cashier events: entering the cashier, payment channel and payment results, payment
 * queries, and adding or verifying a card. CashierServiceImpl sends each bean through
 * BaseTrackService.track.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.cashier.CashierAddCardClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierAddCardResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierEnterTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayChannelResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayQueryClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierPayResultTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardClickTrackBean;
import au.com.ralleria.component.track.model.cashier.CashierVerifyCardResultTrackBean;

/**
 * 收银台埋点
 */
public interface CashierService {

  /**
   * Each method takes one event bean, and the bean type, not the method, decides the event name
   * sent.
   */
  void cashierEnter(CashierEnterTrackBean bean);

  void cashierPayChannelResult(CashierPayChannelResultTrackBean bean);

  void cashierPayResult(CashierPayResultTrackBean bean);

  void cashierPayQueryClick(CashierPayQueryClickTrackBean bean);

  void cashierAddCardClick(CashierAddCardClickTrackBean bean);

  void cashierVerifyCardClick(CashierVerifyCardClickTrackBean bean);

  /**
   * Card verification and card addition have separate click and result methods. A flow therefore
   * reports the click and, later, its outcome as two events.
   */
  void cashierVerifyCardResult(CashierVerifyCardResultTrackBean bean);

  void cashierAddCardResult(CashierAddCardResultTrackBean bean);
}

/*
 * Tracking API variant that is constructed without any Context.
 */
package au.com.ralleria.component.track.sdk;

import au.com.ralleria.component.track.CommonTrackAPI;

/**
 * 没有 context 时的实现：不带上报 client，各 service 收到的事件都被丢弃
 */
public class CommonTrackAPIEmptyImplementation extends CommonTrackAPI {

  /**
   * Chooses the no-argument super constructor rather than one taking a Context.
   */
  public CommonTrackAPIEmptyImplementation() {
    super();
  }
}

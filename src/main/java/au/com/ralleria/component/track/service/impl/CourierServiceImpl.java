/*
 * Courier service with no event methods. The constructor only hands the client to
 * BaseTrackService, so new methods can forward beans through track.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.service.CourierService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class CourierServiceImpl extends BaseTrackService implements CourierService {

  public CourierServiceImpl(BaseTrackClient client) {
    super(client);
  }
}

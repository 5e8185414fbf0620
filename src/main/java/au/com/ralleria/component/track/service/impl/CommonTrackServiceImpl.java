/*
 * Common service with no event methods. It only stores the client through BaseTrackService, so any
 * method added to it can call track directly.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.service.CommonTrackService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class CommonTrackServiceImpl extends BaseTrackService implements CommonTrackService {

  public CommonTrackServiceImpl(BaseTrackClient client) {
    super(client);
  }
}

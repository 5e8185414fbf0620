/*
 * Sends verification-code and contact-support events by passing each bean to
 * BaseTrackService.track. track ignores a null bean or client and takes the event name from the
 * bean.
 */
package au.com.ralleria.component.track.service.impl;

import au.com.ralleria.component.track.model.config.ContactTrackBean;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

import au.com.ralleria.component.track.service.ConfigService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

public class ConfigServiceImpl extends BaseTrackService implements ConfigService {

  public ConfigServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void getCode(GetCodeTrackBean bean) {
    // No fields are checked here; whatever @Expose fields the bean holds become the properties.
    track(bean);
  }

  @Override
  public void contact(ContactTrackBean bean) {
    track(bean);
  }
}

/*
 * Contract for verification-code and contact-support events, one bean per call.
 */
package au.com.ralleria.component.track.service;

import au.com.ralleria.component.track.model.config.ContactTrackBean;
import au.com.ralleria.component.track.model.config.GetCodeTrackBean;

/**
 * 配置类埋点（验证码、联系客服）
 */
public interface ConfigService {

  void getCode(GetCodeTrackBean bean);

  void contact(ContactTrackBean bean);
}

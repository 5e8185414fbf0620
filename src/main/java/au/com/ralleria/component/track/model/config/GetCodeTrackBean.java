/*
 * Verification code request event; code_type names what the code is for, one of login, sign, pwd
 * or address, and is not checked.
 */
package au.com.ralleria.component.track.model.config;

import au.com.ralleria.component.track.model.base.BaseTrackBean;
import au.com.ralleria.component.track.sensor.SensorTrackEvent;

import com.google.gson.annotations.Expose;

/**
 * 外卖 -- 点击获取验证码
 */
public class GetCodeTrackBean extends BaseTrackBean {

  /**
   * 验证码用途："login"、"sign"、"pwd"、"address"
   */
  @Expose
  public String code_type;

  public GetCodeTrackBean(String code_type) {
    this.code_type = code_type;
  }

  @Override
  public SensorTrackEvent getSensorTrackEvent() {
    return SensorTrackEvent.GetCode;
  }
}

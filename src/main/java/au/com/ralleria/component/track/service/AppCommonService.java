package au.com.ralleria.component.track.service;

import android.webkit.WebView;

import au.com.ralleria.component.track.model.appcommon.CommonPropertyBean;

/**
 * App 公共埋点（H5 打通、公共属性）
 */
public interface AppCommonService {

  /**
   * 打通 H5 页面的埋点
   */
  void bindH5(WebView webView);

  /**
   * 上报用户公共属性
   */
  void commonProperty(CommonPropertyBean bean);
}

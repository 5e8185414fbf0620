/*
 * App-wide tracking that skips the bean-to-event path. bindH5 hands a WebView to the client, and
 * commonProperty writes one user profile property.
 */
package au.com.ralleria.component.track.service.impl;

import android.webkit.WebView;

import au.com.ralleria.component.track.model.appcommon.CommonPropertyBean;
import au.com.ralleria.component.track.service.AppCommonService;
import au.com.ralleria.component.track.service.base.BaseTrackClient;
import au.com.ralleria.component.track.service.base.BaseTrackService;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCommonServiceImpl extends BaseTrackService implements AppCommonService {

  public AppCommonServiceImpl(BaseTrackClient client) {
    super(client);
  }

  @Override
  public void bindH5(WebView webView) {
    // If either is null, the WebView stays unbound and no error is raised.
    if (mClient != null && webView != null) {
      mClient.bindWebView(webView);
    }
  }

  /**
   * 公共属性记为用户属性 key = value
   */
  @Override
  public void commonProperty(CommonPropertyBean bean) {
    if (mClient == null || bean == null) {
      return;
    }
    try {
      // Each call sends a single-entry object, so a bean with key k and value v becomes {k: v}. A
      // JSONException from put is only printed.
      mClient.profileSet(new JSONObject().put(bean.key, bean.value));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}

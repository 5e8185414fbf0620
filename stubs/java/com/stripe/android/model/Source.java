// Stand-in for the Stripe Android SDK (not served) Source, made locally from its SourceParams: no
// Stripe server issues WeChat prepay data or an Alipay order string here, so those stay empty.
package com.stripe.android.model;

import java.util.HashMap;
import java.util.Map;

public final class Source {
  private final String id;
  private final WeChat weChat;
  private final Map<String, Object> sourceTypeData = new HashMap<>();

  public Source(String id, SourceParams params) {
    this.id = id;
    weChat = "wechat".equals(params.type) ? new WeChat(params.weChatAppId) : null;
  }

  public String getId() {
    return id;
  }

  public WeChat getWeChat() {
    return weChat;
  }

  public Map<String, Object> getSourceTypeData() {
    return sourceTypeData;
  }
}

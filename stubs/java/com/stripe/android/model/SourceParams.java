// Stand-in for the Stripe Android SDK (not served) SourceParams: the Alipay or WeChat Pay source
// the app asks for.
package com.stripe.android.model;

import java.util.Map;

public final class SourceParams {
  final String type;
  final long amount;
  final String currency;
  final String weChatAppId;
  Map<String, String> metaData;

  private SourceParams(String type, long amount, String currency, String weChatAppId) {
    this.type = type;
    this.amount = amount;
    this.currency = currency;
    this.weChatAppId = weChatAppId;
  }

  /**
   * Name, email and return URL are dropped here, while the SDK sends them with the source it
   * creates.
   */
  public static SourceParams createAlipaySingleUseParams(long amount, String currency, String name, String email, String returnUrl) {
    return new SourceParams("alipay", amount, currency, null);
  }

  public static SourceParams createWeChatPayParams(long amount, String currency, String weChatAppId, String statementDescriptor) {
    return new SourceParams("wechat", amount, currency, weChatAppId);
  }

  public SourceParams setMetaData(Map<String, String> metaData) {
    this.metaData = metaData;
    return this;
  }
}

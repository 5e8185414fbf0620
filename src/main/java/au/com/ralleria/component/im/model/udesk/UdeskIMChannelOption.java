/*
 * Plain holder of the Udesk account settings that are handed to the Udesk channel client; its
 * public fields can be changed after construction.
 */
package au.com.ralleria.component.im.model.udesk;

import android.text.TextUtils;

import au.com.ralleria.component.im.model.BaseIMChannelOption;

import java.util.Map;

/**
 * Udesk account of the app, as the server's UDesk config gives it; fields maps the names "city"
 * and "tags" to the Udesk custom field keys.
 */
public class UdeskIMChannelOption extends BaseIMChannelOption {

  public String domain;
  public String appkey;
  public String appid;
  /**
   * checkConfig does not check this map, so it may be null.
   */
  public Map<String, String> fields;

  public UdeskIMChannelOption(String domain, String appkey, String appid, Map<String, String> fields) {
    this.domain = domain;
    this.appkey = appkey;
    this.appid = appid;
    this.fields = fields;
  }

  /**
   * Usable only with a domain, an app key and an app id.
   */
  public boolean checkConfig() {
    // Null or "" fails each test, but a blank string such as " " still passes.
    return !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(appid);
  }
}

// Stand-in for the Facebook SDK's AppEventsConstants (facebook-core), written because the project holds
// no Facebook app id, so the SDK cannot start: the event and parameter names the app reports.
package com.facebook.appevents;

public class AppEventsConstants {
  public static final String EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
  public static final String EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout";
  public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
  public static final String EVENT_PARAM_CURRENCY = "fb_currency";
  public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";
  public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
  public static final String EVENT_PARAM_CONTENT = "fb_content";
  public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
  public static final String EVENT_PARAM_NUM_ITEMS = "fb_num_items";
}

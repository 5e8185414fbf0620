// Stand-in for the Alipay SDK PayTask (vendor aar, not served): Alipay cannot be reached, so each
// payment answers resultStatus "6001" (cancelled by the user) unless a test sets testResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  /** Test hook: the resultStatus the next payments answer with. */
  public static String testResultStatus = "6001";

  public PayTask(Activity activity) {
  }

  /**
   * orderInfo is ignored; the SDK's payV2 blocks while Alipay handles the payment.
   */
  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", testResultStatus);
    result.put("result", "");
    result.put("memo", "");
    return result;
  }
}

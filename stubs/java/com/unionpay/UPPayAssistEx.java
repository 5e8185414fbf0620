// Stand-in for the UnionPay UPPayAssistEx (vendor jar, no public coordinate): the UnionPay app
// cannot be reached, so each payment comes back to the activity's onActivityResult (request code
// 10) with pay_result "cancel", unless a test sets testPayResult.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {
  /** Test hook: the pay_result the next payments answer with ("success", "fail" or "cancel"). */
  public static String testPayResult = "cancel";

  private UPPayAssistEx() {
  }

  public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
    if (!(context instanceof Activity)) {
      return -1;
    }
    Intent data = new Intent().putExtra("pay_result", testPayResult);
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(context, 10, Activity.RESULT_OK, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
    return 0;
  }
}

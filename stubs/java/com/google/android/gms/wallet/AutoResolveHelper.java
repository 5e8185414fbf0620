// Stand-in for play-services-wallet AutoResolveHelper: when the task completes, the outcome is
// handed to the activity's onActivityResult under the request code (RESULT_OK with the payment
// data, RESULT_ERROR with the status, or RESULT_CANCELED).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
  public static final int RESULT_ERROR = 1;
  private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

  private AutoResolveHelper() {
  }

  public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(done -> {
      Intent data = null;
      int resultCode = Activity.RESULT_CANCELED;
      if (done.isSuccessful()) {
        resultCode = Activity.RESULT_OK;
        data = new Intent().putExtra(PaymentData.EXTRA, done.getResult().toJson());
      } else if (done.getException() instanceof ApiException) {
        ApiException e = (ApiException) done.getException();
        resultCode = RESULT_ERROR;
        data = new Intent().putExtra(EXTRA_STATUS, new Status(e.getStatusCode(), e.getStatusMessage()));
      }
      try {
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, requestCode, resultCode, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  public static Status getStatusFromIntent(Intent data) {
    return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
  }
}

// Stand-in for Google Sign-In (play-services-auth GoogleSignIn), which is not served here:
// no Google account can be reached, so every sign-in answers "cancelled" (not signed in)
// unless a test sets testAccount.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  /** Test hook: the account the next sign-in results answer with; null means not signed in. */
  public static GoogleSignInAccount testAccount;

  private GoogleSignIn() {
  }

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (testAccount != null) {
      return Tasks.forResult(testAccount);
    }
    // Fails as cancelled whatever the intent; Play services reads the result from it.
    return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
  }
}

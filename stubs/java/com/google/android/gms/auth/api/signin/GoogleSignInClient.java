// Stand-in for the Google Sign-In client (play-services-auth): hands out the sign-in intent; the
// answer read back through GoogleSignIn.getSignedInAccountFromIntent is "not signed in".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  GoogleSignInClient() {
  }

  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
  }

  public Task<Void> signOut() {
    // Only clears the test account; Play services also signs the account out.
    GoogleSignIn.testAccount = null;
    return Tasks.forResult(null);
  }
}

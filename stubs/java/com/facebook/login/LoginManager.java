// Stand-in for the Facebook SDK's LoginManager (facebook-login), written because the project holds no
// Facebook app id, so the SDK cannot start and Facebook sign-in is not reached: every sign-in ends as
// cancelled, i.e. not signed in.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
  private static LoginManager instance;

  private FacebookCallback<LoginResult> callback;

  public static synchronized LoginManager getInstance() {
    if (instance == null) {
      instance = new LoginManager();
    }
    return instance;
  }

  /** The callback hears the outcome of the next sign-in. */
  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    // The callbackManager is ignored; the SDK registers the callback through it.
    this.callback = callback;
  }

  public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
    // Cancels at once, with no sign-in screen.
    if (callback != null) {
      callback.onCancel();
    }
  }

  /** Nobody is signed in to Facebook here, so there is no token to drop. */
  public void logOut() {
  }
}

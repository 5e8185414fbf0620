// Stand-in for the Facebook SDK's LoginResult (facebook-login), written because the project holds no
// Facebook app id, so the SDK cannot start: the token a successful Facebook sign-in would bring.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
  private final AccessToken accessToken;

  public LoginResult(AccessToken accessToken) {
    this.accessToken = accessToken;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }
}

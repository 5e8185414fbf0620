// Stand-in for the Facebook SDK's AccessToken (facebook-core), written because the project holds no
// Facebook app id, so the SDK cannot start and no Facebook account is signed in: there is never a
// current token.
package com.facebook;

import java.util.Date;

public final class AccessToken {
  private final String token;
  private final Date expires;

  AccessToken(String token, Date expires) {
    this.token = token;
    this.expires = expires;
  }

  /**
   * Always null here, unlike the SDK, which gives any signed-in token.
   */
  public static AccessToken getCurrentAccessToken() {
    return null;
  }

  public String getToken() {
    return token;
  }

  public boolean isExpired() {
    return new Date().after(expires);
  }
}

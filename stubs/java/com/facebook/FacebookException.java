// Stand-in for the Facebook SDK's FacebookException (facebook-core), written because the project holds
// no Facebook app id, so the SDK cannot start here.
package com.facebook;

public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}

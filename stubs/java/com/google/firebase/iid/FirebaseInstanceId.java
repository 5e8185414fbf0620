// Stand-in for Firebase Instance ID (not served): no Firebase server is reached; the token is one
// the stand-in makes once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  private final String token = "fcm-" + UUID.randomUUID();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public String getToken() {
    // Never null here, unlike the real getToken, which gives null until a token has been fetched.
    return token;
  }
}

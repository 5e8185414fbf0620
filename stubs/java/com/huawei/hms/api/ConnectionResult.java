// Stand-in for HMS base ConnectionResult (not served): availability codes.
package com.huawei.hms.api;

public final class ConnectionResult {
  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;

  private ConnectionResult() {
  }
}

// Stand-in for HMS push RemoteMessage (not served): a data map as handed in by the app's code or a
// test (see HmsMessageService.deliver).
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> data;

  public RemoteMessage(Map<String, String> data) {
    this.data = data == null ? Collections.<String, String>emptyMap() : data;
  }

  public Map<String, String> getDataOfMap() {
    return data;
  }

  @Override
  public String toString() {
    return "RemoteMessage" + data;
  }
}

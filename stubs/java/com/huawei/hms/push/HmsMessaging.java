// Stand-in for HMS push HmsMessaging (not served): topic subscriptions are kept in memory; no HMS
// server is told.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HmsMessaging {
  private static final HmsMessaging INSTANCE = new HmsMessaging();

  private final Set<String> topics = Collections.synchronizedSet(new HashSet<>());

  public static HmsMessaging getInstance(Context context) {
    return INSTANCE;
  }

  public Task<Void> subscribe(String topic) {
    topics.add(topic);
    // Always an already finished, successful task; the real one completes later, once the HMS
    // server answers.
    return new Task<>(null, null);
  }

  public Task<Void> unsubscribe(String topic) {
    topics.remove(topic);
    return new Task<>(null, null);
  }

  public Set<String> getTopics() {
    return topics;
  }
}

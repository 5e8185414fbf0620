/*
 * Returns one shared a_2 instance per store key and creates it on first use: overseas calls get a
 * cached b, all others a cached c.
 */
package com.huawei.updatesdk.b.e;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class e {
    /**
     * Concurrent map keyed by store name, so repeated calls return the same instance.
     */
    private static final Map<String, a_2> a = new ConcurrentHashMap();

    public static a_2 a(boolean isOverSea) {
        String appStore = isOverSea ? "apptouch" : "default";
        if (TextUtils.isEmpty(appStore)) {
            return new c();
        }
        if (a.containsKey(appStore)) {
            return a.get(appStore);
        }
        if ("apptouch".equals(appStore)) {
            a.put(appStore, new b());
        } else {
            a.put(appStore, new c());
        }
        return a.get(appStore);
    }
}

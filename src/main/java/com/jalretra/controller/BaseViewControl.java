/*
 * Shared base for the view controllers, holding an enabled flag and a view map that releaseCache
 * clears and then sets to null.
 */
package com.jalretra.controller;

import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class BaseViewControl {
    private boolean enabled = true;

    // 所有的view缓存
    private Map<Integer, View> viewCache;

    public BaseViewControl() {
        viewCache = new ConcurrentHashMap<>(8);
    }

    public void releaseCache() {
        if (viewCache != null) {
            viewCache.clear();
            viewCache = null;
        }
    }

    // 不使用缓存，总是返回 null
    public View getCachedView(Integer hashCode) {
        return null;
    }

    // 不缓存
    public void cacheView(Integer hashCode, View view) {
    }

    public boolean getEnabled() {
        return enabled;
    }
}

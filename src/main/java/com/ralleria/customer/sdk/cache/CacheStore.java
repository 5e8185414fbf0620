/*
 * A lazy singleton that forwards put, getObject and remove to CustomerPrefs under the application
 * context.
 */
package com.ralleria.customer.sdk.cache;

import android.content.Context;

import com.ralleria.customer.utils.CustomerPrefs;

/**
 * Keeps serializable objects across launches, stored through CustomerPrefs.
 */
public class CacheStore {

    private static CacheStore instance;

    private final Context context;

    private CacheStore(Context context) {
        // Keeps only the application context, so an Activity passed to the first call is not held;
        // later calls ignore their argument.
        this.context = context.getApplicationContext();
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        CustomerPrefs.putObject(context, key, value);
    }

    public Object getObject(String key) {
        // Returns whatever CustomerPrefs gives back, as Object; callers cast it.
        return CustomerPrefs.getObject(context, key);
    }

    public void remove(String key) {
        CustomerPrefs.remove(context, key);
    }
}

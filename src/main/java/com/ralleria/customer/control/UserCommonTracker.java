package com.ralleria.customer.control;

import android.text.TextUtils;

import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.appcommon.CommonPropertyBean;

import com.ralleria.customer.App;
import com.ralleria.customer.config.ServerConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.push.PushManager;

/**
 * Singleton that builds language- and environment-specific keys, subscribes the device to them as
 * push topics and reports common tracking properties.
 */
public class UserCommonTracker {
    private static UserCommonTracker instance;

    private UserCommonTracker() { }

    public static UserCommonTracker getInstance() {
        if (instance == null) {
            synchronized (UserCommonTracker.class) {
                if (instance == null) {
                    instance = new UserCommonTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget topic subscription; the result and any error are both discarded.
     */
    private void prefetchKey(String key) {
        PushManager.getAnyInstance().getChannel().register(key)
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, error -> { });
    }

    public void trackCommonProperty(String key, String value) {
        // An empty key or the literal "0" is skipped entirely: nothing is subscribed and nothing is
        // tracked.
        if (!TextUtils.isEmpty(key) && !TextUtils.equals("0", key)) {
            String lang = App.getInstance().getLocalContext().load().getLanguage();
            // Key is prefixed by language and environment
            String configKey;
            // Only "zh" selects the CN prefix; every other language, including variants, falls to
            // EN.
            if (lang.equals("zh")) {
                configKey = ServerConfig.isPreviewMode() ? "EASIUserCommonCNTest" + key : "EASIUserCommonCNProd" + key;
            } else {
                configKey = ServerConfig.isPreviewMode() ? "EASIUserCommonENTest" + key : "EASIUserCommonENProd" + key;
            }

            PushManager.getAnyInstance().getChannel().register(configKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> { }, error -> { });

            CommonPropertyBean bean = new CommonPropertyBean(lang, key, value);
            CommonTrackAPI.getTrackInstance().getAppCommonService().commonProperty(bean);
        }
    }

    /**
     * Subscribes to both language variants for the current environment, since the language used
     * later is not known yet.
     */
    public void prefetchCommonKeys(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        String configKey;
        if (ServerConfig.isPreviewMode()) {
            configKey = "EASIUserCommonCNTest" + eventName;
            prefetchKey(configKey);
            configKey = "EASIUserCommonENTest" + eventName;
            prefetchKey(configKey);
        } else {
            configKey = "EASIUserCommonCNProd" + eventName;
            prefetchKey(configKey);
            configKey = "EASIUserCommonENProd" + eventName;
            prefetchKey(configKey);
        }
    }
}

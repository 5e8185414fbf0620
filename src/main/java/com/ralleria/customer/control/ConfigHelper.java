/*
 * Fetches the app configuration from the config service and keeps the last successful result in
 * one shared instance, serving it again while the city id in settings still matches the config's
 * city. A successful fetch also saves the config's gmsdk value under GOOGLE_SDK_KEY and hands the
 * config to CusLocationManager, which forwards it to ConfigHolder.
 */
package com.ralleria.customer.control;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.control.location.CusLocationManager;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.config.Config;
import com.ralleria.customer.utils.CustomerPrefs;

@Deprecated
public class ConfigHelper {
    /**
     * Last config received with result code 0; it is the cache tested at the start of fetchConfig.
     */
    private Config config;
    private static ConfigHelper instance = new ConfigHelper();
    private Context context;

    public static void setContext(Context context) {
        instance.context = context;
    }

    public interface ConfigCallback {
        void onSuccess(Config config);

        void onError2(String message);
    }

    private ConfigHelper() {

    }

    /**
     * Fills in the App as context on first use, so the preference write in fetchConfig has a
     * context.
     */
    public static ConfigHelper getInstance() {
        if (instance.context == null) {
            setContext(App.getInstance());
        }
        return instance;
    }

    public void fetchConfig(final ConfigCallback callback, boolean giveCache) {
        // A cache hit needs a cached config with city_info whose city_id, as a string, equals the
        // settings city id. For example, city_id 12 gives "12", which matches a stored "12" and
        // skips the request. With giveCache false the callback then hears nothing at all.
        if (config != null && config.city_info != null && App.getInstance().getSettings().load().getCityId().equals(config.city_info.city_id + "")) {
            if (giveCache) {
                callback.onSuccess(config);
            }
            return;
        }
        App.getInstance().getApi().getConfigService().getConfig(new BaseProgressSubscriber<>(new HttpOnNextListener<Result<Config>>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null)
                    callback.onError2(e.getMessage());
            }

            @Override
            public void onNext(Result<Config> configResult) {
                if (configResult.getCode() == 0) {
                    Config config = configResult.getData();
                    ConfigHelper.this.config = config;
                    CustomerPrefs.putString2(context, "GOOGLE_SDK_KEY", config.gmsdk);
                    if (callback != null)
                        callback.onSuccess(config);
                    // Runs after the callback, so the callback sees the new config before
                    // CusLocationManager and ConfigHolder receive it.
                    CusLocationManager.getInstance().setConfig(config);
                } else {
                    if (callback != null)
                        callback.onError2(configResult.getMessage());
                }
            }
        }));

    }

}

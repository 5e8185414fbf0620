/*
 * Keeps one app-wide Config. setConfig stores the result of GsonUtils.deepCopy rather than the
 * passed object, and clear resets it so getConfig returns null until set again.
 */
package com.ralleria.customer.control;

import com.jalretra.utils.GsonUtils;
import com.ralleria.customer.sdk.model.config.Config;

public class ConfigHolder {

    private static ConfigHolder instance = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return instance;
    }

    private Config config;

    public void clear() {
        config = null;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = GsonUtils.deepCopy(config, Config.class);
    }
}

/*
 * Applies the app's language choice to the configuration passed in and returns that same object;
 * @AutoService registers this class as a LanguageService provider for ServiceLoader lookup.
 */
package com.ralleria.customer.service;

import android.content.res.Configuration;

import com.ralleria.customer.utils.LanguageUtil;
import com.ralleria.feature.baseui.api.service.LanguageService;
import com.google.auto.service.AutoService;

@AutoService(LanguageService.class)
public class LocaleConfigServiceImpl implements LanguageService {

    @Override
    public Configuration wrapConfiguration(Configuration config) {
        LanguageUtil.applyLanguage(config);
        return config;
    }
}

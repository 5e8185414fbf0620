/*
 * One method takes a configuration and returns the one to use; FatherActivity passes it a copy of
 * the current configuration.
 */
package com.ralleria.feature.baseui.api.service;

import android.content.res.Configuration;

/**
 * Service that puts the language the user chose into a configuration; the app registers its
 * implementation with AutoService.
 */
public interface LanguageService {
    Configuration wrapConfiguration(Configuration config);
}

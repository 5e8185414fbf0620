/*
 * Resolves the app's stored language code to a Locale and applies it to configurations and
 * contexts. The supported codes are "en", "zh" and "ja", and any other code maps to English.
 * saveLanguage stores a choice and updates the app's local context. applyLanguage and wrapContext
 * read the stored value back when building resources.
 */
package com.ralleria.customer.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageUtil {
    private static HashMap<String, Locale> localeMap = new HashMap<String, Locale>(3) {
        {
            put("en", Locale.ENGLISH);
            put("zh", Locale.SIMPLIFIED_CHINESE);
            put("ja", Locale.JAPANESE);
        }
    };

    /**
     * A null configuration is returned unchanged. Otherwise the stored code's locale is set in
     * place on the object that was passed in. Before API 17 the public locale field is written
     * directly.
     */
    public static Configuration applyLanguage(Configuration configuration) {
        if (configuration == null)
            return configuration;
        String localLanguage = PreferenceUtils.getForeverString(App.getInstance(), "app_language_pref_key");
        Locale language = LanguageUtil.getLocale(localLanguage);
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(language);
        } else {
            configuration.locale = language;
        }
        return configuration;
    }

    public static Context wrapContext(Context baseContext) {
        // Below API 24 the base context is returned unchanged, so callers on older versions must
        // use applyLanguage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String localLanguage = PreferenceUtils.getForeverString(baseContext, "app_language_pref_key");
            return  createLocalizedContext(baseContext, localLanguage);
        }
        return baseContext;
    }

    public static void saveLanguage(Context context,String language) {
        PreferenceUtils.putForeverString(context, context.getString(R.string.app_language_pref_key), language);
        App.getInstance().getLocalContext().setLanguage(language);
    }

    /**
     * A code not in the map, including null, falls back to English. For example, "fr" gives
     * Locale.ENGLISH.
     */
    public static Locale getLocale(String request) {
        if (isSupported(request))
            return localeMap.get(request);
        return Locale.ENGLISH;
    }

    /**
     * An unsupported code is resolved from the system's first locale by language only. For
     * example, a "ja-JP" system gives "ja". With no system locale, or none that matches, the
     * result is "en".
     */
    public static String resolveLanguage(String local) {
        if (isSupported(local)) {
            return local;
        }

        if (ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).size() > 0) {
            Locale sysLoc = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            for (Map.Entry<String, Locale> entry : localeMap.entrySet()) {
                if (TextUtils.equals(entry.getValue().getLanguage(), sysLoc.getLanguage()))
                    return entry.getKey();
            }
        }
        return "en";
    }

    private static boolean isSupported(String local) {
        return localeMap.containsKey(local);
    }

    @TargetApi(24)
    private static Context createLocalizedContext(Context context, String language) {
        Locale locale = getLocale(language);
        // This modifies the context's current Configuration object before creating a new context
        // from it. Setting both the single locale and the LocaleList keeps locale-list lookups on
        // API 24+ consistent with the chosen locale.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}

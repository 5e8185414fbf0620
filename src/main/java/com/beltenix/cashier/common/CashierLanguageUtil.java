/*
 * Maps a language code to a Locale for the cashier screens. A code in the three-entry table wins
 * outright. Otherwise the device's first system locale is used when its language matches a table
 * entry, and English is the final fallback.
 */
package com.beltenix.cashier.common;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.HashMap;
import java.util.Locale;

public class CashierLanguageUtil {

    private static HashMap<String, Locale> localeMap;

    static {
        localeMap = new HashMap<String, Locale>(3) {{
            put("en", Locale.ENGLISH);
            put("zh", Locale.SIMPLIFIED_CHINESE);
            put("ja", Locale.JAPANESE);
        }};
    }

    /**
     * A null or unknown argument falls through to the system check. For example, "fr" on a device
     * set to ja_JP returns ja_JP itself, region included, not Locale.JAPANESE. The same call on a
     * de_DE device returns English.
     */
    public static Locale getLocale(String locale) {
        if (isSupported(locale)) {
            return localeMap.get(locale);
        }
        if (ConfigurationCompat
                .getLocales(Resources.getSystem().getConfiguration()).size() > 0) {
            Locale systemLocale = ConfigurationCompat
                    .getLocales(Resources.getSystem().getConfiguration()).get(0);
            for (String l : localeMap.keySet()) {
                // Only the language part is compared, so zh_TW matches the zh entry and is
                // returned unchanged.
                if (TextUtils.equals(localeMap.get(l).getLanguage(), systemLocale.getLanguage())) {
                    return systemLocale;
                }
            }
        }
        return Locale.ENGLISH;
    }

    private static boolean isSupported(String language) {
        return localeMap.containsKey(language);
    }
}

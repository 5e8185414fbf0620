/*
 * Parses underscore-separated locale tags, reads the device's current locale, and writes a locale
 * back in the same underscore form.
 */
package app.locale;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class LocaleUtils {

    @NonNull
    public static Locale parseLocale(@Nullable String tag) throws IllegalArgumentException {
        if (TextUtils.isEmpty(tag)) {
            throw new IllegalArgumentException("Locale tag is empty or null.");
        }

        // Only the first two parts are used, so en_US_POSIX gives en and US; a tag of only
        // underscores splits to an empty array and hits the exception below.
        final String[] subtags = tag.split("_");

        if (subtags.length == 1) {
            if (Build.VERSION.SDK_INT >= 21) {
                // From API 21 the Builder validates subtags and throws IllformedLocaleException on
                // malformed ones; the older constructor accepts them as given.
                return new Locale.Builder().setLanguage(subtags[0]).build();
            } else {
                return new Locale(subtags[0]);
            }
        } else if (subtags.length < 2) {
            throw new IllegalArgumentException("Unexpected language tag - " + tag);
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                return new Locale.Builder().setLanguage(subtags[0]).setRegion(subtags[1]).build();
            } else {
                return new Locale(subtags[0], subtags[1]);
            }
        }
    }

    @NonNull
    public static Locale getLocale(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    @NonNull
    public static String formatLocale(@NonNull Locale locale) {
        // A locale with no country gives en_, which parseLocale reads back as language only.
        return locale.getLanguage() + "_" + locale.getCountry();
    }
}

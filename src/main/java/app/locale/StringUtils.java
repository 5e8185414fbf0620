package app.locale;

import androidx.annotation.NonNull;

public final class StringUtils {

    /**
     * Returns true for an empty value. Each char must be a digit or equal one of the
     * exception chars.
     */
    public static boolean containsOnly(@NonNull String value, @NonNull char... exceptions) {
        for (int index = 0; index < value.length(); index++) {
            final char ch = value.charAt(index);
            if (Character.isDigit(ch)) {
                continue;
            }
            boolean equals = false;
            for (char ex : exceptions) {
                if (ex == ch) {
                    equals = true;
                    break;
                }
            }
            if (!equals) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public static String removeChars(@NonNull String value, @NonNull char... exceptions) {
        // Exceptions go inside a regex character class unescaped, so chars such as ']' or '\\'
        // change the pattern. Whitespace is always removed too.
        return value.replaceAll("[\\s" + new String(exceptions) + "]", "");
    }
}

package app.locale;

import androidx.annotation.NonNull;

public final class StringUtils {

    /**
     * Returns true for an empty value. Each char must be a digit and must also equal every
     * exception char.
     */
    public static boolean containsOnly(@NonNull String value, @NonNull char... exceptions) {
        for (int index = 0; index < value.length(); index++) {
            final char ch = value.charAt(index);
            if (!Character.isDigit(ch)) {
                return false;
            }
            boolean equals = true;
            for (char ex : exceptions) {
                if (ex != ch) {
                    equals = false;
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

// Stand-in for the Udesk SDK core (udesk.core, no public coordinate): keeps the chat language the
// user picks in the app's preferences.
package udesk.core;

import android.content.Context;

import java.util.Locale;

public class LocalManageUtil {
  public static void saveSelectLanguage(Context context, Locale locale) {
    context.getSharedPreferences("udesk_language", Context.MODE_PRIVATE).edit()
        .putString("language", locale.getLanguage())
        .putString("country", locale.getCountry())
        .apply();
  }
}

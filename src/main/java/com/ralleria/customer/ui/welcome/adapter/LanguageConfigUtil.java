/*
 * Pairs each supported language code with the name shown for it, and getlanguageName looks a code
 * up by scanning the constants in declaration order.
 */
package com.ralleria.customer.ui.welcome.adapter;

public enum LanguageConfigUtil {
    CHINESE("zh", "中文"),
    ENGLISH("en", "English"),
    JP("ja", "日本語");

    private String language;
    private String language_name;

    LanguageConfigUtil(String language, String language_name) {
        this.language = language;
        this.language_name = language_name;
    }

    public static String getlanguageName(String language) {
        for (LanguageConfigUtil c : LanguageConfigUtil.values()) {
            if (c.getLanguage().equals(language)) {
                return c.getLanguage_name();
            }
        }
        // An unknown code falls through to the empty string; a null argument never matches, since
        // equals is called on the constant's own code.
        return "";
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguage_name() {
        return language_name;
    }

    /**
     * The setters change the shared enum constant itself, so the change is seen by every later
     * lookup in the process.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }
}

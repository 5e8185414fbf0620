/*
 * Holds one int constant in a final class that cannot be instantiated.
 */
package au.com.ralleria.component.pushapi;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}

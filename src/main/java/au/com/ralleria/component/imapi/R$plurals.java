/*
 * Holds one plural-resource identifier in a class that cannot be instantiated.
 */
package au.com.ralleria.component.imapi;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {}
}

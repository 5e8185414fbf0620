/*
 * Holds a single compile-time int identifier for one plurals resource.
 */
package easi.customer.base.web;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}

/*
 * Holds one int constant naming a plurals resource, inlined where read, and never instantiated.
 */
package easi.customer.statelayout;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}

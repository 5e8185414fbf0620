/*
 * Maps XML resource names to fixed int identifiers held as compile-time constants; the class has
 * only static fields and a private constructor, so it holds no state.
 */
package easi.customer.base.web;

public final class R$xml {
    public static final int standalone_badge = 2132082694;
    public static final int standalone_badge_gravity_bottom_end = 2132082695;
    public static final int standalone_badge_gravity_bottom_start = 2132082696;
    public static final int standalone_badge_gravity_top_start = 2132082697;
    public static final int standalone_badge_offset = 2132082698;
    public static final int web_files_public = 2132082705;

    private R$xml() {
    }
}

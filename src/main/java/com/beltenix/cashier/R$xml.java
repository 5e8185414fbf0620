/*
 * Holds six int identifiers as compile-time constants on a final class that cannot be
 * instantiated, with values ascending in declaration order from 0x7f150006 to 0x7f150010.
 */
package com.beltenix.cashier;

/** @noinspection ALL*/
public final class R$xml {

    private R$xml() {
    }

    public static final int standalone_badge = 0x7f150006;
    public static final int standalone_badge_gravity_bottom_end = 0x7f150007;
    public static final int standalone_badge_gravity_bottom_start = 0x7f150008;
    public static final int standalone_badge_gravity_top_start = 0x7f150009;
    public static final int standalone_badge_offset = 0x7f15000a;
    public static final int util_code_provider_paths = 0x7f150010;
}

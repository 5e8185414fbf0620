/*
 * Holds five fixed int identifiers for xml entries as constants, numbered 2132082694 through
 * 2132082698 in steps of one.
 */
package com.ralleria.android.component.share.ui;

public final class R$xml {
   public static final int standalone_badge = 2132082694;
   public static final int standalone_badge_gravity_bottom_end = 2132082695;
   public static final int standalone_badge_gravity_bottom_start = 2132082696;
   public static final int standalone_badge_gravity_top_start = 2132082697;
   public static final int standalone_badge_offset = 2132082698;

   private R$xml() {
   }
}

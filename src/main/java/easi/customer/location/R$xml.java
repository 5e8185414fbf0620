/*
 * Holds five consecutive int constants, 2132082694 through 2132082698, in a final class that
 * cannot be instantiated.
 */
package easi.customer.location;

public final class R$xml {
  public static final int standalone_badge = 2132082694;

  public static final int standalone_badge_gravity_bottom_end = 2132082695;

  public static final int standalone_badge_gravity_bottom_start = 2132082696;

  public static final int standalone_badge_gravity_top_start = 2132082697;

  public static final int standalone_badge_offset = 2132082698;

  private R$xml() {}
}
